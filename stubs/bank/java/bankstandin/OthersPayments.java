// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// The "Others" payments and the subscription list:
// - Voting: the shows and their contestants (list "shows"; each image a small solid-colour PNG made from the entry's
//   Colour), and the paid vote (TPIN and balance checked, the show's price per vote and TransferLimit enforced), which
//   adds the votes to the contestant's count and records the vote ("votes").
// - Saya Dakpo: try your luck, wild card entry and the audience quiz, priced and limited by the settings LOGIN hands
//   the app (charges, counts, maximum amounts, the open/closed flags); each paid entry is recorded ("sayaDakpoEntries").
// - GetSubcriptionDetails: what the customer subscribed to (the Samuha subscriptions of "samuhaSubscriptions").
package bankstandin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Base64;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;

final class OthersPayments {
    /** Where votes and Saya Dakpo entries are paid (the TV collections account). */
    static final String SHOW_COLLECTIONS = "100900202";

    private OthersPayments() {
    }

    static void register(BankServer server) {
        server.register("GetShowDetails", OthersPayments::shows);
        server.register("GetContestantDetails", OthersPayments::contestants);
        server.register("VotingFundTransfer", OthersPayments::vote);
        server.register("TryLuckPayment", (bank, req) -> sayaDakpo(bank, req, "TRY YOUR LUCK", "TryLuckPayment"));
        server.register("WildCardEntryPayment", (bank, req) -> sayaDakpo(bank, req, "WILD CARD ENTRY", null));
        server.register("SayaDakpoQuizPayment", (bank, req) -> sayaDakpo(bank, req, "AUDIENCE QUIZ", null));
        server.register("GetSubcriptionDetails", OthersPayments::subscriptions);
    }

    // ---- voting ----

    /** {} -> ShowDetails[{ShowID, ShowName, ShowImages (Base64 PNG), Amount (per vote), TransferLimit}]. */
    static JSONObject shows(Bank bank, JSONObject req) throws BankException {
        JSONArray shows = bank.list("shows");
        if (shows.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No show is open for voting");
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < shows.length(); i++) {
            JSONObject s = shows.optJSONObject(i);
            rows.put(Bank.obj("ShowID", s.optString("SHOWID"), "ShowName", s.optString("ShowName"),
                    "ShowImages", png(s.optString("Colour")), "Amount", s.optString("Amount"),
                    "TransferLimit", s.optString("TransferLimit")));
        }
        return Handler.ok(rows.length() + " show(s)", "ShowDetails", rows);
    }

    /** {SHOWID} -> ContestantDetails[{ContestID, ContestantName, ContestantImage (Base64 PNG), contestantNumber, City}]. */
    static JSONObject contestants(Bank bank, JSONObject req) throws BankException {
        JSONObject show = show(bank, Handler.need(req, "SHOWID"));
        JSONArray contestants = show.optJSONArray("Contestants");
        JSONArray rows = new JSONArray();
        for (int i = 0; contestants != null && i < contestants.length(); i++) {
            JSONObject c = contestants.optJSONObject(i);
            rows.put(Bank.obj("ContestID", c.optString("ContestID"), "ContestantName", c.optString("ContestantName"),
                    "ContestantImage", png(c.optString("Colour")), "contestantNumber", c.optString("contestantNumber"),
                    "City", c.optString("City")));
        }
        if (rows.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No contestant in " + show.optString("ShowName"));
        }
        return Handler.ok(rows.length() + " contestant(s)", "ContestantDetails", rows);
    }

