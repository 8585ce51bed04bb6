// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// TV bills, the Samuha OTT service and BIL (insurance and loans):
// - TV: the recent DrukCom, Etho Metho and Norling payees of a customer; the payments themselves are BillPayments kinds.
// - Samuha: its users by mobile number ("samuhaUsers"), an OTP to the mobile (4 digits, as the app's OTP screen takes),
//   the subscription plans and weekend cinema titles (lists "plans" with Provider SAMUHA, "samuhaMovies"), and the
//   payments, which debit the customer and record the subscription ("samuhaSubscriptions") or the ticket
//   ("samuhaTickets") that later lookups read.
// - BIL: loan and life-insurance policies from the "policies" table (Insurer BIL), their payments (TPIN and balance
//   checked, outstanding amount lowered) and the recent BILLOAN / BILLIFEINSURANCE payees, with their removal.
package bankstandin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

final class TvSamuhaBil {
    private static final String SAMUHA_COLLECTIONS = "100900202";
    private static final int SAMUHA_OTP_DIGITS = 4;

    private TvSamuhaBil() {
    }

    static void register(BankServer server) {
        server.register("DRUKCOMPAYMENT", (bank, req) -> BillPayments.pay(bank, req, BillPayments.Kind.DRUKCOM_TV));
        server.register("ETHOMETHOPAYMENT", (bank, req) -> BillPayments.pay(bank, req, BillPayments.Kind.ETHOMETHO_TV));
        server.register("NORLINGPAYMENT", (bank, req) -> BillPayments.pay(bank, req, BillPayments.Kind.NORLING_TV));
        server.register("GetDrukComRecentTransactionDetails", (bank, req) -> recentTv(bank, req, "DRUKCOM"));
        server.register("GetEthoMethoRecentTransactionDetails", (bank, req) -> recentTv(bank, req, "ETHOMETHO"));
        server.register("GetNorlingRecentTransactionDetails", (bank, req) -> recentTv(bank, req, "NORLING"));

        server.register("SamuhaSendOTP", TvSamuhaBil::samuhaSendOtp);
        server.register("GetSamuhaUserDetails", TvSamuhaBil::samuhaUser);
        server.register("SamuhaGetSubScribPlan", TvSamuhaBil::samuhaPlans);
        server.register("SamuhaSubscribedPayment", TvSamuhaBil::samuhaSubscribe);
        server.register("SamuhaGetCinemaPlan", TvSamuhaBil::samuhaMovies);
        server.register("GetSamuhaCinemaStatus", TvSamuhaBil::samuhaCinemaStatus);
        server.register("SamuhaCinemaPayment", TvSamuhaBil::samuhaCinemaPay);

        server.register("GetBILRecentTransactionDetails", TvSamuhaBil::recentBil);
        server.register("GET_BILLOANDETAILS", TvSamuhaBil::bilLoan);
        server.register("BILLOANPAYMENT", (bank, req) -> bilPay(bank, req, "LOAN", "LoanAccountNumber", "BILLOAN"));
        server.register("GET_BILLIFEINSURANCEDETAILS", TvSamuhaBil::bilLifeInsurance);
        server.register("BILLIFEINSURANCEPAYMENT",
                (bank, req) -> bilPay(bank, req, "LIFE INSURANCE", "ConsumerNumber", "BILLIFEINSURANCE"));
    }

    // ---- TV ----

    /** {CUST_AC_NO or MobileNumber} -> RecentTransactions[{ID, NAME, PRIMARYNUMBER}] of the customer's payees of a TV. */
    static JSONObject recentTv(Bank bank, JSONObject req, String service) throws BankException {
        JSONArray rows = new JSONArray();
        for (JSONObject r : recents(bank, customer(bank, req), service)) {
            rows.put(Bank.obj("ID", r.optString("ID"), "NAME", r.optString("NAME"), "PRIMARYNUMBER", r.optString("PRIMARYNUMBER")));
        }
        return Handler.ok(rows.length() + " recent transaction(s)", "RecentTransactions", rows);
    }

    // ---- Samuha ----

