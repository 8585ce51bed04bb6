// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// The lookups the beneficiary endpoints rest on: a bank by its numeric ID or code, the customer of this bank a
// beneficiary names, a customer's first operative account, and the holder of an account here or at another bank.
package bankstandin;

import org.json.JSONArray;
import org.json.JSONObject;

final class TransferLookups {
    private TransferLookups() {
    }

    /** The bank row whose numeric BankID (as the app sends it) or BANKCODE is code, or null. */
    static JSONObject bankById(Bank bank, String code) {
        JSONArray banks = bank.list("banks");
        for (int i = 0; i < banks.length(); i++) {
            JSONObject b = banks.optJSONObject(i);
            if (b.optString("BankID").equals(code) || b.optString("BANKCODE").equalsIgnoreCase(code)) {
                return b;
            }
        }
        return null;
    }

    /** The customer of this bank a beneficiary of this bank names: by account ("ACC") or registered mobile. */
    static JSONObject ownBankCustomer(Bank bank, JSONObject req, boolean byMobile) throws BankException {
        if (byMobile) {
            String mobile = Handler.need(req, "BenificiaryMobileNumber");
            JSONObject c = bank.customerByMobile(mobile);
            if (c == null) {
                throw new BankException(BankException.NOT_FOUND, "No customer of this bank is registered on mobile " + mobile);
            }
            return c;
        }
        String number = Handler.need(req, "BenificiaryAccountNumber");
        JSONObject c = bank.customerOfAccount(number);
        if (c == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not a customer account of this bank");
        }
        return c;
    }

    /** The first savings or current account of a customer. */
    static String firstOperative(Bank bank, JSONObject customer) throws BankException {
        for (JSONObject a : bank.accountsOf(customer.optString("CustomerID"))) {
            if (a.optString("AccType").equals("SA") || a.optString("AccType").equals("CA")) {
                return a.optString("AccountNumber");
            }
        }
        throw new BankException(BankException.INVALID_ACCOUNT, customer.optString("Name") + " has no account that can receive transfers");
    }

    /** {BENIFICIARYACC, BeneficiaryBankCode} -> BENFNAME: the holder of an account of this bank or of another bank. */
    static JSONObject accountVerification(Bank bank, JSONObject req) throws BankException {
        String number = Handler.needAny(req, "BENIFICIARYACC", "BenificiaryAccountNumber");
        JSONObject b = bankById(bank, req.optString("BeneficiaryBankCode", req.optString("AcquirerBankID")));
        if (b == null || b.optString("IsOtherBank").equals("0")) {
            JSONObject own = bank.account(number);
            if (own != null) {
                return Handler.ok("Account verified", "BENFNAME", own.optString("Holder"));
            }
        } else {
            JSONArray external = bank.list("otherBankAccounts");
            for (int i = 0; i < external.length(); i++) {
                JSONObject e = external.optJSONObject(i);
                if (e.optString("AccountNumber").equals(number) && e.optString("BankCode").equalsIgnoreCase(b.optString("BANKCODE"))) {
                    return Handler.ok("Account verified", "BENFNAME", e.optString("Name"));
                }
            }
        }
        throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " not found"
                + (b == null ? "" : " at " + b.optString("BANKNAME")));
    }
}
