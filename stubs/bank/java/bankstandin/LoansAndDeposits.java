// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Deposits and loans: the deposit products (the "products" list), the rate and maturity of a new recurring or term
// deposit, opening one (a new deposit account of the customer, funded by a transfer from the chosen account), the
// customer's loan accounts, a loan payment (the payer's account debited, the loan's outstanding lowered), and the
// EMI, fixed and recurring deposit calculators.
package bankstandin;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

final class LoansAndDeposits {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private LoansAndDeposits() {
    }

    static void register(BankServer server) {
        server.register("GET_LISTOFPRODUCTS", LoansAndDeposits::products);
        server.register("GetRDTDInterestRate", LoansAndDeposits::rate);
        server.register("CREATERECURRINGDEPOSITDEPOSITACC", (bank, req) -> open(bank, req, "RD"));
        server.register("CREATETERMDEPOSITDEPOSITACC", (bank, req) -> open(bank, req, "TD"));
        server.register("GET_LISTOFLOANACCOUNTS", LoansAndDeposits::loanAccounts);
        server.register("PAYMENTLOAN", LoansAndDeposits::payLoan);
        server.register("LoanCalculator", LoansAndDeposits::emi);
        server.register("FixDepositCalculator", LoansAndDeposits::fixedDeposit);
        server.register("RecuringCalculator", LoansAndDeposits::recurringDeposit);
    }

    /** {PRODUCTTYPE "RD", or "FD"/"FD+" for a term deposit, LoanCustomerID} -> ListOfCustomerID[{PRODUCT, RateCode}]. */
    static JSONObject products(Bank bank, JSONObject req) throws BankException {
        customer(bank, Handler.needAny(req, "LoanCustomerID", "CUSTOMERID"));
        String type = type(Handler.need(req, "PRODUCTTYPE"));
        JSONArray rows = new JSONArray();
        JSONArray products = bank.list("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.optJSONObject(i);
            if (p.optString("PRODUCTTYPE").equals(type)) {
                rows.put(Bank.obj("PRODUCT", p.optString("PRODUCT"), "RateCode", p.optString("RateCode"),
                        "InterestRate", p.optString("InterestRate"), "TenureDays", p.optString("TenureDays")));
            }
        }
        if (rows.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No products of type " + req.optString("PRODUCTTYPE"));
        }
        return Handler.ok(rows.length() + " product(s)", "ListOfCustomerID", rows);
    }

    /**
     * {ACCOUNTCREATIONTYPE RD/FD, Days, TXNAMT, LoanCustomerID, AccountClass or RateCode (the product, else the product
     * for the days)} -> CustomerName, InterestRate (the product's), MaturityDate (today + days), MaturityAmount.
     */
    static JSONObject rate(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customer(bank, Handler.need(req, "LoanCustomerID"));
        String type = type(req.optString("ACCOUNTCREATIONTYPE", req.optString("PRODUCTTYPE")));
        int days = days(Handler.need(req, "Days"));
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        JSONObject product = product(bank, type, req, days);
        BigDecimal rate = new BigDecimal(product.optString("InterestRate"));
        BigDecimal maturity = type.equals("RD") ? recurringMaturity(amount, months(days), rate) : fixedMaturity(amount, days, rate);
        return Handler.ok("Interest rate of " + product.optString("PRODUCT"), "CustomerName", customer.optString("Name"),
                "InterestRate", product.optString("InterestRate"), "MaturityDate", LocalDate.now().plusDays(days).format(DAY),
                "MaturityAmount", Bank.money(maturity), "AccountClass", product.optString("PRODUCT"),
                "RateCode", product.optString("RateCode"), "TenurInDays", String.valueOf(days), "RDTD_Amount", Bank.money(amount));
    }

