// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// A customer's saved beneficiaries (table beneficiaries; "Type" ACC, the default, or MOB for one saved by mobile
// number): the list as the app reads it (AccountDetails "number,nick,bank name,name,type,bank ID|..."), deleting one,
// and adding one of this bank (by account or registered mobile) or of another bank (list otherBankAccounts).
package bankstandin;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

final class Beneficiaries {
    private Beneficiaries() {
    }

    static void register(BankServer server) {
        server.register("GetBenificiary", Beneficiaries::list);
        server.register("DeleteBenificiary", Beneficiaries::delete);
        server.register("AddBenificiary", Beneficiaries::add);
    }

    static String type(JSONObject row) {
        return row.optString("Type", "ACC");
    }

    static boolean flag(JSONObject req, String name, boolean absent) {
        return req.optString(name, String.valueOf(absent)).equalsIgnoreCase("true");
    }

    /** The type a request asks for: "MOB", "ACC", or null for both. */
    static String wantedType(JSONObject req) {
        boolean account = flag(req, "IsAccountReg", false);
        boolean mobile = flag(req, "IsMobileReg", false);
        return flag(req, "allbenificiarydetails", false) || account == mobile ? null : mobile ? "MOB" : "ACC";
    }

    /**
     * {CustomerID, IsAccountReg, IsMobileReg, allbenificiarydetails, IsWithinBank, IsOtherBank} -> AccountDetails
     * "number,nick,bank name,name,type,bank ID|..." ("null" with code 25 when there is none).
     */
    static JSONObject list(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = TransferServices.customer(bank, req);
        String wanted = wantedType(req);
        List<String> records = new ArrayList<>();
        for (JSONObject b : bank.findAll("beneficiaries", "CustomerID", customer.optString("CustomerID"))) {
            boolean other = b.optString("IsOtherBank").equals("1");
            if ((wanted == null || wanted.equals(type(b)))
                    && (other ? flag(req, "IsOtherBank", true) : flag(req, "IsWithinBank", true))) {
                JSONObject bankRow = TransferLookups.bankById(bank, b.optString("BankCode"));
                records.add(String.join(",", type(b).equals("MOB") ? b.optString("MobileNumber") : b.optString("AccountNumber"),
                        b.optString("NickName"), b.optString("BankName"), b.optString("Name"), type(b),
                        bankRow == null ? b.optString("BankCode") : bankRow.optString("BankID")));
            }
        }
        if (records.isEmpty()) {
            return Bank.obj("ResponseCode", BankException.NOT_FOUND, "ResponseDesc", "No beneficiary found", "AccountDetails", "null");
        }
        return Handler.ok(records.size() + " beneficiary(ies)", "AccountDetails", String.join("|", records));
    }

    /** The saved beneficiary a request names (by account, or by mobile for IsMobileReg), or null. */
    static JSONObject saved(Bank bank, JSONObject customer, boolean byMobile, String number) {
        for (JSONObject b : bank.findAll("beneficiaries", "CustomerID", customer.optString("CustomerID"))) {
            if (type(b).equals(byMobile ? "MOB" : "ACC") && b.optString(byMobile ? "MobileNumber" : "AccountNumber").equals(number)) {
                return b;
            }
        }
        return null;
    }

    /** {CustomerID, BenificiaryAccountNumber / BenificiaryMobileNumber, IsAccountReg / IsMobileReg} -> removes it. */
    static JSONObject delete(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = TransferServices.customer(bank, req);
        boolean byMobile = flag(req, "IsMobileReg", false);
        String number = Handler.need(req, byMobile ? "BenificiaryMobileNumber" : "BenificiaryAccountNumber");
        JSONObject row = saved(bank, customer, byMobile, number);
        if (row == null) {
            throw new BankException(BankException.NOT_FOUND, "No beneficiary " + number + " for customer " + customer.optString("CustomerID"));
        }
        JSONArray rows = bank.table("beneficiaries");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.opt(i) == row) {
                rows.remove(i);
                break;
            }
        }
        return Handler.ok("Beneficiary " + row.optString("NickName") + " deleted successfully");
    }

    /**
     * {CustomerID, BenificiaryBankCode (bank ID), BenificiaryAccountNumber or (IsMobileReg) BenificiaryMobileNumber,
     * BenificiaryNickName} -> saves the beneficiary, named as its bank knows it.
     */
    static JSONObject add(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = TransferServices.customer(bank, req);
        JSONObject bankRow = TransferLookups.bankById(bank, Handler.need(req, "BenificiaryBankCode"));
        if (bankRow == null) {
            throw new BankException(BankException.NOT_FOUND, "Unknown bank " + req.optString("BenificiaryBankCode"));
        }
        boolean other = bankRow.optString("IsOtherBank").equals("1");
        boolean byMobile = !other && flag(req, "IsMobileReg", false);
        String name;
        String account;
        String mobile;
        if (other) {
            JSONObject verified = TransferLookups.accountVerification(bank, Bank.obj("BENIFICIARYACC",
                    Handler.need(req, "BenificiaryAccountNumber"), "BeneficiaryBankCode", bankRow.optString("BankID")));
            name = verified.optString("BENFNAME");
            account = req.optString("BenificiaryAccountNumber");
            mobile = "";
        } else {
            JSONObject payee = TransferLookups.ownBankCustomer(bank, req, byMobile);
            if (payee.optString("CustomerID").equals(customer.optString("CustomerID"))) {
                throw new BankException(BankException.NOT_PERMITTED, "Your own account or mobile number cannot be added as a beneficiary");
            }
            name = payee.optString("Name");
            account = byMobile ? TransferLookups.firstOperative(bank, payee) : req.optString("BenificiaryAccountNumber");
            mobile = payee.optString("MobileNumber");
        }
        String number = byMobile ? mobile : account;
        if (saved(bank, customer, byMobile, number) != null) {
            throw new BankException(BankException.NOT_PERMITTED, "Beneficiary " + number + " is already added");
        }
        String nick = req.optString("BenificiaryNickName").trim();
        nick = nick.isEmpty() ? name : nick;
        bank.table("beneficiaries").put(Bank.obj("CustomerID", customer.optString("CustomerID"), "NickName", nick, "Name", name,
                "AccountNumber", account, "MobileNumber", mobile, "BankCode", bankRow.optString("BANKCODE"),
                "BankName", bankRow.optString("BANKNAME"), "IsOtherBank", other ? "1" : "0", "Type", byMobile ? "MOB" : "ACC"));
        return Handler.ok("Beneficiary " + nick + " added successfully");
    }
}
