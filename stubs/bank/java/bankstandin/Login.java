// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Login endpoints: LOGIN (password), LOGINBYSENSOR (biometric, on the device last signed in with the password) and
// GetWhatsappMobileDetails (the bank's WhatsApp number the login screen links to).
package bankstandin;

import org.json.JSONObject;

final class Login {
    /** The bank settings every login reply carries (LoginAsync/FingerprintLoginAsync read each one). */
    static final String[] SETTINGS = {"SaydakpoTryluckCharges", "SaydakpoQuizCharges", "SayadakpoAuditVoteCount",
            "SayadakpoAuditMaxAMT", "Tryluckdigitcount", "SaydakpoWildCardEntryCharges",
            "SayadakpoWildCardEntryVoteCount", "WildCardEntryAuditMaxAMT", "TryluckEnableDisable", "TryluckDisableMsg",
            "FDMinAmount", "FDMinDays", "WildcardPaymentDisable", "WildcardPaymentDisableMsg", "InvalidAccountMsg",
            "Intra_maxlimit_validation", "Intra_minlimit_validation", "Intra_maxlimit_validation_MSG",
            "Intra_maxlimit_error_MSG", "AmountDigitLength", "RSEBLRecieptTO", "FCYMsgCrossCurrency", "FCYMsgDOT"};

    private Login() {
    }

    static void register(BankServer server) {
        server.register("LOGIN", Login::login);
        server.register("LOGINBYSENSOR", Login::loginBySensor);
        server.register("GetWhatsappMobileDetails", Login::whatsapp);
    }

    /** {AccountNumber, MobileNumber, Password(enc), DeviceID, ...} -> the customer's name, ids and the settings. */
    static JSONObject login(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = registeredCustomer(bank, req);
        String password = bank.decryptField(req, "Password");
        if (!customer.optString("Password").equals(password)) {
            throw new BankException(BankException.INVALID_PASSWORD, "Invalid password: the password entered is wrong");
        }
        // The device signed in with the password becomes the one biometric login is allowed on.
        Bank.set(customer, "DeviceID", Handler.need(req, "DeviceID"));
        return reply(bank, customer, req);
    }

    /** Same as LOGIN without the password: only from the device the customer last signed in on with it. */
    static JSONObject loginBySensor(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = registeredCustomer(bank, req);
        if (!customer.optString("DeviceID").equals(Handler.need(req, "DeviceID"))) {
            throw new BankException(BankException.NOT_PERMITTED,
                    "Biometric login is not set up on this device: log in with your password first");
        }
        return reply(bank, customer, req);
    }

    /** {ReferenceNumber, DeviceID} -> WhatsappNumber from the bank settings. */
    static JSONObject whatsapp(Bank bank, JSONObject req) throws BankException {
        String number = bank.settings().optString("WhatsappMobileNumber");
        if (number.isEmpty()) {
            throw new BankException(BankException.NOT_FOUND, "No WhatsApp number is set up");
        }
        return Handler.ok("WhatsApp number", "WhatsappNumber", number);
    }

    /** The active, registered customer who owns AccountNumber and has MobileNumber, or a refusal. */
    private static JSONObject registeredCustomer(Bank bank, JSONObject req) throws BankException {
        String account = Handler.need(req, "AccountNumber");
        String mobile = Handler.need(req, "MobileNumber");
        JSONObject customer = bank.customerOfAccount(account);
        if (customer == null || !customer.optString("MobileNumber").equals(mobile)) {
            throw new BankException(BankException.NOT_FOUND,
                    "No customer has account " + account + " with mobile number " + mobile);
        }
        if (!customer.optBoolean("Registered") || customer.optString("Password").isEmpty()) {
            throw new BankException(BankException.NOT_PERMITTED,
                    customer.optString("Name") + " is not registered for mobile banking: sign up first");
        }
        if (!customer.optString("Status").equalsIgnoreCase("ACTIVE")) {
            throw new BankException(BankException.NOT_PERMITTED, "The customer's access is " + customer.optString("Status"));
        }
        return customer;
    }

    private static JSONObject reply(Bank bank, JSONObject customer, JSONObject req) throws BankException {
        JSONObject reply = Handler.ok("Login successful", "CustomerName", customer.optString("Name"),
                "AccountNumber", req.optString("AccountNumber"), "MobileNumber", customer.optString("MobileNumber"),
                "ChangeTpin", customer.optString("ChangeTpin", "1"));
        JSONObject settings = bank.settings();
        for (String key : SETTINGS) {
            if (!settings.has(key)) {
                throw new BankException(BankException.SYSTEM_ERROR, "Bank setting " + key + " is missing");
            }
            Bank.set(reply, key, settings.optString(key));
        }
        return reply;
    }
}