    /**
     * {SHOWID, ContestantID, VoteCount, TXNAMT, REMITTERACC, mPIN, CUSTOMERID} -> pays VoteCount x the show's price (at
     * most its TransferLimit) to the show's collections, adds the votes to the contestant and records the vote.
     */
    static JSONObject vote(Bank bank, JSONObject req) throws BankException {
        JSONObject show = show(bank, Handler.need(req, "SHOWID"));
        String contestantId = Handler.need(req, "ContestantID");
        JSONObject contestant = null;
        JSONArray contestants = show.optJSONArray("Contestants");
        for (int i = 0; contestants != null && i < contestants.length(); i++) {
            if (contestants.optJSONObject(i).optString("ContestID").equals(contestantId)) {
                contestant = contestants.optJSONObject(i);
            }
        }
        if (contestant == null) {
            throw new BankException(BankException.NOT_FOUND, "No contestant " + contestantId + " in " + show.optString("ShowName"));
        }
        int votes = count(req);
        BigDecimal amount = priced(req, votes, new BigDecimal(show.optString("Amount")));
        BigDecimal limit = new BigDecimal(show.optString("TransferLimit", "0"));
        if (amount.compareTo(limit) > 0) {
            throw new BankException(BankException.NOT_PERMITTED, "Amount " + Bank.money(amount)
                    + " exceeds the transfer limit of " + show.optString("ShowName") + ", BTN " + Bank.money(limit));
        }
        String account = Handler.needAny(req, "REMITTERACC", "Account_Id");
        String reference = bank.nextReference();
        Bank.set(bank.transfer(account, SHOW_COLLECTIONS, amount, bank.decryptField(req, "mPIN"),
                "Vote " + show.optString("ShowName") + " " + contestant.optString("ContestantName"), reference),
                "TranType", "Voting Payment");
        int total = contestant.optInt("Votes", 0) + votes;
        Bank.set(contestant, "Votes", total);
        bank.table("votes").put(Bank.obj("Reference", reference, "SHOWID", show.optString("SHOWID"),
                "ContestantID", contestantId, "CustomerID", customerOf(bank, account), "AccountNumber", account,
                "VoteCount", votes, "Amount", Bank.money(amount)));
        return Handler.ok("Your vote is successful.\nReference No: " + reference + "\nShow: " + show.optString("ShowName")
                        + "\nContestant: " + contestant.optString("contestantNumber") + " "
                        + contestant.optString("ContestantName") + "\nVotes: " + votes + "\nAmount: BTN "
                        + Bank.money(amount) + "\nFrom Account: " + account,
                "ReferenceNumber", reference);
    }

    // ---- Saya Dakpo ----

    /**
     * {VoteCount, TXNAMT, REMITTERACC, mPIN, Answer (quiz)} -> refused while the game is closed (the LOGIN flag), priced at
     * its charge, held to its maximum count and amount; pays the collections account (the debit recorded as transaction
     * type type, where the game has one) and records the entry.
     */
    static JSONObject sayaDakpo(Bank bank, JSONObject req, String game, String type) throws BankException {
        JSONObject s = bank.settings();
        String charge;
        String maxCount = "";
        String maxAmount = "";
        switch (game) {
            case "TRY YOUR LUCK" -> {
                closed(s, "TryluckEnableDisable", "TryluckDisableMsg");
                charge = s.optString("SaydakpoTryluckCharges");
            }
            case "WILD CARD ENTRY" -> {
                closed(s, "WildcardPaymentDisable", "WildcardPaymentDisableMsg");
                charge = s.optString("SaydakpoWildCardEntryCharges");
                maxCount = s.optString("SayadakpoWildCardEntryVoteCount");
                maxAmount = s.optString("WildCardEntryAuditMaxAMT");
            }
            default -> {
                charge = s.optString("SaydakpoQuizCharges");
                maxCount = s.optString("SayadakpoAuditVoteCount");
                maxAmount = s.optString("SayadakpoAuditMaxAMT");
            }
        }
        int entries = count(req);
        if (!maxCount.isEmpty() && entries > Integer.parseInt(maxCount)) {
            throw new BankException(BankException.NOT_PERMITTED, "No. of entries cannot be greater than " + maxCount);
        }
        BigDecimal amount = priced(req, entries, new BigDecimal(charge));
        if (!maxAmount.isEmpty() && amount.compareTo(new BigDecimal(maxAmount)) > 0) {
            throw new BankException(BankException.NOT_PERMITTED, "Amount " + Bank.money(amount) + " exceeds the maximum BTN "
                    + Bank.money(new BigDecimal(maxAmount)));
        }
        String answer = req.optString("Answer", "").trim();
        if (game.equals("AUDIENCE QUIZ") && answer.isEmpty()) {
            throw new BankException(BankException.MALFORMED, "Answer is required");
        }
        String account = Handler.need(req, "REMITTERACC");
        String reference = bank.nextReference();
        Bank.set(bank.transfer(account, SHOW_COLLECTIONS, amount, bank.decryptField(req, "mPIN"), "Saya Dakpo " + game.toLowerCase(),
                reference), "TranType", type);
        JSONObject entry = Bank.obj("Reference", reference, "Game", game, "CustomerID", customerOf(bank, account),
                "AccountNumber", account, "MobileNumber", req.optString("MobileNumber"), "Entries", entries,
                "Amount", Bank.money(amount));
        if (!answer.isEmpty()) {
            Bank.set(entry, "Answer", answer);
        }
        bank.table("sayaDakpoEntries").put(entry);
        return Handler.ok("Saya Dakpo " + game.toLowerCase() + " is successful.\nReference No: " + reference
                        + "\nNo. of entries: " + entries + (answer.isEmpty() ? "" : "\nAnswer: " + answer)
                        + "\nAmount: BTN " + Bank.money(amount) + "\nFrom Account: " + account,
                "ReferenceNumber", reference);
    }

