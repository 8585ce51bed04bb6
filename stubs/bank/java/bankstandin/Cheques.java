// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Cheques: cheque book requests (ChequeBookRequest, kept in "chequeBookRequests", each issuing a book into the
// "chequeBooks" table: AccountNumber, FIRST_CHECK_NO, CHECK_LEAVES, ISSUE_DATE), the books of an account
// (CHEQUEBOOKBLOCKLIST), stopping cheques (STOPCHEQUEPAYMENT, the account's stop status; CHEQUEBOOKBLOCK, a stop
// instruction kept in "stoppedCheques"), releasing them (RELESECHEQUEPAYMENTLIST, CHEQUEBOOKRELESE) and mobile cheque
// deposits (ChequeDeposit, a multipart upload with the front and back images, kept in "chequeDeposits" pending
// clearing). Also the multipart/form-data reading BankServer uses for uploads.
package bankstandin;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;

final class Cheques {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final long FIRST_CHEQUE = 100001;
    private static final int LEAVES = 25;

    private Cheques() {
    }

    static void register(BankServer server) {
        server.register("ChequeBookRequest", Cheques::requestBook);
        server.register("CHEQUEBOOKBLOCKLIST", Cheques::books);
        server.register("STOPCHEQUEPAYMENT", Cheques::stopStatus);
        server.register("CHEQUEBOOKBLOCK", Cheques::stop);
        server.register("RELESECHEQUEPAYMENTLIST", Cheques::stopped);
        server.register("CHEQUEBOOKRELESE", Cheques::release);
        server.register("ChequeDeposit", Cheques::deposit);
    }

    /**
     * {MobileNumber, AccountNumber, REMITTERACC (the book's account), State (the branch to collect it at), mPIN(enc)}
     * -> checks the TPIN, records the request and issues a book of 25 leaves numbered after the last book of the bank.
     */
    static JSONObject requestBook(Bank bank, JSONObject req) throws BankException {
        String account = ownAccount(bank, req, Handler.need(req, "REMITTERACC"));
        String branch = Handler.need(req, "State");
        if (!isBranch(bank, branch)) {
            throw new BankException(BankException.NOT_FOUND, "Unknown branch: " + branch);
        }
        bank.checkTpin(account, bank.decryptField(req, "mPIN"));
        long first = FIRST_CHEQUE;
        JSONArray books = bank.table("chequeBooks");
        for (int i = 0; i < books.length(); i++) {
            JSONObject book = books.optJSONObject(i);
            first = Math.max(first, number(book.optString("FIRST_CHECK_NO")) + number(book.optString("CHECK_LEAVES")));
        }
        String today = LocalDate.now().format(DATE);
        String reference = bank.nextReference();
        books.put(Bank.obj("AccountNumber", account, "FIRST_CHECK_NO", String.valueOf(first),
                "CHECK_LEAVES", String.valueOf(LEAVES), "ISSUE_DATE", today, "Branch", branch, "Reference", reference));
        bank.table("chequeBookRequests").put(Bank.obj("Reference", reference, "AccountNumber", account,
                "Branch", branch, "RequestedOn", today, "FIRST_CHECK_NO", String.valueOf(first),
                "CHECK_LEAVES", String.valueOf(LEAVES)));
        return Handler.ok("Cheque book request successful\nAccount: " + account + "\nCollect at: " + branch
                + "\nCheques: " + first + " - " + (first + LEAVES - 1) + "\nReference: " + reference, "Reference", reference);
    }

    /** {Accountnumber, CUST_AC_NO, MobileNumber} -> ChequeBookDetails[{FIRST_CHECK_NO, CHECK_LEAVES, ISSUE_DATE}]. */
    static JSONObject books(Bank bank, JSONObject req) throws BankException {
        String account = ownAccount(bank, req, Handler.need(req, "Accountnumber"));
        JSONArray rows = new JSONArray();
        for (JSONObject book : bank.findAll("chequeBooks", "AccountNumber", account)) {
            rows.put(Bank.obj("FIRST_CHECK_NO", book.optString("FIRST_CHECK_NO"),
                    "CHECK_LEAVES", book.optString("CHECK_LEAVES"), "ISSUE_DATE", book.optString("ISSUE_DATE")));
        }
        if (rows.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No cheque book issued for account " + account);
        }
        return Handler.ok(rows.length() + " cheque book(s)", "ChequeBookDetails", rows);
    }

