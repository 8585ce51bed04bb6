// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Loyalty points and referrals, by the rules of the loyaltyDefinitions list: a customer holds the seed's LoyaltyPoints,
// plus 1 point per Nu. 100 of each payment or transfer made since the server started (the ledger's BTN debits; the
// seed's entries were not made in the app), plus or minus the "loyalty" table's events (redemptions, referral bonuses).
// LoyaltyProgram: points, rank by years with the bank, monthly rank, history. RedeemFundTransfer: points -> money at
// PerNuPoint points per Nu. 1, credited to the customer's account. ReferAndEarnLink_Code: the customer's code and link.
// ReferAndEarnFundTransfer: after the first transaction of a customer registered with a referral code (the "referrals"
// table CREATEPASSWORD fills), the referrer gets the referral points, once.
package bankstandin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

final class Rewards {
    private static final DateTimeFormatter CREATED_ON = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final DateTimeFormatter LEDGER = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final BigDecimal NU_PER_POINT = new BigDecimal(100);

    private Rewards() {
    }

    static void register(BankServer server) {
        // Ledger entries from this index on were made through the server (the app), so they earn points.
        int seeded = server.state().table("ledger").length();
        server.register("LoyaltyProgram", (bank, req) -> program(bank, req, seeded));
        server.register("RedeemFundTransfer", (bank, req) -> redeem(bank, req, seeded));
        server.register("ReferAndEarnLink_Code", Rewards::referLink);
        server.register("ReferAndEarnFundTransfer", Rewards::referPayout);
    }

