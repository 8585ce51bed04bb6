// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Foreign-currency (tour) payments: the payment categories and the payee accounts of each (lists fcyCategories,
// fcyAccounts), the customer's foreign-currency accounts, verifying a payee account, and FCYPayment, which moves the
// amount from the customer's FCY account to the payee's account of the same currency.
package bankstandin;

import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONObject;

final class ForeignCurrencyPayments {
    private ForeignCurrencyPayments() {
    }

    static void register(BankServer server) {
        server.register("GetFCYCategory", ForeignCurrencyPayments::categories);
        server.register("GetFCYToAccountList", ForeignCurrencyPayments::payees);
        server.register("GetCustomerFCYAccount", ForeignCurrencyPayments::customerAccounts);
        server.register("VerifyBenificiaryFCYAccount", ForeignCurrencyPayments::verify);
        server.register("FCYPayment", ForeignCurrencyPayments::pay);
    }

    /** -> FCYCategory[{category}]. */
    static JSONObject categories(Bank bank, JSONObject req) {
        JSONArray rows = bank.list("fcyCategories");
        return Handler.ok(rows.length() + " categories", "FCYCategory", rows);
    }

    /** {Category} -> FCYToAccountDetail[{Name, Category, Branch_code, Benificiary_Ac_No, Ac_Desc, CCY, AccountClass, isremoved}]. */
    static JSONObject payees(Bank bank, JSONObject req) throws BankException {
        String category = Handler.need(req, "Category");
        JSONArray rows = new JSONArray();
        JSONArray all = bank.list("fcyAccounts");
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.optJSONObject(i);
            if (row.optString("Category").equalsIgnoreCase(category) && !row.optString("isremoved").equals("1")) {
                rows.put(row);
            }
        }
        if (rows.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No payee accounts for " + category);
        }
        return Handler.ok(rows.length() + " payee account(s)", "FCYToAccountDetail", rows);
    }

    /** {CustomerID} -> FCYAccount[{BRANCH_CODE, CUST_AC_NO, AC_DESC, CCY, ACCOUNT_CLASS, ACC_TYPE}]: its non-BTN accounts. */
    static JSONObject customerAccounts(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = TransferServices.customer(bank, req);
        JSONArray rows = new JSONArray();
        for (JSONObject a : bank.accountsOf(customer.optString("CustomerID"))) {
            boolean operative = a.optString("AccType").equals("SA") || a.optString("AccType").equals("CA");
            if (operative && !a.optString("Currency").equalsIgnoreCase("BTN") && a.optBoolean("MpayLinked", true)) {
                rows.put(Bank.obj("BRANCH_CODE", a.optString("BranchCode"), "CUST_AC_NO", a.optString("AccountNumber"),
                        "AC_DESC", a.optString("Currency") + " " + a.optString("AccountType"), "CCY", a.optString("Currency"),
                        "ACCOUNT_CLASS", accountClass(a), "ACC_TYPE", a.optString("AccType")));
            }
        }
        if (rows.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No foreign currency account found for customer " + customer.optString("CustomerID"));
        }
        return Handler.ok(rows.length() + " foreign currency account(s)", "FCYAccount", rows);
    }

    static String accountClass(JSONObject account) {
        return "FCY" + account.optString("AccountType").substring(0, 3).toUpperCase();
    }

    /**
     * {BENIFICIARYACC, FCYCategory} -> Currency, FCYAccount[{Branch_code, Benificiary_Ac_No, Category, CCY, Name, AccountClass,
     * AC_DESC}]: a listed payee of the category, or (Hotels) any account of this bank.
     */
    static JSONObject verify(Bank bank, JSONObject req) throws BankException {
        String number = Handler.need(req, "BENIFICIARYACC");
        String category = req.optString("FCYCategory");
        JSONObject account = bank.account(number);
        JSONObject listed = null;
        JSONArray all = bank.list("fcyAccounts");
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.optJSONObject(i);
            if (row.optString("Benificiary_Ac_No").equals(number) && row.optString("Category").equalsIgnoreCase(category)) {
                listed = row;
            }
        }
        if (account == null || !account.optString("Status").equalsIgnoreCase("ACTIVE")
                || (listed == null && !category.equalsIgnoreCase("Hotels"))) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not a payee account for " + category);
        }
        String accountClass = listed != null ? listed.optString("AccountClass") : account.optString("AccountClass", accountClass(account));
        JSONObject row = Bank.obj("Branch_code", account.optString("BranchCode"), "Benificiary_Ac_No", number, "Category", category,
                "CCY", account.optString("Currency"), "Name", account.optString("Holder"), "AccountClass", accountClass,
                "AC_DESC", account.optString("Holder"));
        return Handler.ok("Account verified", "Currency", account.optString("Currency"), "FCYAccount", new JSONArray().put(row));
    }

    /**
     * {REMITTERACC, BENIFICIARYACC, TXNAMT, Currency, mPIN(enc), Remark, BENIFICIARYNAME, fromAccountName} -> TXNAMT,
     * Currency, TXREFID, ReferenceNumber, REMITTERACC, BENIFICIARYACC, BENIFICIARYNAME, Remark, fromAccountName, Date, Time.
     */
    static JSONObject pay(Bank bank, JSONObject req) throws BankException {
        String from = Handler.need(req, "REMITTERACC");
        String to = Handler.need(req, "BENIFICIARYACC");
        BigDecimal amount = Bank.amount(req.optString("TXNAMT"));
        String tpin = bank.decryptField(req, "mPIN");
        JSONObject source = bank.account(from);
        if (source != null && !source.optString("Currency").equalsIgnoreCase(req.optString("Currency", source.optString("Currency")))) {
            throw new BankException(BankException.NOT_PERMITTED, "Currency mismatch: " + from + " is a "
                    + source.optString("Currency") + " account, the payment is in " + req.optString("Currency"));
        }
        JSONObject entry = bank.transfer(from, to, amount, tpin,
                req.optString("FCYCategory", "FCY payment") + " " + req.optString("Remark"), null);
        Bank.set(entry, "TranType", "FCY Fund Transfer");
        String currency = entry.optString("Currency");
        JSONObject reply = Handler.ok("Payment of " + currency + " " + Bank.money(amount) + " to "
                        + bank.account(to).optString("Holder") + " successful",
                "TXNAMT", Bank.money(amount), "Currency", currency, "TXREFID", entry.optString("Reference"),
                "ReferenceNumber", req.optString("ReferenceNumber"), "REMITTERACC", from, "BENIFICIARYACC", to,
                "BENIFICIARYNAME", req.optString("BENIFICIARYNAME"), "Remark", req.optString("Remark"),
                "fromAccountName", req.optString("fromAccountName"));
        TransferServices.stamp(reply, entry);
        return reply;
    }
}