    /** {Accountnumber, accountType, CUST_AC_NO} -> whether cheques of the account can be stopped (it has a book). */
    static JSONObject stopStatus(Bank bank, JSONObject req) throws BankException {
        String account = ownAccount(bank, req, Handler.need(req, "Accountnumber"));
        int books = bank.findAll("chequeBooks", "AccountNumber", account).size();
        if (books == 0) {
            throw new BankException(BankException.NOT_FOUND, "No cheque book issued for account " + account);
        }
        return Handler.ok(books + " cheque book(s), " + bank.findAll("stoppedCheques", "AccountNumber", account).size()
                + " stop instruction(s) for account " + account);
    }

    /**
     * {Accountnumber, CUST_AC_NO, ChequeStartNumber, ChequeEndNumber, Remark, ...} -> the cheques, all in one book of
     * the account and none stopped yet, are stopped under a new stop payment number.
     */
    static JSONObject stop(Bank bank, JSONObject req) throws BankException {
        String account = ownAccount(bank, req, Handler.need(req, "Accountnumber"));
        long start = cheque(Handler.need(req, "ChequeStartNumber"));
        long end = cheque(Handler.need(req, "ChequeEndNumber"));
        if (end < start) {
            throw new BankException(BankException.MALFORMED, "The end cheque number is before the start cheque number");
        }
        boolean inBook = false;
        for (JSONObject book : bank.findAll("chequeBooks", "AccountNumber", account)) {
            long first = number(book.optString("FIRST_CHECK_NO"));
            inBook |= start >= first && end < first + number(book.optString("CHECK_LEAVES"));
        }
        if (!inBook) {
            throw new BankException(BankException.NOT_FOUND, "Cheque " + range(start, end)
                    + " is not in the cheque books of account " + account);
        }
        for (JSONObject stop : bank.findAll("stoppedCheques", "AccountNumber", account)) {
            if (start <= number(stop.optString("END_CHECK_NO")) && end >= number(stop.optString("START_CHECK_NO"))) {
                throw new BankException(BankException.NOT_PERMITTED, "Cheque " + range(start, end) + " is already stopped ("
                        + stop.optString("STOP_PAYMENT_NO") + ")");
            }
        }
        String reference = bank.nextReference();
        String stopNo = "SP" + String.format("%06d", bank.table("stoppedCheques").length() + bank.table("releasedCheques").length() + 1);
        bank.table("stoppedCheques").put(Bank.obj("AccountNumber", account, "TRN_REF_NO", reference,
                "STOP_PAYMENT_NO", stopNo, "START_CHECK_NO", String.valueOf(start), "END_CHECK_NO", String.valueOf(end),
                "EFFECTIVE_DATE", LocalDate.now().format(DATE), "Remark", req.optString("Remark")));
        return Handler.ok("Cheque " + range(start, end) + " of account " + account + " stopped. Stop payment no. " + stopNo,
                "STOP_PAYMENT_NO", stopNo, "TRN_REF_NO", reference);
    }

    /** {Accountnumber, CUST_AC_NO} -> ChequeBookReleseList[{TRN_REF_NO, STOP_PAYMENT_NO, START_CHECK_NO, END_CHECK_NO, EFFECTIVE_DATE}]. */
    static JSONObject stopped(Bank bank, JSONObject req) throws BankException {
        String account = ownAccount(bank, req, Handler.need(req, "Accountnumber"));
        JSONArray rows = new JSONArray();
        for (JSONObject stop : bank.findAll("stoppedCheques", "AccountNumber", account)) {
            rows.put(Bank.obj("TRN_REF_NO", stop.optString("TRN_REF_NO"), "STOP_PAYMENT_NO", stop.optString("STOP_PAYMENT_NO"),
                    "START_CHECK_NO", stop.optString("START_CHECK_NO"), "END_CHECK_NO", stop.optString("END_CHECK_NO"),
                    "EFFECTIVE_DATE", stop.optString("EFFECTIVE_DATE")));
        }
        return Handler.ok(rows.length() + " stopped cheque(s) for account " + account, "ChequeBookReleseList", rows);
    }

    /** {Accountnumber, CUST_AC_NO, stop_payment_no, ...} -> the stop instruction is lifted (moved to "releasedCheques"). */
    static JSONObject release(Bank bank, JSONObject req) throws BankException {
        String account = ownAccount(bank, req, Handler.need(req, "Accountnumber"));
        String stopNo = Handler.need(req, "stop_payment_no");
        JSONArray stops = bank.table("stoppedCheques");
        for (int i = 0; i < stops.length(); i++) {
            JSONObject stop = stops.optJSONObject(i);
            if (stop.optString("AccountNumber").equals(account) && stop.optString("STOP_PAYMENT_NO").equalsIgnoreCase(stopNo)) {
                stops.remove(i);
                Bank.set(stop, "ReleasedOn", LocalDate.now().format(DATE));
                bank.table("releasedCheques").put(stop);
                return Handler.ok("Cheque " + stop.optString("START_CHECK_NO") + " - " + stop.optString("END_CHECK_NO")
                        + " of account " + account + " released (" + stopNo + ")");
            }
        }
        throw new BankException(BankException.NOT_FOUND, "No stop instruction " + stopNo + " on account " + account);
    }

