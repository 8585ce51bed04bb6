// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Money requests between customers (moneyRequests table: the requester is the BENIFICIARY, the one asked to pay the
// REMITTER; Status PENDING, APPROVED or DECLINED), the blocks a customer puts on requesters (requestBlocks table), and
// the notification lists built from them and from the ledger.
package bankstandin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class MoneyRequests {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final int VALID_DAYS = 14;

    private MoneyRequests() {
    }

    static void register(BankServer server) {
        server.register("RequestMoney", MoneyRequests::request);
        server.register("RequestMoneyPayment", MoneyRequests::answer);
        server.register("RequestMoneyDashBoardHistory", MoneyRequests::history);
        server.register("LoyaltyNotification", MoneyRequests::loyaltyNotifications);
        server.register("TransactionNotification", MoneyRequests::transactionNotifications);
        server.register("GetRequestMoneyBlockHistory", MoneyRequests::blocks);
        server.register("Get_RequestMoneyMobileBlock", MoneyRequests::block);
        server.register("ContactExist", MoneyRequests::contactExists);
    }

    /** A split share ("300.0", "333.3333333333333") to the cent; Bank.amount refuses what is not a positive amount. */
    private static String cents(String share) throws BankException {
        try {
            return new BigDecimal(share).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw new BankException(BankException.INVALID_AMOUNT, "Invalid amount: " + share);
        }
    }

    private static JSONObject customerByMobile(Bank bank, String mobile) throws BankException {
        JSONObject customer = bank.customerByMobile(mobile);
        if (customer == null) {
            throw new BankException(BankException.NOT_FOUND, "Mobile number " + mobile + " is not registered with the bank");
        }
        return customer;
    }

    /**
     * {MobileNumber, AccountNumber (to be paid into), BenificiaryMobileNumber, Amount, Remark} or, for a split bill,
     * {IsSplitMoney "True", SplitBill "name|mobile|amount-..."}: one PENDING request per payer. Refused (nothing added)
     * if a payer is not a customer, is the requester, has blocked the requester, or an amount is invalid.
     */
    static JSONObject request(Bank bank, JSONObject req) throws BankException {
        String mobile = Handler.need(req, "MobileNumber");
        String account = Handler.need(req, "AccountNumber");
        JSONObject requester = customerByMobile(bank, mobile);
        if (bank.account(account) == null || !bank.account(account).optString("CustomerID").equals(requester.optString("CustomerID"))) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + account + " is not an account of " + mobile);
        }
        List<String[]> shares = new ArrayList<>();
        if (req.optString("IsSplitMoney").equalsIgnoreCase("true")) {
            for (String share : Handler.need(req, "SplitBill").split("-")) {
                String[] parts = share.split("\\|");
                if (!share.trim().isEmpty()) {
                    if (parts.length != 3) {
                        throw new BankException(BankException.MALFORMED, "SplitBill entry " + share + " is not name|mobile|amount");
                    }
                    if (!parts[1].trim().equals(mobile)) { // the requester's own share is not asked of anyone
                        shares.add(new String[]{parts[1].trim(), cents(parts[2].trim())});
                    }
                }
            }
        } else {
            shares.add(new String[]{Handler.need(req, "BenificiaryMobileNumber"), Handler.need(req, "Amount")});
        }
        if (shares.isEmpty()) {
            throw new BankException(BankException.MALFORMED, "No one to request money from");
        }
        List<JSONObject> rows = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (String[] share : shares) {
            JSONObject payer = customerByMobile(bank, share[0]);
            if (share[0].equals(mobile)) {
                throw new BankException(BankException.NOT_PERMITTED, "You cannot request money from yourself");
            }
            if (blockOf(bank, share[0], mobile) != null) {
                throw new BankException(BankException.NOT_PERMITTED, payer.optString("Name") + " does not accept money requests from you");
            }
            BigDecimal amount = Bank.amount(share[1]);
            rows.add(Bank.obj("REFERENCENUMBER", bank.nextReference().replaceFirst("^TX", "RM"),
                    "CREATEDON", today.format(DATE), "validUpto", today.plusDays(VALID_DAYS).format(DATE),
                    "amount", Bank.money(amount), "Remark", req.optString("Remark"),
                    "BenificiaryName", requester.optString("Name"), "BENIFICIARYMOBILENUMBER", mobile, "BENIFICIARYACC", account,
                    "REMITTERNAME", payer.optString("Name"), "REMITTERMOBILE", share[0], "Status", "PENDING"));
        }
        StringBuilder desc = new StringBuilder();
        for (JSONObject row : rows) {
            bank.table("moneyRequests").put(row);
            desc.append(desc.length() == 0 ? "" : ", ").append("Nu. ").append(row.optString("amount"))
                    .append(" from ").append(row.optString("REMITTERNAME"));
        }
        return Handler.ok("Money requested: " + desc + " (reference " + rows.get(0).optString("REFERENCENUMBER") + ")",
                "REFERENCENUMBER", rows.get(0).optString("REFERENCENUMBER"));
    }

    /**
     * {IsPayment, ReferenceNumber or REFERENCENUMBER, MobileNumber (the payer)} and, to pay, {REMITTERACC, TXNAMT,
     * mPIN (encrypted TPIN)}: pays the requester's account and marks the request APPROVED, or marks it DECLINED.
     */
    static JSONObject answer(Bank bank, JSONObject req) throws Exception {
        String reference = Handler.needAny(req, "REFERENCENUMBER", "ReferenceNumber");
        String mobile = Handler.need(req, "MobileNumber");
        JSONObject row = bank.find("moneyRequests", "REFERENCENUMBER", reference);
        if (row == null || !row.optString("REMITTERMOBILE").equals(mobile)) {
            throw new BankException(BankException.NOT_FOUND, "No money request " + reference + " to " + mobile);
        }
        if (!row.optString("Status").equalsIgnoreCase("PENDING")) {
            throw new BankException(BankException.NOT_PERMITTED, "Request " + reference + " is already " + row.optString("Status"));
        }
        if (!req.optString("IsPayment").equalsIgnoreCase("true")) {
            Bank.set(row, "Status", "DECLINED");
            Bank.set(row, "DeclineRemark", req.optString("Remark"));
            Bank.set(row, "TRANSACTIONDATE", LocalDate.now().format(DATE));
            return Handler.ok("Request of Nu. " + row.optString("amount") + " from " + row.optString("BenificiaryName") + " declined");
        }
        String from = Handler.need(req, "REMITTERACC");
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        String tpin = bank.decryptField(req, "mPIN");
        JSONObject entry = bank.transfer(from, row.optString("BENIFICIARYACC"), amount, tpin,
                "Request money " + reference + " to " + row.optString("BenificiaryName"), null);
        Bank.set(entry, "TranType", "Request Money");
        Bank.set(row, "Status", "APPROVED");
        Bank.set(row, "PaidAmount", Bank.money(amount));
        Bank.set(row, "TRANSACTIONDATE", LocalDate.now().format(DATE));
        return Handler.ok("Nu. " + Bank.money(amount) + " paid to " + row.optString("BenificiaryName") + " ("
                        + row.optString("BENIFICIARYACC") + ") from " + from + "\nReference " + entry.optString("Reference"),
                "RRN", entry.optString("Reference"));
    }

    /**
     * {MobileNumber} -> CustomerDetails[{BenificiaryName (the other party), REFERENCENUMBER, TRANSACTIONDATE, Remark,
     * APPROVE_DECLINE, amount}]: the requests this customer made, newest first.
     */
    static JSONObject history(Bank bank, JSONObject req) throws BankException {
        String mobile = Handler.need(req, "MobileNumber");
        JSONArray rows = new JSONArray();
        List<JSONObject> made = bank.findAll("moneyRequests", "BENIFICIARYMOBILENUMBER", mobile);
        for (int i = made.size() - 1; i >= 0; i--) {
            JSONObject row = made.get(i);
            rows.put(Bank.obj("BenificiaryName", row.optString("REMITTERNAME"), "REFERENCENUMBER", row.optString("REFERENCENUMBER"),
                    "TRANSACTIONDATE", row.optString("TRANSACTIONDATE", row.optString("CREATEDON")), "Remark", row.optString("Remark"),
                    "APPROVE_DECLINE", row.optString("Status"), "amount", row.optString("PaidAmount", row.optString("amount"))));
        }
        if (rows.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No money requests made yet");
        }
        return Handler.ok(rows.length() + " request(s)", "CustomerDetails", rows);
    }

    /**
     * {MobileNumber} -> AllNotification[]: the pending requests this mobile is asked to pay (Subject "RequestMoney",
     * the fields Reward.adapter.NotificationAdapter reads), newest first.
     */
    static JSONObject loyaltyNotifications(Bank bank, JSONObject req) throws BankException {
        String mobile = Handler.need(req, "MobileNumber");
        JSONArray rows = new JSONArray();
        List<JSONObject> asked = bank.findAll("moneyRequests", "REMITTERMOBILE", mobile);
        for (int i = asked.size() - 1; i >= 0; i--) {
            JSONObject row = asked.get(i);
            if (row.optString("Status").equalsIgnoreCase("PENDING")) {
                rows.put(Bank.obj("Subject", "RequestMoney", "CREATEDON", row.optString("CREATEDON"),
                        "BenificiaryName", row.optString("BenificiaryName"), "amount", row.optString("amount"),
                        "ExpireDates", row.optString("validUpto"), "REFERENCENUMBER", row.optString("REFERENCENUMBER"),
                        "BENIFICIARYMOBILENUMBER", row.optString("BENIFICIARYMOBILENUMBER"),
                        "BENIFICIARYACC", row.optString("BENIFICIARYACC"), "REMITTERNAME", row.optString("REMITTERNAME"),
                        "Remark", row.optString("Remark"),
                        "DESC", row.optString("BenificiaryName") + " requests Nu. " + row.optString("amount")));
            }
        }
        return Handler.ok(rows.length() + " notification(s)", "AllNotification", rows);
    }

    /**
     * {MobileNumber or CUST_AC_NO} -> TransactionNotification[]: the ledger entries of all the customer's accounts,
     * newest first (at most 20), in the shape of the app's TransactionNotification.
     */
    static JSONObject transactionNotifications(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = Dashboard.customerOf(bank, req);
        List<String> accounts = new ArrayList<>();
        for (JSONObject account : bank.accountsOf(customer.optString("CustomerID"))) {
            accounts.add(account.optString("AccountNumber"));
        }
        JSONArray ledger = bank.table("ledger");
        JSONArray rows = new JSONArray();
        for (int i = ledger.length() - 1; i >= 0 && rows.length() < 20; i--) {
            JSONObject e = ledger.optJSONObject(i);
            if (!accounts.contains(e.optString("AccountNumber"))) {
                continue;
            }
            boolean debit = e.optString("DRCR").equalsIgnoreCase("DR");
            rows.put(Bank.obj("PaymentType", e.optString("DRCR"), "TransactionAmount", e.optString("Amount"),
                    "TXN DATE", e.optString("Date"), "TXN TIME", e.optString("Time"), "RRNo.", e.optString("Reference"),
                    "Jrnl No.", e.optString("Reference"), "Remark", e.optString("Description"),
                    "FROM ACCOUNT", debit ? e.optString("AccountNumber") : "", "TO ACCOUNT", debit ? "" : e.optString("AccountNumber"),
                    "BENEFICIARY NAME", debit ? e.optString("Description") : customer.optString("Name"),
                    "REMITTER_NAME", debit ? customer.optString("Name") : e.optString("Description"),
                    "BANKNAME", ownBankName(bank), "Currency", e.optString("Currency"),
                    "TRANSACTIONTYPE", e.optString("Description"), "BankCode", 0, "STATUS", "SUCCESS"));
        }
        return Handler.ok(rows.length() + " transaction(s)", "TransactionNotification", rows);
    }

    private static String ownBankName(Bank bank) {
        JSONArray banks = bank.list("banks");
        for (int i = 0; i < banks.length(); i++) {
            JSONObject b = banks.optJSONObject(i);
            if (b.optString("BankID", b.optString("BANKCODE")).equals(Transfers.OWN_BANK)) {
                return b.optString("BANKNAME");
            }
        }
        return "";
    }

    static JSONObject blockOf(Bank bank, String blocker, String blocked) {
        for (JSONObject row : bank.findAll("requestBlocks", "MobileNumber", blocker)) {
            if (row.optString("BenificiaryNumber").equals(blocked)) {
                return row;
            }
        }
        return null;
    }

    /** {MobileNumber} -> RequestmoneyBlockHistory[{Benificiaryname, BenificiaryNumber, ReferenceNumber}]. */
    static JSONObject blocks(Bank bank, JSONObject req) throws BankException {
        String mobile = Handler.need(req, "MobileNumber");
        JSONArray rows = new JSONArray();
        for (JSONObject row : bank.findAll("requestBlocks", "MobileNumber", mobile)) {
            rows.put(Bank.obj("Benificiaryname", row.optString("Benificiaryname"), "BenificiaryNumber", row.optString("BenificiaryNumber"),
                    "ReferenceNumber", row.optString("ReferenceNumber")));
        }
        if (rows.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No blocked numbers");
        }
        return Handler.ok(rows.length() + " blocked number(s)", "RequestmoneyBlockHistory", rows);
    }

    /** {MobileNumber, BenificiaryMobileNumber, Flag "0" block / "1" unblock}: adds or removes a requestBlocks row. */
    static JSONObject block(Bank bank, JSONObject req) throws BankException {
        String mobile = Handler.need(req, "MobileNumber");
        String number = Handler.need(req, "BenificiaryMobileNumber");
        JSONObject existing = blockOf(bank, mobile, number);
        if (req.optString("Flag").equals("1")) {
            if (existing == null) {
                throw new BankException(BankException.NOT_FOUND, number + " is not blocked");
            }
            JSONArray table = bank.table("requestBlocks");
            for (int i = table.length() - 1; i >= 0; i--) {
                if (table.optJSONObject(i) == existing) {
                    table.remove(i);
                }
            }
            return Handler.ok(existing.optString("Benificiaryname") + " (" + number + ") unblocked");
        }
        if (number.equals(mobile)) {
            throw new BankException(BankException.NOT_PERMITTED, "You cannot block your own number");
        }
        JSONObject customer = customerByMobile(bank, number);
        if (existing != null) {
            throw new BankException(BankException.NOT_PERMITTED, number + " is already blocked");
        }
        bank.table("requestBlocks").put(Bank.obj("MobileNumber", mobile, "BenificiaryNumber", number,
                "Benificiaryname", customer.optString("Name"), "ReferenceNumber", bank.nextReference().replaceFirst("^TX", "BL")));
        return Handler.ok(customer.optString("Name") + " (" + number + ") blocked from requesting money");
    }

    /** {BenificiaryMobileNumber} -> the customer's name, or "25" when the number is not a customer of the bank. */
    static JSONObject contactExists(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customerByMobile(bank, Handler.need(req, "BenificiaryMobileNumber"));
        return Handler.ok("Customer found", "CustomerName", customer.optString("Name"));
    }
}