    /**
     * {REMITTERACC, RDTD_Amount, TenurInDays, LoanCustomerID, AccountClass, RateCode?, mPIN (encrypted TPIN)} -> opens a
     * recurring (its first installment) or term deposit account of the customer, funded by a transfer from REMITTERACC
     * (TPIN and balance checked). The account is kept only if the transfer succeeds.
     */
    static JSONObject open(Bank bank, JSONObject req, String type) throws BankException {
        String from = Handler.need(req, "REMITTERACC");
        BigDecimal amount = Bank.amount(Handler.need(req, "RDTD_Amount"));
        int days = days(Handler.need(req, "TenurInDays"));
        JSONObject customer = customer(bank, Handler.need(req, "LoanCustomerID"));
        JSONObject payer = bank.customerOfAccount(from);
        if (payer == null || !payer.optString("MobileNumber").equals(customer.optString("MobileNumber"))) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + from + " is not an account of customer "
                    + customer.optString("CustomerID"));
        }
        String tpin = bank.decryptField(req, "mPIN");
        JSONObject product = product(bank, type, req, days);
        JSONObject source = bank.account(from);
        String number;
        synchronized (bank) {
            long n = type.equals("RD") ? 700500300L : 600400200L;
            while (bank.account(String.valueOf(n)) != null) {
                n++;
            }
            number = String.valueOf(n);
            LocalDate today = LocalDate.now();
            JSONObject account = Bank.obj("AccountNumber", number, "CustomerID", customer.optString("CustomerID"),
                    "Holder", customer.optString("Name"), "AccountType", type.equals("RD") ? "RECURRING" : "TERM DEPOSIT",
                    "AccType", type, "Currency", source.optString("Currency"), "Balance", "0.00", "Status", "ACTIVE",
                    "Branch", source.optString("Branch"), "BranchCode", source.optString("BranchCode"), "OpenedOn", today.toString(),
                    "InterestRate", product.optString("InterestRate"), "Product", product.optString("PRODUCT"),
                    "TenureDays", String.valueOf(days), "MaturityDate", today.plusDays(days).toString());
            if (type.equals("RD")) {
                Bank.set(account, "Installment", Bank.money(amount));
            }
            JSONArray accounts = bank.table("accounts");
            accounts.put(account);
            try {
                Bank.set(bank.transfer(from, number, amount, tpin, (type.equals("RD") ? "Recurring" : "Term") + " deposit " + number,
                        null), "TranType", "FDRD");
            } catch (BankException refused) {
                accounts.remove(accounts.length() - 1);
                throw refused;
            }
        }
        JSONObject entry = bank.ledgerOf(number).get(0);
        return Handler.ok((type.equals("RD") ? "Recurring" : "Term") + " deposit account " + number + " opened for "
                        + customer.optString("Name") + " with Nu. " + Bank.money(amount) + " from " + from + " at "
                        + product.optString("InterestRate") + "% for " + days + " days, maturing on "
                        + LocalDate.now().plusDays(days).format(DAY) + ". Reference " + entry.optString("Reference"),
                "AccountNumber", number, "TXNAMT", Bank.money(amount), "REMITTERACC", from, "XREF", entry.optString("Reference"),
                "Date", entry.optString("Date"), "Time", entry.optString("Time"), "isReferAndEarnFundTransfer", "false");
    }

    /** {CustomerBaseNumber (or CUSTOMERID)} -> ListOfLoanAccounts[{CUSTACNO, ACCSTATUS, ACCOUNT_TYPE, CCY, ACC_TYPE, MOBILENUMBER}]. */
    static JSONObject loanAccounts(Bank bank, JSONObject req) throws BankException {
        JSONObject customer = customer(bank, Handler.needAny(req, "CustomerBaseNumber", "CUSTOMERID", "CustomerID"));
        JSONArray rows = new JSONArray();
        for (JSONObject a : bank.accountsOf(customer.optString("CustomerID"))) {
            if (a.optString("AccType").equals("LN") && !a.optString("Status").equalsIgnoreCase("CLOSED")) {
                rows.put(Bank.obj("CUSTACNO", a.optString("AccountNumber"), "ACCSTATUS", a.optString("Status"),
                        "ACCOUNT_TYPE", a.optString("AccountType"), "CCY", a.optString("Currency"), "ACC_TYPE", "LN",
                        "MOBILENUMBER", customer.optString("MobileNumber")));
            }
        }
        if (rows.length() == 0) {
            throw new BankException(BankException.NOT_FOUND, "No loan account found for customer " + customer.optString("CustomerID"));
        }
        return Handler.ok(rows.length() + " loan account(s)", "ListOfLoanAccounts", rows);
    }

    /**
     * {REMITTERACC, LoanAccountNumber, TXNAMT, mPIN (encrypted TPIN)} -> debits the payer (TPIN and balance checked)
     * and lowers the loan's penalty, then interest, then principal outstanding. Refused above the total outstanding.
     */
    static JSONObject payLoan(Bank bank, JSONObject req) throws BankException {
        String from = Handler.need(req, "REMITTERACC");
        String number = Handler.need(req, "LoanAccountNumber");
        BigDecimal amount = Bank.amount(Handler.need(req, "TXNAMT"));
        String tpin = bank.decryptField(req, "mPIN");
        synchronized (bank) {
            JSONObject loan = bank.account(number);
            if (loan == null || !loan.optString("AccType").equals("LN") || !loan.optString("Status").equalsIgnoreCase("ACTIVE")) {
                throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not a loan account of this bank");
            }
            String[] parts = {"PenaltyAmount", "InterestOutstanding", "PrincipalOutstanding"};
            BigDecimal outstanding = BigDecimal.ZERO;
            for (String part : parts) {
                outstanding = outstanding.add(num(loan, part));
            }
            if (amount.compareTo(outstanding) > 0) {
                throw new BankException(BankException.NOT_PERMITTED, "The amount is more than the outstanding Nu. "
                        + Bank.money(outstanding) + " of loan " + number);
            }
            JSONObject entry = bank.debit(from, amount, tpin, "Loan repayment " + number, null);
            Bank.set(entry, "TranType", "Loan Payment");
            BigDecimal left = amount;
            for (String part : parts) {
                BigDecimal paid = left.min(num(loan, part));
                Bank.set(loan, part, Bank.money(num(loan, part).subtract(paid)));
                left = left.subtract(paid);
            }
            bank.post(number, "CR", amount, "Repayment from " + from, entry.optString("Reference"));
            BigDecimal now = outstanding.subtract(amount);
            return Handler.ok("Loan payment of Nu. " + Bank.money(amount) + " from " + from + " to loan " + number
                            + " successful. Outstanding now Nu. " + Bank.money(now) + ". Reference " + entry.optString("Reference"),
                    "TXNAMT", Bank.money(amount), "REMITTERACC", from, "LoanAccountNumber", number,
                    "TotalOutstandingAmount", Bank.money(now), "XREF", entry.optString("Reference"),
                    "Date", entry.optString("Date"), "Time", entry.optString("Time"), "isReferAndEarnFundTransfer", "false");
        }
    }

    /**
     * {LoanAmount, InterestRate (% a year), Months} -> MonthlyPayment = P r (1+r)^n / ((1+r)^n - 1) with r the monthly
     * rate, and DtBrekegofloan[{Month, Payment, InterestPaid, PrincipalPaid, Balance}], the last row clearing the balance.
     */
    static JSONObject emi(Bank bank, JSONObject req) throws BankException {
        BigDecimal principal = Bank.amount(Handler.need(req, "LoanAmount"));
        BigDecimal yearly = number(Handler.need(req, "InterestRate"), "InterestRate");
        int months = days(Handler.need(req, "Months"));
        BigDecimal r = yearly.divide(new BigDecimal("1200"), MathContext.DECIMAL64);
        BigDecimal emi;
        if (r.signum() == 0) {
            emi = principal.divide(BigDecimal.valueOf(months), 2, RoundingMode.HALF_UP);
        } else {
            BigDecimal growth = BigDecimal.ONE.add(r).pow(months, MathContext.DECIMAL64);
            emi = principal.multiply(r).multiply(growth).divide(growth.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
        }
        JSONArray rows = new JSONArray();
        BigDecimal balance = principal;
        for (int m = 1; m <= months; m++) {
            BigDecimal interest = balance.multiply(r).setScale(2, RoundingMode.HALF_UP);
            BigDecimal payment = m == months ? balance.add(interest) : emi;
            BigDecimal toPrincipal = payment.subtract(interest);
            balance = balance.subtract(toPrincipal);
            rows.put(Bank.obj("Month", String.valueOf(m), "Payment", Bank.money(payment), "InterestPaid", Bank.money(interest),
                    "PrincipalPaid", Bank.money(toPrincipal), "Balance", Bank.money(balance)));
        }
        return Handler.ok("EMI calculated", "MonthlyPayment", Bank.money(emi), "DtBrekegofloan", rows);
    }

    /** {DepositAmt, Days} -> the term deposit product's rate for the days, compounded quarterly. */
    static JSONObject fixedDeposit(Bank bank, JSONObject req) throws BankException {
        BigDecimal amount = Bank.amount(Handler.need(req, "DepositAmt"));
        int days = days(Handler.need(req, "Days"));
        BigDecimal rate = new BigDecimal(product(bank, "TD", new JSONObject(), days).optString("InterestRate"));
        return deposit(amount, fixedMaturity(amount, days, rate), rate);
    }

    /** {DepositAmt (the monthly installment), Months} -> the recurring deposit product's rate, each installment compounded quarterly. */
    static JSONObject recurringDeposit(Bank bank, JSONObject req) throws BankException {
        BigDecimal installment = Bank.amount(Handler.need(req, "DepositAmt"));
        int months = days(Handler.need(req, "Months"));
        BigDecimal rate = new BigDecimal(product(bank, "RD", new JSONObject(), months * 365 / 12).optString("InterestRate"));
        return deposit(installment.multiply(BigDecimal.valueOf(months)), recurringMaturity(installment, months, rate), rate);
    }

    private static JSONObject deposit(BigDecimal deposited, BigDecimal maturity, BigDecimal rate) {
        return Handler.ok("Maturity calculated", "InterestRate", rate.toPlainString(), "TotalDepositAmount", Bank.money(deposited),
                "MaturityAmount", Bank.money(maturity), "InterestAmount", Bank.money(maturity.subtract(deposited)));
    }

    /** P (1 + r/400)^(4 * days/365): quarterly compounding over the days. */
    static BigDecimal fixedMaturity(BigDecimal amount, int days, BigDecimal rate) {
        double factor = Math.pow(1 + rate.doubleValue() / 400, 4.0 * days / 365);
        return amount.multiply(BigDecimal.valueOf(factor)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Sum over the installments of R (1 + r/400)^(k/3), k the months each one stays. */
    static BigDecimal recurringMaturity(BigDecimal installment, int months, BigDecimal rate) {
        double total = 0;
        for (int k = 1; k <= months; k++) {
            total += Math.pow(1 + rate.doubleValue() / 400, k / 3.0);
        }
        return installment.multiply(BigDecimal.valueOf(total)).setScale(2, RoundingMode.HALF_UP);
    }

    /** The product of a type named by the request's RateCode or AccountClass, else the longest one the days reach (else the shortest). */
    private static JSONObject product(Bank bank, String type, JSONObject req, int days) throws BankException {
        JSONArray products = bank.list("products");
        JSONObject best = null;
        JSONObject shortest = null;
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.optJSONObject(i);
            if (!p.optString("PRODUCTTYPE").equals(type)) {
                continue;
            }
            String code = req.optString("RateCode").trim();
            String name = req.optString("AccountClass").trim();
            if ((!code.isEmpty() && code.equals(p.optString("RateCode"))) || (!name.isEmpty() && name.equals(p.optString("PRODUCT")))) {
                return p;
            }
            int tenure = p.optInt("TenureDays");
            if (tenure <= days && (best == null || tenure > best.optInt("TenureDays"))) {
                best = p;
            }
            if (shortest == null || tenure < shortest.optInt("TenureDays")) {
                shortest = p;
            }
        }
        if (shortest == null) {
            throw new BankException(BankException.NOT_FOUND, "No " + type + " product");
        }
        return best != null ? best : shortest;
    }

    private static int months(int days) {
        return Math.max(1, (int) Math.round(days * 12 / 365.0));
    }

    private static String type(String productType) {
        return productType.trim().equalsIgnoreCase("RD") ? "RD" : "TD";
    }

    private static int days(String text) throws BankException {
        try {
            int value = Integer.parseInt(text.trim());
            if (value > 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new BankException(BankException.MALFORMED, "Invalid tenure: " + text);
    }

    private static BigDecimal number(String text, String name) throws BankException {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            if (value.signum() >= 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new BankException(BankException.MALFORMED, "Invalid " + name + ": " + text);
    }

    private static BigDecimal num(JSONObject o, String key) {
        return new BigDecimal(o.optString(key, "0").isEmpty() ? "0" : o.optString(key, "0"));
    }

    private static JSONObject customer(Bank bank, String id) throws BankException {
        JSONObject customer = bank.customer(id);
        if (customer == null) {
            throw new BankException(BankException.NOT_FOUND, "No such customer: " + id);
        }
        return customer;
    }
}
