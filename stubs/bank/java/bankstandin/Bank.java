// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// The bank's state: a fresh copy of seed.json per server (customers, accounts, beneficiaries, cards, bills, policies,
// reference lists, app version, ledger), plus the device keys, the OTPs sent (the stand-in for the SMS), and the money
// helpers (TPIN check, debit, credit, transfer, ledger postings) that handlers use. Tests read and change it directly.
package bankstandin;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bank {
    public static final String SEED = "/bankstandin/seed.json";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final JSONObject data;
    private final Map<String, JSONObject> deviceKeys = new HashMap<>();
    private final Map<String, String> sentOtp = new HashMap<>();
    private final Map<String, String> pendingOtp = new HashMap<>();
    private final List<JSONObject> requests = new ArrayList<>();
    private long sequence;

    public Bank(JSONObject seed) {
        data = seed;
        table("ledger");
    }

    /** A fresh, independent copy of the seed file. */
    public static Bank fromSeed() {
        try (InputStream in = Bank.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("seed not found on the class path: " + SEED);
            }
            return new Bank(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot load " + SEED + ": " + e.getMessage(), e);
        }
    }

    // ---- tables and reference lists (live objects: changes stay) ----

    /** A top-level table of the seed: customers, accounts, beneficiaries, cards, bills, policies, ledger. */
    public synchronized JSONArray table(String name) {
        JSONArray rows = data.optJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            set(data, name, rows);
        }
        return rows;
    }

    /** The first row of a table whose field equals value (ignoring case and surrounding blanks), or null. */
    public synchronized JSONObject find(String table, String field, String value) {
        List<JSONObject> rows = findAll(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized List<JSONObject> findAll(String table, String field, String value) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray rows = table(table);
        for (int i = 0; value != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null && row.optString(field).trim().equalsIgnoreCase(value.trim())) {
                found.add(row);
            }
        }
        return found;
    }

    /** A reference list (banks, products, plans, countries, schools, locations, forexRates, ...); empty if none. */
    public synchronized JSONArray list(String name) {
        JSONObject lists = data.optJSONObject("lists");
        JSONArray rows = lists == null ? null : lists.optJSONArray(name);
        return rows == null ? new JSONArray() : rows;
    }

    /** Bank-wide settings (limits, charges, messages the app receives at login). */
    public synchronized JSONObject settings() {
        JSONObject settings = data.optJSONObject("settings");
        return settings == null ? new JSONObject() : settings;
    }

    // ---- customers and accounts ----

    public synchronized JSONObject customer(String customerId) {
        return find("customers", "CustomerID", customerId);
    }

    public synchronized JSONObject customerByMobile(String mobile) {
        return find("customers", "MobileNumber", mobile);
    }

    public synchronized JSONObject account(String number) {
        return find("accounts", "AccountNumber", number);
    }

    public synchronized JSONObject customerOfAccount(String number) {
        JSONObject account = account(number);
        return account == null ? null : customer(account.optString("CustomerID"));
    }

    public synchronized List<JSONObject> accountsOf(String customerId) {
        return findAll("accounts", "CustomerID", customerId);
    }

    /** The balance of an account, or null if there is no such account. */
    public synchronized BigDecimal balance(String number) {
        JSONObject account = account(number);
        return account == null ? null : new BigDecimal(account.optString("Balance", "0"));
    }

    public synchronized void setBalance(String number, String amount) {
        JSONObject account = account(number);
        if (account == null) {
            throw new IllegalArgumentException("no account " + number);
        }
        set(account, "Balance", money(new BigDecimal(amount)));
    }

    // ---- app version record ----

    public synchronized String appVersion() {
        return data.optJSONObject("app").optString("ANDROIDVERSION");
    }

    public synchronized int updateType() {
        return data.optJSONObject("app").optInt("ANDROIDUPDATETYPE");
    }

    public synchronized void setAppVersion(String version, int updateType) {
        set(data.optJSONObject("app"), "ANDROIDVERSION", version);
        set(data.optJSONObject("app"), "ANDROIDUPDATETYPE", updateType);
    }

    // ---- device keys and encrypted fields ----

    /** The key record of a device ({EncryptionKey, HexKey, HexIV}); made on the first call, the same afterwards. */
    public synchronized JSONObject issueKeys(String deviceId) {
        JSONObject keys = deviceKeys.get(deviceId);
        if (keys == null) {
            keys = obj("EncryptionKey", random(ALNUM, 16), "HexKey", random("0123456789abcdef", 32),
                    "HexIV", random("0123456789abcdef", 32));
            deviceKeys.put(deviceId, keys);
        }
        return keys;
    }

    /** The EncryptionKey issued to a device, or null if it has none. */
    public synchronized String deviceKey(String deviceId) {
        JSONObject keys = deviceKeys.get(deviceId);
        return keys == null ? null : keys.optString("EncryptionKey");
    }

    public synchronized void setDeviceKey(String deviceId, String key) {
        issueKeys(deviceId);
        set(deviceKeys.get(deviceId), "EncryptionKey", key);
    }

    /** The plain text of an encrypted request field, decrypted with the key of the request's DeviceID. */
    public synchronized String decryptField(JSONObject req, String name) throws BankException {
        String deviceId = req.optString("DeviceID", "").trim();
        if (deviceId.isEmpty()) {
            throw new BankException(BankException.INVALID_ENCRYPTION, "Invalid encryption: DeviceID is required to read " + name);
        }
        String key = deviceKey(deviceId);
        if (key == null) {
            throw new BankException(BankException.INVALID_ENCRYPTION,
                    "Invalid encryption: device " + deviceId + " has no key (GetKeys first)");
        }
        String plain = BankServer.decrypt(Handler.need(req, name), key);
        if (plain == null) {
            throw new BankException(BankException.INVALID_ENCRYPTION,
                    "Invalid encryption: " + name + " cannot be decrypted with this device's key");
        }
        return plain;
    }

    // ---- OTPs (the stand-in for the SMS) ----

    /** Makes a 6-digit OTP for a mobile number and keeps it until verified. */
    public synchronized String issueOtp(String mobile) {
        return issueOtp(mobile, 6);
    }

    /** Makes an OTP of the given number of digits (some screens take 4) and keeps it until verified. */
    public synchronized String issueOtp(String mobile, int digits) {
        String otp = random("0123456789", digits);
        sentOtp.put(mobile, otp);
        pendingOtp.put(mobile, otp);
        return otp;
    }

    /** The latest OTP sent to a mobile number (what the SMS would have said), or null. */
    public synchronized String latestOtp(String mobile) {
        return sentOtp.get(mobile);
    }

    /** Checks and uses up the pending OTP of a mobile number. */
    public synchronized void verifyOtp(String mobile, String otp) throws BankException {
        String expected = pendingOtp.get(mobile);
        if (expected == null) {
            throw new BankException(BankException.INVALID_OTP, "Invalid OTP: no OTP is pending for " + mobile + " (none sent, or already used)");
        }
        if (!expected.equals(otp == null ? "" : otp.trim())) {
            throw new BankException(BankException.INVALID_OTP, "Invalid OTP: the OTP does not match");
        }
        pendingOtp.remove(mobile);
    }

    // ---- money ----

    /** A positive amount with at most 2 decimals, or a "13" refusal. */
    public static BigDecimal amount(String text) throws BankException {
        try {
            BigDecimal value = new BigDecimal(text == null ? "" : text.trim().replace(",", ""));
            if (value.signum() > 0 && value.stripTrailingZeros().scale() <= 2) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new BankException(BankException.INVALID_AMOUNT, "Invalid amount: " + text);
    }

    /** Refuses unless tpin is the TPIN of the customer who owns the account. */
    public synchronized void checkTpin(String account, String tpin) throws BankException {
        JSONObject owner = customer(existing(account).optString("CustomerID"));
        if (owner == null || tpin == null || !owner.optString("TPIN").equals(tpin.trim())) {
            throw new BankException(BankException.INVALID_TPIN, "Invalid TPIN: the TPIN entered is wrong");
        }
    }

    /** Checks the account, the TPIN and the balance, lowers the balance and posts a DR entry (returned). */
    public synchronized JSONObject debit(String account, BigDecimal amount, String tpin, String description,
                                         String reference) throws BankException {
        JSONObject row = debitable(account, amount);
        checkTpin(account, tpin);
        BigDecimal balance = new BigDecimal(row.optString("Balance", "0"));
        if (balance.compareTo(amount) < 0) {
            throw new BankException(BankException.INSUFFICIENT_BALANCE,
                    "Insufficient balance: account " + account + " has " + row.optString("Currency") + " " + money(balance));
        }
        set(row, "Balance", money(balance.subtract(amount)));
        return post(account, "DR", amount, description, reference);
    }

    /** Raises the balance of an account of this bank and posts a CR entry (returned). */
    public synchronized JSONObject credit(String account, BigDecimal amount, String description, String reference)
            throws BankException {
        JSONObject row = active(account);
        set(row, "Balance", money(new BigDecimal(row.optString("Balance", "0")).add(amount)));
        return post(account, "CR", amount, description, reference);
    }

    /** Debit then credit under one reference; the credit account is checked before anything moves. */
    public synchronized JSONObject transfer(String from, String to, BigDecimal amount, String tpin, String description,
                                            String reference) throws BankException {
        JSONObject target = active(to);
        if (from.trim().equals(to.trim())) {
            throw new BankException(BankException.NOT_PERMITTED, "Invalid account: cannot transfer to the same account");
        }
        if (!existing(from).optString("Currency").equalsIgnoreCase(target.optString("Currency"))) {
            throw new BankException(BankException.NOT_PERMITTED, "Currency mismatch between " + from + " and " + to);
        }
        String ref = reference == null ? nextReference() : reference;
        JSONObject entry = debit(from, amount, tpin, description, ref);
        credit(to, amount, description, ref);
        return entry;
    }

    // ---- transfer limits ("Intra": within the bank, "Outward": to other banks) ----

    public static final String LIMIT_EXCEEDED = "61";

    /** The customer's own daily limit of a kind (its IntraFundAmtLimit / OutwardFundAmtLimit). */
    public synchronized BigDecimal limitOf(String customerId, String kind) {
        JSONObject c = customer(customerId);
        return new BigDecimal(c == null ? "0" : c.optString(kind + "FundAmtLimit", "0"));
    }

    /** What the customer moved today in transfers of that kind (debits posted by the *WithinLimit methods). */
    public synchronized BigDecimal limitUsed(String customerId, String kind) {
        String today = LocalDateTime.now().format(DATE);
        BigDecimal used = BigDecimal.ZERO;
        for (JSONObject a : accountsOf(customerId)) {
            for (JSONObject e : ledgerOf(a.optString("AccountNumber"))) {
                if (kind.equals(e.optString("LimitKind")) && today.equals(e.optString("Date"))) {
                    used = used.add(new BigDecimal(e.optString("Amount", "0")));
                }
            }
        }
        return used;
    }

    /** Refuses ("61") unless today's transfers of that kind plus amount stay within the customer's limit. */
    public synchronized void checkLimit(String customerId, String kind, BigDecimal amount) throws BankException {
        BigDecimal limit = limitOf(customerId, kind);
        BigDecimal left = limit.subtract(limitUsed(customerId, kind)).max(BigDecimal.ZERO);
        if (amount.compareTo(left) > 0) {
            throw new BankException(LIMIT_EXCEEDED, "Transfer limit exceeded: your " + (kind.equals("Intra") ? "within bank" : "other bank")
                    + " limit is Nu. " + money(limit) + " a day and Nu. " + money(left) + " is left today");
        }
    }

    /** transfer() after checkLimit() on the remitter's customer; the debit counts toward that limit. */
    public synchronized JSONObject transferWithinLimit(String kind, String from, String to, BigDecimal amount, String tpin,
                                                       String description, String reference) throws BankException {
        checkLimit(existing(from).optString("CustomerID"), kind, amount);
        JSONObject entry = transfer(from, to, amount, tpin, description, reference);
        set(entry, "LimitKind", kind);
        return entry;
    }

    /** debit() after checkLimit() (a transfer out of this bank); the debit counts toward that limit. */
    public synchronized JSONObject debitWithinLimit(String kind, String account, BigDecimal amount, String tpin,
                                                    String description, String reference) throws BankException {
        checkLimit(existing(account).optString("CustomerID"), kind, amount);
        JSONObject entry = debit(account, amount, tpin, description, reference);
        set(entry, "LimitKind", kind);
        return entry;
    }

    /** Appends a ledger entry {Date, Time, Reference, AccountNumber, DRCR, Amount, Balance, Description}. */
    public synchronized JSONObject post(String account, String drcr, BigDecimal amount, String description,
                                       String reference) {
        LocalDateTime now = LocalDateTime.now();
        JSONObject a = account(account);
        JSONObject entry = obj("Date", now.format(DATE), "Time", now.format(TIME),
                "Reference", reference == null ? nextReference() : reference, "AccountNumber", account,
                "DRCR", drcr, "Amount", money(amount), "Balance", a == null ? "" : a.optString("Balance"),
                "Currency", a == null ? "" : a.optString("Currency"), "Description", description == null ? "" : description);
        table("ledger").put(entry);
        return entry;
    }

    /** The ledger entries of one account, oldest first. */
    public synchronized List<JSONObject> ledgerOf(String account) {
        return findAll("ledger", "AccountNumber", account);
    }

    /** A new transaction reference, e.g. "TX250314000001". */
    public synchronized String nextReference() {
        return "TX" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + String.format("%06d", ++sequence);
    }

    private JSONObject existing(String account) throws BankException {
        JSONObject row = account == null ? null : account(account);
        if (row == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + account + " is not an account of this bank");
        }
        return row;
    }

    private JSONObject active(String account) throws BankException {
        JSONObject row = existing(account);
        if (!row.optString("Status").equalsIgnoreCase("ACTIVE")) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + account + " is " + row.optString("Status"));
        }
        return row;
    }

    private JSONObject debitable(String account, BigDecimal amount) throws BankException {
        JSONObject row = active(account);
        String type = row.optString("AccountType");
        if (!type.equalsIgnoreCase("SAVING") && !type.equalsIgnoreCase("CURRENT")) {
            throw new BankException(BankException.NOT_PERMITTED, "Account " + account + " (" + type + ") cannot be debited");
        }
        if (amount == null || amount.signum() <= 0) {
            throw new BankException(BankException.INVALID_AMOUNT, "Invalid amount: " + amount);
        }
        return row;
    }

    // ---- request log (what the app sent, for tests) ----

    synchronized void log(String endpoint, JSONObject req) {
        requests.add(obj("endpoint", endpoint, "body", req));
    }

    /** The body of the latest request to an endpoint (name ignoring case), or null. */
    public synchronized JSONObject lastRequest(String endpoint) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).optString("endpoint").equalsIgnoreCase(endpoint)) {
                return requests.get(i).optJSONObject("body");
            }
        }
        return null;
    }

    // ---- small helpers ----

    public static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static String random(String alphabet, int length) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            s.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return s.toString();
    }

    /** A JSONObject from key/value pairs. */
    public static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            set(o, (String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** JSONObject.put without the checked exception. */
    public static void set(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