    // ---- subscriptions ----

    /** {CustomerID, UserID} -> DashboardDetails[{Service, Plan, Period, Amount, Valid from, Valid until, Status}]. */
    static JSONObject subscriptions(Bank bank, JSONObject req) throws BankException {
        String id = Handler.need(req, "CustomerID");
        JSONObject customer = bank.customer(id);
        if (customer == null) {
            throw new BankException(BankException.NOT_FOUND, "No customer " + id);
        }
        JSONArray rows = new JSONArray();
        JSONArray all = bank.table("samuhaSubscriptions");
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.optJSONObject(i);
            if (s.optString("CustomerID").equals(id)
                    || s.optString("MobileNumber").equals(customer.optString("MobileNumber"))) {
                rows.put(Bank.obj("Service", "Samuha", "Plan", s.optString("Plan"), "Period", s.optString("Period"),
                        "Amount", "BTN " + s.optString("Amount"), "Valid from", s.optString("StartDate"),
                        "Valid until", s.optString("ValidUntil"), "Status", s.optString("Status")));
            }
        }
        return Handler.ok(rows.length() + " subscription(s)", "DashboardDetails", rows);
    }

    // ---- helpers ----

    private static JSONObject show(Bank bank, String id) throws BankException {
        JSONArray shows = bank.list("shows");
        for (int i = 0; i < shows.length(); i++) {
            if (shows.optJSONObject(i).optString("SHOWID").equals(id)) {
                return shows.optJSONObject(i);
            }
        }
        throw new BankException(BankException.NOT_FOUND, "No show " + id);
    }

    /** VoteCount as a positive whole number, or a "30" refusal. */
    private static int count(JSONObject req) throws BankException {
        String text = Handler.need(req, "VoteCount");
        if (!text.matches("\\d{1,6}") || Integer.parseInt(text) == 0) {
            throw new BankException(BankException.MALFORMED, "Invalid number of entries: " + text);
        }
        return Integer.parseInt(text);
    }

    /** TXNAMT, which must be count x price. */
    private static BigDecimal priced(JSONObject req, int count, BigDecimal price) throws BankException {
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        BigDecimal due = price.multiply(BigDecimal.valueOf(count));
        if (amount.compareTo(due) != 0) {
            throw new BankException(BankException.INVALID_AMOUNT, "Amount " + Bank.money(amount) + " is not " + count
                    + " x BTN " + Bank.money(price) + " = BTN " + Bank.money(due));
        }
        return amount;
    }

    private static void closed(JSONObject settings, String flag, String message) throws BankException {
        if (settings.optString(flag).trim().equals("1")) {
            throw new BankException(BankException.NOT_PERMITTED, settings.optString(message));
        }
    }

    private static String customerOf(Bank bank, String account) {
        JSONObject customer = bank.customerOfAccount(account);
        return customer == null ? "" : customer.optString("CustomerID");
    }

    /** A 16x16 PNG of one colour ("#RRGGBB"; grey if none), Base64 as the app decodes it. */
    static String png(String colour) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color fill = colour.matches("#[0-9A-Fa-f]{6}") ? Color.decode(colour) : Color.GRAY;
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, fill.getRGB());
            }
        }
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
