// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// The account services behind the dashboard's account icon (the balance comes from Dashboard): all of a customer's accounts, the
// loan, term and recurring deposit details computed from the account records, the mini statement from the ledger,
// statement requests (kept in the "statementRequests" table), linking another own account to mobile banking, and
// the premature closure of a fixed or recurring deposit (TPIN checked, its balance credited, the deposit closed).
package bankstandin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

final class AccountServices {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** How many ledger entries a mini statement shows, newest first. */
    static final int MINI_STATEMENT_ROWS = 5;
    /** The longest range a statement request may cover. */
    static final long STATEMENT_MAX_DAYS = 90;

    private AccountServices() {
    }

    static void register(BankServer server) {
        server.register("GetAllCustomerAccounts", AccountServices::allAccounts);
        server.register("VIEWLOANDETAILS", AccountServices::loanDetails);
        server.register("VIEWTERMDETAILS", AccountServices::depositDetails);
        server.register("VIEWRECURRINGDETAILS", AccountServices::depositDetails);
        server.register("Ministatement", AccountServices::miniStatement);
        server.register("AccountStatementRequest", AccountServices::statementRequest);
        server.register("GET_ADDACCDETAILS", AccountServices::newAccountDetails);
        server.register("ADDNEWACCOUNT", AccountServices::linkAccount);
        server.register("FDRDPreapprovedRequest", AccountServices::closeDeposit);
    }

    /**
     * {CUSTOMERID (or CustomerBaseNumber/CustomerID)} -> CustomerDetails[{ACCOUNTNUMBER, STATUS, ACCOUNTTYPE, CCY,
     * ACC_TYPE, MOBILENUMBER, CUSTOMERID}]: every account of that customer linked to mobile banking and not closed.
     */
    static JSONObject allAccounts(Bank bank, JSONObject req) throws BankException {
        String id = Handler.needAny(req, "CUSTOMERID", "CustomerBaseNumber", "CustomerID");
        JSONObject customer = bank.customer(id);
        if (customer == null) {
            throw new BankException(BankException.NOT_FOUND, "No such customer: " + id);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject a : bank.accountsOf(id)) {
            if (a.optBoolean("MpayLinked", true) && !a.optString("Status").equalsIgnoreCase("CLOSED")) {
                rows.put(Bank.obj("ACCOUNTNUMBER", a.optString("AccountNumber"), "STATUS", a.optString("Status"),
                        "ACCOUNTTYPE", a.optString("AccountType"), "CCY", a.optString("Currency"),
                        "ACC_TYPE", a.optString("AccType"), "MOBILENUMBER", customer.optString("MobileNumber"),
                        "CUSTOMERID", id));
            }
        }
        if (rows.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No account found for customer " + id);
        }
        return Handler.ok(rows.length() + " account(s)", "CustomerDetails", rows);
    }

