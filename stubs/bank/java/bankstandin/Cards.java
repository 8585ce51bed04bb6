// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Debit cards: the card list (GET_CARDDETAILS), block and unblock, ATM/POS channels and daily limits, the card's
// countries, the card activity history the changes append to, the Green PIN (card + expiry, OTP, new ATM PIN with the
// TPIN), the debit card request and the cardless withdrawal. Card numbers travel encrypted with the device's key both ways.
package bankstandin;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import org.json.JSONObject;

final class Cards {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

    private Cards() {
    }

    static void register(BankServer server) {
        server.register("GET_CARDDETAILS", Cards::cardDetails);
        server.register("BLOCKCARD", (bank, req) -> setStatus(bank, req, "BLOCKED"));
        server.register("UNBLOCKCARD", (bank, req) -> setStatus(bank, req, "ACTIVE"));
        server.register("SET_ATMSTATUS", (bank, req) -> setChannel(bank, req, "ATM"));
        server.register("SET_POSSTATUS", (bank, req) -> setChannel(bank, req, "POS"));
        server.register("SET_ATMLIMIT", (bank, req) -> setLimit(bank, req, "ATM"));
        server.register("SET_POSLIMIT", (bank, req) -> setLimit(bank, req, "POS"));
        server.register("GET_ACTIVITYHISTORY", Cards::activityHistory);
        server.register("SETGREENPINVERIFICATION", Cards::greenPinVerification);
        server.register("SETGREENPINOTPVERIFICATION", Cards::greenPinOtp);
        server.register("SETGREENPIN", Cards::greenPin);
        server.register("DebitCardRequest", Cards::debitCardRequest);
        server.register("CardLessRequest", Cards::cardlessRequest);
        server.register("ACCOUNTWISECARDDETAILS", Cards::accountWiseCards);
        server.register("GET_COUNTRYDETAILS", (bank, req) -> Handler.ok("Success", "CountryDT", bank.list("countries")));
        server.register("CARDWISECOUNTRYDETAILS", Cards::cardCountries);
        server.register("AddCountryWiseChannel", (bank, req) -> setCountry(bank, req, true, true));
        server.register("SetCountryWiseATMChannel", (bank, req) -> setCountry(bank, req, true, false));
        server.register("SetCountryWisePOSChannel", (bank, req) -> setCountry(bank, req, false, true));
    }

    // ---- helpers ----

    /** The device's key (refusing "63" without one). */
    private static String key(Bank bank, JSONObject req) throws BankException {
        String key = bank.deviceKey(req.optString("DeviceID", "").trim());
        if (key == null) {
            throw new BankException(BankException.INVALID_ENCRYPTION, "Invalid encryption: this device has no key (GetKeys first)");
        }
        return key;
    }

    /** The card the request's encrypted CARDNUMBER names, which must be a card of the requesting customer. */
    private static JSONObject card(Bank bank, JSONObject req) throws BankException {
        String number = bank.decryptField(req, "CARDNUMBER");
        JSONObject card = bank.find("cards", "CardNumber", number);
        if (card == null) {
            throw new BankException(BankException.NOT_FOUND, "Invalid card: no such card");
        }
        JSONObject customer = customerOf(bank, req);
        if (customer != null && !customer.optString("CustomerID").equals(card.optString("CustomerID"))) {
            throw new BankException(BankException.NOT_PERMITTED, "Invalid card: the card is not yours");
        }
        return card;
    }

