// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Telecom bills and top-ups: TashiCell postpaid and leased (fixed) line, mobile recharge (BT and TashiCell), and the BT
// services (postpaid, broadband prepaid plans and postpaid, landline, leased line, B-Ngul cash-in). Enquiries read the
// outstanding amount of the "bills" row for that biller, service and number; every payment goes through pay(): the
// TPIN (mPIN, encrypted with the device's key) and the balance are checked, the account is debited and the operator's
// collection account credited under one reference, the bill's outstanding amount is lowered, and paid leased lines are
// kept in the "recents" table that the recent lists read.
package bankstandin;

import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONObject;

final class TelecomBills {
    private TelecomBills() {
    }

    static void register(BankServer server) {
        server.register("TCELLPOSTPAIDOUTSTANDINGAMT", (bank, req) ->
                tashiCellOutstanding(bank, req, "POSTPAID", "RechargeMobileNumber"));
        server.register("TCELLLEASELINEOUTSTANDINGAMT", (bank, req) ->
                tashiCellOutstanding(bank, req, "LEASEDLINE", "LeaseLineNumber"));
        server.register("TCELLPOSTPAIDPAYMENT", (bank, req) ->
                pay(bank, req, "TASHICELL", "POSTPAID", "RechargeMobileNumber", "TashiCell postpaid", "Tcell Postpaid"));
        server.register("TCELLLEASELINEPAYMENT", (bank, req) ->
                pay(bank, req, "TASHICELL", "LEASEDLINE", "LeaseLineNumber", "TashiCell leased line", "Tcell LeaseLine"));
        server.register("GetLeasedLineRecentTransactionDetails", (bank, req) -> recents(bank, req, "TASHICELL LEASEDLINE"));

        server.register("BTRECHARGE", (bank, req) ->
                pay(bank, req, "BT", null, "RechargeMobileNumber", "BT mobile recharge", "Recharge"));
        server.register("TCELLPREPAIDRECHARGE", (bank, req) ->
                pay(bank, req, "TASHICELL", null, "RechargeMobileNumber", "TashiCell mobile recharge", "Recharge"));

        server.register("GET_BTPOSTPAIDOUTSTANDINGAMOUNT", (bank, req) -> btOutstanding(bank, req, "POSTPAID", "RechargeMobileNumber"));
        server.register("BTPOSTPAIDPAYMENT", (bank, req) ->
                pay(bank, req, "BT", "POSTPAID", "RechargeMobileNumber", "BT postpaid", "BTPOSTPAIDPAYMENT"));
        server.register("GET_BTBROADBANDOUTSTANDINGAMOUNT", (bank, req) -> btOutstanding(bank, req, "BROADBAND", "RechargeMobileNumber"));
        server.register("BTBROADBANDPOSTPAIDPAYMENT", (bank, req) ->
                pay(bank, req, "BT", "BROADBAND", "RechargeMobileNumber", "BT broadband postpaid", "BT BroadBand Postpaid"));
        server.register("GET_BTBROADBANDPLANS", TelecomBills::broadbandPlans);
        server.register("BTBROADBANDPREPAID", (bank, req) ->
                pay(bank, req, "BT", "BROADBAND PREPAID", "RechargeMobileNumber", "BT broadband prepaid", "BT BroadBand Postpaid"));
        server.register("GET_BTLANDLINEOUTSTANDINGAMOUNT", (bank, req) -> btOutstanding(bank, req, "LANDLINE", "RechargeMobileNumber"));
        server.register("BTLANDLINEPAYMENT", (bank, req) ->
                pay(bank, req, "BT", "LANDLINE", "RechargeMobileNumber", "BT landline", "BT LandLine Payment"));
        server.register("GET_BTLEASELINEOUTSTANDINGAMOUNT", (bank, req) -> btOutstanding(bank, req, "LEASEDLINE", "LeaseLineNumber"));
        server.register("BTLEASELINEPAYMENT", (bank, req) ->
                pay(bank, req, "BT", "LEASEDLINE", "LeaseLineNumber", "BT leased line", "BT Leaseline Payment"));
        server.register("GetBTLeaseLineRecentTransactionDetails", (bank, req) -> recents(bank, req, "BT LEASEDLINE"));
        server.register("GetBTLeaseLineRecentTransactionDelete", LinkedAccounts::removeRecent);
        server.register("GetMinMaxPrepaid", (bank, req) -> Handler.ok("B-Ngul cash-in limits", "MinMaxData",
                new JSONArray().put(Bank.obj("BTCASHINMINVAL", min(bank).toPlainString(), "BTCASHINMAXVAL", max(bank).toPlainString()))));
        server.register("BNgulCashIn", (bank, req) ->
                pay(bank, req, "BT", null, "BnuglMobileNumber", "B-Ngul cash-in", "BT Bngul Payment"));
    }

