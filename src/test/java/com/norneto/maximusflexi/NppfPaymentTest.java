/*
 * Pays an NPPF loan EMI and a flat's rent from account 100200301 under Robolectric, against a bank
 * server that looks policies up by citizenship ID. A payment goes from the dashboard icon to an
 * NppfDashBoard row, then to a form with an account spinner and the ID, a list of matching
 * policies, a confirmation taking the TPIN, and finally TransactionResultDisplay. form and
 * tapFirstRow cover the early steps, and each test finishes on the confirmation. Results are
 * checked in the server state: the account's balance and the policy's OutstandingAmount. The
 * refusal tests check the toast or field error, that no next activity started and that nothing
 * moved.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.billpayment.nppf.NppLoanAccount;
import com.norneto.maximusflexi.billpayment.nppf.NppRentAccount;
import com.norneto.maximusflexi.billpayment.nppf.Nppf;
import com.norneto.maximusflexi.billpayment.nppf.NppfConfirmation;
import com.norneto.maximusflexi.billpayment.nppf.NppfDashBoard;
import com.norneto.maximusflexi.billpayment.nppf.NppfRent;
import com.norneto.maximusflexi.billpayment.nppf.NppfRentConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * NPPF: from the dashboard's NPPF icon, the loans and the rent due under a citizenship ID as
 * the stand-in holds them, paid with the TPIN.
 */
@RunWith(RobolectricTestRunner.class)
public class NppfPaymentTest {