    /**
     * {LoanAccountNumber, CUST_AC_NO} -> the loan record with its totals: TotalOutstandingAmount (principal +
     * interest + penalty), TotalOverDueAmt (principal + interest overdue), ExpectedInterest (a month's interest on
     * the principal outstanding).
     */
    static JSONObject loanDetails(Bank bank, JSONObject req) throws BankException {
        JSONObject loan = ownAccount(bank, req, Handler.need(req, "LoanAccountNumber"));
        if (!loan.optString("AccType").equalsIgnoreCase("LN")) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + loan.optString("AccountNumber") + " is not a loan account");
        }
        BigDecimal principal = num(loan, "PrincipalOutstanding");
        BigDecimal interest = num(loan, "InterestOutstanding");
        BigDecimal penalty = num(loan, "PenaltyAmount");
        BigDecimal principalOverdue = num(loan, "PrincipalOverDue");
        BigDecimal interestOverdue = num(loan, "InterestOverDue");
        BigDecimal monthlyInterest = principal.multiply(num(loan, "InterestRate")).divide(new BigDecimal("1200"), 2, RoundingMode.HALF_UP);
        return Handler.ok("Loan details of " + loan.optString("AccountNumber"),
                "LoanAccountNumber", loan.optString("AccountNumber"), "LoanHolderName", loan.optString("Holder"),
                "AmountFinanced", Bank.money(num(loan, "AmountFinanced")), "PrincipalOutstanding", Bank.money(principal),
                "InterestOutstanding", Bank.money(interest), "PenalityAmount", Bank.money(penalty),
                "TotalOutstandingAmount", Bank.money(principal.add(interest).add(penalty)),
                "LoanDisbursment", loan.optString("OpenedOn"), "MaturityDate", loan.optString("MaturityDate"),
                "EMIAMOUNT", Bank.money(num(loan, "EMIAmount")), "LoanInterestRate", loan.optString("InterestRate"),
                "ExpectedInterest", Bank.money(monthlyInterest), "OverDueDays", loan.optString("OverDueDays", "0"),
                "PrincipleOverDue", Bank.money(principalOverdue), "InterestOverDue", Bank.money(interestOverdue),
                "TotalOverDueAmt", Bank.money(principalOverdue.add(interestOverdue)));
    }

    /**
     * {LoanAccountNumber, CUST_AC_NO} -> RecurringTermDetails[{ACCOUNTNUMBER, ACCHOLDERNAME, CURRENTBALANCE,
     * MATURITYDATE, INTERESTRATE, MATURITYAMT, ACCOPENDATE, INSTALLMENTAMT, NEXTPAYMENTDATE}]. A term deposit
     * matures at simple interest over its days; a recurring deposit pays each monthly installment simple interest
     * for the months it stays (installment * n(n+1)/2 * rate/1200), and its next payment falls on the opening day
     * of the next month before maturity.
     */
    static JSONObject depositDetails(Bank bank, JSONObject req) throws BankException {
        JSONObject deposit = ownAccount(bank, req, Handler.need(req, "LoanAccountNumber"));
        String type = deposit.optString("AccType");
        BigDecimal rate = num(deposit, "InterestRate");
        LocalDate opened = LocalDate.parse(deposit.optString("OpenedOn"));
        LocalDate maturity = LocalDate.parse(deposit.optString("MaturityDate"));
        JSONObject row = Bank.obj("ACCOUNTNUMBER", deposit.optString("AccountNumber"), "ACCHOLDERNAME", deposit.optString("Holder"),
                "CURRENTBALANCE", Bank.money(num(deposit, "Balance")), "MATURITYDATE", deposit.optString("MaturityDate"),
                "INTERESTRATE", deposit.optString("InterestRate"), "ACCOPENDATE", deposit.optString("OpenedOn"));
        if (type.equalsIgnoreCase("TD")) {
            BigDecimal principal = num(deposit, "Balance");
            BigDecimal days = BigDecimal.valueOf(ChronoUnit.DAYS.between(opened, maturity));
            BigDecimal interest = principal.multiply(rate).multiply(days).divide(new BigDecimal("36500"), 2, RoundingMode.HALF_UP);
            Bank.set(row, "MATURITYAMT", Bank.money(principal.add(interest)));
        } else if (type.equalsIgnoreCase("RD")) {
            BigDecimal installment = num(deposit, "Installment");
            long months = ChronoUnit.MONTHS.between(opened, maturity);
            BigDecimal interest = installment.multiply(BigDecimal.valueOf(months * (months + 1) / 2)).multiply(rate)
                    .divide(new BigDecimal("1200"), 2, RoundingMode.HALF_UP);
            LocalDate next = opened;
            while (!next.isAfter(LocalDate.now())) {
                next = next.plusMonths(1);
            }
            Bank.set(row, "MATURITYAMT", Bank.money(installment.multiply(BigDecimal.valueOf(months)).add(interest)));
            Bank.set(row, "INSTALLMENTAMT", Bank.money(installment));
            Bank.set(row, "NEXTPAYMENTDATE", next.isBefore(maturity) ? next.toString() : "");
        } else {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + deposit.optString("AccountNumber")
                    + " is not a term or recurring deposit");
        }
        return Handler.ok("Deposit details of " + deposit.optString("AccountNumber"), "RecurringTermDetails", new JSONArray().put(row));
    }

    /**
     * {REMITTERACC, ACCOUNTTYPE, CUST_AC_NO} -> MinistatementData: the account's latest ledger entries, newest first,
     * as rows "description|amount|DR or CR|date" joined by "^" ("" when it has none).
     */
    static JSONObject miniStatement(Bank bank, JSONObject req) throws BankException {
        JSONObject account = ownAccount(bank, req, Handler.need(req, "REMITTERACC"));
        List<JSONObject> ledger = bank.ledgerOf(account.optString("AccountNumber"));
        StringBuilder rows = new StringBuilder();
        for (int i = ledger.size() - 1; i >= 0 && i >= ledger.size() - MINI_STATEMENT_ROWS; i--) {
            JSONObject e = ledger.get(i);
            String description = e.optString("Description").replace('|', '/').replace('^', ' ');
            rows.append(rows.length() == 0 ? "" : "^").append(description.isEmpty() ? e.optString("Reference") : description)
                    .append('|').append(e.optString("Amount")).append('|').append(e.optString("DRCR"))
                    .append('|').append(e.optString("Date"));
        }
        return Handler.ok(Math.min(ledger.size(), MINI_STATEMENT_ROWS) + " transaction(s)", "REMITTERACC",
                account.optString("AccountNumber"), "ACCOUNTTYPE", req.optString("ACCOUNTTYPE", account.optString("AccountType")),
                "MinistatementData", rows.toString());
    }

    /**
     * {AccountNumber, FromDate, ToDate (dd/MM/yyyy), MobileNumber} -> records the request for the account holder's
     * email. Refused: an account not of that mobile, unreadable dates, a range ending before it starts, after today
     * or longer than 90 days, and a second request for the same account on the same day.
     */
    static JSONObject statementRequest(Bank bank, JSONObject req) throws BankException {
        String number = Handler.need(req, "AccountNumber");
        JSONObject account = bank.account(number);
        JSONObject owner = bank.customerOfAccount(number);
        if (account == null || owner == null || !owner.optString("MobileNumber").equals(req.optString("MobileNumber").trim())) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not an account of mobile "
                    + req.optString("MobileNumber"));
        }
        LocalDate from = day(Handler.need(req, "FromDate"));
        LocalDate to = day(Handler.need(req, "ToDate"));
        if (from.isAfter(to) || to.isAfter(LocalDate.now())) {
            throw new BankException(BankException.NOT_PERMITTED, "Invalid period: " + req.optString("FromDate") + " to "
                    + req.optString("ToDate"));
        }
        if (ChronoUnit.DAYS.between(from, to) > STATEMENT_MAX_DAYS) {
            throw new BankException(BankException.NOT_PERMITTED, "A statement can cover at most " + STATEMENT_MAX_DAYS + " days");
        }
        String today = LocalDate.now().format(DAY);
        for (JSONObject earlier : bank.findAll("statementRequests", "AccountNumber", number)) {
            if (earlier.optString("RequestedOn").equals(today)) {
                throw new BankException(BankException.NOT_PERMITTED, "A statement of account " + number
                        + " has already been requested today (reference " + earlier.optString("Reference") + ")");
            }
        }
        String reference = bank.nextReference();
        bank.table("statementRequests").put(Bank.obj("Reference", reference, "AccountNumber", number,
                "FromDate", from.format(DAY), "ToDate", to.format(DAY), "Email", owner.optString("Email"), "RequestedOn", today));
        return Handler.ok("The statement of account " + number + " from " + from.format(DAY) + " to " + to.format(DAY)
                + " will be sent to " + owner.optString("Email") + ". Reference " + reference);
    }

    /** {NewAccountNumber} -> CustomerDetails[{FIRST_NAME, CUST_NO, CCY, CUST_AC_NO, MOBILE_NUMBER, ACCOUNT_TYPE}]. */
    static JSONObject newAccountDetails(Bank bank, JSONObject req) throws BankException {
        String number = Handler.need(req, "NewAccountNumber");
        JSONObject account = bank.account(number);
        JSONObject owner = bank.customerOfAccount(number);
        if (account == null || owner == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not a customer account of this bank");
        }
        return Handler.ok("Account " + number, "CustomerDetails", new JSONArray().put(Bank.obj("FIRST_NAME", owner.optString("Name"),
                "CUST_NO", owner.optString("CustomerID"), "CCY", account.optString("Currency"), "CUST_AC_NO", number,
                "MOBILE_NUMBER", owner.optString("MobileNumber"), "ACCOUNT_TYPE", account.optString("AccountType"))));
    }

    /**
     * {AccountNumber (the user's), NewAccountNumber, CustomerID} -> links the new account to mobile banking
     * ("MpayLinked": true). Refused unless its holder has the user's mobile number, or when it is already linked.
     */
    static JSONObject linkAccount(Bank bank, JSONObject req) throws BankException {
        String number = Handler.need(req, "NewAccountNumber");
        JSONObject account = bank.account(number);
        JSONObject owner = bank.customerOfAccount(number);
        JSONObject user = bank.customerOfAccount(Handler.need(req, "AccountNumber"));
        if (account == null || owner == null || user == null
                || !owner.optString("MobileNumber").equals(user.optString("MobileNumber"))
                || !owner.optString("CustomerID").equals(req.optString("CustomerID"))) {
            throw new BankException(BankException.NOT_PERMITTED, "Account " + number + " is not your own account and cannot be added");
        }
        if (account.optBoolean("MpayLinked", true)) {
            throw new BankException(BankException.NOT_PERMITTED, "Account " + number + " is already added to mobile banking");
        }
        Bank.set(account, "MpayLinked", true);
        return Handler.ok("Account " + number + " added successfully");
    }

    /**
     * {REMITTERACC (the deposit), AccountNumber (credited), CustomerID, mPIN (encrypted TPIN)} -> closes the deposit
     * before maturity: its balance is credited to the account, its own balance set to 0 and its status to CLOSED.
     */
    static JSONObject closeDeposit(Bank bank, JSONObject req) throws BankException {
        String number = Handler.need(req, "REMITTERACC");
        JSONObject deposit = ownAccount(bank, req, number);
        String type = deposit.optString("AccType");
        if (!type.equalsIgnoreCase("TD") && !type.equalsIgnoreCase("RD") || !deposit.optString("Status").equalsIgnoreCase("ACTIVE")) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not an open fixed or recurring deposit");
        }
        bank.checkTpin(number, bank.decryptField(req, "mPIN"));
        String credited = Handler.need(req, "AccountNumber");
        JSONObject target = ownAccount(bank, req, credited);
        BigDecimal amount = num(deposit, "Balance");
        String what = (type.equalsIgnoreCase("TD") ? "Fixed" : "Recurring") + " deposit " + number;
        String reference = bank.nextReference();
        if (amount.signum() > 0) {
            bank.credit(credited, amount, "Premature closure of " + number, reference);
        }
        Bank.set(deposit, "Balance", Bank.money(BigDecimal.ZERO));
        Bank.set(deposit, "Status", "CLOSED");
        bank.post(number, "DR", amount, "Premature closure, paid to " + credited, reference);
        return Handler.ok(what + " closed before maturity.\n" + target.optString("Currency") + " " + Bank.money(amount)
                + " credited to account " + credited + ".\nReference " + reference);
    }

    /** The account, which must belong to a customer on the same mobile as the request's CUST_AC_NO (when sent). */
    private static JSONObject ownAccount(Bank bank, JSONObject req, String number) throws BankException {
        JSONObject account = bank.account(number);
        JSONObject owner = bank.customerOfAccount(number);
        String userAccount = req.optString("CUST_AC_NO", "").trim();
        JSONObject user = userAccount.isEmpty() ? owner : bank.customerOfAccount(userAccount);
        if (account == null || owner == null || user == null
                || !owner.optString("MobileNumber").equals(user.optString("MobileNumber"))) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not one of your accounts");
        }
        return account;
    }

    private static LocalDate day(String text) throws BankException {
        try {
            return LocalDate.parse(text.trim(), DAY);
        } catch (DateTimeParseException e) {
            throw new BankException(BankException.MALFORMED, "Invalid date: " + text + " (dd/MM/yyyy)");
        }
    }

    private static BigDecimal num(JSONObject row, String field) {
        String value = row.optString(field, "0").trim();
        return new BigDecimal(value.isEmpty() ? "0" : value);
    }
}
