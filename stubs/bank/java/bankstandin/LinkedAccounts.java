// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// The customer's accounts as mobile banking lists them, unlinking one (an account with "MpayLinked": false is no
// longer listed), and the recent electricity (BPC) payees kept in the "recents" table with their removal by ID.
package bankstandin;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

final class LinkedAccounts {
    private LinkedAccounts() {
    }

    static void register(BankServer server) {
        server.register("GetListofCustomerid", LinkedAccounts::customerIds);
        server.register("GetCustomerAccounts", LinkedAccounts::customerAccounts);
        server.register("GetCustomerMpayAccountsBlock", LinkedAccounts::mpayAccounts);
        server.register("GetMpayAccountsBlock", LinkedAccounts::unlink);
        server.register("GetBPCRecentTransactionDetails", LinkedAccounts::recentElectricity);
        server.register("BillPaymentRecentTransactionRemove", LinkedAccounts::removeRecent);
    }

    /** {CUSTOMERID, MobileNumber} -> ListOfCustomerID[{CUSTOMERID, CustomerDetails[]}]: the customers on that mobile. */
    static JSONObject customerIds(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customer(bank, Handler.needAny(req, "CUSTOMERID", "CustomerID"));
        JSONArray ids = new JSONArray();
        for (JSONObject c : bank.findAll("customers", "MobileNumber", customer.optString("MobileNumber"))) {
            ids.put(Bank.obj("CUSTOMERID", c.optString("CustomerID"), "CustomerDetails", rows(bank, c, req)));
        }
        return Handler.ok(ids.length() + " customer ID(s)", "ListOfCustomerID", ids);
    }

    /**
     * {CustomerBaseNumber or CustomerID/CUSTOMERID, IsTerm, IsRecurring, IsPayment, IsFundTrasfer, ...} -> CustomerDetails
     * [{ACCOUNTNUMBER, STATUS, ACCOUNTTYPE, CCY, ACC_TYPE, MOBILENUMBER, CUSTOMERID}] of the linked accounts the flags ask for.
     */
    static JSONObject customerAccounts(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customer(bank, Handler.needAny(req, "CustomerBaseNumber", "CustomerID", "CUSTOMERID"));
        JSONArray rows = rows(bank, customer, req);
        if (rows.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No such account found for customer " + customer.optString("CustomerID"));
        }
        return Handler.ok(rows.length() + " account(s)", "CustomerDetails", rows);
    }

    /** {CustomerID} -> CustomerDetails[{CUSTOMERID, ACCOUNTNUMBER, STATUS, ACCOUNTTYPE, CCY, Active_Deactive}]. */
    static JSONObject mpayAccounts(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customer(bank, Handler.needAny(req, "CustomerID", "CUSTOMERID"));
        JSONArray rows = new JSONArray();
        for (JSONObject a : linked(bank, customer)) {
            rows.put(Bank.obj("CUSTOMERID", a.optString("CustomerID"), "ACCOUNTNUMBER", a.optString("AccountNumber"),
                    "STATUS", a.optString("Status"), "ACCOUNTTYPE", a.optString("AccountType"),
                    "CCY", a.optString("Currency"), "Active_Deactive", "A"));
        }
        return Handler.ok(rows.length() + " linked account(s)", "CustomerDetails", rows);
    }

    /** {CustomerID, ACCOUNTNUMBER} -> unlinks the customer's account from mobile banking. */
    static JSONObject unlink(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customer(bank, Handler.needAny(req, "CustomerID", "CUSTOMERID"));
        String number = Handler.need(req, "ACCOUNTNUMBER");
        JSONObject account = bank.account(number);
        if (account == null || !linked(bank, customer).contains(account)) {
            throw new BankException(BankException.INVALID_ACCOUNT,
                    "Invalid account: " + number + " is not linked to customer " + customer.optString("CustomerID"));
        }
        Bank.set(account, "MpayLinked", false);
        return Handler.ok("Account " + number + " removed successfully");
    }

    /** {CUST_AC_NO or MobileNumber} -> RecentTransactions[{ID, NAME, PRIMARYNUMBER}] of the customer's BPC payees. */
    static JSONObject recentElectricity(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = bank.customerOfAccount(req.optString("CUST_AC_NO"));
        if (customer == null) {
            customer = bank.customerByMobile(req.optString("MobileNumber"));
        }
        if (customer == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: no customer for CUST_AC_NO "
                    + req.optString("CUST_AC_NO"));
        }
        JSONArray rows = new JSONArray();
        for (JSONObject r : bank.findAll("recents", "CustomerID", customer.optString("CustomerID"))) {
            if (r.optString("Service").equalsIgnoreCase("BPC")) {
                rows.put(Bank.obj("ID", r.optString("ID"), "NAME", r.optString("NAME"), "PRIMARYNUMBER", r.optString("PRIMARYNUMBER")));
            }
        }
        return Handler.ok(rows.length() + " recent transaction(s)", "RecentTransactions", rows);
    }

    /** {ID, CUSTOMERID} -> removes that recent entry of the customer. */
    static JSONObject removeRecent(Bank bank, JSONObject req) throws BankException {
        String id = Handler.need(req, "ID");
        String customerId = Handler.needAny(req, "CUSTOMERID", "CustomerID");
        JSONArray recents = bank.table("recents");
        for (int i = 0; i < recents.length(); i++) {
            JSONObject r = recents.optJSONObject(i);
            if (r != null && r.optString("ID").equals(id) && r.optString("CustomerID").equals(customerId)) {
                recents.remove(i);
                return Handler.ok("Transaction history deleted successfully");
            }
        }
        throw new BankException(BankException.NOT_FOUND, "No recent transaction " + id + " for customer " + customerId);
    }

    private static JSONObject customer(Bank bank, String id) throws BankException {
        JSONObject customer = bank.customer(id);
        if (customer == null) {
            throw new BankException(BankException.NOT_FOUND, "No such customer: " + id);
        }
        return customer;
    }

    private static List<JSONObject> linked(Bank bank, JSONObject customer) {
        List<JSONObject> accounts = new ArrayList<>();
        for (JSONObject a : bank.accountsOf(customer.optString("CustomerID"))) {
            if (a.optBoolean("MpayLinked", true)) {
                accounts.add(a);
            }
        }
        return accounts;
    }

    /** The linked accounts of a customer in the shape GetCustomerAccounts replies, filtered by the request's flags. */
    private static JSONArray rows(Bank bank, JSONObject customer, JSONObject req) {
        JSONArray rows = new JSONArray();
        for (JSONObject a : linked(bank, customer)) {
            String type = a.optString("AccType");
            boolean operative = type.equals("SA") || type.equals("CA");
            boolean wanted = flag(req, "IsTerm") ? type.equals("TD")
                    : flag(req, "IsRecurring") ? type.equals("RD")
                    : !(flag(req, "IsPayment") || flag(req, "IsFundTrasfer") || flag(req, "IsMini") || flag(req, "IsOtherBank")) || operative;
            if (wanted) {
                rows.put(Bank.obj("ACCOUNTNUMBER", a.optString("AccountNumber"), "STATUS", a.optString("Status"),
                        "ACCOUNTTYPE", a.optString("AccountType"), "CCY", a.optString("Currency"), "ACC_TYPE", type,
                        "MOBILENUMBER", customer.optString("MobileNumber"), "CUSTOMERID", a.optString("CustomerID")));
            }
        }
        return rows;
    }

    private static boolean flag(JSONObject req, String name) {
        return req.optString(name).equalsIgnoreCase("true");
    }
}
