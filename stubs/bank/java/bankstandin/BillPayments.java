// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Bill payments from the "bills" table: the outstanding-amount enquiries and the payments of electricity (BPC), income
// tax, credit card, water and TV (DrukCom, Etho Metho, Norling) bills, plus the recent water payees. A payment checks
// the TPIN and the balance, moves the money from the customer's account to the biller's collection account under one
// reference, lowers the bill's outstanding amount and keeps the consumer among the customer's recent payees of that
// service.
package bankstandin;

import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONObject;

final class BillPayments {
    private BillPayments() {
    }

    /**
     * One kind of bill: where it is in the bills table (its Service, or its Biller and Service as "DRUKCOM TV"), which
     * request fields name it, what it is called, and the transaction type its payments are recorded as (the name the
     * app's most-used list opens its screen by; null for water, which has none there).
     */
    enum Kind {
        ELECTRICITY("ELECTRICITY", "BPC", "ConsumerNumber", "electricity bill", "consumer number", "BPC Payment", "ConsumerNumber"),
        TAX("TAX", null, "VoucherNumber", "tax", "voucher number", "Tax Payment", "VOUCHERNUMBER", "VoucherNumber"),
        CREDIT_CARD("CREDITCARD", null, "ConsumerNumber", "credit card bill", "credit card", "Credit Card Payment", "CREDITCARDACC"),
        WATER("WATER", "WATER", "ConsumerNumber", "water bill", "consumer number", null, "ConsumerNumber", "WaterBillNumber"),
        DRUKCOM_TV("DRUKCOM TV", "DRUKCOM", "ConsumerNumber", "DrukCom TV bill", "customer ID", "DrukCom", "ConsumerNumber"),
        ETHOMETHO_TV("ETHOMETHO TV", "ETHOMETHO", "ConsumerNumber", "Etho Metho TV bill", "customer ID", "Ethometho Payment", "ConsumerNumber"),
        NORLING_TV("NORLING TV", "NORLING", "ConsumerNumber", "Norling TV bill", "customer ID", "Norling Payment", "ConsumerNumber");

        final String service;
        final String recents;
        final String column;
        final String title;
        final String numberName;
        final String type;
        final String[] fields;

        Kind(String service, String recents, String column, String title, String numberName, String type, String... fields) {
            this.service = service;
            this.recents = recents;
            this.column = column;
            this.title = title;
            this.numberName = numberName;
            this.type = type;
            this.fields = fields;
        }
    }

    static void register(BankServer server) {
        server.register("GET_BPCOUTSTANDINGAMOUNT", BillPayments::electricityOutstanding);
        server.register("BPCBILLPAYMENT", (bank, req) -> pay(bank, req, Kind.ELECTRICITY));
        server.register("GetTaxOutstandingDetails", BillPayments::taxOutstanding);
        server.register("TAXPAYMENT", (bank, req) -> pay(bank, req, Kind.TAX));
        server.register("GET_CREDITCARDOUTSTANDINGAMOUNT", BillPayments::creditCardOutstanding);
        server.register("CREDITCARDBILLPAYMENT", (bank, req) -> pay(bank, req, Kind.CREDIT_CARD));
        server.register("GetWaterOutstandingDetails", BillPayments::waterOutstanding);
        server.register("WATERBILLPAY", (bank, req) -> pay(bank, req, Kind.WATER));
        server.register("GetWaterRecentTransactionDetails", BillPayments::recentWater);
    }

    /** {ConsumerNumber, REMITTERACC, accounttype} -> OutstandingAmount, ConsumerNumber, ConsumerName of the BPC bill. */
    static JSONObject electricityOutstanding(Bank bank, JSONObject req) throws BankException {
        JSONObject bill = bill(bank, req, Kind.ELECTRICITY);
        return Handler.ok("Outstanding amount of consumer " + bill.optString("ConsumerNumber"),
                "OutstandingAmount", bill.optString("OutstandingAmount"), "ConsumerNumber", bill.optString("ConsumerNumber"),
                "ConsumerName", bill.optString("ConsumerName"), "REMITTERACC", req.optString("REMITTERACC"),
                "accounttype", req.optString("accounttype"));
    }