    /** {MobileNumber, AccountNumber} -> sends a 4-digit OTP to a mobile that has a Samuha account. */
    static JSONObject samuhaSendOtp(Bank bank, JSONObject req) throws BankException {
        String account = Handler.need(req, "AccountNumber");
        if (bank.account(account) == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + account + " is not an account of this bank");
        }
        String mobile = samuhaUser(bank, Handler.need(req, "MobileNumber")).optString("MobileNumber");
        bank.issueOtp(mobile, SAMUHA_OTP_DIGITS);
        return Handler.ok("OTP sent to " + mobile);
    }

    /**
     * {MobileNumber, OTP} -> SamuhaUserID, SamuhaUserName, UserSubscrib ("true" while a subscription runs) and
     * UserScribDetails[{id, video_title, used_date, usage_valid_until, transaction_id}], the cinema tickets bought.
     */
    static JSONObject samuhaUser(Bank bank, JSONObject req) throws BankException {
        JSONObject user = samuhaUser(bank, Handler.need(req, "MobileNumber"));
        String otp = req.optString("OTP", "").trim();
        if (otp.isEmpty()) {
            throw new BankException(BankException.INVALID_OTP, "Invalid OTP: enter the OTP sent to " + user.optString("MobileNumber"));
        }
        bank.verifyOtp(user.optString("MobileNumber"), otp);
        String userId = user.optString("SamuhaUserID");
        JSONArray tickets = new JSONArray();
        for (JSONObject t : bank.findAll("samuhaTickets", "SamuhaUserID", userId)) {
            tickets.put(Bank.obj("id", t.optString("id"), "video_title", t.optString("video_title"),
                    "used_date", t.optString("used_date"), "usage_valid_until", t.optString("usage_valid_until"),
                    "transaction_id", t.optString("transaction_id")));
        }
        JSONObject subscription = activeSubscription(bank, userId);
        return Handler.ok("Samuha user " + user.optString("Name"), "SamuhaUserID", userId, "SamuhaUserName", user.optString("Name"),
                "UserSubscrib", String.valueOf(subscription != null), "UserScribDetails", tickets);
    }

    /** {} -> MonthlyPlan, QuarterlyPlan, HalfYearlyPlan, YearlyPlan: the Samuha plans of each period. */
    static JSONObject samuhaPlans(Bank bank, JSONObject req) {
        JSONObject reply = Handler.ok("Samuha subscription plans");
        for (String period : new String[] {"Monthly", "Quarterly", "HalfYearly", "Yearly"}) {
            JSONArray rows = new JSONArray();
            for (JSONObject p : samuhaPlanRows(bank)) {
                if (p.optString("Period").equalsIgnoreCase(period)) {
                    rows.put(Bank.obj("name_ar", p.optString("Name"), "userid", "", "status", "active",
                            "Prices_Price", p.optString("Amount"), "Prices_Currency", "BTN", "Prices_Country", "Bhutan",
                            "subscription_group_id", p.optString("GroupID")));
                }
            }
            Bank.set(reply, period + "Plan", rows);
        }
        return reply;
    }

    /**
     * {SamuhaUserID, SamuhaSubscribedPlan (group id), TXNAMT, REMITTERACC, mPIN} -> pays the plan's price to Samuha and
     * records the subscription, valid for the plan's period.
     */
    static JSONObject samuhaSubscribe(Bank bank, JSONObject req) throws BankException {
        JSONObject user = samuhaUserById(bank, req);
        String groupId = Handler.need(req, "SamuhaSubscribedPlan");
        JSONObject plan = null;
        for (JSONObject p : samuhaPlanRows(bank)) {
            if (p.optString("GroupID").equalsIgnoreCase(groupId)) {
                plan = p;
            }
        }
        if (plan == null) {
            throw new BankException(BankException.NOT_FOUND, "No Samuha plan " + groupId);
        }
        JSONObject running = activeSubscription(bank, user.optString("SamuhaUserID"));
        if (running != null) {
            throw new BankException(BankException.NOT_PERMITTED, "Samuha user " + user.optString("SamuhaUserID")
                    + " already has the plan " + running.optString("Plan") + " until " + running.optString("ValidUntil"));
        }
        JSONObject paid = samuhaPay(bank, req, new BigDecimal(plan.optString("Amount")),
                "Samuha subscription " + plan.optString("Name") + " " + user.optString("SamuhaUserID"));
        LocalDate today = LocalDate.now();
        int months = switch (plan.optString("Period").toLowerCase()) {
            case "quarterly" -> 3;
            case "halfyearly" -> 6;
            case "yearly" -> 12;
            default -> 1;
        };
        String until = today.plusMonths(months).toString();
        bank.table("samuhaSubscriptions").put(Bank.obj("SamuhaUserID", user.optString("SamuhaUserID"),
                "CustomerID", customerOf(bank, paid), "MobileNumber", user.optString("MobileNumber"),
                "Plan", plan.optString("Name"), "GroupID", plan.optString("GroupID"), "Period", plan.optString("Period"),
                "Amount", plan.optString("Amount"), "StartDate", today.toString(), "ValidUntil", until,
                "Reference", paid.optString("Reference"), "Status", "ACTIVE"));
        return Handler.ok("Your Samuha subscription is successful.\nReference No: " + paid.optString("Reference")
                        + "\nPlan: " + plan.optString("Name") + " (" + plan.optString("Period") + ")\nSamuha user: "
                        + user.optString("SamuhaUserID") + "\nAmount: BTN " + plan.optString("Amount")
                        + "\nFrom Account: " + paid.optString("AccountNumber") + "\nValid until: " + until,
                "ReferenceNumber", paid.optString("Reference"));
    }

    /** {} -> MonthlyPlan[{id, title_ar, Weekend_cinema_india_bhutan_price, _currency, recorder_date, img}]. */
    static JSONObject samuhaMovies(Bank bank, JSONObject req) {
        JSONArray rows = new JSONArray();
        JSONArray movies = bank.list("samuhaMovies");
        for (int i = 0; i < movies.length(); i++) {
            JSONObject m = movies.optJSONObject(i);
            rows.put(Bank.obj("id", m.optString("id"), "title_ar", m.optString("Title"),
                    "Weekend_cinema_india_bhutan_price", m.optString("Price"),
                    "Weekend_cinema_india_bhutan_currency", "BTN", "recorder_date", m.optString("Date"), "img", ""));
        }
        return Handler.ok(rows.length() + " weekend cinema title(s)", "MonthlyPlan", rows);
    }

    /** {SamuhaUserID, SamuhaCinemaVideoID} -> "00" when the user may buy that title (not bought yet). */
    static JSONObject samuhaCinemaStatus(Bank bank, JSONObject req) throws BankException {
        JSONObject user = samuhaUserById(bank, req);
        JSONObject movie = movie(bank, req);
        JSONObject ticket = ticket(bank, user, movie);
        if (ticket != null) {
            throw new BankException(BankException.NOT_PERMITTED, "You have already bought " + movie.optString("Title")
                    + "; it can be watched until " + ticket.optString("usage_valid_until"));
        }
        return Handler.ok(movie.optString("Title") + " is available for BTN " + movie.optString("Price"));
    }

    /** {SamuhaUserID, SamuhaCinemaVideoID, TXNAMT, REMITTERACC, mPIN} -> pays the title and records the ticket. */
    static JSONObject samuhaCinemaPay(Bank bank, JSONObject req) throws BankException {
        JSONObject user = samuhaUserById(bank, req);
        JSONObject movie = movie(bank, req);
        if (ticket(bank, user, movie) != null) {
            throw new BankException(BankException.NOT_PERMITTED, "You have already bought " + movie.optString("Title"));
        }
        JSONObject paid = samuhaPay(bank, req, new BigDecimal(movie.optString("Price")),
                "Samuha cinema " + movie.optString("Title") + " " + user.optString("SamuhaUserID"));
        String until = LocalDate.parse(movie.optString("Date")).plusDays(2).toString();
        bank.table("samuhaTickets").put(Bank.obj("SamuhaUserID", user.optString("SamuhaUserID"), "id", movie.optString("id"),
                "video_title", movie.optString("Title"), "used_date", movie.optString("Date"), "usage_valid_until", until,
                "transaction_id", paid.optString("Reference")));
        return Handler.ok("Your Samuha weekend cinema ticket is booked.\nReference No: " + paid.optString("Reference")
                        + "\nMovie: " + movie.optString("Title") + "\nShow date: " + movie.optString("Date")
                        + "\nAmount: BTN " + movie.optString("Price") + "\nFrom Account: " + paid.optString("AccountNumber"),
                "ReferenceNumber", paid.optString("Reference"));
    }

    // ---- BIL ----

    /**
     * {TransType (BILLOAN or BILLIFEINSURANCE), CUST_AC_NO, Isremovedtxn, ID} -> RecentTransactions[{ID, NAME,
     * PRIMARYNUMBER, AMOUNT}]; with Isremovedtxn true the entry ID is removed first.
     */
    static JSONObject recentBil(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customer(bank, req);
        String service = Handler.need(req, "TransType");
        if (req.optBoolean("Isremovedtxn")) {
            String id = Handler.need(req, "ID");
            JSONArray all = bank.table("recents");
            boolean removed = false;
            for (int i = 0; i < all.length() && !removed; i++) {
                JSONObject r = all.optJSONObject(i);
                if (r.optString("ID").equals(id) && r.optString("Service").equalsIgnoreCase(service)
                        && r.optString("CustomerID").equals(customer.optString("CustomerID"))) {
                    all.remove(i);
                    removed = true;
                }
            }
            if (!removed) {
                throw new BankException(BankException.NOT_FOUND, "No recent transaction " + id + " for customer "
                        + customer.optString("CustomerID"));
            }
        }
        JSONArray rows = new JSONArray();
        for (JSONObject r : recents(bank, customer, service)) {
            rows.put(Bank.obj("ID", Integer.parseInt(r.optString("ID")), "NAME", r.optString("NAME"),
                    "PRIMARYNUMBER", r.optString("PRIMARYNUMBER"), "AMOUNT", r.optString("AMOUNT")));
        }
        return Handler.ok(rows.length() + " recent transaction(s)", "RecentTransactions", rows);
    }

    /** {LoanAccountNumber, REMITTERACC} -> the BIL loan: ConsumerName, EMIAMOUNT, TotalAmount (due now), OutstandingAmount... */
    static JSONObject bilLoan(Bank bank, JSONObject req) throws BankException {
        JSONObject loan = bilPolicy(bank, "LOAN", Handler.need(req, "LoanAccountNumber"));
        BigDecimal outstanding = new BigDecimal(loan.optString("OutstandingAmount", "0"));
        BigDecimal due = outstanding.min(new BigDecimal(loan.optString("Premium", "0")));
        return Handler.ok("Loan " + loan.optString("PolicyNumber"), "LoanAccountNumber", loan.optString("PolicyNumber"),
                "ConsumerName", loan.optString("HolderName"), "IdentificationNo", loan.optString("NationalID"),
                "AmountFinanced", loan.optString("AmountFinanced"), "SanctionAmount", loan.optString("SanctionAmount"),
                "EMIAMOUNT", loan.optString("Premium"), "ProductCategory", loan.optString("ProductCategory"),
                "OutstandingAmount", Bank.money(outstanding), "TotalAmount", Bank.money(due),
                "ReferenceNumber", req.optString("ReferenceNumber"), "REMITTERACC", req.optString("REMITTERACC"));
    }

    /** {ConsumerNumber (policy number), REMITTERACC} -> the BIL life policy and the Premium due on it. */
    static JSONObject bilLifeInsurance(Bank bank, JSONObject req) throws BankException {
        JSONObject policy = bilPolicy(bank, "LIFE INSURANCE", Handler.need(req, "ConsumerNumber"));
        BigDecimal outstanding = new BigDecimal(policy.optString("OutstandingAmount", "0"));
        if (outstanding.signum() <= 0) {
            throw new BankException(BankException.NOT_PERMITTED, "No premium is due on policy " + policy.optString("PolicyNumber"));
        }
        return Handler.ok("Policy " + policy.optString("PolicyNumber"), "ConsumerName", policy.optString("HolderName"),
                "IdentificationNo", policy.optString("NationalID"), "PolicyNumber", policy.optString("PolicyNumber"),
                "ProductCategory", policy.optString("ProductCategory"), "ProductType", policy.optString("ProductType"),
                "InsuredItemDesc", policy.optString("InsuredItemDesc"), "Premium", Bank.money(outstanding),
                "PolicyStartDate", policy.optString("StartDate"), "PolicyExpiryDate", policy.optString("ExpiryDate"));
    }

    /**
     * A BIL loan repayment or premium: {the number field, REMITTERACC, TXNAMT, mPIN, Remark} -> moves the money to the
     * collection account, lowers the outstanding amount, keeps the number among the customer's recent BIL payees and
     * answers with Date, Time and Remark for the receipt.
     */
    static JSONObject bilPay(Bank bank, JSONObject req, String product, String field, String service) throws BankException {
        JSONObject policy = bilPolicy(bank, product, Handler.need(req, field));
        String account = Handler.need(req, "REMITTERACC");
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        BigDecimal outstanding = new BigDecimal(policy.optString("OutstandingAmount", "0"));
        if (amount.compareTo(outstanding) > 0) {
            throw new BankException(BankException.NOT_PERMITTED, "Amount " + Bank.money(amount)
                    + " exceeds the outstanding amount " + Bank.money(outstanding));
        }
        String tpin = bank.decryptField(req, "mPIN");
        String number = policy.optString("PolicyNumber");
        String reference = bank.nextReference();
        bank.transfer(account, policy.optString("CollectionAccount"), amount, tpin,
                "BIL " + (product.equals("LOAN") ? "loan repayment " : "premium ") + number, reference);
        BigDecimal left = outstanding.subtract(amount);
        Bank.set(policy, "OutstandingAmount", Bank.money(left));
        JSONObject customer = bank.customerOfAccount(account);
        if (customer != null && recents(bank, customer, service).stream()
                .noneMatch(r -> r.optString("PRIMARYNUMBER").equalsIgnoreCase(number))) {
            bank.table("recents").put(Bank.obj("ID", String.valueOf(nextRecentId(bank)), "Service", service,
                    "CustomerID", customer.optString("CustomerID"), "NAME", policy.optString("HolderName"),
                    "PRIMARYNUMBER", number, "AMOUNT", Bank.money(amount)));
        }
        LocalDateTime now = LocalDateTime.now();
        String currency = bank.account(account).optString("Currency");
        return Handler.ok("Your BIL " + (product.equals("LOAN") ? "loan repayment" : "premium payment")
                        + " is successful.\nReference No: " + reference + "\n"
                        + (product.equals("LOAN") ? "Loan account: " : "Policy number: ") + number + "\nName: "
                        + policy.optString("HolderName") + "\nAmount: " + currency + " " + Bank.money(amount)
                        + "\nFrom Account: " + account + "\nOutstanding amount: " + currency + " " + Bank.money(left),
                "Date", now.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                "Time", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")), "Remark", req.optString("Remark"),
                "ReferenceNumber", reference, "TXNAMT", Bank.money(amount), "OutstandingAmount", Bank.money(left));
    }

    // ---- helpers ----

    /** The customer of CUST_AC_NO, else of MobileNumber, or a "14" refusal. */
    private static JSONObject customer(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = bank.customerOfAccount(req.optString("CUST_AC_NO"));
        if (customer == null) {
            customer = bank.customerByMobile(req.optString("MobileNumber"));
        }
        if (customer == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: no customer for CUST_AC_NO "
                    + req.optString("CUST_AC_NO"));
        }
        return customer;
    }

    private static java.util.List<JSONObject> recents(Bank bank, JSONObject customer, String service) {
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject r : bank.findAll("recents", "CustomerID", customer.optString("CustomerID"))) {
            if (r.optString("Service").equalsIgnoreCase(service)) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** The BIL recent lists key rows by a number (the app reads ID as an int): one above the highest numeric ID. */
    private static int nextRecentId(Bank bank) {
        int max = 9000;
        JSONArray all = bank.table("recents");
        for (int i = 0; i < all.length(); i++) {
            String id = all.optJSONObject(i).optString("ID");
            if (id.matches("\\d{1,9}")) {
                max = Math.max(max, Integer.parseInt(id));
            }
        }
        return max + 1;
    }

    private static JSONObject bilPolicy(Bank bank, String product, String number) throws BankException {
        for (JSONObject p : bank.findAll("policies", "PolicyNumber", number)) {
            if (p.optString("Insurer").equalsIgnoreCase("BIL") && p.optString("Product").equalsIgnoreCase(product)) {
                return p;
            }
        }
        throw new BankException(BankException.NOT_FOUND, "No BIL " + (product.equals("LOAN") ? "loan account " : "policy ")
                + number + " found");
    }

    private static JSONObject samuhaUser(Bank bank, String mobile) throws BankException {
        JSONObject user = bank.find("samuhaUsers", "MobileNumber", mobile);
        if (user == null) {
            throw new BankException(BankException.NOT_FOUND, "No Samuha account is registered with mobile number " + mobile);
        }
        return user;
    }

    private static JSONObject samuhaUserById(Bank bank, JSONObject req) throws BankException {
        String id = Handler.need(req, "SamuhaUserID");
        JSONObject user = bank.find("samuhaUsers", "SamuhaUserID", id);
        if (user == null) {
            throw new BankException(BankException.NOT_FOUND, "No Samuha user " + id);
        }
        return user;
    }

    private static java.util.List<JSONObject> samuhaPlanRows(Bank bank) {
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        JSONArray plans = bank.list("plans");
        for (int i = 0; i < plans.length(); i++) {
            if (plans.optJSONObject(i).optString("Provider").equalsIgnoreCase("SAMUHA")) {
                rows.add(plans.optJSONObject(i));
            }
        }
        return rows;
    }

    private static JSONObject activeSubscription(Bank bank, String userId) {
        String today = LocalDate.now().toString();
        for (JSONObject s : bank.findAll("samuhaSubscriptions", "SamuhaUserID", userId)) {
            if (s.optString("Status").equalsIgnoreCase("ACTIVE") && s.optString("ValidUntil").compareTo(today) >= 0) {
                return s;
            }
        }
        return null;
    }

    private static JSONObject movie(Bank bank, JSONObject req) throws BankException {
        String id = Handler.need(req, "SamuhaCinemaVideoID");
        JSONArray movies = bank.list("samuhaMovies");
        for (int i = 0; i < movies.length(); i++) {
            if (movies.optJSONObject(i).optString("id").equalsIgnoreCase(id)) {
                return movies.optJSONObject(i);
            }
        }
        throw new BankException(BankException.NOT_FOUND, "No Samuha weekend cinema title " + id);
    }

    private static JSONObject ticket(Bank bank, JSONObject user, JSONObject movie) {
        for (JSONObject t : bank.findAll("samuhaTickets", "SamuhaUserID", user.optString("SamuhaUserID"))) {
            if (t.optString("id").equalsIgnoreCase(movie.optString("id"))) {
                return t;
            }
        }
        return null;
    }

    /** Checks TXNAMT against the price, then moves it (TPIN and balance checked) to Samuha; the DR ledger entry. */
    private static JSONObject samuhaPay(Bank bank, JSONObject req, BigDecimal price, String description) throws BankException {
        String account = Handler.needAny(req, "REMITTERACC", "Account_Id", "AccountNumber");
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        if (amount.compareTo(price) != 0) {
            throw new BankException(BankException.INVALID_AMOUNT, "Amount " + Bank.money(amount) + " is not the price BTN "
                    + Bank.money(price));
        }
        String tpin = bank.decryptField(req, "mPIN");
        JSONObject entry = bank.transfer(account, SAMUHA_COLLECTIONS, amount, tpin, description, bank.nextReference());
        Bank.set(entry, "TranType", "Samuh");
        return entry;
    }

    private static String customerOf(Bank bank, JSONObject entry) {
        JSONObject customer = bank.customerOfAccount(entry.optString("AccountNumber"));
        return customer == null ? "" : customer.optString("CustomerID");
    }
}
