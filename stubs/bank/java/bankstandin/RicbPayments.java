// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// RICB credit & investment, life annuity, life insurance and rural life insurance from the "policies" table (Insurer
// RICB): the details of a policy (looked up by the number the user types, or the citizenship ID for rural insurance),
// the payments (TPIN and balance checked, money to the collection account, outstanding amount lowered, the policy kept
// among the customer's recent RICB payees) and the recent payee lists (removed with BillPaymentRecentTransactionRemove).
package bankstandin;

import java.math.BigDecimal;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

final class RicbPayments {
    private RicbPayments() {
    }

    static final String CREDIT = "CREDIT INVESTMENT";
    static final String ANNUITY = "LIFE ANNUITY";
    static final String LIFE = "LIFE INSURANCE";
    static final String RURAL = "RURAL LIFE INSURANCE";

    static void register(BankServer server) {
        server.register("GET_RICBCREDITINVESTMENTEDETAILS", (bank, req) -> details(bank, req, CREDIT));
        server.register("GET_RICBLIFEANNUITYDETAILS", (bank, req) -> details(bank, req, ANNUITY));
        server.register("GET_RICBLIFEINSURANCEDETAILS", (bank, req) -> details(bank, req, LIFE));
        server.register("GET_RURALINSURANCEDETAILS", RicbPayments::ruralDetails);
        server.register("RICBCREDITINVESTMENTEPAYMENT", (bank, req) -> pay(bank, req, CREDIT, "RICB Credit Payment"));
        server.register("RICBLIFEANNUITYPAYMENT", (bank, req) -> pay(bank, req, ANNUITY, "RICB Annutity Payment"));
        server.register("RICBLIFEINSURANCEPAYMENT", (bank, req) -> pay(bank, req, LIFE, "RICB Life Insurance Payment"));
        server.register("RICBRURALINSURANCEPAYMENT", (bank, req) -> pay(bank, req, RURAL, "RICB_RURALINSURANCE"));
        server.register("GetCreditRecentTransactionDetails", (bank, req) -> recent(bank, req, CREDIT));
        server.register("GetAnnuityRecentTransactionDetails", (bank, req) -> recent(bank, req, ANNUITY));
        server.register("GetLifeInsuranceRecentTransactionDetails", (bank, req) -> recent(bank, req, LIFE));
        server.register("GetRuralInsuranceRecentTransactionDetails", (bank, req) -> recent(bank, req, RURAL));
    }

    /**
     * {NationalID (the policy or loan number typed), REMITTERACC, accounttype} -> LoanHolderName, NationalID, CustomerName,
     * SerialNumber, OverDueAmount (the premium due per installment; for credit & investment all that is outstanding),
     * MODEOFTXN and INSTALLMENT[{Installment}] (one row per premium outstanding).
     */
    static JSONObject details(Bank bank, JSONObject req, String product) throws BankException {
        String number = Handler.needAny(req, "NationalID", "ConsumerNumber");
        JSONObject p = policy(bank, product, "PolicyNumber", number);
        BigDecimal outstanding = new BigDecimal(p.optString("OutstandingAmount", "0"));
        BigDecimal premium = new BigDecimal(p.optString("Premium", "0"));
        if (outstanding.signum() <= 0) {
            throw new BankException(BankException.NOT_PERMITTED, "Nothing is due on RICB policy " + number);
        }
        BigDecimal due = product.equals(CREDIT) ? outstanding : premium.min(outstanding);
        JSONArray installments = new JSONArray();
        int count = product.equals(CREDIT) ? 1 : Math.max(1, outstanding.divide(due, 0, java.math.RoundingMode.DOWN).intValue());
        for (int i = 1; i <= count; i++) {
            installments.put(Bank.obj("Installment", String.valueOf(i)));
        }
        return Handler.ok("Details of RICB policy " + number, "LoanHolderName", p.optString("HolderName"),
                "CustomerName", p.optString("HolderName"), "NationalID", p.optString("NationalID"),
                "SerialNumber", p.optString("SerialNo"), "OverDueAmount", plain(due), "MODEOFTXN", "Yearly",
                "INSTALLMENT", installments, "REMITTERACC", req.optString("REMITTERACC"), "accounttype", req.optString("accounttype"));
    }

