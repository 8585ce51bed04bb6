// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// A customer's daily transfer limits: within the bank ("Intra", IntraFundAmtLimit) and to other banks ("Outward",
// OutwardFundAmtLimit), each at most the bank's global limit of that kind (settings). What is used comes from the
// ledger (Bank.limitUsed); Bank.checkLimit refuses a transfer above what is left.
package bankstandin;

import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONObject;

final class TransferLimits {
    private TransferLimits() {
    }

    static void register(BankServer server) {
        server.register("GetIntraFundLimitControl", (bank, req) -> get(bank, req, "Intra"));
        server.register("GetOutwardFundLimitControl", (bank, req) -> get(bank, req, "Outward"));
        server.register("SetIntraFundLimitControl", (bank, req) -> set(bank, req, "Intra"));
        server.register("SetOutwardFundLimitControl", (bank, req) -> set(bank, req, "Outward"));
    }

    /** {CustomerID, CUST_AC_NO} -> DTIntraLimit[{ACCOUNTNUMBER, GloalLimit, limit, UsedLimit, AVLLimit}]. */
    static JSONObject get(Bank bank, JSONObject req, String kind) throws BankException {
        String customerId = TransferServices.customer(bank, req).optString("CustomerID");
        BigDecimal limit = bank.limitOf(customerId, kind);
        BigDecimal used = bank.limitUsed(customerId, kind);
        JSONObject row = Bank.obj("ACCOUNTNUMBER", req.optString("CUST_AC_NO", req.optString("AccountNumber")),
                "GloalLimit", bank.settings().optString(kind + "FundAmtLimit"), "limit", Bank.money(limit),
                "UsedLimit", Bank.money(used), "AVLLimit", Bank.money(limit.subtract(used).max(BigDecimal.ZERO)));
        return Handler.ok("Transfer limits", "DTIntraLimit", new JSONArray().put(row));
    }

    /** {CustomerID, IntraFundAmtLimit or OutwardFundAmtLimit} -> sets the customer's limit (positive, at most the global one). */
    static JSONObject set(Bank bank, JSONObject req, String kind) throws BankException {
        JSONObject customer = TransferServices.customer(bank, req);
        BigDecimal limit = Bank.amount(Handler.need(req, kind + "FundAmtLimit"));
        BigDecimal global = new BigDecimal(bank.settings().optString(kind + "FundAmtLimit"));
        if (limit.compareTo(global) > 0) {
            throw new BankException(BankException.NOT_PERMITTED, "The limit cannot be more than the global limit of Nu. " + Bank.money(global));
        }
        Bank.set(customer, kind + "FundAmtLimit", Bank.money(limit));
        return Handler.ok((kind.equals("Intra") ? "Within BNB" : "Other bank") + " transfer limit set to Nu. " + Bank.money(limit));
    }
}
