// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// A refusal: the ResponseCode (never "00") and the ResponseDesc saying why. The server turns it into the JSON reply.
package bankstandin;

public class BankException extends Exception {
    private static final long serialVersionUID = 1L;
    public static final String MALFORMED = "30";
    public static final String INVALID_AMOUNT = "13";
    public static final String INVALID_ACCOUNT = "14";
    public static final String INSUFFICIENT_BALANCE = "51";
    public static final String INVALID_TPIN = "55";
    public static final String INVALID_PASSWORD = "56";
    public static final String INVALID_ENCRYPTION = "63";
    public static final String INVALID_OTP = "71";
    public static final String NOT_FOUND = "25";
    public static final String NOT_PERMITTED = "57";
    public static final String UNKNOWN_ENDPOINT = "92";
    public static final String SYSTEM_ERROR = "96";

    public final String code;

    public BankException(String code, String desc) {
        super(desc);
        this.code = code;
    }
}