    /** {RechargeMobileNumber or LeaseLineNumber} -> OutstandingAmount (and AccountId, the bill number) of the TashiCell bill. */
    static JSONObject tashiCellOutstanding(Bank bank, JSONObject req, String service, String numberField) throws BankException {
        JSONObject bill = bill(bank, "TASHICELL", service, Handler.need(req, numberField));
        return Handler.ok("Outstanding amount of " + bill.optString("ConsumerNumber") + " (" + bill.optString("ConsumerName") + ")",
                "OutstandingAmount", bill.optString("OutstandingAmount"), "AccountId", bill.optString("BillNo"),
                "CustomerName", bill.optString("ConsumerName"));
    }

    /** -> BTOUTSTANDINGDETAILS{MFS{BILLDETAILS{BILLSUMMARY{SESSIONSERVICEID, CUSTOMERNAME, BILLDETAILS[{BILLNO, DUEDATE, BILLAMOUNT, BILLOUTSTANDING}]}}}}. */
    static JSONObject btOutstanding(Bank bank, JSONObject req, String service, String numberField) throws BankException {
        String number = Handler.need(req, numberField);
        JSONArray rows = new JSONArray();
        JSONObject bill = bill(bank, "BT", service, number);
        if (new BigDecimal(bill.optString("OutstandingAmount", "0")).signum() <= 0) {
            throw new BankException(BankException.NOT_FOUND, "There is no outstanding bill for " + number);
        }
        rows.put(Bank.obj("BILLNO", bill.optString("BillNo"), "DUEDATE", bill.optString("DueDate"),
                "BILLAMOUNT", bill.optString("OutstandingAmount"), "BILLOUTSTANDING", bill.optString("OutstandingAmount")));
        JSONObject summary = Bank.obj("SESSIONSERVICEID", bank.nextReference(), "CUSTOMERNAME", bill.optString("ConsumerName"),
                "BILLDETAILS", rows);
        JSONObject details = Bank.obj("MFS", Bank.obj("BILLDETAILS", Bank.obj("BILLSUMMARY", summary)));
        return Handler.ok("Outstanding bills of " + number, "BTOUTSTANDINGDETAILS", details);
    }

    /** {RechargeMobileNumber} of a BT broadband prepaid line -> BTPREPAIDRESPHEADER (JSON text) {MFS{BILLDETAILS{PACKAGEDETAILS[]}}}. */
    static JSONObject broadbandPlans(Bank bank, JSONObject req) throws BankException {
        bill(bank, "BT", "BROADBAND PREPAID", Handler.need(req, "RechargeMobileNumber"));
        JSONArray packages = new JSONArray();
        JSONArray plans = bank.list("plans");
        for (int i = 0; i < plans.length(); i++) {
            JSONObject plan = plans.optJSONObject(i);
            if (plan != null && plan.optString("Provider").equals("BT")) {
                packages.put(Bank.obj("PACKAGENAME", plan.optString("Name"), "PACKAGEAMOUNT", plan.optString("Amount")));
            }
        }
        JSONObject header = Bank.obj("MFS", Bank.obj("BILLDETAILS", Bank.obj("PACKAGEDETAILS", packages).toString()).toString());
        return Handler.ok(packages.length() + " plan(s)", "BTPREPAIDRESPHEADER", header.toString());
    }

