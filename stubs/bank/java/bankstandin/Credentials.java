// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Password and TPIN endpoints: CHANGEPASSWORD, CHANGEMPIN / VERIFYANDCHANGETPIN, the TPIN reset with the ATM card
// (FORGOTMPIN) or without it (FORGOTMPINWITHOUTATM, GenerateOTP, COMMANVERIFYOTP), and SETMPIN, which sets the new
// TPIN only after one of the resets has been verified (the customer row then carries "TpinResetVerified"; the account
// details step of the reset without the card leaves "TpinResetDetailsVerified" for the OTP check that follows).
package bankstandin;

import org.json.JSONObject;

final class Credentials {
    private Credentials() {
    }

    static void register(BankServer server) {
        server.register("CHANGEPASSWORD", Credentials::changePassword);
        server.register("CHANGEMPIN", Credentials::changeTpin);
        server.register("VERIFYANDCHANGETPIN", Credentials::verifyAndChangeTpin);
        server.register("FORGOTMPIN", Credentials::forgotTpinWithCard);
        server.register("FORGOTMPINWITHOUTATM", Credentials::forgotTpinWithoutCard);
        server.register("GenerateOTP", Credentials::generateOtp);
        server.register("COMMANVERIFYOTP", Credentials::verifyOtp);
        server.register("SETMPIN", Credentials::setTpin);
    }

    /** {CustomerID, Password(enc) old, NewPassword(enc)} -> checks the old login password, stores the new one. */
    static JSONObject changePassword(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customer(bank, req);
        String old = bank.decryptField(req, "Password");
        String fresh = bank.decryptField(req, "NewPassword");
        if (!customer.optString("Password").equals(old)) {
            throw new BankException(BankException.INVALID_PASSWORD, "Invalid password: the old password is wrong");
        }
        if (fresh.length() < 4) {
            throw new BankException(BankException.MALFORMED, "The new password must have at least 4 characters");
        }
        Bank.set(customer, "Password", fresh);
        return Handler.ok("Password changed successfully", "ReferenceNumber", req.optString("ReferenceNumber"));
    }

    /** {CustomerID, mPIN(enc) old, NewMPIN(enc)} -> checks the old TPIN, stores the new one. */
    static JSONObject changeTpin(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customer(bank, req);
        String old = bank.decryptField(req, "mPIN");
        String fresh = newTpin(bank, req);
        if (!customer.optString("TPIN").equals(old)) {
            throw new BankException(BankException.INVALID_TPIN, "Invalid TPIN: the old TPIN is wrong");
        }
        Bank.set(customer, "TPIN", fresh);
        Bank.set(customer, "ChangeTpin", "1");
        return Handler.ok("TPIN changed successfully", "ReferenceNumber", req.optString("ReferenceNumber"));
    }

