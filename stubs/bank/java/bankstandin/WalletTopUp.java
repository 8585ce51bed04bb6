// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Topping up a MyPay wallet (list wallets: WalletID, holder, mobile, wallet account) from an account of this bank:
// finding the wallet by mobile number, the top-up itself (debit, wallet Balance raised, the payee kept in the
// "recents" table as Service TOPUP) and the recent top-up payees.
package bankstandin;

import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONObject;

final class WalletTopUp {
    private WalletTopUp() {
    }

    static void register(BankServer server) {
        server.register("ValidateMyPayAccount", WalletTopUp::validate);
        server.register("WalletAccountFundTransfer", WalletTopUp::topUp);
        server.register("GetTOPUPFTRecentTransactionDetails", WalletTopUp::recent);
    }

    static JSONObject wallet(Bank bank, String field, String value) {
        JSONArray wallets = bank.list("wallets");
        for (int i = 0; i < wallets.length(); i++) {
            JSONObject w = wallets.optJSONObject(i);
            if (w.optString(field).equals(value)) {
                return w;
            }
        }
        return null;
    }

    /** {MobileNumber} -> WalletAccountNumber, WalletMobileNumber, WalletHolderName, WalletID of the wallet on that mobile. */
    static JSONObject validate(Bank bank, JSONObject req) throws BankException {
        String mobile = Handler.need(req, "MobileNumber");
        JSONObject w = wallet(bank, "WalletMobileNumber", mobile);
        if (w == null) {
            throw new BankException(BankException.NOT_FOUND, "No MyPay wallet is registered on mobile " + mobile);
        }
        return Handler.ok("Wallet found", "WalletAccountNumber", w.optString("WalletAccountNumber"),
                "WalletMobileNumber", w.optString("WalletMobileNumber"), "WalletHolderName", w.optString("WalletHolderName"),
                "WalletID", w.optString("WalletID"));
    }

    /** {REMITTERACC, WalletID, TXNAMT, mPIN(enc), Remark, CUSTOMERID} -> TXNAMT, Date, Time, XREF, REMITTERACC, BENIFICIARYACC, TXREFID. */
    static JSONObject topUp(Bank bank, JSONObject req) throws BankException {
        String from = Handler.need(req, "REMITTERACC");
        JSONObject w = wallet(bank, "WalletID", Handler.need(req, "WalletID"));
        if (w == null) {
            throw new BankException(BankException.NOT_FOUND, "No MyPay wallet " + req.optString("WalletID"));
        }
        BigDecimal amount = Bank.amount(req.optString("TXNAMT"));
        String tpin = bank.decryptField(req, "mPIN");
        JSONObject entry = bank.debit(from, amount, tpin, "MyPay top-up " + w.optString("WalletMobileNumber") + " " + req.optString("Remark"), null);
        Bank.set(w, "Balance", Bank.money(new BigDecimal(w.optString("Balance", "0")).add(amount)));
        String customerId = bank.account(from).optString("CustomerID");
        boolean known = false;
        for (JSONObject r : bank.findAll("recents", "CustomerID", customerId)) {
            known |= r.optString("Service").equals("TOPUP") && r.optString("PRIMARYNUMBER").equals(w.optString("WalletMobileNumber"));
        }
        if (!known) {
            bank.table("recents").put(Bank.obj("ID", "TOPUP-" + entry.optString("Reference"), "Service", "TOPUP", "CustomerID", customerId,
                    "NAME", w.optString("WalletHolderName"), "PRIMARYNUMBER", w.optString("WalletMobileNumber"),
                    "ACCOUNT", w.optString("WalletAccountNumber")));
        }
        JSONObject reply = Handler.ok("Nu. " + Bank.money(amount) + " added to the MyPay wallet of " + w.optString("WalletHolderName"),
                "TXNAMT", Bank.money(amount), "XREF", entry.optString("Reference"), "TXREFID", entry.optString("Reference"),
                "REMITTERACC", from, "BENIFICIARYACC", w.optString("WalletAccountNumber"), "Remark", req.optString("Remark"));
        TransferServices.stamp(reply, entry);
        return reply;
    }

    /** {CUSTOMERID} -> RecentTransactions[{Name, BName, MobileNumber, id, BAccount}] of the wallets it topped up. */
    static JSONObject recent(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = TransferServices.customer(bank, req);
        JSONArray rows = new JSONArray();
        for (JSONObject r : bank.findAll("recents", "CustomerID", customer.optString("CustomerID"))) {
            if (r.optString("Service").equals("TOPUP")) {
                rows.put(Bank.obj("Name", r.optString("NAME"), "BName", r.optString("NAME"), "MobileNumber", r.optString("PRIMARYNUMBER"),
                        "id", r.optString("ID"), "BAccount", r.optString("ACCOUNT")));
            }
        }
        return Handler.ok(rows.length() + " recent top-up(s)", "RecentTransactions", rows);
    }
}