    /** {NationalID (citizenship ID)} -> NationalID, HouseNo, HouseHoldNumber, TotalMember, TotalAmount, SerialNumber. */
    static JSONObject ruralDetails(Bank bank, JSONObject req) throws BankException {
        JSONObject p = policy(bank, RURAL, "NationalID", Handler.need(req, "NationalID"));
        return Handler.ok("Rural life insurance of household " + p.optString("PolicyNumber"), "NationalID", p.optString("NationalID"),
                "HouseNo", p.optString("HouseNo"), "HouseHoldNumber", p.optString("PolicyNumber"),
                "TotalMember", p.optString("TotalMember"), "TotalAmount", p.optString("OutstandingAmount"),
                "SerialNumber", p.optString("SerialNo"));
    }

    /** {SERIALNO or SerialNo, REMITTERACC (or Account_Id), TXNAMT, mPIN} -> the premium or repayment is paid (as type). */
    static JSONObject pay(Bank bank, JSONObject req, String product, String type) throws BankException {
        JSONObject p = policy(bank, product, "SerialNo", Handler.needAny(req, "SERIALNO", "SerialNo"));
        JSONObject reply = FeesAndDonations.policyPay(bank, req, p, "RICB " + product.toLowerCase(), "Policy number", type);
        JSONObject customer = bank.customerOfAccount(Handler.needAny(req, "REMITTERACC", "Account_Id"));
        String service = "RICB " + product;
        if (customer != null && bank.findAll("recents", "CustomerID", customer.optString("CustomerID")).stream()
                .noneMatch(r -> r.optString("Service").equals(service) && r.optString("PRIMARYNUMBER").equals(lookupNumber(p, product)))) {
            bank.table("recents").put(Bank.obj("ID", "RICB-" + bank.nextReference(), "Service", service,
                    "CustomerID", customer.optString("CustomerID"), "NAME", p.optString("HolderName"),
                    "PRIMARYNUMBER", lookupNumber(p, product)));
        }
        return reply;
    }

    /** {CUST_AC_NO or CUSTOMERID} -> RecentTransactions[{ID, NAME, PRIMARYNUMBER}] of the customer's payees of the product. */
    static JSONObject recent(Bank bank, JSONObject req, String product) throws BankException {
        JSONObject customer = bank.customerOfAccount(req.optString("CUST_AC_NO"));
        if (customer == null) {
            customer = bank.customer(req.optString("CUSTOMERID"));
        }
        if (customer == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: no customer for CUST_AC_NO " + req.optString("CUST_AC_NO"));
        }
        JSONArray rows = new JSONArray();
        for (JSONObject r : bank.findAll("recents", "CustomerID", customer.optString("CustomerID"))) {
            if (r.optString("Service").equals("RICB " + product)) {
                rows.put(Bank.obj("ID", r.optString("ID"), "NAME", r.optString("NAME"), "PRIMARYNUMBER", r.optString("PRIMARYNUMBER")));
            }
        }
        return Handler.ok(rows.length() + " recent transaction(s)", "RecentTransactions", rows);
    }

    /** What the user types to find the policy: the citizenship ID for rural insurance, else the policy number. */
    private static String lookupNumber(JSONObject p, String product) {
        return p.optString(product.equals(RURAL) ? "NationalID" : "PolicyNumber");
    }

    private static JSONObject policy(Bank bank, String product, String field, String value) throws BankException {
        List<JSONObject> found = bank.findAll("policies", field, value);
        for (JSONObject p : found) {
            if (p.optString("Insurer").equals("RICB") && p.optString("Product").equals(product)) {
                return p;
            }
        }
        throw new BankException(BankException.NOT_FOUND, "No RICB " + product.toLowerCase() + " policy for " + value);
    }

    private static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }
}