    /** The Program of the loyaltyDefinitions row with that title (ignoring case), or "". */
    static String definition(Bank bank, String title) {
        JSONArray rows = bank.list("loyaltyDefinitions");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.optJSONObject(i).optString("Title").equalsIgnoreCase(title)) {
                return rows.optJSONObject(i).optString("Program");
            }
        }
        return "";
    }

    private static int number(Bank bank, String title) {
        return Integer.parseInt(definition(bank, title).trim());
    }

    /** The ledger's earning entries of a customer: BTN debits made since the server started, worth at least 1 point. */
    private static List<JSONObject> earnings(Bank bank, JSONObject customer, int seeded) {
        Set<String> accounts = new HashSet<>();
        for (JSONObject a : bank.accountsOf(customer.optString("CustomerID"))) {
            accounts.add(a.optString("AccountNumber"));
        }
        List<JSONObject> found = new ArrayList<>();
        JSONArray ledger = bank.table("ledger");
        for (int i = seeded; i < ledger.length(); i++) {
            JSONObject e = ledger.optJSONObject(i);
            if (accounts.contains(e.optString("AccountNumber")) && e.optString("DRCR").equals("DR")
                    && e.optString("Currency").equalsIgnoreCase("BTN") && points(e) > 0) {
                found.add(e);
            }
        }
        return found;
    }

    private static int points(JSONObject ledgerEntry) {
        return new BigDecimal(ledgerEntry.optString("Amount", "0")).divide(NU_PER_POINT, 0, RoundingMode.DOWN).intValue();
    }

    /** The points a customer holds now. */
    static int held(Bank bank, JSONObject customer, int seeded) {
        int points = customer.optInt("LoyaltyPoints");
        for (JSONObject e : earnings(bank, customer, seeded)) {
            points += points(e);
        }
        for (JSONObject e : bank.findAll("loyalty", "CustomerID", customer.optString("CustomerID"))) {
            points += e.optInt("NoOfPoint");
        }
        return points;
    }

    /** {MobileNumber, AccountNumber, CustomerID} -> LoyaltyCount, PerNuPoint, years and rank, MonthlyRank, EarnRedeemHistory. */
    static JSONObject program(Bank bank, JSONObject req, int seeded) throws BankException {
        JSONObject customer = Dashboard.customerOf(bank, req);
        String id = customer.optString("CustomerID");
        int years = years(bank, id);
        JSONArray history = new JSONArray();
        for (JSONObject e : bank.findAll("loyalty", "CustomerID", id)) {
            history.put(Bank.obj("MobileNumber", customer.optString("MobileNumber"), "AccountNumber", e.optString("AccountNumber"),
                    "TransactionType", e.optString("TransactionType"), "NoOfPoint", String.valueOf(Math.abs(e.optInt("NoOfPoint"))),
                    "CreatedOn", e.optString("CreatedOn")));
        }
        for (JSONObject e : earnings(bank, customer, seeded)) {
            history.put(Bank.obj("MobileNumber", customer.optString("MobileNumber"), "AccountNumber", e.optString("AccountNumber"),
                    "TransactionType", "Earned: " + e.optString("Description"), "NoOfPoint", String.valueOf(points(e)),
                    "CreatedOn", LocalDateTime.parse(e.optString("Date") + " " + e.optString("Time"), LEDGER).format(CREATED_ON)));
        }
        List<Object> sorted = new ArrayList<>();
        for (int i = 0; i < history.length(); i++) {
            sorted.add(history.optJSONObject(i));
        }
        sorted.sort((a, b) -> ((JSONObject) b).optString("CreatedOn").compareTo(((JSONObject) a).optString("CreatedOn")));
        return Handler.ok("Loyalty points of " + customer.optString("Name"), "AccountNumber", req.optString("AccountNumber"),
                "ReferenceNumber", req.optString("ReferenceNumber"), "LoyaltyCount", String.valueOf(held(bank, customer, seeded)),
                "PerNuPoint", definition(bank, "PerNuPoint"), "NoofYearWithBank", String.valueOf(years),
                "NoofYearWithBankRank", rankOfYears(bank, years), "EarnRedeemHistory", new JSONArray(sorted),
                "MonthlyRank", new JSONArray().put(monthlyRank(bank, customer, seeded, req.optString("AccountNumber"))));
    }

    /** Full years since the customer's first account was opened. */
    private static int years(Bank bank, String customerId) {
        LocalDate first = null;
        for (JSONObject a : bank.accountsOf(customerId)) {
            String opened = a.optString("OpenedOn", "");
            if (!opened.isEmpty() && (first == null || LocalDate.parse(opened).isBefore(first))) {
                first = LocalDate.parse(opened);
            }
        }
        return first == null ? 0 : Period.between(first, LocalDate.now()).getYears();
    }

    /** The Title of the Program3 rank row ("1 to 3 years", "7 years or more") the years fall in, or "". */
    private static String rankOfYears(Bank bank, int years) {
        Pattern range = Pattern.compile("(\\d+) to (\\d+) years");
        Pattern open = Pattern.compile("(\\d+) years or more");
        JSONArray rows = bank.list("loyaltyDefinitions");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            Matcher r = range.matcher(row.optString("Program"));
            Matcher o = open.matcher(row.optString("Program"));
            if (row.optString("Group").equals("Program3") && ((r.find() && years >= Integer.parseInt(r.group(1))
                    && years <= Integer.parseInt(r.group(2))) || (o.find() && years >= Integer.parseInt(o.group(1))))) {
                return row.optString("Title");
            }
        }
        return "";
    }

    /** This month's points of a customer and its place among all customers by them (1 = most). */
    private static JSONObject monthlyRank(Bank bank, JSONObject customer, int seeded, String account) {
        String month = LocalDate.now().format(DateTimeFormatter.ofPattern("/MM/yyyy"));
        int mine = 0;
        BigDecimal paid = BigDecimal.ZERO;
        for (JSONObject e : earnings(bank, customer, seeded)) {
            if (e.optString("Date").endsWith(month)) {
                mine += points(e);
                paid = paid.add(new BigDecimal(e.optString("Amount")));
            }
        }
        int rank = 1;
        JSONArray customers = bank.table("customers");
        for (int i = 0; i < customers.length(); i++) {
            int theirs = 0;
            for (JSONObject e : earnings(bank, customers.optJSONObject(i), seeded)) {
                theirs += e.optString("Date").endsWith(month) ? points(e) : 0;
            }
            rank += theirs > mine ? 1 : 0;
        }
        return Bank.obj("SrNo", 1, "AccountNumber", account, "MobileNumber", customer.optString("MobileNumber"),
                "Amount", Bank.money(paid), "NoOfPoint", String.valueOf(mine),
                "NoOfPointRemain", String.valueOf(held(bank, customer, seeded)), "Ranks", String.valueOf(rank));
    }

    /**
     * {CUSTOMERID, REMITTERACC, Redeempoint, TXNAMT, mPIN (encrypted), DeviceID, ...}: checks the TPIN and the
     * definitions' minimums, credits Redeempoint / PerNuPoint to the account and lowers the points.
     */
    static JSONObject redeem(Bank bank, JSONObject req, int seeded) throws BankException {
        JSONObject customer = Dashboard.customerOf(bank, req);
        String account = Handler.need(req, "REMITTERACC");
        JSONObject row = bank.account(account);
        if (row == null || !row.optString("CustomerID").equals(customer.optString("CustomerID"))) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + account + " is not one of your accounts");
        }
        bank.checkTpin(account, bank.decryptField(req, "mPIN"));
        int points;
        try {
            points = Integer.parseInt(Handler.need(req, "Redeempoint"));
        } catch (NumberFormatException e) {
            throw new BankException(BankException.MALFORMED, "Invalid points: " + req.optString("Redeempoint"));
        }
        int held = held(bank, customer, seeded);
        if (held < number(bank, "MinPointRedeem")) {
            throw new BankException(BankException.NOT_PERMITTED, definition(bank, "MinRedeempointmsg") + " You have " + held + " points.");
        }
        if (points < number(bank, "MinPointRedeemAtTime")) {
            throw new BankException(BankException.NOT_PERMITTED,
                    definition(bank, "MinPointRedeemAtTimeMsg").replace("@Point", definition(bank, "MinPointRedeemAtTime")));
        }
        if (points % number(bank, "MultipleOfPoint") != 0) {
            throw new BankException(BankException.NOT_PERMITTED, definition(bank, "MultipleOfPointMsg"));
        }
        if (points > held) {
            throw new BankException(BankException.INSUFFICIENT_BALANCE, "Insufficient points: you have " + held
                    + " points and asked to redeem " + points);
        }
        BigDecimal amount = new BigDecimal(points).divide(new BigDecimal(number(bank, "PerNuPoint")), 2, RoundingMode.DOWN);
        if (Bank.amount(req.optString("TXNAMT")).compareTo(amount) != 0) {
            throw new BankException(BankException.INVALID_AMOUNT, "Invalid amount: " + points + " points are worth Nu. "
                    + Bank.money(amount));
        }
        String reference = bank.nextReference();
        bank.credit(account, amount, "Loyalty points redeemed: " + points + " points", reference);
        bank.table("loyalty").put(Bank.obj("CustomerID", customer.optString("CustomerID"), "AccountNumber", account,
                "TransactionType", "Redeemed to " + account, "NoOfPoint", -points, "Amount", Bank.money(amount),
                "Reference", reference, "CreatedOn", LocalDateTime.now().format(CREATED_ON)));
        int left = held - points;
        return Handler.ok(points + " points redeemed: Nu. " + Bank.money(amount) + " credited to account " + account
                        + ". Reference " + reference + ". You have " + left + " points left.",
                "TXNAMT", Bank.money(amount), "Reference", reference, "NoOfPointRemain", String.valueOf(left));
    }

    /** {MobileNumber, AccountNumber} -> ReferalCode and ReferURI of the customer who owns the account. */
    static JSONObject referLink(Bank bank, JSONObject req) throws BankException {
        String account = Handler.need(req, "AccountNumber");
        JSONObject customer = bank.customerOfAccount(account);
        if (customer == null || !customer.optString("MobileNumber").equals(req.optString("MobileNumber").trim())) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + account
                    + " is not an account of mobile " + req.optString("MobileNumber"));
        }
        return Handler.ok("Referral code of " + customer.optString("Name"), "ReferalCode", customer.optString("ReferralCode"),
                "ReferURI", customer.optString("ReferralLink"));
    }

    /**
     * {MobileNumber, REMITTERACC, BenificiaryAccountNumber, BenificiaryMobileNumber, ReferReferenceNumber (each
     * encrypted), DeviceID}: the referred customer's first transaction gives the referrer the referral points, once.
     */
    static JSONObject referPayout(Bank bank, JSONObject req) throws BankException {
        String referrerAccount = bank.decryptField(req, "BenificiaryAccountNumber");
        String referrerMobile = bank.decryptField(req, "BenificiaryMobileNumber");
        String reference = bank.decryptField(req, "ReferReferenceNumber");
        JSONObject referral = bank.find("referrals", "ReferenceNumber", reference);
        if (referral == null) {
            throw new BankException(BankException.NOT_FOUND, "No referral with reference " + reference);
        }
        JSONObject referee = Dashboard.customerOf(bank, req);
        JSONObject referrer = bank.customerOfAccount(referrerAccount);
        if (!referee.optString("CustomerID").equals(referral.optString("RefereeCustomerID")) || referrer == null
                || !referrer.optString("CustomerID").equals(referral.optString("ReferrerCustomerID"))
                || !referrer.optString("MobileNumber").equals(referrerMobile)) {
            throw new BankException(BankException.NOT_PERMITTED, "Referral " + reference + " does not join these customers");
        }
        if (referral.optBoolean("Paid")) {
            throw new BankException(BankException.NOT_PERMITTED, "Referral reward for " + reference + " was already paid on "
                    + referral.optString("PaidOn"));
        }
        boolean transacted = false;
        JSONArray ledger = bank.table("ledger");
        for (int i = referral.optInt("LedgerSize"); i < ledger.length(); i++) {
            JSONObject e = ledger.optJSONObject(i);
            JSONObject owner = bank.customerOfAccount(e.optString("AccountNumber"));
            transacted |= e.optString("DRCR").equals("DR") && owner != null && owner == referee;
        }
        if (!transacted) {
            throw new BankException(BankException.NOT_PERMITTED, referee.optString("Name") + " has made no transaction yet");
        }
        Matcher bonus = Pattern.compile("(\\d+) points").matcher(definition(bank, "ReferEarn"));
        int points = bonus.find() ? Integer.parseInt(bonus.group(1)) : 0;
        String now = LocalDateTime.now().format(CREATED_ON);
        bank.table("loyalty").put(Bank.obj("CustomerID", referrer.optString("CustomerID"), "AccountNumber", referrerAccount,
                "TransactionType", "Referral bonus: " + referee.optString("Name"), "NoOfPoint", points, "Reference", reference,
                "CreatedOn", now));
        Bank.set(referral, "Paid", true);
        Bank.set(referral, "PaidOn", now);
        return Handler.ok("Referral reward of " + points + " points credited to " + referrer.optString("Name"),
                "NoOfPoint", String.valueOf(points));
    }
}