    /**
     * The debit account picked in every form and whose balance is checked.
     */
    private static final String ACCOUNT = "100200301";
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        CredentialRun.signIn("17111222", ACCOUNT, "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Dashboard icon -> its screen. */
    static <T extends Activity> T fromDashboard(int icon, Class<T> screen) {
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // Drains the activities the dashboard started on creation, so openNext below gets the one
        // the icon opens.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        dashboard.findViewById(icon).performClick();
        return AppRun.openNext(dashboard, screen);
    }

    /** NPPF dashboard row -> the form, the account picked and the citizenship ID looked up. */
    private static Activity form(int row, Class<? extends Activity> form, int spinner, String nationalId) {
        NppfDashBoard nppf = fromDashboard(R.id.iv_nppf, NppfDashBoard.class);
        nppf.findViewById(row).performClick();
        Activity screen = AppRun.openNext(nppf, form);
        // The spinner id differs between the loan and rent forms, so it is passed in.
        BillRun.pickAccount(screen, spinner, ACCOUNT);
        CredentialRun.type(screen, R.id.et_citizenship_number, nationalId);
        // Confirm sends the citizenship ID lookup; the caller then expects the policy list or a
        // refusal.
        CredentialRun.tap(screen, R.id.btn_confirm);
        return screen;
    }

    private static <T extends Activity> T tapFirstRow(Activity list, Class<T> screen) {
        ListView rows = list.findViewById(R.id.lv_select_bank_account);
        // A set adapter means the lookup reply has filled the list.
        assertNotNull(rows.getAdapter());
        // Picks the first policy shown.
        shadowOf(rows).performItemClick(0);
        return AppRun.openNext(list, screen);
    }

    private NppfConfirmation loanConfirmation() {
        // This ID holds loan NPPFHL001245 with an EMI of 9500.00.
        Activity form = form(R.id.ll_loan_payment, Nppf.class, R.id.nppf_account_spinner, "11410002345");
        NppLoanAccount loans = AppRun.openNext(form, NppLoanAccount.class);
        assertEquals("Pema Lhamo", BillRun.text(loans, R.id.tv_loan_holder_name));
        return tapFirstRow(loans, NppfConfirmation.class);
    }

    private String outstanding(String number) {
        // Read straight from the server's policies table to see whether a payment cleared it.
        return server.state().find("policies", "PolicyNumber", number).optString("OutstandingAmount");
    }

    @Test
    public void loanEmiOfACitizenshipIdIsPaidWithTheTpin() {
        NppfConfirmation confirm = loanConfirmation();
        assertEquals("NPPFHL001245", BillRun.text(confirm, R.id.tv_loan_account));
        // The EMI equals the outstanding amount, so paying it leaves 0.00.
        assertEquals("9500.00", BillRun.text(confirm, R.id.tv_emi_amount));
        assertEquals(ACCOUNT, BillRun.text(confirm, R.id.tv_debit_account));
        CredentialRun.type(confirm, R.id.nppf_payment_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        String shown = BillRun.text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("Loan account: NPPFHL001245") && shown.contains("Outstanding amount: BTN 0.00"));
        // Both payment tests imply a starting balance of 48250.75: minus the 9500.00 EMI gives
        // 38750.75 here, and minus the 7000.00 rent gives 41250.75 below.
        assertEquals(new BigDecimal("38750.75"), server.state().balance(ACCOUNT));
        assertEquals("0.00", outstanding("NPPFHL001245"));
    }

    private NppfRentConfirmation rentConfirmation() {
        // This ID holds the rent of flat B12, kept as policy NPPFFLB12.
        Activity form = form(R.id.ll_rent_payment, NppfRent.class, R.id.nppf_rent_account_spinner, "10812003456");
        NppRentAccount rents = AppRun.openNext(form, NppRentAccount.class);
        assertEquals("B12", BillRun.text(rents, R.id.tv_flat_code));
        return tapFirstRow(rents, NppfRentConfirmation.class);
    }

    @Test
    public void rentOfAFlatIsPaidWithTheTpin() {
        NppfRentConfirmation confirm = rentConfirmation();
        assertEquals("7000.00", BillRun.text(confirm, R.id.tv_rent_amount));
        assertEquals("December", BillRun.text(confirm, R.id.tv_month));
        CredentialRun.type(confirm, R.id.nppf_rent_payment_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        String shown = BillRun.text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("Flat: B12") && shown.contains("Outstanding amount: BTN 0.00"));
        assertEquals(new BigDecimal("41250.75"), server.state().balance(ACCOUNT));
        assertEquals("0.00", outstanding("NPPFFLB12"));
    }

    @Test
    public void rentConfirmedWithTheKeyboardDoneAndThenTheButtonIsPaidOnce() {
        NppfRentConfirmation confirm = rentConfirmation();
        CredentialRun.type(confirm, R.id.nppf_rent_payment_mpin, "1357");
        // Counts the dialogs shown so far, so only those started below are examined.
        int shown = ShadowDialog.getShownDialogs().size();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        ((TextView) confirm.findViewById(R.id.et_remark)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The button is pressed right after the keyboard's Done, both with the same TPIN, while
        // only one debit may result.
        confirm.findViewById(R.id.btn_confirm).performClick();

        AppRun.openNext(confirm, TransactionResultDisplay.class);
        // Every payment started here shows its progress dialog until its answer is handled.
        List<Dialog> started = new ArrayList<>(ShadowDialog.getShownDialogs()).subList(shown, ShadowDialog.getShownDialogs().size());
        // Every progress dialog started here must have closed.
        assertNotNull(AppRun.await(() -> started.stream().noneMatch(Dialog::isShowing) ? true : null));
        // Neither confirm raised a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // One rent debit: 48250.75 - 7000.00 = 41250.75; a second payment would leave 34250.75.
        assertEquals(new BigDecimal("41250.75"), server.state().balance(ACCOUNT));
    }

    @Test
    public void rentBelowTheRentDueIsStoppedOnTheConfirmation() {
        NppfRentConfirmation confirm = rentConfirmation();
        // 3500 is half of the 7000.00 due.
        CredentialRun.type(confirm, R.id.et_amount, "3500");
        CredentialRun.type(confirm, R.id.nppf_rent_payment_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        assertEquals("Amount cannot be less than Rental amount", ((EditText) confirm.findViewById(R.id.et_amount)).getError().toString());
        // The refusal happens on the confirmation itself: no activity started and the policy still
        // owes 7000.00.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals("7000.00", outstanding("NPPFFLB12"));
    }

    @Test
    public void unknownOrEmptyCitizenshipIdIsRefused() {
        Activity form = form(R.id.ll_loan_payment, Nppf.class, R.id.nppf_account_spinner, "19999999999");
        // The refusal is the server's message, shown as a toast.
        assertEquals("No NPPF loan account for citizenship ID 19999999999", AppRun.await(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(form).getNextStartedActivity());

        // An empty ID is refused on the form as a field error.
        CredentialRun.type(form, R.id.et_citizenship_number, "");
        CredentialRun.tap(form, R.id.btn_confirm);
        assertEquals("Citizenship ID cannot be empty", ((EditText) form.findViewById(R.id.et_citizenship_number)).getError().toString());
    }

    @Test
    public void wrongTpinAndTooLittleMoneyAreRefusedAndNothingMoves() {
        NppfConfirmation confirm = loanConfirmation();
        // 2468 is not the TPIN 1357 used for the successful payments.
        CredentialRun.type(confirm, R.id.nppf_payment_mpin, "2468");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));
        // The TPIN field is cleared after the refusal.
        assertEquals("", BillRun.text(confirm, R.id.nppf_payment_mpin));

        // Reset so the await below reads the next toast and not the TPIN one.
        ShadowToast.reset();
        // 100.00 is far below the 9500.00 EMI.
        server.state().setBalance(ACCOUNT, "100.00");
        CredentialRun.type(confirm, R.id.nppf_payment_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Insufficient balance: account 100200301 has BTN 100.00", AppRun.await(ShadowToast::getTextOfLatestToast));
        // Neither the balance nor the loan's outstanding moved.
        assertEquals(new BigDecimal("100.00"), server.state().balance(ACCOUNT));
        assertEquals("9500.00", outstanding("NPPFHL001245"));
    }
}
