/*
 * Opens recurring and term deposits through CreateRdTdAccount and its confirmation screens, checks
 * that the screen enforces the minimum amount and tenure that login leaves in LoginAsync's static
 * fields, runs the older recurring path through the account picker, and views an existing
 * recurring deposit from the Deposit menu. Every test signs the customer in through
 * FundTransferTest and reads the results from the server's ledger. pick waits for spinner rows
 * loaded from the server and then gives late replies time to land before selecting. newDeposit
 * finds the created account, so its absence proves a refusal.
 */
package com.norneto.maximusflexi;

import static com.norneto.maximusflexi.FundTransferTest.open;
import static com.norneto.maximusflexi.FundTransferTest.select;
import static com.norneto.maximusflexi.FundTransferTest.text;
import static com.norneto.maximusflexi.FundTransferTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.TermDepositGS;
import com.norneto.maximusflexi.loananddeposit.Deposit.CreateRdTdAccount;
import com.norneto.maximusflexi.loananddeposit.Deposit.Deposit;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.FixedDepositConfirmation;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.FixedDepositOption;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view.ViewFD;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.CreateRecurringDeposit;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.RecurringDepositConfirmation;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.RecurringDepositOption;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view.RDAccountNumber;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view.RDDetail;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view.ViewRD;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Recurring and term deposits: opening one from the dashboard's deposit icon (CreateRdTdAccount and its
 * confirmations, the minimum amount from login, a wrong TPIN), the older recurring path through the account picker,
 * and viewing a recurring deposit from the Deposit menu (nothing in the app opens Deposit itself).
 */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    /**
     * The saving account the deposit forms debit; every balance check below is made against it.
     */
    static final String KARMA_SAVING = "100200301";

    private BankServer server;
    /**
     * The same state the server answers from, kept to read balances, accounts and recorded
     * requests directly.
     */
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bank = server.state();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        FundTransferTest.signInAsKarma(bank);
        // Copies the minimum amount and minimum days from the server's settings into the static
        // fields login would set; termDepositBelowTheMinimumAmountIsRefusedByTheScreen relies on
        // these, giving 10000 and 30 days.
        LoginAsync.minimumFDAmount = bank.settings().optString("FDMinAmount");
        LoginAsync.FDMinDays = bank.settings().optString("FDMinDays");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The dashboard's deposit icon opens the form; its customer IDs and debit accounts loaded. */
    private CreateRdTdAccount depositForm() {
        MainDashBoard dashboard = FundTransferTest.dashboard();
        dashboard.findViewById(R.id.iv_deposit).performClick();
        // FundTransferTest.next fails unless the started intent is for CreateRdTdAccount.
        CreateRdTdAccount form = open(CreateRdTdAccount.class, FundTransferTest.next(dashboard, CreateRdTdAccount.class));
        // The debit account is chosen before each test picks the deposit type.
        select(form.findViewById(R.id.open_rd_td_acc_spinner), KARMA_SAVING);
        return form;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects the row with that label once the spinner's list from the stand-in holds it (and later replies have landed). */
    private static void pick(Spinner spinner, String label) {
        // Polls until the spinner's adapter holds the label; TermDepositGS rows are compared by
        // getBankName, any other row by String.valueOf.
        Integer row = AppRun.await(() -> {
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                Object item = spinner.getAdapter().getItem(i);
                String text = item instanceof TermDepositGS ? ((TermDepositGS) item).getBankName() : String.valueOf(item);
                if (text.equals(label)) {
                    return i;
                }
            }
            return null;
        });
        assertNotNull("no " + label + " in the list", row);
        // Keeps running the main looper for 300 ms of wall-clock time, so a reply that arrives
        // after the row and rebuilds the list does not undo the selection.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        // Selects by the row index found above, so a list rebuilt with a different order would
        // pick the wrong row.
        spinner.setSelection(row);
        end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    private static String inDays(int days) {
        // Matches the dd/MM/yyyy form the confirmation screens show; for example inDays(365) is
        // today plus one year.
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    private JSONObject newDeposit(String type) {
        // Returns the first account of customer 100101 with that type, or null when none exists; a
        // non-null result proves the deposit was created.
        for (JSONObject a : bank.accountsOf("100101")) {
            if (a.optString("AccType").equals(type)) {
                return a;
            }
        }
        return null;
    }

    // ---- open a recurring deposit ----

    @Test
    public void recurringDepositOpensAnAccountFundedFromTheChosenAccount() {
        CreateRdTdAccount form = depositForm();
        ((Spinner) form.findViewById(R.id.sp_account_type)).setSelection(1);
        pick(form.findViewById(R.id.sp_rd_customer_id), "100101");
        pick(form.findViewById(R.id.sp_rd_product_type), "Recurring Deposit 1 Year");
        type(form, R.id.et_rd_loan_tenure, "365");
        type(form, R.id.et_rd_amount, "2000");
        form.findViewById(R.id.btn_rd_confirm).performClick();

        RecurringDepositConfirmation confirm = open(RecurringDepositConfirmation.class,
                FundTransferTest.next(form, RecurringDepositConfirmation.class));
        // The name is filled only by the confirmation screen's reply, so waiting for it means the
        // interest and maturity texts are set too.
        assertNotNull(AppRun.await(() -> text(confirm, R.id.tv_name).isEmpty() ? null : true));
        assertEquals("Karma Wangchuk", text(confirm, R.id.tv_name));
        // The rate for the 1-year recurring product; the created account below carries the same
        // 6.00.
        assertEquals("6.00", text(confirm, R.id.tv_total_interest));
        assertEquals(inDays(365), text(confirm, R.id.tv_maturity_date));
        assertEquals(KARMA_SAVING, text(confirm, R.id.tv_debit_account));
        type(confirm, R.id.open_close_acc_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        TransactionResultDisplay result = open(TransactionResultDisplay.class, FundTransferTest.next(confirm, TransactionResultDisplay.class));
        JSONObject rd = newDeposit("RD");
        assertNotNull(rd);
        assertEquals("2000.00", rd.optString("Balance"));
        assertEquals("2000.00", rd.optString("Installment"));
        assertEquals("6.00", rd.optString("InterestRate"));
        // The first installment is debited at opening: 48250.75 - 2000 = 46250.75.
        assertEquals("46250.75", Bank.money(bank.balance(KARMA_SAVING)));
        assertTrue(text(result, R.id.tv_transaction_detail),
                text(result, R.id.tv_transaction_detail).contains("Recurring deposit account " + rd.optString("AccountNumber") + " opened"));
        // it lists afterwards with the customer's recurring deposits
        ViewRD view = Robolectric.buildActivity(ViewRD.class).setup().get();
        pick(view.findViewById(R.id.sp_customer_id), "100101");
        CredentialRun.tap(view, R.id.btn_confirm);
        RDAccountNumber accounts = open(RDAccountNumber.class, FundTransferTest.next(view, RDAccountNumber.class));
        ListView list = accounts.findViewById(R.id.lv_select_bank_account);
        // Exactly one recurring deposit, the one just created, so the seed has none for this
        // customer.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(rd.optString("AccountNumber"), list.getAdapter().getItem(0).toString());
    }

    @Test
    public void wrongTpinOpensNoDepositAndShowsTheReason() {
        CreateRdTdAccount form = depositForm();
        ((Spinner) form.findViewById(R.id.sp_account_type)).setSelection(1);
        pick(form.findViewById(R.id.sp_rd_customer_id), "100101");
        pick(form.findViewById(R.id.sp_rd_product_type), "Recurring Deposit 2 Years");
        type(form, R.id.et_rd_loan_tenure, "730");
        type(form, R.id.et_rd_amount, "2000");
        form.findViewById(R.id.btn_rd_confirm).performClick();
        RecurringDepositConfirmation confirm = open(RecurringDepositConfirmation.class,
                FundTransferTest.next(form, RecurringDepositConfirmation.class));
        assertNotNull(AppRun.await(() -> text(confirm, R.id.tv_name).isEmpty() ? null : true));
        type(confirm, R.id.open_close_acc_mpin, "9999");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        // Waits both for the request to be recorded and for a toast, so the toast checked below is
        // the reply to this confirmation.
        assertNotNull(AppRun.await(() -> bank.lastRequest("CREATERECURRINGDEPOSITDEPOSITACC") != null
                && ShadowToast.getTextOfLatestToast() != null ? true : null));
        assertEquals("Invalid TPIN: the TPIN entered is wrong", ShadowToast.getTextOfLatestToast());
        assertNull(newDeposit("RD"));
        // The balance is unchanged at 48250.75, so the wrong TPIN debited nothing.
        assertEquals("48250.75", Bank.money(bank.balance(KARMA_SAVING)));
    }

    // ---- open a term deposit ----

    /** Fills the term deposit form for Karma's customer ID and taps confirm. */
    private CreateRdTdAccount termDeposit(String product, String tenure, String amount) {
        CreateRdTdAccount form = depositForm();
        ((Spinner) form.findViewById(R.id.sp_account_type)).setSelection(2);
        pick(form.findViewById(R.id.sp_customer_id), "100101");
        pick(form.findViewById(R.id.sp_product_category), "Fixed Deposit");
        pick(form.findViewById(R.id.sp_product_type), product);
        type(form, R.id.et_loan_tenure, tenure);
        type(form, R.id.et_amount, amount);
        // Confirms through CredentialRun.tap; each caller then checks for a toast or the
        // confirmation screen.
        CredentialRun.tap(form, R.id.btn_confirm);
        return form;
    }

    @Test
    public void termDepositOpensAtTheProductsRate() {
        CreateRdTdAccount form = termDeposit("Term Deposit 2 Years", "730", "20000");

        FixedDepositConfirmation confirm = open(FixedDepositConfirmation.class, FundTransferTest.next(form, FixedDepositConfirmation.class));
        assertNotNull(AppRun.await(() -> text(confirm, R.id.tv_name).isEmpty() ? null : true));
        // The 2-year term product's rate, which the created account keeps.
        assertEquals("7.25", text(confirm, R.id.tv_total_interest));
        assertEquals(inDays(730), text(confirm, R.id.tv_maturity_date));
        assertEquals("Term Deposit 2 Years", text(confirm, R.id.tv_product));
        type(confirm, R.id.fd_acc_open_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        open(TransactionResultDisplay.class, FundTransferTest.next(confirm, TransactionResultDisplay.class));
        JSONObject td = newDeposit("TD");
        assertEquals("20000.00", td.optString("Balance"));
        assertEquals("7.25", td.optString("InterestRate"));
        // The ledger stores the maturity date in ISO form, while the screen shows dd/MM/yyyy.
        assertEquals(LocalDate.now().plusDays(730).toString(), td.optString("MaturityDate"));
        // The whole principal is debited at opening: 48250.75 - 20000 = 28250.75.
        assertEquals("28250.75", Bank.money(bank.balance(KARMA_SAVING)));
    }

    @Test
    public void termDepositBelowTheMinimumAmountIsRefusedByTheScreen() {
        CreateRdTdAccount form = termDeposit("Term Deposit 1 Year", "365", "5000");

        // 5000 is below the 10000 minimum copied into LoginAsync in setUp.
        assertEquals("Amount should be greater than or equal to 10000", ShadowToast.getTextOfLatestToast());
        // With the amount fixed at 15000, the tenure of 20 days is now the only value below a
        // minimum, 30 days.
        type(form, R.id.et_loan_tenure, "20");
        type(form, R.id.et_amount, "15000");
        CredentialRun.tap(form, R.id.btn_confirm);
        assertEquals("Minimum tenor for Retail FD should be greater than or equal to 30 days.", ShadowToast.getTextOfLatestToast());
        // No interest-rate request was sent, so both refusals came from the screen before any call
        // to the server.
        assertNull(bank.lastRequest("GetRDTDInterestRate"));
    }

    @Test
    public void termDepositAmountWithDecimalsGoesOnToTheConfirmation() {
        CreateRdTdAccount form = termDeposit("Term Deposit 2 Years", "730", "20000.50");

        open(FixedDepositConfirmation.class, FundTransferTest.next(form, FixedDepositConfirmation.class));
        // The amount goes to the server with its decimals as typed, not rounded.
        assertEquals("20000.50", bank.lastRequest("GetRDTDInterestRate").optString("TXNAMT"));
    }

    // ---- a recurring deposit, the older path: RecurringDepositOption -> CreateRecurringDeposit -> SelectBankAccount ----

    @Test
    public void olderRecurringPathPicksTheDebitAccountInThePicker() {
        RecurringDepositOption option = Robolectric.buildActivity(RecurringDepositOption.class).setup().get();
        // The TPIN key has to be on the device before this path reaches its confirmation.
        FundTransferTest.fetchKey(option);
        option.findViewById(R.id.ll_create_deposit_account).performClick();
        CreateRecurringDeposit form = open(CreateRecurringDeposit.class, option);
        pick(form.findViewById(R.id.sp_customer_id), "100101");
        pick(form.findViewById(R.id.sp_product_type), "Recurring Deposit 2 Years");
        type(form, R.id.et_loan_tenure, "730");
        type(form, R.id.et_amount, "1500");
        CredentialRun.tap(form, R.id.btn_confirm);

        SelectBankAccount picker = open(SelectBankAccount.class, FundTransferTest.next(form, SelectBankAccount.class));
        ListView list = picker.findViewById(R.id.lv_select_bank_account);
        assertNotNull(AppRun.await(list::getAdapter));
        assertEquals(KARMA_SAVING, list.getAdapter().getItem(0).toString());
        // Row 0 is the saving account, checked above; clicking it moves on to the confirmation.
        shadowOf(list).performItemClick(0);

        RecurringDepositConfirmation confirm = open(RecurringDepositConfirmation.class, picker);
        assertNotNull(AppRun.await(() -> text(confirm, R.id.tv_name).isEmpty() ? null : true));
        assertEquals(KARMA_SAVING, text(confirm, R.id.tv_debit_account));
        // The 2-year recurring rate, higher than the 6.00 of the 1-year product.
        assertEquals("6.50", text(confirm, R.id.tv_total_interest));
        assertEquals("Recurring Deposit 2 Years", text(confirm, R.id.tv_product));
    }

    // ---- view deposits from the Deposit menu ----

    @Test
    public void depositMenuShowsSonamsRecurringDepositDetails() {
        // Overwrites the phone number and customer rows setUp wrote, so the screens below act for
        // customer 100103 and its account.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber("17555666", "100200521");
        db.setCustomerAndUserId("100103", "U100103");
        Deposit deposit = Robolectric.buildActivity(Deposit.class).setup().get();
        deposit.findViewById(R.id.ll_term_deposit).performClick();
        // The intent is consumed so the open call below takes the recurring option screen rather
        // than the term deposit one.
        assertEquals(FixedDepositOption.class.getName(), shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());
        deposit.findViewById(R.id.ll_recurring_deposit).performClick();
        RecurringDepositOption option = open(RecurringDepositOption.class, deposit);
        option.findViewById(R.id.ll_view_deposit_account).performClick();

        ViewRD view = open(ViewRD.class, option);
        pick(view.findViewById(R.id.sp_customer_id), "100103");
        CredentialRun.tap(view, R.id.btn_confirm);
        RDAccountNumber accounts = open(RDAccountNumber.class, FundTransferTest.next(view, RDAccountNumber.class));
        ListView list = accounts.findViewById(R.id.lv_select_bank_account);
        // Row 0 is the customer's recurring deposit account, 700500301, as the request asserted
        // below shows.
        shadowOf(list).performItemClick(0);

        RDDetail detail = open(RDDetail.class, FundTransferTest.next(accounts, RDDetail.class));
        // The detail screen asks for the account picked in the list, sent as LoanAccountNumber.
        assertEquals("700500301", server.state().lastRequest("VIEWRECURRINGDETAILS").optString("LoanAccountNumber"));
        assertEquals("700500301", text(detail, R.id.tv_account_number));
        assertEquals("36000.00", text(detail, R.id.tv_current_balance));
        assertEquals("3000.00", text(detail, R.id.tv_installment_amount));
        // 24 installments of 3000 with simple interest at 6.5%: 72000 + 3000 * 300 * 6.5 / 1200
        assertEquals("76875.00", text(detail, R.id.tv_maturity_amount));
    }
}