    /**
     * Multipart {CustomerID, AccountNumber (to credit), TXNAMT, ChequeAccountNumber, ChequeNumber, ChequeDate, mPIN(enc),
     * ChequeFrontImage and ChequeBackImage (file parts)} -> checks the TPIN and that both images came and are not empty,
     * and records the deposit pending clearing (the account is credited when the cheque clears, not now).
     */
    static JSONObject deposit(Bank bank, JSONObject req) throws BankException {
        String account = ownAccount(bank, req, Handler.need(req, "AccountNumber"));
        BigDecimal amount = Bank.amount(req.optString("TXNAMT"));
        String chequeNo = String.valueOf(cheque(Handler.need(req, "ChequeNumber")));
        String drawer = Handler.need(req, "ChequeAccountNumber");
        String date = Handler.need(req, "ChequeDate");
        JSONObject front = image(req, "ChequeFrontImage", "front");
        JSONObject back = image(req, "ChequeBackImage", "back");
        bank.checkTpin(account, bank.decryptField(req, "mPIN"));
        String reference = "CD" + String.format("%06d", bank.table("chequeDeposits").length() + 1);
        bank.table("chequeDeposits").put(Bank.obj("Reference", reference, "AccountNumber", account,
                "Amount", Bank.money(amount), "ChequeAccountNumber", drawer, "ChequeNumber", chequeNo, "ChequeDate", date,
                "FrontImage", front, "BackImage", back, "Status", "PENDING CLEARING",
                "ReceivedOn", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"))));
        return Handler.ok("Cheque " + chequeNo + " for Nu. " + Bank.money(amount) + " received for deposit to account "
                + account + ". It is pending clearing. Reference " + reference, "Reference", reference);
    }

    // ---- multipart/form-data (used by BankServer for uploads) ----

    static boolean isMultipart(String contentType) {
        return contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data");
    }

    /**
     * The parts as a JSON object: a form field as its text, a file part as {FileName, ContentType, Size, Sha256}.
     */
    static String multipartToJson(String contentType, byte[] body) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        JSONObject fields = new JSONObject();
        if (boundary == null) {
            return "";
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = indexOf(body, delimiter, 0); i >= 0; i = indexOf(body, delimiter, i + delimiter.length)) {
            marks.add(i);
        }
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + delimiter.length + 2; // past the CRLF after the delimiter
            int end = marks.get(m + 1) - 2;                  // before the CRLF ending the part
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > end) {
                continue;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
            String name = param(headers, "name");
            String fileName = param(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName == null) {
                Bank.set(fields, name, new String(content, StandardCharsets.UTF_8));
            } else {
                String type = "";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                Bank.set(fields, name, Bank.obj("FileName", fileName, "ContentType", type, "Size", content.length,
                        "Sha256", sha256(content)));
            }
        }
        return fields.toString();
    }

    // ---- helpers ----

    /** The number of an account of the requesting customer, or a "14" refusal. */
    private static String ownAccount(Bank bank, JSONObject req, String number) throws BankException {
        JSONObject customer = Dashboard.customerOf(bank, req);
        JSONObject account = bank.account(number);
        if (account == null || !account.optString("CustomerID").equals(customer.optString("CustomerID"))) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number
                    + " is not an account of customer " + customer.optString("CustomerID"));
        }
        return account.optString("AccountNumber");
    }

    private static JSONObject image(JSONObject req, String name, String side) throws BankException {
        JSONObject file = req.optJSONObject(name);
        if (file == null || file.optLong("Size") <= 0) {
            throw new BankException(BankException.MALFORMED, "The " + side + " image of the cheque is missing or empty");
        }
        return file;
    }

    private static boolean isBranch(Bank bank, String name) {
        JSONArray locations = bank.list("locations");
        for (int i = 0; i < locations.length(); i++) {
            JSONObject l = locations.optJSONObject(i);
            if (l.optString("LOCATIONTYPE").equalsIgnoreCase("branch") && l.optString("BRANCHLOCATION").equalsIgnoreCase(name.trim())) {
                return true;
            }
        }
        return false;
    }

    private static long cheque(String text) throws BankException {
        if (!text.trim().matches("[0-9]{6,9}")) {
            throw new BankException(BankException.MALFORMED, "Invalid cheque number: " + text);
        }
        return Long.parseLong(text.trim());
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String range(long start, long end) {
        return start == end ? String.valueOf(start) : start + " - " + end;
    }

    private static String param(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String sha256(byte[] content) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
