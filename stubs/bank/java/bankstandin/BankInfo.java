// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// What the login screen offers before sign-in: branch and ATM locations, forex rates, the products feedback can be
// about, feedback (kept in the "feedback" table) and the bank's announcements.
package bankstandin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BankInfo {
    private BankInfo() {
    }

    static void register(BankServer server) {
        server.register("GetBranchAtmLocation", BankInfo::locations);
        server.register("FxRate", BankInfo::forexRates);
        server.register("GetProductList", BankInfo::feedbackProducts);
        server.register("FeedBackRequest", BankInfo::feedback);
        server.register("GetBankAnnouncement", BankInfo::announcements);
    }

    /** {ReferenceNumber, DeviceID, ...} -> BankDetails[{LOCATIONTYPE, BRANCHLOCATION, State, LATTITUDE, LANGITUTE}]. */
    static JSONObject locations(Bank bank, JSONObject req) {
        JSONArray rows = copy(bank.list("locations"));
        return Handler.ok(rows.length() + " location(s)", "BankDetails", rows);
    }

    /** {ReferenceNumber, DeviceID} -> FxRate[{CURRENCY, BUY, SELL, TT_BUY}]: today's rates the bank holds. */
    static JSONObject forexRates(Bank bank, JSONObject req) {
        JSONArray rows = copy(bank.list("forexRates"));
        return Handler.ok(rows.length() + " rate(s)", "FxRate", rows);
    }

    /** {ReferenceNumber, DeviceID} -> BankDetails[{PRODUTTYPE}]: the products feedback can be given on. */
    static JSONObject feedbackProducts(Bank bank, JSONObject req) {
        JSONArray rows = copy(bank.list("feedbackProducts"));
        return Handler.ok(rows.length() + " product(s)", "BankDetails", rows);
    }

    /**
     * {AccountNumber, MobileNumber, Comment, Email, PRODUCTTYPE, CustomerName} -> the feedback is kept in the
     * "feedback" table under a new reference, which the reply names. Refused for an account not of this bank or a
     * product not on the list.
     */
    static JSONObject feedback(Bank bank, JSONObject req) throws BankException {
        String account = Handler.need(req, "AccountNumber");
        JSONObject customer = bank.customerOfAccount(account);
        if (customer == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + account + " is not an account of this bank");
        }
        String product = Handler.need(req, "PRODUCTTYPE");
        boolean listed = false;
        JSONArray products = bank.list("feedbackProducts");
        for (int i = 0; i < products.length(); i++) {
            listed |= products.optJSONObject(i).optString("PRODUTTYPE").equalsIgnoreCase(product);
        }
        if (!listed) {
            throw new BankException(BankException.NOT_FOUND, "Unknown product: " + product);
        }
        String comment = Handler.need(req, "Comment");
        String reference = "FB" + String.format("%05d", bank.table("feedback").length() + 1);
        bank.table("feedback").put(Bank.obj("Reference", reference, "AccountNumber", account,
                "CustomerID", customer.optString("CustomerID"), "MobileNumber", req.optString("MobileNumber"),
                "CustomerName", req.optString("CustomerName"), "Email", Handler.need(req, "Email"),
                "PRODUCTTYPE", product, "Comment", comment,
                "ReceivedOn", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"))));
        return Handler.ok("Thank you for your feedback on " + product + ". Reference " + reference + ".",
                "Reference", reference);
    }

    /** {MobileNumber, CUST_AC_NO, DeviceID, ReferenceNumber} -> DTBankAnnouncement[{SrNo, Category, ...}]. */
    static JSONObject announcements(Bank bank, JSONObject req) {
        JSONArray rows = copy(bank.list("announcements"));
        return Handler.ok(rows.length() + " announcement(s)", "DTBankAnnouncement", rows);
    }

    private static JSONArray copy(JSONArray rows) {
        try {
            return new JSONArray(rows.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