    /**
     * Every payment of this class: {REMITTERACC (or Account_Id), TXNAMT, mPIN (encrypted), the number field} -> debits the
     * account, credits the biller's collection account, lowers the bill's outstanding amount (service null: a top-up, no
     * bill), posts the ledger entries (the debit recorded as transaction type type) and keeps paid leased lines in the
     * recent list. Refusals move nothing.
     */
    static JSONObject pay(Bank bank, JSONObject req, String biller, String service, String numberField, String label,
                          String type) throws BankException {
        String number = Handler.need(req, numberField);
        String account = Handler.needAny(req, "REMITTERACC", "Account_Id");
        BigDecimal amount = Bank.amount(req.optString("TXNAMT"));
        JSONObject bill = service == null ? null : bill(bank, biller, service, number);
        String collection;
        synchronized (bank) {
            if (bill == null) {
                topUpRules(bank, biller, numberField, number, amount);
                collection = collectionAccount(bank, biller);
            } else {
                collection = bill.optString("CollectionAccount");
                if (service.equals("BROADBAND PREPAID") && !isPlanAmount(bank, amount)) {
                    throw new BankException(BankException.INVALID_AMOUNT, "Nu. " + Bank.money(amount) + " is not the price of a BT broadband plan");
                }
                BigDecimal outstanding = new BigDecimal(bill.optString("OutstandingAmount", "0"));
                if (!service.equals("BROADBAND PREPAID") && amount.compareTo(outstanding) > 0) {
                    throw new BankException(BankException.INVALID_AMOUNT, "Amount Nu. " + Bank.money(amount)
                            + " is more than the outstanding amount Nu. " + Bank.money(outstanding) + " of " + number);
                }
            }
            String tpin = bank.decryptField(req, "mPIN");
            String reference = bank.nextReference();
            Bank.set(bank.transfer(account, collection, amount, tpin, label + " " + number, reference), "TranType", type);
            StringBuilder desc = new StringBuilder("Payment of Nu. " + Bank.money(amount) + " for " + label + " " + number
                    + " is successful.\nReference No: " + reference + "\nFrom account: " + account);
            if (bill != null && !service.equals("BROADBAND PREPAID")) {
                BigDecimal left = new BigDecimal(bill.optString("OutstandingAmount", "0")).subtract(amount);
                Bank.set(bill, "OutstandingAmount", Bank.money(left));
                desc.append("\nOutstanding amount: Nu. ").append(Bank.money(left));
            }
            if ("LEASEDLINE".equals(service)) {
                remember(bank, account, biller + " " + service, bill, amount);
            }
            return Handler.ok(desc.toString(), "ReferenceNumber", reference, "TXNAMT", Bank.money(amount));
        }
    }

    /** Recent payees of one kind for the customer of CUST_AC_NO (or MobileNumber): [{ID, NAME, PRIMARYNUMBER, AMOUNT}]. */
    static JSONObject recents(Bank bank, JSONObject req, String service) throws BankException {
        JSONObject customer = bank.customerOfAccount(req.optString("CUST_AC_NO"));
        if (customer == null) {
            customer = bank.customerByMobile(req.optString("MobileNumber"));
        }
        if (customer == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: no customer for CUST_AC_NO " + req.optString("CUST_AC_NO"));
        }
        JSONArray rows = new JSONArray();
        for (JSONObject r : bank.findAll("recents", "CustomerID", customer.optString("CustomerID"))) {
            if (r.optString("Service").equals(service)) {
                rows.put(Bank.obj("ID", r.optString("ID"), "NAME", r.optString("NAME"), "PRIMARYNUMBER", r.optString("PRIMARYNUMBER"),
                        "AMOUNT", r.optString("AMOUNT")));
            }
        }
        return Handler.ok(rows.length() + " recent transaction(s)", "RecentTransactions", rows);
    }

