// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// NPPF loan and rent, school fees (EduPay) and donations / miscellaneous merchants:
// - NPPF: the loans and flats of a citizenship ID from the "policies" table (Insurer NPPF), and their payments (TPIN and
//   balance checked, money to the collection account, outstanding amount lowered).
// - EduPay: the schools of the "schools" list, each with its collection account; a fee payment moves the money there.
// - Donations: the recipients of the "donors" list (IsMisc "1" are the miscellaneous merchants); a payment moves the
//   money to the recipient's account.
package bankstandin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;

final class FeesAndDonations {
    private FeesAndDonations() {
    }

    static void register(BankServer server) {
        server.register("GET_LISTOFNPPFLOANACC", FeesAndDonations::nppfLoans);
        server.register("GET_LISTOFNPPFRENTACC", FeesAndDonations::nppfRent);
        server.register("NPPFLOANPAYMENT", (bank, req) -> policyPay(bank, req,
                nppf(bank, "LOAN", "PolicyNumber", Handler.needAny(req, "NPPFLoanAcc", "LoanAccount")), "NPPF loan", "Loan account",
                "NPPF Loan Payment"));
        server.register("NPPFRENTPAYMENT", (bank, req) -> policyPay(bank, req,
                nppf(bank, "RENT", "FlatCode", Handler.needAny(req, "FlatNumber", "FlatCode")), "NPPF rent", "Flat",
                "NPPF Rent Payment"));
        server.register("GET_LISTOFSCHOOL", FeesAndDonations::schools);
        server.register("EduPayment", FeesAndDonations::schoolFee);
        server.register("GET_LISTOFDONOR", FeesAndDonations::donors);
        server.register("DONATIONPAYMENT", FeesAndDonations::donate);
    }

    /** {NationalID} -> LoanHolderName, NPPFLOANAC[{LoanNumber, LoanProduct, EMI, DueDate}] of the ID's NPPF loans. */
    static JSONObject nppfLoans(Bank bank, JSONObject req) throws BankException {
        List<JSONObject> loans = nppfOf(bank, req, "LOAN", "loan");
        JSONArray rows = new JSONArray();
        for (JSONObject p : loans) {
            BigDecimal outstanding = new BigDecimal(p.optString("OutstandingAmount", "0"));
            rows.put(Bank.obj("LoanNumber", p.optString("PolicyNumber"), "LoanProduct", p.optString("ProductCategory"),
                    "EMI", Bank.money(outstanding.min(new BigDecimal(p.optString("Premium", "0")))), "DueDate", p.optString("DueDate")));
        }
        return Handler.ok(rows.length() + " loan account(s)", "LoanHolderName", loans.get(0).optString("HolderName"),
                "NationalID", req.optString("NationalID"), "NPPFLOANAC", rows, "REMITTERACC", req.optString("REMITTERACC"));
    }

