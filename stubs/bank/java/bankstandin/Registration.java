// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Registration and password recovery: SIGNUP (new customer), SIGNin (existing customer on a new device) and
// FORGOTPASSWORD each send an OTP to the customer's registered mobile (Bank.issueOtp, the stand-in for the SMS);
// VERIFYOTP checks it and lets that customer set a password once; CREATEPASSWORD decrypts the Password field with the
// device's key, stores it on the customer and marks the customer registered.
package bankstandin;

import org.json.JSONObject;

final class Registration {
    /** Customer field set by VERIFYOTP and used up by CREATEPASSWORD: the OTP was checked, a password may be set. */
    static final String OTP_VERIFIED = "OtpVerified";

    private Registration() {
    }

    static void register(BankServer server) {
        server.register("SIGNUP", Registration::signUp);
        server.register("SIGNin", Registration::signIn);
        server.register("FORGOTPASSWORD", Registration::forgotPassword);
        server.register("VERIFYOTP", Registration::verifyOtp);
        server.register("CREATEPASSWORD", Registration::createPassword);
    }

    /** {AccountNumber, MobileNumber, ReferalCode, IsEmailContact, IsMobileContact, ...}: an unregistered customer. */
    static JSONObject signUp(Bank bank, JSONObject req) throws BankException {
        String account = Handler.need(req, "AccountNumber");
        JSONObject customer = owner(bank, account, Handler.need(req, "MobileNumber"));
        if (customer.optBoolean("Registered")) {
            throw new BankException(BankException.NOT_PERMITTED, "Account " + account
                    + " is already registered for mobile banking: use Sign In");
        }
        return otpSent(bank, req, account, customer);
    }

    /** {AccountNumber, IsEmailContact, IsMobileContact, ...}: a registered customer on a new device. */
    static JSONObject signIn(Bank bank, JSONObject req) throws BankException {
        String account = Handler.need(req, "AccountNumber");
        JSONObject customer = owner(bank, account, null);
        if (!customer.optBoolean("Registered")) {
            throw new BankException(BankException.NOT_PERMITTED, "Account " + account
                    + " is not registered for mobile banking: use Sign Up");
        }
        return otpSent(bank, req, account, customer);
    }

    /** {AccountNumber, MobileNumber, CustomerID, UserID, ...}: a registered customer who forgot the password. */
    static JSONObject forgotPassword(Bank bank, JSONObject req) throws BankException {
        String account = Handler.need(req, "AccountNumber");
        JSONObject customer = owner(bank, account, Handler.need(req, "MobileNumber"));
        String customerId = req.optString("CustomerID", "").trim();
        if (!customer.optBoolean("Registered")
                || (!customerId.isEmpty() && !customerId.equals(customer.optString("CustomerID")))) {
            throw new BankException(BankException.NOT_PERMITTED, "Account " + account
                    + " is not registered for mobile banking on this device");
        }
        return otpSent(bank, req, account, customer);
    }

    /** {AccountNumber, MobileNumber, OTP, ...}: checks the OTP sent to the customer's mobile. */
    static JSONObject verifyOtp(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = owner(bank, Handler.need(req, "AccountNumber"), Handler.need(req, "MobileNumber"));
        bank.verifyOtp(customer.optString("MobileNumber"), req.optString("OTP"));
        Bank.set(customer, OTP_VERIFIED, true);
        return Handler.ok("OTP verified", "IsEmailContact", req.optString("IsEmailContact"),
                "IsMobileContact", req.optString("IsMobileContact"));
    }

    /** {AccountNumber, MobileNumber, Password (encrypted), ReferalCode, ...} after VERIFYOTP: sets the password. */
    static JSONObject createPassword(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = owner(bank, Handler.need(req, "AccountNumber"), Handler.need(req, "MobileNumber"));
        if (!customer.optBoolean(OTP_VERIFIED)) {
            throw new BankException(BankException.INVALID_OTP, "Invalid OTP: verify the OTP sent to "
                    + customer.optString("MobileNumber") + " before setting a password");
        }
        String password = bank.decryptField(req, "Password");
        if (password.length() < 4) {
            throw new BankException(BankException.INVALID_PASSWORD, "Invalid password: it must have at least 4 characters");
        }
        Bank.set(customer, "Password", password);
        Bank.set(customer, "Registered", true);
        customer.remove(OTP_VERIFIED);

        JSONObject reply = Handler.ok("Password set for " + customer.optString("Name"),
                "CustomerID", customer.optString("CustomerID"), "UserID", customer.optString("UserID"),
                "CustomerName", customer.optString("Name"), "Isrefere", "0");
        JSONObject referrer = bank.find("customers", "ReferralCode", req.optString("ReferalCode", ""));
        if (referrer != null && referrer != customer && !bank.accountsOf(referrer.optString("CustomerID")).isEmpty()) {
            Bank.set(reply, "Isrefere", "1");
            Bank.set(reply, "RefereReferenceNumber", req.optString("ReferenceNumber"));
            Bank.set(reply, "RefereAccountNumber", bank.accountsOf(referrer.optString("CustomerID")).get(0).optString("AccountNumber"));
            Bank.set(reply, "RefereMobileNumber", referrer.optString("MobileNumber"));
            bank.table("referrals").put(Bank.obj("ReferenceNumber", req.optString("ReferenceNumber"), "Paid", false,
                    "ReferrerCustomerID", referrer.optString("CustomerID"), "RefereeCustomerID", customer.optString("CustomerID"),
                    "LedgerSize", bank.table("ledger").length()));
        }
        return reply;
    }

    /**
     * The customer who owns an account of this bank; with a mobile given, it must be the customer's registered one.
     */
    private static JSONObject owner(Bank bank, String account, String mobile) throws BankException {
        JSONObject customer = bank.customerOfAccount(account);
        if (customer == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + account + " is not an account of this bank");
        }
        if (mobile != null && !mobile.equals(customer.optString("MobileNumber"))) {
            throw new BankException(BankException.NOT_PERMITTED, "Mobile number " + mobile
                    + " is not the one registered for account " + account);
        }
        return customer;
    }

    /**
     * Sends a new OTP to the customer's registered mobile. The reply carries the key "OTP" because SignUpAsync and
     * SignInAsync read it (getString, so a missing key stops them), but not the code: the app only hands it on to an
     * OTP screen that ignores it, and the code reaches the user by SMS (Bank.latestOtp here).
     */
    private static JSONObject otpSent(Bank bank, JSONObject req, String account, JSONObject customer) {
        String mobile = customer.optString("MobileNumber");
        bank.issueOtp(mobile);
        customer.remove(OTP_VERIFIED);
        return Handler.ok("OTP sent to " + mask(mobile), "AccountNumber", account, "MobileNumber", mobile,
                "IsEmailContact", req.optString("IsEmailContact"), "IsMobileContact", req.optString("IsMobileContact"),
                "OTP", "");
    }

    private static String mask(String mobile) {
        int shown = Math.min(3, mobile.length());
        return "*".repeat(mobile.length() - shown) + mobile.substring(mobile.length() - shown);
    }
}
