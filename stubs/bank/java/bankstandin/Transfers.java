// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Fund transfers: the bank list (banks go by their numeric BankID, the code the app knows them by: this bank is 1020),
// name and beneficiary look-ups, the other banks' account verification (from the seed's "otherBankAccounts" list: the
// names those banks would give), the saved beneficiaries, the transfers themselves
// (IntraFundTransfer moves money between two accounts of this bank, OutwardFundTransfer debits the remitter for another
// bank; both check the TPIN and the balance and post ledger entries) and the recent payees they leave in "recents".
package bankstandin;

import java.math.BigDecimal;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

final class Transfers {
    /** This bank's code as the app writes it ("1020"). */
    static final String OWN_BANK = "1020";

    private Transfers() {
    }

    static void register(BankServer server) {
        server.register("GetBankDetails", Transfers::bankDetails);
        server.register("GetNameOfcustomer", Transfers::nameOfCustomer);
        server.register("GetBenificiaryDetails", Transfers::beneficiaryDetails);
        server.register("AccountVerification", Transfers::accountVerification);
        server.register("IntraFundTransfer", Transfers::intraTransfer);
        server.register("OutwardFundTransfer", Transfers::outwardTransfer);
        server.register("GetIntraFTRecentTransactionDetails", (bank, req) -> recents(bank, req, "IntraFT"));
        server.register("GetOutwardFTRecentTransactionDetails", (bank, req) -> recents(bank, req, "OutwardFT"));
    }

    /** {IsOtherBank} -> BankDetails[{BANKNAME, BANKCODE, AccountNoDigitLen}]: the other banks only when "true". */
    static JSONObject bankDetails(Bank bank, JSONObject req) {
        boolean otherOnly = req.optString("IsOtherBank").equalsIgnoreCase("true");
        JSONArray rows = new JSONArray();
        JSONArray banks = bank.list("banks");
        for (int i = 0; i < banks.length(); i++) {
            JSONObject b = banks.optJSONObject(i);
            if (!otherOnly || !idOf(b).equals(OWN_BANK)) {
                rows.put(Bank.obj("BANKNAME", b.optString("BANKNAME"), "BANKCODE", idOf(b),
                        "AccountNoDigitLen", b.optString("AccountNoDigitLen")));
            }
        }
        return Handler.ok(rows.length() + " bank(s)", "BankDetails", rows);
    }