    /** The bank-issued TPIN change forced at login: as CHANGEMPIN, for an account (CUST_AC_NO) of the customer. */
    static JSONObject verifyAndChangeTpin(Bank bank, JSONObject req) throws BankException {
        JSONObject owner = bank.customerOfAccount(Handler.need(req, "CUST_AC_NO"));
        if (owner == null || !owner.optString("CustomerID").equals(customer(bank, req).optString("CustomerID"))) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + req.optString("CUST_AC_NO")
                    + " is not an account of this customer");
        }
        return changeTpin(bank, req);
    }

    /** {CustomerID, CARDNUMBER(enc), ExpiredDate MM/YY, mPIN(enc) = ATM PIN} -> the card is checked; SETMPIN may follow. */
    static JSONObject forgotTpinWithCard(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customer(bank, req);
        JSONObject card = bank.find("cards", "CardNumber", bank.decryptField(req, "CARDNUMBER"));
        if (card == null || !card.optString("CustomerID").equals(customer.optString("CustomerID"))) {
            throw new BankException(BankException.NOT_FOUND, "Invalid card: no card with this number is held by the customer");
        }
        if (!card.optString("Status").equalsIgnoreCase("ACTIVE")) {
            throw new BankException(BankException.NOT_PERMITTED, "The card is " + card.optString("Status"));
        }
        if (!card.optString("Expiry").equals(req.optString("ExpiredDate").trim())) {
            throw new BankException(BankException.NOT_FOUND, "Invalid card details: the expiry date does not match");
        }
        if (!card.optString("ATMPIN").equals(bank.decryptField(req, "mPIN"))) {
            throw new BankException(BankException.INVALID_TPIN, "Invalid card details: the ATM PIN is wrong");
        }
        Bank.set(customer, "TpinResetVerified", true);
        return Handler.ok("Card verified, set the new TPIN", "ReferenceNumber", req.optString("ReferenceNumber"));
    }

    /** {AccountNumber, RegMobileNumber, NationalID, OTP} -> the details must be the account holder's; an OTP, if sent, is checked. */
    static JSONObject forgotTpinWithoutCard(Bank bank, JSONObject req) throws BankException {
        String account = Handler.need(req, "AccountNumber");
        JSONObject holder = bank.customerOfAccount(account);
        if (holder == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + account + " is not an account of this bank");
        }
        if (!holder.optString("MobileNumber").equals(Handler.need(req, "RegMobileNumber"))) {
            throw new BankException(BankException.NOT_FOUND, "Invalid details: the mobile number is not the one registered for the account");
        }
        if (!holder.optString("NationalID").equals(Handler.need(req, "NationalID"))) {
            throw new BankException(BankException.NOT_FOUND, "Invalid details: the citizenship ID does not match the account holder");
        }
        String otp = req.optString("OTP").trim();
        if (!otp.isEmpty()) {
            bank.verifyOtp(holder.optString("MobileNumber"), otp);
            Bank.set(holder, "TpinResetVerified", true);
        }
        Bank.set(holder, "TpinResetDetailsVerified", true);
        return Handler.ok("Details verified", "ReferenceNumber", req.optString("ReferenceNumber"));
    }

    /** {AccountNumber or MobileNumber, TypeOfOTP} -> an OTP is made and sent to the customer's registered mobile. */
    static JSONObject generateOtp(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = bank.customerOfAccount(req.optString("AccountNumber"));
        if (customer == null) {
            customer = bank.customerByMobile(Handler.needAny(req, "MobileNumber", "AccountNumber"));
        }
        if (customer == null) {
            throw new BankException(BankException.NOT_FOUND, "No customer is registered with this account or mobile number");
        }
        String mobile = customer.optString("MobileNumber");
        bank.issueOtp(mobile);
        return Handler.ok("OTP sent to your registered mobile number", "ReferenceNumber", req.optString("ReferenceNumber"));
    }

    /** {MobileNumber, OTP, TypeOfOTP} -> checks the OTP sent to that mobile; a TPIN reset may then follow. */
    static JSONObject verifyOtp(Bank bank, JSONObject req) throws BankException {
        String mobile = Handler.need(req, "MobileNumber");
        bank.verifyOtp(mobile, req.optString("OTP"));
        JSONObject customer = bank.customerByMobile(mobile);
        if (customer != null && "ForgotTpinWithAccount".equalsIgnoreCase(req.optString("TypeOfOTP"))) {
            // The OTP resets the TPIN only after FORGOTMPINWITHOUTATM accepted the account details.
            Bank.set(customer, "TpinResetVerified", customer.optBoolean("TpinResetDetailsVerified"));
            customer.remove("TpinResetDetailsVerified");
        }
        return Handler.ok("OTP verified", "ReferenceNumber", req.optString("ReferenceNumber"));
    }

    /** {CustomerID, NewMPIN(enc)} -> after a verified reset, the new TPIN is stored. */
    static JSONObject setTpin(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customer(bank, req);
        String fresh = newTpin(bank, req);
        if (!customer.optBoolean("TpinResetVerified")) {
            throw new BankException(BankException.NOT_PERMITTED, "TPIN reset not verified: verify your card or OTP first");
        }
        Bank.set(customer, "TPIN", fresh);
        Bank.set(customer, "ChangeTpin", "1");
        customer.remove("TpinResetVerified");
        return Handler.ok("TPIN set successfully", "ReferenceNumber", req.optString("ReferenceNumber"));
    }

    private static String newTpin(Bank bank, JSONObject req) throws BankException {
        String tpin = bank.decryptField(req, "NewMPIN");
        if (!tpin.matches("\\d{4,6}")) {
            throw new BankException(BankException.MALFORMED, "The new TPIN must be 4 to 6 digits");
        }
        return tpin;
    }

    private static JSONObject customer(Bank bank, JSONObject req) throws BankException {
        String id = Handler.need(req, "CustomerID");
        JSONObject customer = bank.customer(id);
        if (customer == null) {
            throw new BankException(BankException.NOT_FOUND, "Customer " + id + " not found");
        }
        return customer;
    }
}