    /** {VOUCHERNUMBER, REMITTERACC} -> TPN, OutstandingAmount, ConsumerName, LastDate, VoucherNumber of the tax bill. */
    static JSONObject taxOutstanding(Bank bank, JSONObject req) throws BankException {
        JSONObject bill = bill(bank, req, Kind.TAX);
        return Handler.ok("Tax outstanding of voucher " + bill.optString("VoucherNumber"),
                "TPN", bill.optString("ConsumerNumber"), "OutstandingAmount", bill.optString("OutstandingAmount"),
                "ConsumerName", bill.optString("ConsumerName"), "LastDate", bill.optString("DueDate"),
                "VoucherNumber", bill.optString("VoucherNumber"), "REMITTERACC", req.optString("REMITTERACC"));
    }

    /** {CREDITCARDACC, REMITTERACC, accounttype} -> AvailableBalance (the amount due on the card) and CCY. */
    static JSONObject creditCardOutstanding(Bank bank, JSONObject req) throws BankException {
        JSONObject bill = bill(bank, req, Kind.CREDIT_CARD);
        return Handler.ok("Outstanding amount of card " + bill.optString("ConsumerNumber"),
                "AvailableBalance", bill.optString("OutstandingAmount"), "CCY", bill.optString("Currency", "BTN"),
                "CREDITCARDACC", bill.optString("ConsumerNumber"), "REMITTERACC", req.optString("REMITTERACC"),
                "accounttype", req.optString("accounttype"));
    }

    /**
     * {ConsumerNumber or WaterBillNumber, REMITTERACC} -> TotalAmount (charges), TotalPenalityAmount, GrandTotal (the
     * outstanding amount) and WaterDetails[{MonthYear, WaterCharges, SewerageCharges}] while anything is outstanding.
     */
    static JSONObject waterOutstanding(Bank bank, JSONObject req) throws BankException {
        JSONObject bill = bill(bank, req, Kind.WATER);
        BigDecimal outstanding = new BigDecimal(bill.optString("OutstandingAmount", "0"));
        BigDecimal penalty = outstanding.signum() > 0 ? new BigDecimal(bill.optString("Penalty", "0")).min(outstanding) : BigDecimal.ZERO;
        JSONArray details = outstanding.signum() > 0 && bill.optJSONArray("WaterDetails") != null
                ? bill.optJSONArray("WaterDetails") : new JSONArray();
        return Handler.ok("Water bill of consumer " + bill.optString("ConsumerNumber"),
                "TotalAmount", Bank.money(outstanding.subtract(penalty)), "TotalPenalityAmount", Bank.money(penalty),
                "GrandTotal", Bank.money(outstanding), "WaterDetails", details, "REMITTERACC", req.optString("REMITTERACC"));
    }