    private static JSONObject bill(Bank bank, String biller, String service, String number) throws BankException {
        for (JSONObject b : bank.findAll("bills", "ConsumerNumber", number)) {
            if (b.optString("Biller").equals(biller) && b.optString("Service").equals(service)) {
                return b;
            }
        }
        throw new BankException(BankException.NOT_FOUND, "No " + (biller.equals("BT") ? "BT" : "TashiCell") + " "
                + service.toLowerCase().replace("leasedline", "leased line") + " account found for " + number);
    }

    /** Top-ups: the number must be the operator's (BT mobiles 17/16, TashiCell 77); B-Ngul within the cash-in limits. */
    private static void topUpRules(Bank bank, String biller, String numberField, String number, BigDecimal amount)
            throws BankException {
        boolean bt = number.startsWith("17") || number.startsWith("16");
        if (number.length() != 8 || !number.chars().allMatch(Character::isDigit)
                || (biller.equals("BT") ? !bt : !number.startsWith("77"))) {
            throw new BankException(BankException.NOT_FOUND, number + " is not a " + (biller.equals("BT") ? "BT" : "TashiCell")
                    + " mobile number");
        }
        if (numberField.equals("BnuglMobileNumber") && (amount.compareTo(min(bank)) < 0 || amount.compareTo(max(bank)) > 0)) {
            throw new BankException(BankException.INVALID_AMOUNT, "B-Ngul cash-in must be between Nu. " + min(bank).toPlainString()
                    + " and Nu. " + max(bank).toPlainString());
        }
    }

    private static boolean isPlanAmount(Bank bank, BigDecimal amount) {
        JSONArray plans = bank.list("plans");
        for (int i = 0; i < plans.length(); i++) {
            JSONObject plan = plans.optJSONObject(i);
            if (plan != null && plan.optString("Provider").equals("BT") && new BigDecimal(plan.optString("Amount", "0")).compareTo(amount) == 0) {
                return true;
            }
        }
        return false;
    }

    private static BigDecimal min(Bank bank) {
        return new BigDecimal(bank.settings().optString("BTCASHINMINVAL", "0"));
    }

    private static BigDecimal max(Bank bank) {
        return new BigDecimal(bank.settings().optString("BTCASHINMAXVAL", "0"));
    }

    /** The collection account of a biller, from its bills. */
    private static String collectionAccount(Bank bank, String biller) throws BankException {
        JSONObject any = bank.find("bills", "Biller", biller);
        if (any == null) {
            throw new BankException(BankException.NOT_FOUND, "No collection account for " + biller);
        }
        return any.optString("CollectionAccount");
    }

    /** Keeps (or updates) the paid line in the payer's recent list. */
    private static void remember(Bank bank, String account, String service, JSONObject bill, BigDecimal amount) {
        JSONObject customer = bank.customerOfAccount(account);
        if (customer == null) {
            return;
        }
        String customerId = customer.optString("CustomerID");
        for (JSONObject r : bank.findAll("recents", "CustomerID", customerId)) {
            if (r.optString("Service").equals(service) && r.optString("PRIMARYNUMBER").equals(bill.optString("ConsumerNumber"))) {
                Bank.set(r, "AMOUNT", Bank.money(amount));
                return;
            }
        }
        bank.table("recents").put(Bank.obj("ID", "R" + bank.nextReference(), "Service", service, "CustomerID", customerId,
                "NAME", bill.optString("ConsumerName"), "PRIMARYNUMBER", bill.optString("ConsumerNumber"), "AMOUNT", Bank.money(amount)));
    }
}