    private static JSONObject customerOf(Bank bank, JSONObject req) {
        for (String k : new String[]{"CustomerID", "CUSTOMERID"}) {
            JSONObject c = bank.customer(req.optString(k, "").trim());
            if (c != null) {
                return c;
            }
        }
        for (String k : new String[]{"MobileNumber", "MOBILENUMBER"}) {
            JSONObject c = bank.customerByMobile(req.optString(k, "").trim());
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    private static void active(JSONObject card) throws BankException {
        if (!card.optString("Status").equalsIgnoreCase("ACTIVE")) {
            throw new BankException(BankException.NOT_PERMITTED, "Card is blocked: unblock it first");
        }
    }

    static BigDecimal available(JSONObject card, String channel) {
        BigDecimal left = new BigDecimal(card.optString(channel + "Limit", "0"))
                .subtract(new BigDecimal(card.optString(channel + "Used", "0")));
        return left.signum() < 0 ? BigDecimal.ZERO : left;
    }

    /** Appends a row to the card activity table (read by GET_ACTIVITYHISTORY). */
    static void activity(Bank bank, JSONObject card, String channel, String what, String limit) {
        bank.table("cardActivity").put(Bank.obj("CardNumber", card.optString("CardNumber"),
                "Date", LocalDateTime.now().format(STAMP), "Channel", channel, "Activity", what,
                "DailyLimit", limit));
    }

    // ---- cards ----

    /**
     * "CARDS^card^card...": each card "enc(number)-account-type-active(true/false)-ATM_TRUE|ATM_FALSE-POS_TRUE|POS_FALSE-
     * ATMMAX*max-ATMLIMIT*limit-ATMAVAIL*left-POSMAX*max-POSLIMIT*limit-POSAVAIL*left" (as FetchCardDetail reads it).
     */
    static JSONObject cardDetails(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customerOf(bank, req);
        if (customer == null) {
            throw new BankException(BankException.NOT_FOUND, "Customer not found");
        }
        String key = key(bank, req);
        List<JSONObject> cards = bank.findAll("cards", "CustomerID", customer.optString("CustomerID"));
        if (cards.isEmpty()) {
            throw new BankException(BankException.NOT_FOUND, "No cards found for this customer");
        }
        StringBuilder s = new StringBuilder("CARDS");
        for (JSONObject c : cards) {
            s.append('^').append(String.join("-", BankServer.encrypt(c.optString("CardNumber"), key),
                    c.optString("AccountNumber"), c.optString("CardType").replace('-', ' '),
                    c.optString("Status").equalsIgnoreCase("ACTIVE") ? "true" : "false",
                    "1".equals(c.optString("ATMStatus")) ? "ATM_TRUE" : "ATM_FALSE",
                    "1".equals(c.optString("POSStatus")) ? "POS_TRUE" : "POS_FALSE",
                    "ATMMAX*" + c.optString("ATMMaxLimit"), "ATMLIMIT*" + c.optString("ATMLimit"),
                    "ATMAVAIL*" + Bank.money(available(c, "ATM")), "POSMAX*" + c.optString("POSMaxLimit"),
                    "POSLIMIT*" + c.optString("POSLimit"), "POSAVAIL*" + Bank.money(available(c, "POS"))));
        }
        return Handler.ok("Card details", "CardDetails", s.toString());
    }

    static JSONObject setStatus(Bank bank, JSONObject req, String status) throws BankException {
        JSONObject card = card(bank, req);
        if (card.optString("Status").equalsIgnoreCase(status)) {
            throw new BankException(BankException.NOT_PERMITTED, "The card is already " + status.toLowerCase());
        }
        Bank.set(card, "Status", status);
        activity(bank, card, "CARD", status.equals("ACTIVE") ? "UNBLOCKED" : "BLOCKED", "");
        return Handler.ok("Card " + (status.equals("ACTIVE") ? "unblocked" : "blocked") + " successfully");
    }

    /** STRSTATUSATM / STRSTATUSPOS: "TRUE" turns the channel on, "FALSE" off. */
    static JSONObject setChannel(Bank bank, JSONObject req, String channel) throws BankException {
        JSONObject card = card(bank, req);
        active(card);
        String flag = Handler.need(req, "STRSTATUS" + channel);
        if (!flag.equalsIgnoreCase("TRUE") && !flag.equalsIgnoreCase("FALSE")) {
            throw new BankException(BankException.MALFORMED, "STRSTATUS" + channel + " must be TRUE or FALSE");
        }
        boolean on = flag.equalsIgnoreCase("TRUE");
        Bank.set(card, channel + "Status", on ? "1" : "0");
        activity(bank, card, channel, on ? "ENABLED" : "DISABLED", card.optString(channel + "Limit"));
        return Handler.ok(channel + " channel " + (on ? "enabled" : "disabled"));
    }

    /** STRLIMITATM / STRLIMITPOS: the new daily limit, at most the card's max limit. */
    static JSONObject setLimit(Bank bank, JSONObject req, String channel) throws BankException {
        JSONObject card = card(bank, req);
        active(card);
        BigDecimal limit = Bank.amount(Handler.need(req, "STRLIMIT" + channel));
        BigDecimal max = new BigDecimal(card.optString(channel + "MaxLimit", "0"));
        if (limit.compareTo(max) > 0) {
            throw new BankException(BankException.NOT_PERMITTED,
                    channel + " limit cannot exceed the card's maximum of " + Bank.money(max));
        }
        Bank.set(card, channel + "Limit", Bank.money(limit));
        activity(bank, card, channel, "LIMIT CHANGED", Bank.money(limit));
        return Handler.ok(channel + " limit set to " + Bank.money(limit), channel + "LIMIT", Bank.money(limit),
                "AmountAvailable", Bank.money(available(card, channel)));
    }

    /** "HISTORY^card?item!item...": card "enc(number)-account-type-status", item "n-date-channel-activity-limit". */
    static JSONObject activityHistory(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customerOf(bank, req);
        if (customer == null) {
            throw new BankException(BankException.NOT_FOUND, "Customer not found");
        }
        String key = key(bank, req);
        StringBuilder s = new StringBuilder("HISTORY");
        for (JSONObject c : bank.findAll("cards", "CustomerID", customer.optString("CustomerID"))) {
            List<JSONObject> rows = bank.findAll("cardActivity", "CardNumber", c.optString("CardNumber"));
            if (rows.isEmpty()) {
                continue;
            }
            s.append('^').append(String.join("-", BankServer.encrypt(c.optString("CardNumber"), key),
                    c.optString("AccountNumber"), c.optString("CardType").replace('-', ' '), c.optString("Status"))).append('?');
            for (int i = 0; i < rows.size(); i++) {
                JSONObject r = rows.get(i);
                s.append(i == 0 ? "" : "!").append(String.join("-", String.valueOf(i + 1), r.optString("Date"),
                        r.optString("Channel"), r.optString("Activity"),
                        r.optString("DailyLimit").isEmpty() ? "NA" : r.optString("DailyLimit")));
            }
        }
        if (s.indexOf("^") < 0) {
            throw new BankException(BankException.NOT_FOUND, "No card activity found");
        }
        return Handler.ok("Activity history", "ActivityHistory", s.toString());
    }

    // ---- Green PIN ----

    /** Card number (enc) and expiry MM/yy must match a card of the customer; an OTP goes to the customer's mobile. */
    static JSONObject greenPinVerification(Bank bank, JSONObject req) throws BankException {
        JSONObject card = card(bank, req);
        if (!card.optString("Expiry").equals(Handler.need(req, "CARDEXP"))) {
            throw new BankException(BankException.NOT_PERMITTED, "Invalid card details: the expiry date does not match");
        }
        active(card);
        String mobile = bank.customer(card.optString("CustomerID")).optString("MobileNumber");
        bank.issueOtp(mobile);
        Bank.set(card, "GreenPinStep", "OTP_SENT");
        return Handler.ok("OTP sent to your registered mobile number");
    }

    static JSONObject greenPinOtp(Bank bank, JSONObject req) throws BankException {
        JSONObject card = card(bank, req);
        if (!"OTP_SENT".equals(card.optString("GreenPinStep"))) {
            throw new BankException(BankException.NOT_PERMITTED, "Verify the card first");
        }
        bank.verifyOtp(bank.customer(card.optString("CustomerID")).optString("MobileNumber"), Handler.need(req, "OTP"));
        Bank.set(card, "GreenPinStep", "VERIFIED");
        return Handler.ok("OTP verified", "CARDEXP", card.optString("Expiry"), "CARDNUMBER", req.optString("CARDNUMBER"));
    }

    /** mPIN (enc) is the TPIN of the card's account; ATMPIN (enc) the new 4-digit ATM PIN. */
    static JSONObject greenPin(Bank bank, JSONObject req) throws BankException {
        JSONObject card = card(bank, req);
        if (!"VERIFIED".equals(card.optString("GreenPinStep"))) {
            throw new BankException(BankException.NOT_PERMITTED, "Verify the card and the OTP first");
        }
        bank.checkTpin(card.optString("AccountNumber"), bank.decryptField(req, "mPIN"));
        String pin = bank.decryptField(req, "ATMPIN");
        if (!pin.matches("\\d{4}")) {
            throw new BankException(BankException.MALFORMED, "The ATM PIN must be 4 digits");
        }
        Bank.set(card, "ATMPIN", pin);
        card.remove("GreenPinStep");
        activity(bank, card, "ATM", "GREEN PIN SET", "");
        return Handler.ok("Your ATM PIN has been set successfully for card ending "
                + card.optString("CardNumber").substring(card.optString("CardNumber").length() - 4));
    }

    // ---- requests ----

    /** TPIN of the account; records the request in debitCardRequests. */
    static JSONObject debitCardRequest(Bank bank, JSONObject req) throws BankException {
        String account = Handler.needAny(req, "REMITTERACC", "AccountNumber");
        bank.checkTpin(account, bank.decryptField(req, "mPIN"));
        String type = Handler.need(req, "CARDTYPE");
        String branch = Handler.need(req, "State");
        String reference = bank.nextReference();
        bank.table("debitCardRequests").put(Bank.obj("Reference", reference, "AccountNumber", account,
                "CardType", type, "Branch", branch, "Status", "REQUESTED"));
        return Handler.ok("Your " + type + " debit card request for account " + account + " has been received. "
                + "Collect the card from " + branch + ". Reference No: " + reference);
    }

    /** TPIN and balance of REMITTERACC; the amount is debited (held) and a withdrawal code sent to REMITTERMOB. */
    static JSONObject cardlessRequest(Bank bank, JSONObject req) throws BankException {
        String account = Handler.need(req, "REMITTERACC");
        String mobile = Handler.need(req, "REMITTERMOB");
        BigDecimal amount = Bank.amount(Handler.need(req, "WDLAMOUNT"));
        String tpin = bank.decryptField(req, "mPIN");
        String reference = bank.nextReference();
        bank.debit(account, amount, tpin, "Cardless withdrawal", reference);
        String code = bank.issueOtp(mobile);
        bank.table("cardlessRequests").put(Bank.obj("Reference", reference, "AccountNumber", account,
                "Amount", Bank.money(amount), "MobileNumber", mobile, "Code", code, "Status", "PENDING"));
        return Handler.ok("Cardless withdrawal of Nu. " + Bank.money(amount) + " from account " + account
                + " is ready.\nThe withdrawal code has been sent to " + mobile + ".\nReference No: " + reference);
    }

    /** The requesting customer's cards (plain numbers, as AccountWiseCard encrypts them itself). */
    static JSONObject accountWiseCards(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customerOf(bank, req);
        if (customer == null) {
            throw new BankException(BankException.NOT_FOUND, "Customer not found");
        }
        org.json.JSONArray list = new org.json.JSONArray();
        for (JSONObject card : bank.findAll("cards", "CustomerID", customer.optString("CustomerID"))) {
            list.put(Bank.obj("Product", card.optString("CardType"), "Typeofcard", card.optString("CardType"),
                    "PLAINCARDNO", card.optString("CardNumber"), "ACCOUNTNO", card.optString("AccountNumber")));
        }
        if (list.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No debit card found for your accounts");
        }
        return Handler.ok("Success", "Accountwisecarddetails", list);
    }

    /** The card's countries with their ATM and POS channels ("True"/"False"). */
    static JSONObject cardCountries(Bank bank, JSONObject req) throws Exception {
        JSONObject card = card(bank, req);
        org.json.JSONArray list = new org.json.JSONArray();
        org.json.JSONArray countries = card.optJSONArray("Countries");
        for (int i = 0; countries != null && i < countries.length(); i++) {
            JSONObject c = countries.getJSONObject(i);
            list.put(Bank.obj("ATM", flag(c.optString("ATMStatus")), "POS", flag(c.optString("POSStatus")),
                    "CountryCode", c.optString("CountryCode"), "CountryName", c.optString("CountryName"),
                    "ACCOUNTNO", card.optString("AccountNumber"), "PLAINCARDNO", card.optString("CardNumber"),
                    "Typeofcard", card.optString("CardType")));
        }
        if (list.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No country is set for this card");
        }
        return Handler.ok("Success", "CountryChannnelBlock", list);
    }

    private static String flag(String status) {
        return "1".equals(status) || "true".equalsIgnoreCase(status) ? "True" : "False";
    }

    /** Adds the country to the card or sets its ATM and/or POS channel from ATMStatus/POSStatus "True"/"False". */
    static JSONObject setCountry(Bank bank, JSONObject req, boolean atm, boolean pos) throws Exception {
        JSONObject card = card(bank, req);
        String code = Handler.need(req, "CountryCode");
        org.json.JSONArray countries = card.optJSONArray("Countries");
        if (countries == null) {
            countries = new org.json.JSONArray();
            card.put("Countries", countries);
        }
        JSONObject country = null;
        for (int i = 0; i < countries.length(); i++) {
            if (code.equals(countries.getJSONObject(i).optString("CountryCode"))) {
                country = countries.getJSONObject(i);
            }
        }
        if (country == null) {
            if (atm != pos) {
                throw new BankException(BankException.NOT_FOUND, "Country " + code + " is not set for this card");
            }
            country = Bank.obj("CountryCode", code, "CountryName", req.optString("CountryName", code), "ATMStatus", "0", "POSStatus", "0");
            countries.put(country);
        }
        if (atm) {
            country.put("ATMStatus", "true".equalsIgnoreCase(Handler.need(req, "ATMStatus")) ? "1" : "0");
        }
        if (pos) {
            country.put("POSStatus", "true".equalsIgnoreCase(Handler.need(req, "POSStatus")) ? "1" : "0");
        }
        return Handler.ok("Country channels of " + country.optString("CountryName") + " updated",
                "ATMStatus", flag(country.optString("ATMStatus")), "POSStatus", flag(country.optString("POSStatus")),
                "AccountNumber", card.optString("AccountNumber"), "CARDNUMBER", req.optString("CARDNUMBER"),
                "CARDTYPE", card.optString("CardType"));
    }

}
