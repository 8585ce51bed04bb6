// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Minimal versions of the lookups and the within-bank transfer the transfer screens call (GetNameOfcustomer,
// GetBankDetails, GetBenificiaryDetails for a beneficiary being added, AccountVerification, IntraFundTransfer),
// enough for the tour payment, wallet, RSEBL, beneficiary and limit jobs; the fund-transfer family may replace them.
package bankstandin;

import org.json.JSONArray;
import org.json.JSONObject;

final class TransferLookups {
    private TransferLookups() {
    }

    static void register(BankServer server) {
        server.register("GetNameOfcustomer", TransferLookups::nameOfCustomer);
        server.register("GetBankDetails", TransferLookups::bankDetails);
        server.register("GetBenificiaryDetails", TransferLookups::beneficiaryDetails);
        server.register("AccountVerification", TransferLookups::accountVerification);
        server.register("IntraFundTransfer", TransferLookups::intraFundTransfer);
    }

    /** {AccountNumber} -> REMITTERNAME: the holder of that account of this bank. */
    static JSONObject nameOfCustomer(Bank bank, JSONObject req) throws BankException {
        String number = Handler.need(req, "AccountNumber");
        JSONObject account = bank.account(number);
        if (account == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not an account of this bank");
        }
        return Handler.ok("Account holder found", "REMITTERNAME", account.optString("Holder"));
    }

    /** -> BankDetails[{BANKNAME, BANKCODE (the numeric bank ID), AccountNoDigitLen}], this bank first. */
    static JSONObject bankDetails(Bank bank, JSONObject req) {
        JSONArray rows = new JSONArray();
        JSONArray banks = bank.list("banks");
        for (int i = 0; i < banks.length(); i++) {
            JSONObject b = banks.optJSONObject(i);
            rows.put(Bank.obj("BANKNAME", b.optString("BANKNAME"), "BANKCODE", b.optInt("BankID"),
                    "AccountNoDigitLen", b.optString("AccountNoDigitLen")));
        }
        return Handler.ok(rows.length() + " bank(s)", "BankDetails", rows);
    }

    /** The bank row whose numeric BankID (as the app sends it) or BANKCODE is code, or null. */
    static JSONObject bankById(Bank bank, String code) {
        JSONArray banks = bank.list("banks");
        for (int i = 0; i < banks.length(); i++) {
            JSONObject b = banks.optJSONObject(i);
            if (b.optString("BankID").equals(code) || b.optString("BANKCODE").equalsIgnoreCase(code)) {
                return b;
            }
        }
        return null;
    }

    /** The customer of this bank a beneficiary of this bank names: by account ("ACC") or registered mobile. */
    static JSONObject ownBankCustomer(Bank bank, JSONObject req, boolean byMobile) throws BankException {
        if (byMobile) {
            String mobile = Handler.need(req, "BenificiaryMobileNumber");
            JSONObject c = bank.customerByMobile(mobile);
            if (c == null) {
                throw new BankException(BankException.NOT_FOUND, "No customer of this bank is registered on mobile " + mobile);
            }
            return c;
        }
        String number = Handler.need(req, "BenificiaryAccountNumber");
        JSONObject c = bank.customerOfAccount(number);
        if (c == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not a customer account of this bank");
        }
        return c;
    }

    /**
     * {addingThrough ACC|MOB, BenificiaryAccountNumber or BenificiaryMobileNumber, BenificiaryNickName} ->
     * CustomerDetails[{FIRST_NAME, LAST_NAME, MOBILE_NUMBER, ACCOUNT_TYPE}], BenificiaryNickName, BenificiaryAccountNumber, BankName.
     */
    static JSONObject beneficiaryDetails(Bank bank, JSONObject req) throws BankException {
        boolean byMobile = req.optString("addingThrough").equalsIgnoreCase("MOB");
        JSONObject c = ownBankCustomer(bank, req, byMobile);
        String number = byMobile ? firstOperative(bank, c) : req.optString("BenificiaryAccountNumber");
        String[] name = c.optString("Name").split(" ", 2);
        JSONObject details = Bank.obj("FIRST_NAME", name[0], "LAST_NAME", name.length > 1 ? name[1] : "null",
                "MOBILE_NUMBER", c.optString("MobileNumber"), "ACCOUNT_TYPE", bank.account(number).optString("AccountType"));
        return Handler.ok("Beneficiary details", "CustomerDetails", new JSONArray().put(details),
                "BenificiaryNickName", req.optString("BenificiaryNickName"), "BenificiaryAccountNumber", number,
                "BankName", bank.settings().optString("BankName"));
    }

    /** The first savings or current account of a customer. */
    static String firstOperative(Bank bank, JSONObject customer) throws BankException {
        for (JSONObject a : bank.accountsOf(customer.optString("CustomerID"))) {
            if (a.optString("AccType").equals("SA") || a.optString("AccType").equals("CA")) {
                return a.optString("AccountNumber");
            }
        }
        throw new BankException(BankException.INVALID_ACCOUNT, customer.optString("Name") + " has no account that can receive transfers");
    }

    /** {BENIFICIARYACC, BeneficiaryBankCode} -> BENFNAME: the holder of an account of this bank or of another bank. */
    static JSONObject accountVerification(Bank bank, JSONObject req) throws BankException {
        String number = Handler.needAny(req, "BENIFICIARYACC", "BenificiaryAccountNumber");
        JSONObject b = bankById(bank, req.optString("BeneficiaryBankCode", req.optString("AcquirerBankID")));
        if (b == null || b.optString("IsOtherBank").equals("0")) {
            JSONObject own = bank.account(number);
            if (own != null) {
                return Handler.ok("Account verified", "BENFNAME", own.optString("Holder"));
            }
        } else {
            JSONArray external = bank.list("externalAccounts");
            for (int i = 0; i < external.length(); i++) {
                JSONObject e = external.optJSONObject(i);
                if (e.optString("AccountNumber").equals(number) && e.optString("BankCode").equalsIgnoreCase(b.optString("BANKCODE"))) {
                    return Handler.ok("Account verified", "BENFNAME", e.optString("Name"));
                }
            }
        }
        throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " not found"
                + (b == null ? "" : " at " + b.optString("BANKNAME")));
    }

    /** {REMITTERACC, BENIFICIARYACC, TXNAMT, mPIN(enc), Remark} -> a within-bank transfer inside the customer's limit. */
    static JSONObject intraFundTransfer(Bank bank, JSONObject req) throws BankException {
        String from = Handler.need(req, "REMITTERACC");
        String to = Handler.need(req, "BENIFICIARYACC");
        java.math.BigDecimal amount = Bank.amount(req.optString("TXNAMT"));
        String tpin = bank.decryptField(req, "mPIN");
        JSONObject entry = bank.transferWithinLimit("Intra", from, to, amount, tpin, "Transfer to " + to + " " + req.optString("Remark"), null);
        JSONObject reply = Handler.ok("Transfer of Nu. " + Bank.money(amount) + " to " + to + " successful",
                "TXNAMT", Bank.money(amount), "XREF", entry.optString("Reference"), "TXREFID", entry.optString("Reference"),
                "REMITTERACC", from, "BENIFICIARYACC", to, "Remark", req.optString("Remark"));
        TransferServices.stamp(reply, entry);
        return reply;
    }
}
