/*
 * Exercises the account enquiry screens against a BankServer that is started before each test and
 * stopped after it. Each test writes the signed-in customer into the app's local database and into
 * MainDashBoard.custID, and may edit the server's Bank state. It then builds screens with
 * Robolectric, taps views and follows each started Intent into the next screen. Results arrive
 * asynchronously, so reads go through AppRun.await, which idles the main looper until a value
 * appears or 30 seconds pass. Assertions compare what the screens show with what the server
 * recorded, such as the last request of a given name or a row in one of its tables.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.MiniStatementGS;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view.FDDetail;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view.RDDetail;
import com.norneto.maximusflexi.loananddeposit.Loan.DisplayLoanDetail;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The account icon's enquiries: balance enquiry (with the loan, term and recurring deposit details it
 * opens), the mini statement and the statement request, from the dashboard or from AccountDetails as
 * the dashboard opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEnquiryTest {

    /**
     * Day-first pattern, used both for the dates on mini statement rows and for those stored with
     * a statement request.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        // AppRun.startServer resets statics the app keeps between tests and points the app at this
        // server instance, so it must run before any screen is built.
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The local DB as sign-in leaves it, and the customer IDs the dashboard hands to AccountDetails. */
    static void signIn(String customerId, String account, String mobile) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber(mobile, account);
        db.setCustomerAndUserId(customerId, "U" + customerId);
        // custID is a static list on MainDashBoard and keeps whatever an earlier test left in it;
        // clearing it before adding leaves exactly this customer.
        MainDashBoard.custID.clear();
        MainDashBoard.custID.add(customerId);
    }

    /** Taps a view and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        // The click may start the next screen only after background work finishes, which is why
        // the Intent is awaited instead of read at once.
        from.findViewById(viewId).performClick();
        Intent next = AppRun.awaitNextActivity(from);
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The new screen is built from the very Intent the previous one started, so its extras
        // reach it as they would in the app.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static AccountDetails accountDetails() {
        // custID.toString() puts the list in brackets, so one customer gives "[100101]", the same
        // value the dashboard test sees the app send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetails.class)
                .putExtra("custID", MainDashBoard.custID.toString());
        return Robolectric.buildActivity(AccountDetails.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String awaitText(Activity activity, int id) {
        // An empty TextView counts as not yet loaded: the lambda yields null until the text is
        // non-empty, so the result is null only when 30 seconds pass with no text.
        return AppRun.await(() -> text(activity, id).isEmpty() ? null : text(activity, id));
    }

    // ---- balance enquiry ----

    @Test
    public void dashboardAccountIconShowsTheServersBalance() {
        signIn("100101", "100200301", "17111222");
        // A balance set on the server just for this test, so the figure shown can only have come
        // from the server.
        server.state().setBalance("100200301", "51234.50");
        MainDashBoard dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // Waits until the dashboard's own account request has reached the server, so its startup
        // work is done before the drain below.
        AppRun.await(() -> server.state().lastRequest("GetCustomerAccounts"));
        while (shadowOf(dash).getNextStartedActivity() != null) {
            // what the dashboard opened by itself is not under test here
        }
        // Emptied so the assertion after the tap shows that opening AccountDetails fills the list
        // again, rather than leaving what signIn put there.
        MainDashBoard.custID.clear();

        AccountDetails details = open(dash, R.id.iv_account, AccountDetails.class);
        assertEquals(Arrays.asList("100101"), MainDashBoard.custID);
        assertEquals("[100101]", details.getIntent().getStringExtra("custID"));
        BalanceEnquiry balance = open(details, R.id.balance_enq_tv, BalanceEnquiry.class);

        // The current balance is awaited because it arrives with the async account load; the
        // fields read after it are filled by that point.
        assertEquals("51234.50", awaitText(balance, R.id.tv_current_balance));
        assertEquals("51234.50", text(balance, R.id.tv_available_balance));
        assertEquals("100200301", text(balance, R.id.tv_account_number));
        assertEquals("BTN", text(balance, R.id.tv_currencyType));
        assertEquals("100101", server.state().lastRequest("GetAllCustomerAccounts").optString("CUSTOMERID"));
        // One spinner entry for each account the server lists for customer 100101.
        assertEquals(5, ((Spinner) balance.findViewById(R.id.balance_enq_spinner)).getAdapter().getCount());
    }

    /** BalanceEnquiry with its accounts loaded and the first one's balance shown. */
    private static BalanceEnquiry balanceEnquiry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceEnquiry.class)
                .putExtra("redirectTo", com.norneto.maximusflexi.enums.RedirectTo.BALANCE_ENQUIRY);
        BalanceEnquiry screen = Robolectric.buildActivity(BalanceEnquiry.class, intent).setup().get();
        // The first account's balance appearing marks the load as finished; a null here fails at
        // this point instead of in a later lookup.
        assertNotNull(awaitText(screen, R.id.tv_current_balance));
        return screen;
    }

    /** Chooses the account in the screen's spinner. */
    private static BalanceEnquiry choose(BalanceEnquiry screen, String account) {
        Spinner spinner = screen.findViewById(R.id.balance_enq_spinner);
        // Searches by account number instead of by position, because the order is whatever the
        // server returns.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (((SelectAccount) spinner.getAdapter().getItem(i)).getAccountNumber().equals(account)) {
                // Selecting an item is what makes the screen act on that account; the detail tests
                // then wait for the screen it starts.
                spinner.setSelection(i);
                return screen;
            }
        }
        // A missing account fails here, with its number, instead of later with an unrelated null.
        throw new AssertionError(account + " is not in the spinner");
    }

    /**
     * Unlike open, this taps nothing: the caller has already caused the start, for example by
     * choosing a spinner item or confirming.
     */
    private static <T extends Activity> T detailScreen(Activity from, Class<T> expected) {
        Intent next = AppRun.awaitNextActivity(from);
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void loanAccountOpensItsLoanDetails() {
        signIn("100101", "100200301", "17111222");
        // Adds a penalty to the loan's row on the server, so the total outstanding shown must
        // include it.
        Bank.set(server.state().account("500300101"), "PenaltyAmount", "250.00");

        DisplayLoanDetail loan = detailScreen(choose(balanceEnquiry(), "500300101"), DisplayLoanDetail.class);

        // Checks that the detail request carried the chosen loan account number.
        assertEquals("500300101", server.state().lastRequest("VIEWLOANDETAILS").optString("LoanAccountNumber"));
        assertEquals("616820.50", text(loan, R.id.tv_total_outstanding)); // 612450.00 + 4120.50 + 250.00
        assertEquals("Karma Wangchuk", text(loan, R.id.title));
        assertEquals("2031-06-15", text(loan, R.id.tv_maturity_date));
    }

    @Test
    public void termDepositOpensItsDepositDetails() {
        // Customer 100102 with its own account and mobile, so the spinner lists that customer's
        // deposit.
        signIn("100102", "100200411", "77333444");

        FDDetail fd = detailScreen(choose(balanceEnquiry(), "600400201"), FDDetail.class);

        assertEquals("600400201", text(fd, R.id.tv_account_number));
        assertEquals("229039.73", text(fd, R.id.tv_maturity_amount)); // 200000 at 7.25% for 731 days
        assertEquals("2027-01-11", text(fd, R.id.tv_maturity_date));
    }

    @Test
    public void recurringDepositOpensItsDepositDetails() {
        signIn("100103", "100200521", "17555666");

        RDDetail rd = detailScreen(choose(balanceEnquiry(), "700500301"), RDDetail.class);

        assertEquals("700500301", text(rd, R.id.tv_account_number));
        assertEquals("76875.00", text(rd, R.id.tv_maturity_amount)); // 24 x 3000 + 3000 x 300 x 6.5 / 1200
        // Starting from the first instalment date, the loop steps forward a month at a time until
        // the date is past today; if today were 2025-10-15, it would end at 2025-11-01.
        LocalDate next = LocalDate.of(2025, 9, 1);
        while (!next.isAfter(LocalDate.now())) {
            next = next.plusMonths(1);
        }
        // Once the next date would reach 2027-09-01, the screen is expected to show no date at
        // all.
        assertEquals(next.isBefore(LocalDate.of(2027, 9, 1)) ? next.toString() : "", text(rd, R.id.tv_next_payment_date));
    }

    @Test
    public void accountTheServerNoLongerHoldsShowsItsReason() {
        signIn("100101", "100200301", "17111222");
        BalanceEnquiry screen = balanceEnquiry();
        // Moving the account to another customer after the spinner was filled makes the server
        // refuse it when it is chosen.
        Bank.set(server.state().account("100200302"), "CustomerID", "100102"); // moved since the list was read

        choose(screen, "100200302");

        assertEquals("Invalid account: 100200302 is not one of your accounts", AppRun.await(ShadowToast::getTextOfLatestToast));
        // After the refusal, the screen keeps showing the first account instead of the chosen one.
        assertEquals("100200301", text(screen, R.id.tv_account_number));
    }

    // ---- mini statement ----

    @Test
    public void miniStatementListsTheTransferAndTheNewBalance() throws Exception {
        signIn("100101", "100200301", "17111222");
        // Posts the transfer on the server directly, so it is the newest ledger entry when the
        // statement is read, dated today as the row assertion expects.
        server.state().transfer("100200301", "100200411", new BigDecimal("1500.00"), "1357", "Rent December", null);

        MiniStatement mini = open(accountDetails(), R.id.last_five_trans_tv, MiniStatement.class);

        ListView list = mini.findViewById(R.id.lv_mini_statement);
        // The adapter is set only after the statement arrives; await returns it, or null after 30
        // seconds.
        assertNotNull(AppRun.await(list::getAdapter));
        assertEquals(4, list.getAdapter().getCount()); // newest first: the transfer, then the seed's three
        assertEquals("Salary December", ((MiniStatementGS) list.getAdapter().getItem(3)).getTractionType());
        MiniStatementGS row = (MiniStatementGS) list.getAdapter().getItem(0);
        assertEquals("Rent December", row.getTractionType());
        assertEquals("1500.00", row.getTransactionAmount());
        assertEquals("DR", row.getDebitCredit());
        assertEquals(LocalDate.now().format(DAY), row.getDate());
        assertEquals("100200301", text(mini, R.id.tv_account_number));
        // The balance line may be filled after the list, so it is awaited until it carries the new
        // figure.
        assertEquals("Account Balance : BTN 46750.75", AppRun.await(() ->
                text(mini, R.id.tv_account_balance).contains("46750.75") ? text(mini, R.id.tv_account_balance) : null));
    }

    @Test
    public void miniStatementOfAnAccountWithoutEntriesSaysSoAndStillShowsTheBalance() {
        signIn("100103", "100200521", "17555666");

        MiniStatement mini = open(accountDetails(), R.id.last_five_trans_tv, MiniStatement.class);

        assertEquals("Account Balance : BTN 350.50", AppRun.await(() ->
                text(mini, R.id.tv_account_balance).contains("350.50") ? text(mini, R.id.tv_account_balance) : null));
        // With no entries, the screen shows a toast and never sets an adapter, while the balance
        // still loads.
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) mini.findViewById(R.id.lv_mini_statement)).getAdapter());
    }

    // ---- statement request ----

    /** Opens the date picker behind a field and picks the date (the picker keeps it within its bounds). */
    private static void pick(Activity screen, int fieldId, LocalDate date) {
        // Clicking the field opens a DatePickerDialog, which is read back as the latest dialog.
        screen.findViewById(fieldId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based while LocalDate months start at 1, hence the minus one.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date-set callback write the field before the caller
        // reads or changes it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static LocalDate day(long millis) {
        // The picker's bounds are epoch milliseconds; converting them in the system zone gives the
        // calendar day the picker was set to.
        return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    private static Statement statementScreen() {
        Statement screen = open(accountDetails(), R.id.request_account_statement_tv, Statement.class);
        Spinner accounts = screen.findViewById(R.id.acc_statement_spinner);
        // Waits until the screen has selected the item at position 1 of its account spinner, so
        // each test starts after the screen's own setup has moved the selection.
        assertNotNull(AppRun.await(() -> accounts.getSelectedItemPosition() == 1 ? true : null));
        return screen;
    }

    @Test
    public void statementForAnAllowedRangeIsRecordedAndConfirmed() throws Exception {
        signIn("100101", "100200301", "17111222");
        Statement screen = statementScreen();
        // Sixty days back keeps the range inside the 90-day limit that the refusal test checks.
        LocalDate from = LocalDate.now().minusDays(60);

        pick(screen, R.id.et_from_date, from);
        pick(screen, R.id.et_to_date, LocalDate.now());
        screen.findViewById(R.id.btn_confirm).performClick();

        // Confirming starts the result screen, which is awaited here, and finishes the statement
        // screen.
        TransactionResultDisplay result = detailScreen(screen, TransactionResultDisplay.class);
        // The request is looked up in the server's statementRequests table by account number, so
        // its stored dates and reference can be compared with the text shown.
        JSONObject recorded = server.state().find("statementRequests", "AccountNumber", "100200301");
        assertNotNull(recorded);
        assertEquals(from.format(DAY), recorded.getString("FromDate"));
        assertEquals(LocalDate.now().format(DAY), recorded.getString("ToDate"));
        assertEquals("The statement of account 100200301 from " + from.format(DAY) + " to " + LocalDate.now().format(DAY)
                + " will be sent to karma.wangchuk@example.bt. Reference " + recorded.getString("Reference"),
                text(result, R.id.tv_transaction_detail));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rangesTheScreenRefusesAreNotSent() {
        signIn("100101", "100200301", "17111222");
        Statement screen = statementScreen();
        EditText fromDate = screen.findViewById(R.id.et_from_date);
        EditText toDate = screen.findViewById(R.id.et_to_date);
        View confirm = screen.findViewById(R.id.btn_confirm);

        // The to-date picker runs from the from date to three months (less a day) after it.
        LocalDate from = LocalDate.now().minusDays(200);
        // Picking a from date 200 days back sets the bounds that the to-date picker opens with.
        pick(screen, R.id.et_from_date, from);
        toDate.performClick();
        DatePickerDialog toPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(from, day(toPicker.getDatePicker().getMinDate()));
        assertEquals(from.plusMonths(3).minusDays(1), day(toPicker.getDatePicker().getMaxDate()));
        // Dismissed without choosing, so the to-date field keeps whatever the test writes into it
        // next.
        toPicker.dismiss();

        // From here on the fields are set directly, bypassing the pickers and their bounds, so
        // what is tested is the screen's own checks on confirm.
        toDate.setText("");
        confirm.performClick();
        // An empty to date is reported as an error on the field itself, not by a toast.
        assertEquals("To date cannot be empty", toDate.getError());

        // 10 December is after 1 December, which triggers the order check.
        fromDate.setText("10/12/2026");
        toDate.setText("01/12/2026");
        confirm.performClick();
        assertEquals("From date cannot be after to date", ShadowToast.getTextOfLatestToast());

        // 1 August to 15 November spans 106 days, past the 90-day limit.
        fromDate.setText("01/08/2026");
        toDate.setText("15/11/2026");
        confirm.performClick();
        assertEquals("Difference between from and to date cannot be more than 90 days", ShadowToast.getTextOfLatestToast());

        // None of the three refusals reached the server or started a screen.
        assertNull(server.state().lastRequest("AccountStatementRequest"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