    /** {NationalID} -> LoanHolderName, FlatCode, NPPFLOANAC[{Month, Year, RentAmount, DueDate}] of the rent due. */
    static JSONObject nppfRent(Bank bank, JSONObject req) throws BankException {
        JSONObject flat = nppfOf(bank, req, "RENT", "rent").get(0);
        BigDecimal outstanding = new BigDecimal(flat.optString("OutstandingAmount", "0"));
        JSONArray rows = new JSONArray();
        if (outstanding.signum() > 0) {
            LocalDate due = LocalDate.parse(flat.optString("DueDate"));
            rows.put(Bank.obj("Month", due.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), "Year",
                    String.valueOf(due.getYear()), "RentAmount", Bank.money(outstanding), "DueDate", flat.optString("DueDate")));
        }
        return Handler.ok(rows.length() + " rent(s) due", "LoanHolderName", flat.optString("HolderName"),
                "FlatCode", flat.optString("FlatCode"), "NationalID", req.optString("NationalID"), "NPPFLOANAC", rows,
                "REMITTERACC", req.optString("REMITTERACC"));
    }

    /** {DeviceID} -> SchoolList[{ID, NAME, PRODUCT, ACCOUNTNUMBER}]. */
    static JSONObject schools(Bank bank, JSONObject req) {
        JSONArray schools = bank.list("schools");
        return Handler.ok(schools.length() + " school(s)", "SchoolList", schools);
    }

    /**
     * {REMITTERACC, TXNAMT, SchoolName, StudentName, Remark, mPIN} -> the fee moves to the school's collection account;
     * Date, Time, TXNAMT and CBSRefNumber for the receipt.
     */
    static JSONObject schoolFee(Bank bank, JSONObject req) throws BankException {
        String name = Handler.need(req, "SchoolName");
        JSONObject school = entry(bank.list("schools"), "NAME", name);
        if (school == null) {
            throw new BankException(BankException.NOT_FOUND, "No school named " + name);
        }
        String account = Handler.need(req, "REMITTERACC");
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        String reference = bank.nextReference();
        Bank.set(bank.transfer(account, school.optString("ACCOUNTNUMBER"), amount, bank.decryptField(req, "mPIN"),
                school.optString("PRODUCT") + " " + req.optString("StudentName") + " " + name, reference), "TranType", "Edupay");
        LocalDateTime now = LocalDateTime.now();
        return Handler.ok("Fee of " + req.optString("StudentName") + " paid to " + name,
                "Date", now.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), "Time", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")),
                "TXNAMT", Bank.money(amount), "CBSRefNumber", reference, "Remark", req.optString("Remark"));
    }

    /** {IsMisc "true" for the merchants} -> ListOfCustomerID[{DONORID, DONORNAME}] of the donation recipients or merchants. */
    static JSONObject donors(Bank bank, JSONObject req) {
        boolean misc = misc(req);
        JSONArray rows = new JSONArray();
        JSONArray donors = bank.list("donors");
        for (int i = 0; i < donors.length(); i++) {
            JSONObject d = donors.optJSONObject(i);
            if (d.optString("IsMisc").equals("1") == misc) {
                rows.put(Bank.obj("DONORID", d.optString("DONORID"), "DONORNAME", d.optString("DONORNAME")));
            }
        }
        return Handler.ok(rows.length() + " recipient(s)", "ListOfCustomerID", rows);
    }

    /** {REMITTERACC, TXNAMT, DONORID (the recipient's ID or name), IsMisc, Remark, mPIN} -> money to the recipient. */
    static JSONObject donate(Bank bank, JSONObject req) throws BankException {
        String id = Handler.need(req, "DONORID");
        JSONObject donor = entry(bank.list("donors"), "DONORID", id);
        if (donor == null) {
            donor = entry(bank.list("donors"), "DONORNAME", id);
        }
        if (donor == null || donor.optString("IsMisc").equals("1") != misc(req)) {
            throw new BankException(BankException.NOT_FOUND, "No " + (misc(req) ? "merchant " : "donation recipient ") + id);
        }
        String account = Handler.needAny(req, "REMITTERACC", "Account_Id");
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        String reference = bank.nextReference();
        Bank.set(bank.transfer(account, donor.optString("ACCOUNTNUMBER"), amount, bank.decryptField(req, "mPIN"),
                (misc(req) ? "Payment to " : "Donation to ") + donor.optString("DONORNAME"), reference),
                "TranType", misc(req) ? "MIS" : "Donation");
        String currency = bank.account(account).optString("Currency");
        return Handler.ok("Your " + (misc(req) ? "payment" : "donation") + " is successful.\nReference No: " + reference
                        + "\nTo: " + donor.optString("DONORNAME") + "\nAmount: " + currency + " " + Bank.money(amount)
                        + "\nFrom Account: " + account + "\nRemark: " + req.optString("Remark"),
                "ReferenceNumber", reference, "TXNAMT", Bank.money(amount));
    }

    /**
     * A payment against a policy row: {REMITTERACC (or Account_Id), TXNAMT, mPIN} -> moves the money to the collection
     * account (the debit recorded as transaction type type), lowers the outstanding amount, answers with the receipt text.
     */
    static JSONObject policyPay(Bank bank, JSONObject req, JSONObject policy, String title, String numberName, String type)
            throws BankException {
        String account = Handler.needAny(req, "REMITTERACC", "Account_Id");
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        BigDecimal outstanding = new BigDecimal(policy.optString("OutstandingAmount", "0"));
        if (amount.compareTo(outstanding) > 0) {
            throw new BankException(BankException.NOT_PERMITTED, "Amount " + Bank.money(amount)
                    + " exceeds the outstanding amount " + Bank.money(outstanding));
        }
        String number = policy.optString(numberName.equals("Flat") ? "FlatCode" : "PolicyNumber");
        String reference = bank.nextReference();
        Bank.set(bank.transfer(account, policy.optString("CollectionAccount"), amount, bank.decryptField(req, "mPIN"),
                title + " " + number, reference), "TranType", type);
        BigDecimal left = outstanding.subtract(amount);
        Bank.set(policy, "OutstandingAmount", Bank.money(left));
        String currency = bank.account(account).optString("Currency");
        return Handler.ok("Your " + title + " payment is successful.\nReference No: " + reference + "\n" + numberName + ": "
                        + number + "\nName: " + policy.optString("HolderName") + "\nAmount: " + currency + " " + Bank.money(amount)
                        + "\nFrom Account: " + account + "\nOutstanding amount: " + currency + " " + Bank.money(left),
                "ReferenceNumber", reference, "TXNAMT", Bank.money(amount), "OutstandingAmount", Bank.money(left));
    }

    /** The NPPF policy of a product whose field has the value, or a "25" refusal. */
    private static JSONObject nppf(Bank bank, String product, String field, String value) throws BankException {
        for (JSONObject p : bank.findAll("policies", field, value)) {
            if (p.optString("Insurer").equals("NPPF") && p.optString("Product").equals(product)) {
                return p;
            }
        }
        throw new BankException(BankException.NOT_FOUND, "No NPPF " + product.toLowerCase(Locale.ROOT) + " account " + value);
    }

    /** The NPPF policies of a product held under the request's NationalID, or a "25" refusal. */
    private static List<JSONObject> nppfOf(Bank bank, JSONObject req, String product, String title) throws BankException {
        String id = Handler.need(req, "NationalID");
        List<JSONObject> found = bank.findAll("policies", "NationalID", id);
        found.removeIf(p -> !p.optString("Insurer").equals("NPPF") || !p.optString("Product").equals(product));
        if (found.isEmpty()) {
            throw new BankException(BankException.NOT_FOUND, "No NPPF " + title + " account for citizenship ID " + id);
        }
        return found;
    }

    private static boolean misc(JSONObject req) {
        String misc = req.optString("IsMisc");
        return misc.equalsIgnoreCase("true") || misc.equals("1");
    }

    private static JSONObject entry(JSONArray list, String field, String value) {
        for (int i = 0; i < list.length(); i++) {
            JSONObject e = list.optJSONObject(i);
            if (e != null && e.optString(field).equalsIgnoreCase(value.trim())) {
                return e;
            }
        }
        return null;
    }
}