    /** {CUST_AC_NO or CUSTOMERID} -> RecentTransactions[{ID, NAME, PRIMARYNUMBER}] of the customer's water payees. */
    static JSONObject recentWater(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = bank.customerOfAccount(req.optString("CUST_AC_NO"));
        if (customer == null) {
            customer = bank.customer(req.optString("CUSTOMERID"));
        }
        if (customer == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: no customer for CUST_AC_NO "
                    + req.optString("CUST_AC_NO"));
        }
        JSONArray rows = new JSONArray();
        for (JSONObject r : bank.findAll("recents", "CustomerID", customer.optString("CustomerID"))) {
            if (r.optString("Service").equalsIgnoreCase(Kind.WATER.recents)) {
                rows.put(Bank.obj("ID", r.optString("ID"), "NAME", r.optString("NAME"), "PRIMARYNUMBER", r.optString("PRIMARYNUMBER")));
            }
        }
        return Handler.ok(rows.length() + " recent transaction(s)", "RecentTransactions", rows);
    }

    /**
     * The payment of every kind: {REMITTERACC (or Account_Id), the bill's number field, TXNAMT, mPIN (encrypted)} ->
     * debits the account (TPIN and balance checked), credits the biller's collection account, lowers the outstanding
     * amount and answers with what was done (the result screen shows ResponseDesc).
     */
    static JSONObject pay(Bank bank, JSONObject req, Kind kind) throws BankException {
        JSONObject bill = bill(bank, req, kind);
        String account = Handler.needAny(req, "REMITTERACC", "Account_Id");
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        BigDecimal outstanding = new BigDecimal(bill.optString("OutstandingAmount", "0"));
        if (outstanding.signum() <= 0) {
            throw new BankException(BankException.NOT_PERMITTED, "Nothing is outstanding on " + kind.numberName + " "
                    + bill.optString(kind.column));
        }
        if (amount.compareTo(outstanding) > 0) {
            throw new BankException(BankException.NOT_PERMITTED, "Amount " + Bank.money(amount)
                    + " exceeds the outstanding amount " + Bank.money(outstanding));
        }
        String tpin = bank.decryptField(req, "mPIN");
        String number = bill.optString(kind.column);
        String reference = bank.nextReference();
        Bank.set(bank.transfer(account, bill.optString("CollectionAccount"), amount, tpin,
                bill.optString("Biller") + " " + kind.title + " " + number, reference), "TranType", kind.type);
        BigDecimal left = outstanding.subtract(amount);
        Bank.set(bill, "OutstandingAmount", Bank.money(left));
        remember(bank, kind, bank.customerOfAccount(account), bill);
        String currency = bank.account(account).optString("Currency");
        return Handler.ok("Your " + kind.title + " payment is successful.\nReference No: " + reference
                        + "\n" + capitalised(kind.numberName) + ": " + number + "\nName: " + bill.optString("ConsumerName")
                        + "\nAmount: " + currency + " " + Bank.money(amount) + "\nFrom Account: " + account
                        + "\nOutstanding amount: " + currency + " " + Bank.money(left),
                "ReferenceNumber", reference, "TXNAMT", Bank.money(amount), "OutstandingAmount", Bank.money(left));
    }

    /** The credit cards of a customer as GetCustomerAccounts lists them when asked with IsCC "true". */
    static JSONArray creditCardRows(Bank bank, JSONObject customer) {
        JSONArray rows = new JSONArray();
        for (JSONObject b : bank.findAll("bills", "CustomerID", customer.optString("CustomerID"))) {
            if (b.optString("Service").equalsIgnoreCase(Kind.CREDIT_CARD.service)) {
                rows.put(Bank.obj("ACCOUNTNUMBER", b.optString("ConsumerNumber"), "STATUS", "ACTIVE", "ACCOUNTTYPE", "CREDIT CARD",
                        "CCY", b.optString("Currency", "BTN"), "ACC_TYPE", "CC", "MOBILENUMBER", customer.optString("MobileNumber"),
                        "CUSTOMERID", customer.optString("CustomerID")));
            }
        }
        return rows;
    }

    /** The bill of this kind the request names, or a "25" refusal saying there is none. */
    private static JSONObject bill(Bank bank, JSONObject req, Kind kind) throws BankException {
        String number = Handler.needAny(req, kind.fields);
        for (JSONObject b : bank.findAll("bills", kind.column, number)) {
            if (b.optString("Service").equalsIgnoreCase(kind.service)
                    || (b.optString("Biller") + " " + b.optString("Service")).equalsIgnoreCase(kind.service)) {
                return b;
            }
        }
        throw new BankException(BankException.NOT_FOUND, "No " + kind.title + " found for " + kind.numberName + " " + number);
    }

    /** Keeps the consumer among the customer's recent payees of a service that has a recent list. */
    private static void remember(Bank bank, Kind kind, JSONObject customer, JSONObject bill) {
        if (kind.recents == null || customer == null) {
            return;
        }
        String customerId = customer.optString("CustomerID");
        for (JSONObject r : bank.findAll("recents", "CustomerID", customerId)) {
            if (r.optString("Service").equalsIgnoreCase(kind.recents)
                    && r.optString("PRIMARYNUMBER").equalsIgnoreCase(bill.optString(kind.column))) {
                return;
            }
        }
        bank.table("recents").put(Bank.obj("ID", kind.recents + "-" + bank.nextReference(), "Service", kind.recents,
                "CustomerID", customerId, "NAME", bill.optString("ConsumerName"), "PRIMARYNUMBER", bill.optString(kind.column)));
    }

    private static String capitalised(String text) {
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