    /**
     * {AccountNumber, BenificiaryAccountNumber} -> REMITTERNAME (holder of the remitter's account, which must be of this
     * bank) and BenificiaryNickName (holder of the beneficiary account or mobile number here, or null if none).
     */
    static JSONObject nameOfCustomer(Bank bank, JSONObject req) throws BankException {
        String remitter = Handler.need(req, "AccountNumber");
        JSONObject account = bank.account(remitter);
        if (account == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + remitter + " is not an account of this bank");
        }
        JSONObject beneficiary = ownAccount(bank, req.optString("BenificiaryAccountNumber").trim());
        return Handler.ok("Customer found", "REMITTERNAME", account.optString("Holder"),
                "BenificiaryNickName", beneficiary == null ? JSONObject.NULL : beneficiary.optString("Holder"));
    }

    /**
     * {BenificiaryAccountNumber or BenificiaryMobileNumber, CustomerID} -> CustomerDetails[{FIRST_NAME, LAST_NAME,
     * MOBILE_NUMBER, ACCOUNT_TYPE, ACCOUNT_NUMBER}], BenificiaryNickName (the customer's nickname for it, else the holder),
     * BenificiaryAccountNumber (the account, also for a mobile number), BankName.
     */
    static JSONObject beneficiaryDetails(Bank bank, JSONObject req) throws BankException {
        String number = Handler.needAny(req, "BenificiaryAccountNumber", "BenificiaryMobileNumber");
        JSONObject account = ownAccount(bank, number);
        if (account == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not an account or registered mobile number of this bank");
        }
        JSONObject holder = bank.customer(account.optString("CustomerID"));
        String name = account.optString("Holder").trim();
        int space = name.indexOf(' ');
        String nickName = name;
        for (JSONObject b : bank.findAll("beneficiaries", "AccountNumber", account.optString("AccountNumber"))) {
            if (b.optString("CustomerID").equals(req.optString("CustomerID"))) {
                nickName = b.optString("NickName");
            }
        }
        JSONObject details = Bank.obj("FIRST_NAME", space < 0 ? name : name.substring(0, space),
                "LAST_NAME", space < 0 ? "null" : name.substring(space + 1),
                "MOBILE_NUMBER", holder == null ? "" : holder.optString("MobileNumber"),
                "ACCOUNT_TYPE", account.optString("AccountType"), "ACCOUNT_NUMBER", account.optString("AccountNumber"));
        return Handler.ok("Beneficiary found", "CustomerDetails", new JSONArray().put(details),
                "BenificiaryNickName", nickName, "BenificiaryAccountNumber", account.optString("AccountNumber"),
                "BankName", bankName(bank, OWN_BANK));
    }

    /** {BeneficiaryBankCode or AcquirerBankID, BENIFICIARYACC} -> BENFNAME: the holder's name as that bank gives it. */
    static JSONObject accountVerification(Bank bank, JSONObject req) throws BankException {
        String code = Handler.needAny(req, "BeneficiaryBankCode", "AcquirerBankID");
        String number = Handler.need(req, "BENIFICIARYACC");
        return Handler.ok("Account verified", "BENFNAME", holderAt(bank, code, number),
                "REMITTERNAME", req.optString("REMITTERNAME"));
    }

    /**
     * {CustomerID, IsWithinBank, IsOtherBank, IsAccountReg, IsMobileReg} -> AccountDetails "number,nickname,bank,mobile,
     * ACC|MOB,bankcode|..." of the customer's saved beneficiaries the flags ask for (by mobile number when IsMobileReg).
     */
    static JSONObject beneficiaries(Bank bank, JSONObject req) throws BankException {
        String customerId = Handler.needAny(req, "CustomerID", "CUSTOMERID");
        boolean within = req.optString("IsWithinBank").equalsIgnoreCase("true");
        boolean other = req.optString("IsOtherBank").equalsIgnoreCase("true");
        boolean byMobile = req.optString("IsMobileReg").equalsIgnoreCase("true");
        StringBuilder details = new StringBuilder();
        for (JSONObject b : bank.findAll("beneficiaries", "CustomerID", customerId)) {
            String code = idOf(bankRow(bank, b.optString("BankCode")));
            boolean ours = code.equals(OWN_BANK);
            if ((ours ? !within : !other) || (byMobile && (!ours || b.optString("MobileNumber").isEmpty()))) {
                continue;
            }
            details.append(details.length() == 0 ? "" : "|")
                    .append(String.join(",", byMobile ? b.optString("MobileNumber") : b.optString("AccountNumber"),
                            b.optString("NickName"), bankName(bank, code), b.optString("MobileNumber"),
                            byMobile ? "MOB" : "ACC", code));
        }
        if (details.length() == 0) {
            return Bank.obj("ResponseCode", BankException.NOT_FOUND, "ResponseDesc", "No beneficiary found", "AccountDetails", "null");
        }
        return Handler.ok("Beneficiaries found", "AccountDetails", details.toString());
    }

    /**
     * {REMITTERACC, BENIFICIARYACC, TXNAMT, mPIN (encrypted), Remark} -> moves the amount between two accounts of this
     * bank; replies TXNAMT, Date, Time, XREF, TXREFID, REMITTERACC, BENIFICIARYACC.
     */
    static JSONObject intraTransfer(Bank bank, JSONObject req) throws BankException {
        String from = Handler.need(req, "REMITTERACC");
        String to = Handler.need(req, "BENIFICIARYACC");
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        String tpin = bank.decryptField(req, "mPIN");
        JSONObject entry = bank.transferWithinLimit("Intra", from, to, amount, tpin, description("Transfer to " + to, req), null);
        Bank.set(entry, "TranType", "Within Fund Transfer");
        JSONObject payer = bank.customerOfAccount(from);
        JSONObject payee = bank.customerOfAccount(to);
        if (payer != null && (payee == null || !payee.optString("CustomerID").equals(payer.optString("CustomerID")))) {
            remember(bank, payer, "IntraFT", to, bank.account(to).optString("Holder"));
        }
        return receipt(entry, amount, from, to);
    }

    /**
     * {REMITTERACC, BENIFICIARYACC, BANKCODE, TXNAMT, mPIN (encrypted), Remark} -> debits the remitter for an account of
     * another bank (checked against the accounts that bank has); replies as IntraFundTransfer.
     */
    static JSONObject outwardTransfer(Bank bank, JSONObject req) throws BankException {
        String from = Handler.need(req, "REMITTERACC");
        String to = Handler.need(req, "BENIFICIARYACC");
        String code = Handler.need(req, "BANKCODE");
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        String tpin = bank.decryptField(req, "mPIN");
        if (code.equals(OWN_BANK)) {
            return intraTransfer(bank, req);
        }
        String name = holderAt(bank, code, to);
        JSONObject entry = bank.debitWithinLimit("Outward", from, amount, tpin,
                description("Transfer to " + bankName(bank, code) + " " + to, req), null);
        Bank.set(entry, "TranType", "Outward Fund Transfer");
        JSONObject payer = bank.customerOfAccount(from);
        if (payer != null) {
            remember(bank, payer, "OutwardFT", to, name);
        }
        return receipt(entry, amount, from, to);
    }

    /** {REMITTERACC or CUST_AC_NO} -> RecentTransactions[{Name, BName, BAccount, MobileNumber, id}] of one service. */
    static JSONObject recents(Bank bank, JSONObject req, String service) throws BankException {
        String account = Handler.needAny(req, "CUST_AC_NO", "REMITTERACC");
        JSONObject customer = bank.customerOfAccount(account);
        if (customer == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: no customer for " + account);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject r : bank.findAll("recents", "CustomerID", customer.optString("CustomerID"))) {
            if (r.optString("Service").equals(service)) {
                JSONObject payee = bank.customerOfAccount(r.optString("PRIMARYNUMBER"));
                rows.put(Bank.obj("Name", customer.optString("Name"), "BName", r.optString("NAME"),
                        "BAccount", r.optString("PRIMARYNUMBER"),
                        "MobileNumber", payee == null ? "" : payee.optString("MobileNumber"), "id", r.optString("ID")));
            }
        }
        return Handler.ok(rows.length() + " recent transaction(s)", "RecentTransactions", rows);
    }

    // ---- helpers ----

    /** An account of this bank by number, or the first savings/current account of the customer on that mobile. */
    private static JSONObject ownAccount(Bank bank, String number) {
        if (number == null || number.isEmpty()) {
            return null;
        }
        JSONObject account = bank.account(number);
        JSONObject customer = account == null ? bank.customerByMobile(number) : null;
        for (JSONObject a : customer == null ? List.<JSONObject>of() : bank.accountsOf(customer.optString("CustomerID"))) {
            if (account == null && (a.optString("AccType").equals("SA") || a.optString("AccType").equals("CA"))) {
                account = a;
            }
        }
        return account;
    }

    /** The holder of an account at a bank: this bank's records, or the other bank's list; refused if unknown. */
    private static String holderAt(Bank bank, String code, String number) throws BankException {
        code = bankRow(bank, code) == null ? code : idOf(bankRow(bank, code));
        if (code.equals(OWN_BANK)) {
            JSONObject account = bank.account(number);
            if (account != null) {
                return account.optString("Holder");
            }
        } else {
            JSONArray accounts = bank.list("otherBankAccounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject a = accounts.optJSONObject(i);
                if (idOf(bankRow(bank, a.optString("BankCode"))).equals(code) && a.optString("AccountNumber").equals(number)) {
                    return a.optString("Name");
                }
            }
        }
        throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not an account of "
                + (bankName(bank, code).isEmpty() ? "bank " + code : bankName(bank, code)));
    }

    /** The bank list's row of a bank by its BankID (as the app sends it) or its BANKCODE, or null. */
    private static JSONObject bankRow(Bank bank, String code) {
        JSONArray banks = bank.list("banks");
        for (int i = 0; i < banks.length(); i++) {
            JSONObject b = banks.optJSONObject(i);
            if (b.optString("BankID").equals(code) || b.optString("BANKCODE").equalsIgnoreCase(code)) {
                return b;
            }
        }
        return null;
    }

    /** The numeric code the app knows a bank by (its BankID), or "" for no bank. */
    private static String idOf(JSONObject bankRow) {
        return bankRow == null ? "" : bankRow.optString("BankID", bankRow.optString("BANKCODE"));
    }

    private static String bankName(Bank bank, String code) {
        JSONObject b = bankRow(bank, code);
        return b == null ? "" : b.optString("BANKNAME");
    }

    private static String description(String what, JSONObject req) {
        String remark = req.optString("Remark").trim();
        return remark.isEmpty() ? what : what + ": " + remark;
    }

    /** Keeps one recent entry per payee account of a customer and service. */
    private static void remember(Bank bank, JSONObject customer, String service, String account, String name) {
        for (JSONObject r : bank.findAll("recents", "PRIMARYNUMBER", account)) {
            if (r.optString("Service").equals(service) && r.optString("CustomerID").equals(customer.optString("CustomerID"))) {
                return;
            }
        }
        bank.table("recents").put(Bank.obj("ID", service + "-" + bank.nextReference(), "Service", service,
                "CustomerID", customer.optString("CustomerID"), "NAME", name, "PRIMARYNUMBER", account));
    }

    private static JSONObject receipt(JSONObject entry, BigDecimal amount, String from, String to) {
        return Handler.ok("Transaction Successful", "TXNAMT", Bank.money(amount), "Date", entry.optString("Date"),
                "Time", entry.optString("Time"), "XREF", entry.optString("Reference"), "TXREFID", entry.optString("Reference"),
                "REMITTERACC", from, "BENIFICIARYACC", to);
    }
}
