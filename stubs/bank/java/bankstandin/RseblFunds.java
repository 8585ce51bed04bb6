// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Adding funds to a customer's RSEBL (securities exchange) account: whether the customer has one (list rsebl, by bank
// CustomerID) with the accounts it may pay from, the RSEBL CD code of a citizenship ID, the Ngultrum value of an
// amount (list forexRates, TT_BUY), and RSEBPayment: the debit in the account's currency and the Ngultrum credit to
// the RSEBL collection account (setting RSEBLRecieptTO, "account#name").
package bankstandin;

import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONObject;

final class RseblFunds {
    private RseblFunds() {
    }

    static void register(BankServer server) {
        server.register("GetRSEBLAccountClass", RseblFunds::accountClass);
        server.register("GetRSEBLCIDCODE", RseblFunds::cdCode);
        server.register("RSEBCurrencyBTN", RseblFunds::toNgultrum);
        server.register("RSEBPayment", RseblFunds::pay);
    }

    static JSONObject rsebl(Bank bank, String field, String value) {
        JSONArray rows = bank.list("rsebl");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject r = rows.optJSONObject(i);
            if (r.optString(field).equals(value == null ? "" : value.trim())) {
                return r;
            }
        }
        return null;
    }

    /** {CustomerID} -> CustomerID (the RSEBL CID), RSEBLCurrency, SNRAccountList[{ACCOUNT_CLASS, AC_DESC, BRANCH_CODE, CUST_AC_NO, CCY}]. */
    static JSONObject accountClass(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = TransferServices.customer(bank, req);
        JSONObject r = rsebl(bank, "CustomerID", customer.optString("CustomerID"));
        if (r == null) {
            throw new BankException(BankException.NOT_FOUND, "No RSEBL account is linked to customer " + customer.optString("CustomerID"));
        }
        JSONArray accounts = new JSONArray();
        for (JSONObject a : bank.accountsOf(customer.optString("CustomerID"))) {
            if ((a.optString("AccType").equals("SA") || a.optString("AccType").equals("CA")) && a.optBoolean("MpayLinked", true)) {
                accounts.put(Bank.obj("ACCOUNT_CLASS", ForeignCurrencyPayments.accountClass(a), "AC_DESC", a.optString("AccountType"),
                        "BRANCH_CODE", a.optString("BranchCode"), "CUST_AC_NO", a.optString("AccountNumber"), "CCY", a.optString("Currency")));
            }
        }
        return Handler.ok("RSEBL account found", "CustomerID", r.optString("CID"), "RSEBLCurrency", "BTN", "SNRAccountList", accounts);
    }

    /** {CustomerID: a citizenship ID} -> RSEBLCD_ID, RSEBCustName (both "" with a refusal code when unknown). */
    static JSONObject cdCode(Bank bank, JSONObject req) throws BankException {
        String cid = Handler.need(req, "CustomerID");
        JSONObject r = rsebl(bank, "CID", cid);
        if (r == null) {
            // The app reads both names before the code, so a refusal carries them too.
            return Bank.obj("ResponseCode", BankException.NOT_FOUND, "ResponseDesc", "No RSEBL account for CID " + cid,
                    "RSEBLCD_ID", "", "RSEBCustName", "");
        }
        return Handler.ok("RSEBL account found", "RSEBLCD_ID", r.optString("RSEBLCD_ID"), "RSEBCustName", r.optString("Name"));
    }

    /** amount in currency, in Ngultrum at the TT buying rate. */
    static BigDecimal ngultrum(Bank bank, String currency, BigDecimal amount) throws BankException {
        if (currency.equalsIgnoreCase("BTN")) {
            return amount;
        }
        JSONArray rates = bank.list("forexRates");
        for (int i = 0; i < rates.length(); i++) {
            JSONObject rate = rates.optJSONObject(i);
            if (rate.optString("CURRENCY").equalsIgnoreCase(currency)) {
                return amount.multiply(new BigDecimal(rate.optString("TT_BUY")));
            }
        }
        throw new BankException(BankException.NOT_PERMITTED, "No exchange rate for " + currency);
    }

    /** {Currency, TXNAMT} -> Amount: its value in Ngultrum. */
    static JSONObject toNgultrum(Bank bank, JSONObject req) throws BankException {
        String currency = Handler.need(req, "Currency");
        BigDecimal amount = Bank.amount(req.optString("TXNAMT"));
        return Handler.ok("Converted at the TT buying rate", "Amount", Bank.money(ngultrum(bank, currency, amount)));
    }

    /**
     * {REMITTERACC, TXNAMT, Currency, mPIN(enc), RSEBLCD_ID, Remark} -> TXNAMT, Amount (Nu.), CBSRefNumber, ReferenceNumber,
     * REMITTERACC, Remark, Date, Time.
     */
    static JSONObject pay(Bank bank, JSONObject req) throws BankException {
        String from = Handler.need(req, "REMITTERACC");
        JSONObject r = rsebl(bank, "RSEBLCD_ID", Handler.need(req, "RSEBLCD_ID"));
        if (r == null) {
            throw new BankException(BankException.NOT_FOUND, "No RSEBL account " + req.optString("RSEBLCD_ID"));
        }
        BigDecimal amount = Bank.amount(req.optString("TXNAMT"));
        JSONObject source = bank.account(from);
        String currency = source == null ? req.optString("Currency") : source.optString("Currency");
        if (!currency.equalsIgnoreCase(req.optString("Currency", currency))) {
            throw new BankException(BankException.NOT_PERMITTED, "Currency mismatch: " + from + " is a " + currency + " account");
        }
        BigDecimal nu = ngultrum(bank, currency, amount);
        String collection = bank.settings().optString("RSEBLRecieptTO").split("#")[0];
        String tpin = bank.decryptField(req, "mPIN");
        String ref = bank.nextReference();
        String what = "RSEBL funds " + r.optString("RSEBLCD_ID") + " " + req.optString("Remark");
        JSONObject entry = bank.debit(from, amount, tpin, what, ref);
        bank.credit(collection, nu, what, ref);
        JSONObject reply = Handler.ok("Nu. " + Bank.money(nu) + " added to RSEBL account " + r.optString("RSEBLCD_ID"),
                "TXNAMT", Bank.money(amount), "Amount", Bank.money(nu), "CBSRefNumber", ref,
                "ReferenceNumber", req.optString("ReferenceNumber"), "REMITTERACC", from, "Remark", req.optString("Remark"));
        TransferServices.stamp(reply, entry);
        return reply;
    }
}
