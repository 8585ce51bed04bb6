// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Dashboard endpoints: an account's balance (Balanceinquiry, also
// spelled BalanceInquiry), the loyalty texts (LoyaltyDefinition), the money requests waiting for the customer
// (RequestMoneyDashBoard, the bell badge) and the customer's most used transaction types (RecentTransactionDetails).
package bankstandin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

final class Dashboard {
    /** Flags of GetCustomerAccounts that ask for accounts money can be taken from (saving and current only). */
    static final String[] DEBIT_FLAGS = {"IsFundTrasfer", "IsPayment", "IsCardless", "IsMobileFT",
            "IsAccountFT", "isLoanPayment", "IsOtherBank", "IsCreditCard", "IsCC"};

    /**
     * The transaction type of a ledger entry without a TranType, by words of its description (first match wins),
     * named as the app's most-used list names them.
     */
    private static final String[][] TYPE_WORDS = {
            {"tour", "FCY Fund Transfer"}, {"fcy", "FCY Fund Transfer"},
            {"outward", "Outward Fund Transfer"}, {"other bank", "Outward Fund Transfer"}, {"bips", "Outward Fund Transfer"},
            {"electricity", "BPC Payment"}, {"bpc", "BPC Payment"},
            {"drukcom", "DrukCom"}, {"etho", "Ethometho Payment"}, {"norling", "Norling Payment"},
            {"landline", "BT LandLine Payment"}, {"broadband", "BT BroadBand Postpaid"},
            {"bt leased", "BT Leaseline Payment"}, {"bt lease", "BT Leaseline Payment"}, {"b-ngul", "BT Bngul Payment"},
            {"bt postpaid", "BTPOSTPAIDPAYMENT"}, {"tashicell postpaid", "Tcell Postpaid"},
            {"tashicell leased", "Tcell LeaseLine"}, {"tashicell lease", "Tcell LeaseLine"},
            {"recharge", "Recharge"}, {"tax", "Tax Payment"}, {"samuh", "Samuh"},
            {"annuity", "RICB Annutity Payment"}, {"rural", "RICB_RURALINSURANCE"},
            {"credit investment", "RICB Credit Payment"}, {"credit & investment", "RICB Credit Payment"},
            {"life insurance", "RICB Life Insurance Payment"},
            {"nppf rent", "NPPF Rent Payment"}, {"nppf", "NPPF Loan Payment"},
            {"credit card", "Credit Card Payment"}, {"loan", "Loan Payment"},
            {"donation", "Donation"}, {"miscellaneous", "MIS"}, {"voting", "Voting Payment"}, {"vote", "Voting Payment"},
            {"try your luck", "TryLuckPayment"}, {"tryluck", "TryLuckPayment"},
            {"edupay", "Edupay"}, {"school", "Edupay"}, {"tuition", "Edupay"},
            {"scan", "Scan & Pay"}, {"qr", "Scan & Pay"}, {"merchant", "Scan & Pay"},
            {"request money", "Request Money"}, {"money request", "Request Money"},
            {"stop cheque", "CBSSTOPCHEQUEPAYMENT"}, {"release cheque", "CBSRELESECHEQUEPAYMENT"},
            {"deposit account", "FDRD"}, {"recurring deposit", "FDRD"}, {"term deposit", "FDRD"},
            {"transfer", "Within Fund Transfer"}};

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
     * {REMITTERACC} -> RecentTransactions[{TranTypes}]: the distinct types of the debits on the accounts of the
     * customer who owns REMITTERACC, newest first (an entry's TranType, else read from its description).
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
                String type = typeOf(entry);
                if (type != null) {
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

    private static String typeOf(JSONObject entry) {
        String type = entry.optString("TranType", "").trim();
        if (!type.isEmpty()) {
            return type;
        }
        String description = entry.optString("Description").toLowerCase(Locale.ROOT);
        for (String[] words : TYPE_WORDS) {
            if (description.contains(words[0])) {
                return words[1];
            }
        }
        return null;
    }
}
