// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// One endpoint: computes the reply from the bank state and the request. Registered by name in BankServer; the static
// helpers below are what handlers share (success reply, required fields).
package bankstandin;

import org.json.JSONObject;

public interface Handler {
    /** Returns the reply (ResponseCode "00" on success) or throws BankException with the reason. */
    JSONObject handle(Bank bank, JSONObject req) throws Exception;

    /** {"ResponseCode":"00","ResponseDesc":desc} plus the given key/value pairs. */
    static JSONObject ok(String desc, Object... keyValues) {
        JSONObject reply = Bank.obj("ResponseCode", "00", "ResponseDesc", desc);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Bank.set(reply, (String) keyValues[i], keyValues[i + 1]);
        }
        return reply;
    }

    /** A non-empty string field of the request, or a "30" refusal naming it. */
    static String need(JSONObject req, String name) throws BankException {
        String value = req.optString(name, "").trim();
        if (value.isEmpty() || value.equalsIgnoreCase("null")) {
            throw new BankException(BankException.MALFORMED, name + " is required");
        }
        return value;
    }

    /** The first non-empty of the named fields (the app spells some keys several ways), or a "30" refusal. */
    static String needAny(JSONObject req, String... names) throws BankException {
        for (String name : names) {
            String value = req.optString(name, "").trim();
            if (!value.isEmpty() && !value.equalsIgnoreCase("null")) {
                return value;
            }
        }
        throw new BankException(BankException.MALFORMED, String.join(" or ", names) + " is required");
    }
}
