// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Dashboard endpoints: an account's balance (Balanceinquiry, also
// spelled BalanceInquiry), the loyalty texts (LoyaltyDefinition), the money requests waiting for the customer
// (RequestMoneyDashBoard, the bell badge) and the customer's most used transaction types (RecentTransactionDetails).
package bankstandin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashSet;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

final class Dashboard {
    /** Flags of GetCustomerAccounts that ask for accounts money can be taken from (saving and current only). */
    static final String[] DEBIT_FLAGS = {"IsFundTrasfer", "IsPayment", "IsCardless", "IsMobileFT",
            "IsAccountFT", "isLoanPayment", "IsOtherBank", "IsCreditCard", "IsCC"};

    private Dashboard() {
    }

    static void register(BankServer server) {
        server.register("Balanceinquiry", Dashboard::balance);
        server.register("LoyaltyDefinition", Dashboard::loyaltyDefinition);
        server.register("RequestMoneyDashBoard", Dashboard::moneyRequests);
        server.register("RecentTransactionDetails", Dashboard::recentTransactions);
    }

    /** The customer a request is about: by CustomerID, UserID, MobileNumber or one of its accounts. */
    static JSONObject customerOf(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = null;
        for (String key : new String[]{"CustomerID", "CUSTOMERID", "UserID", "USERID", "MobileNumber", "CUST_AC_NO", "REMITTERACC"}) {
            String value = req.optString(key, "").trim();
            if (value.isEmpty() || value.equalsIgnoreCase("null")) {
                continue;
            }
            switch (key) {
                case "CustomerID":
                case "CUSTOMERID":
                    customer = bank.customer(value);
                    break;
                case "UserID":
                case "USERID":
                    customer = bank.find("customers", "UserID", value);
                    break;
                case "MobileNumber":
                    customer = bank.customerByMobile(value);
                    break;
                default:
                    customer = bank.customerOfAccount(value);
            }
            if (customer != null) {
                return customer;
            }
        }
        throw new BankException(BankException.NOT_FOUND, "Customer not found");
    }

    /** {REMITTERACC, MobileNumber / CUST_AC_NO, transType} -> CurrentBalance, AvailableBalance, CCY, TRNDT, MSGID. */
    static JSONObject balance(Bank bank, JSONObject req) throws BankException {
        String number = Handler.needAny(req, "REMITTERACC", "CUST_AC_NO");
        JSONObject account = bank.account(number);
        if (account == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not an account of this bank");
        }
        JSONObject customer = customerOf(bank, req);
        if (!customer.optString("CustomerID").equals(account.optString("CustomerID"))) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not one of your accounts");
        }
        if (!account.optString("Status").equalsIgnoreCase("ACTIVE")) {
            throw new BankException(BankException.NOT_PERMITTED, "Account " + number + " is " + account.optString("Status")
                    + ": no balance available");
        }
        String balance = Bank.money(bank.balance(number));
        return Handler.ok("Balance of " + number, "transType", req.optString("transType"), "REMITTERACC", number,
                "CurrentBalance", balance, "AvailableBalance", balance, "CCY", account.optString("Currency"),
                "TRNDT", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")),
                "MSGID", bank.nextReference());
    }

    /** {ReferenceNumber} -> Program1..4 and StaticText [{SrNo, Title, Program}] from the loyaltyDefinitions list. */
    static JSONObject loyaltyDefinition(Bank bank, JSONObject req) {
        JSONObject reply = Handler.ok("Loyalty definitions");
        for (String group : new String[]{"Program1", "Program2", "Program3", "Program4", "StaticText"}) {
            Bank.set(reply, group, new JSONArray());
        }
        JSONArray rows = bank.list("loyaltyDefinitions");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            JSONArray group = reply.optJSONArray(row.optString("Group"));
            if (group != null) {
                group.put(Bank.obj("SrNo", row.optInt("SrNo"), "Title", row.optString("Title"), "Program", row.optString("Program")));
            }
        }
        return reply;
    }

    /** {MobileNumber} -> CustomerDetails[]: the pending money requests (moneyRequests table) this mobile is asked to pay. */
    static JSONObject moneyRequests(Bank bank, JSONObject req) throws BankException {
        String mobile = Handler.need(req, "MobileNumber");
        JSONArray pending = new JSONArray();
        for (JSONObject row : bank.findAll("moneyRequests", "REMITTERMOBILE", mobile)) {
            if (row.optString("Status").equalsIgnoreCase("PENDING")) {
                pending.put(Bank.obj("CREATEDON", row.optString("CREATEDON"), "BenificiaryName", row.optString("BenificiaryName"),
                        "amount", row.optString("amount"), "validUpto", row.optString("validUpto"),
                        "REFERENCENUMBER", row.optString("REFERENCENUMBER"),
                        "BENIFICIARYMOBILENUMBER", row.optString("BENIFICIARYMOBILENUMBER"),
                        "BENIFICIARYACC", row.optString("BENIFICIARYACC"), "REMITTERNAME", row.optString("REMITTERNAME"),
                        "Remark", row.optString("Remark")));
            }
        }
        return Handler.ok(pending.length() + " pending requests", "CustomerDetails", pending);
    }

    /**
     * {REMITTERACC} -> RecentTransactions[{TranTypes}]: the distinct transaction types (TranType, recorded by the
     * payment that posted the debit) of the debits on the accounts of the customer who owns REMITTERACC, newest first.
     */
    static JSONObject recentTransactions(Bank bank, JSONObject req) throws BankException {
        String number = Handler.need(req, "REMITTERACC");
        JSONObject customer = bank.customerOfAccount(number);
        if (customer == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not an account of this bank");
        }
        Set<String> accounts = new LinkedHashSet<>();
        for (JSONObject account : bank.accountsOf(customer.optString("CustomerID"))) {
            accounts.add(account.optString("AccountNumber"));
        }
        Set<String> types = new LinkedHashSet<>();
        JSONArray ledger = bank.table("ledger");
        for (int i = ledger.length() - 1; i >= 0; i--) {
            JSONObject entry = ledger.optJSONObject(i);
            if (entry != null && accounts.contains(entry.optString("AccountNumber")) && entry.optString("DRCR").equalsIgnoreCase("DR")) {
                String type = entry.optString("TranType", "").trim();
                if (!type.isEmpty()) {
                    types.add(type);
                }
            }
        }
        JSONArray recent = new JSONArray();
        for (String type : types) {
            recent.put(Bank.obj("TranTypes", type));
        }
        return Handler.ok(recent.length() + " recent transaction types", "RecentTransactions", recent);
    }
}
