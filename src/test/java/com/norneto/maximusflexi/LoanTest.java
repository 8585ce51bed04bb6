/*
 * Exercises the loan payment and loan detail screens against a local BankServer, with the customer
 * signed in by FundTransferTest.signInAsKarma. confirmation() opens LoanPaymentDetail from the
 * dashboard, picks the account, payment type, customer ID and loan in that order, and returns the
 * confirmation screen. Each test then types a TPIN and checks the bank's balances, the loan's
 * outstanding amounts and the last request. The spinners are filled by background replies, so
 * pick() waits for each label before selecting and settle() drains the main looper around the
 * selection.
 */
package com.norneto.maximusflexi;

import static com.norneto.maximusflexi.FundTransferTest.open;
import static com.norneto.maximusflexi.FundTransferTest.text;
import static com.norneto.maximusflexi.FundTransferTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.loananddeposit.Loan.DisplayLoanDetail;
import com.norneto.maximusflexi.loananddeposit.Loan.Loan;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanAccount;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanDetail;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanPaymentConfirmation;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanPaymentDetail;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Loans: paying Karma's loan from the dashboard's loans icon (the loan's outstanding lowered), a wrong
 * TPIN and an amount above the outstanding refused, and the loan details from the Loan menu (nothing in the app opens
 * Loan itself; the Balance enquiry path to DisplayLoanDetail is AccountEnquiryTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    /**
     * Account numbers as held by the bank state; pick() matches them against spinner labels.
     */
    static final String KARMA_SAVING = "100200301";
    static final String KARMA_LOAN = "500300101";

    private BankServer server;
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bank = server.state();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        FundTransferTest.signInAsKarma(bank);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls until the adapter exists and holds an item whose String.valueOf equals label, then
     * returns that item's position. The null check in the loop condition stops the loop from
     * reading an adapter that is not set yet.
     */
    private static void pick(Spinner spinner, String label) {
        Integer row = AppRun.await(() -> {
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                if (String.valueOf(spinner.getAdapter().getItem(i)).equals(label)) {
                    return i;
                }
            }
            return null;
        });
        // A null row means the label never appeared within the wait; the failure message names the
        // label.
        assertNotNull("no " + label + " in the list", row);
        settle(); // a list asked for twice (the loan type's listener fires again on layout) is set again
        // The selection is made between two settles, so it lands after any refill of the list and
        // its listener's work runs before the next pick.
        spinner.setSelection(row);
        settle();
    }

    private static void settle() {
        // Idles the main looper again and again for half a second of wall-clock time rather than
        // once, since background replies can post more main-thread work while this runs.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The dashboard's loans icon, own loan payment of Karma's loan from her savings account, up to the confirmation. */
    private LoanPaymentConfirmation confirmation(String amount) {
        MainDashBoard dashboard = FundTransferTest.dashboard();
        dashboard.findViewById(R.id.iv_loans).performClick();
        LoanPaymentDetail form = open(LoanPaymentDetail.class, FundTransferTest.next(dashboard, LoanPaymentDetail.class));
        pick(form.findViewById(R.id.loan_payment_acc_spinner), KARMA_SAVING);
        ((Spinner) form.findViewById(R.id.sp_loan_payment_type)).setSelection(1);
        pick(form.findViewById(R.id.sp_customer_id), "100101");
        pick(form.findViewById(R.id.sp_loan_account), KARMA_LOAN);
        type(form, R.id.et_amount, amount);
        CredentialRun.tap(form, R.id.btn_confirm);
        LoanPaymentConfirmation confirm = open(LoanPaymentConfirmation.class, FundTransferTest.next(form, LoanPaymentConfirmation.class));
        // The confirmation must show the payer's name, the chosen loan and the source account.
        assertEquals("Karma Wangchuk", text(confirm, R.id.tv_name));
        assertEquals(KARMA_LOAN, text(confirm, R.id.tv_loan_account));
        assertEquals(KARMA_SAVING, text(confirm, R.id.tv_from_account));
        return confirm;
    }

    // ---- pay a loan ----

    @Test
    public void loanPaymentLowersTheLoansOutstanding() {
        LoanPaymentConfirmation confirm = confirmation("5000");
        type(confirm, R.id.loan_payment_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        TransactionResultDisplay result = open(TransactionResultDisplay.class, FundTransferTest.next(confirm, TransactionResultDisplay.class));
        JSONObject loan = bank.account(KARMA_LOAN);
        // 4120.50 interest first, the rest of the 5000 off the principal
        assertEquals("0.00", loan.optString("InterestOutstanding"));
        // Of the 5000, 4120.50 clears the interest and 879.50 comes off the principal: 612450.00 -
        // 879.50 = 611570.50. The savings account drops from 48250.75 to 43250.75.
        assertEquals("611570.50", loan.optString("PrincipalOutstanding"));
        assertEquals("43250.75", Bank.money(bank.balance(KARMA_SAVING)));
        // The assertion message is the whole detail text, so a failure shows what the screen said.
        assertTrue(text(result, R.id.tv_transaction_detail), text(result, R.id.tv_transaction_detail).contains("Outstanding now Nu. 611570.50"));
    }

    @Test
    public void wrongTpinOrMoreThanTheOutstandingPaysNothing() {
        LoanPaymentConfirmation confirm = confirmation("5000");
        type(confirm, R.id.loan_payment_mpin, "9999");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        // A wrong TPIN is refused with a toast, and the next confirmation() call starts again from
        // the dashboard.
        assertNotNull(AppRun.await(() -> "Invalid TPIN: the TPIN entered is wrong".equals(ShadowToast.getTextOfLatestToast()) ? true : null));

        // 700000 is above the 612450.00 principal outstanding, so the bank refuses it even with
        // the right TPIN.
        LoanPaymentConfirmation tooMuch = confirmation("700000");
        type(tooMuch, R.id.loan_payment_mpin, "1357");
        CredentialRun.tap(tooMuch, R.id.btn_confirm);
        assertNotNull(AppRun.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The amount is more than the outstanding") ? true : null));
        // Both refusals leave the savings balance and the loan principal at their starting values.
        assertEquals("48250.75", Bank.money(bank.balance(KARMA_SAVING)));
        assertEquals("612450.00", bank.account(KARMA_LOAN).optString("PrincipalOutstanding"));
    }

    @Test
    public void loanPaymentSendsTheTransactionIdShownOnTheConfirmation() {
        LoanPaymentConfirmation confirm = confirmation("5000");
        type(confirm, R.id.loan_payment_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        open(TransactionResultDisplay.class, FundTransferTest.next(confirm, TransactionResultDisplay.class));
        // The ReferenceNumber of the last PAYMENTLOAN request must equal the transaction ID the
        // confirmation screen showed; it is read after the result screen has opened.
        assertEquals(text(confirm, R.id.tv_transaction_id), bank.lastRequest("PAYMENTLOAN").optString("ReferenceNumber"));
    }

    // ---- loan details from the Loan menu ----

    @Test
    public void loanMenuShowsTheLoanDetailsOfTheChosenLoan() {
        Loan menu = Robolectric.buildActivity(Loan.class).setup().get();
        menu.findViewById(R.id.ll_view_loan).performClick();
        LoanDetail detail = open(LoanDetail.class, menu);
        pick(detail.findViewById(R.id.sp_customer_id), "100101");
        // Confirming the customer ID opens LoanAccount with that customer's loans.
        CredentialRun.tap(detail, R.id.btn_confirm);

        LoanAccount accounts = open(LoanAccount.class, FundTransferTest.next(detail, LoanAccount.class));
        ListView list = accounts.findViewById(R.id.lv_select_bank_account);
        // The first row's toString is the loan account number, and clicking it sends
        // VIEWLOANDETAILS for that loan.
        assertEquals(KARMA_LOAN, list.getAdapter().getItem(0).toString());
        shadowOf(list).performItemClick(0);

        DisplayLoanDetail loan = open(DisplayLoanDetail.class, FundTransferTest.next(accounts, DisplayLoanDetail.class));
        assertEquals(KARMA_LOAN, bank.lastRequest("VIEWLOANDETAILS").optString("LoanAccountNumber"));
        assertEquals(KARMA_LOAN, text(loan, R.id.tv_loan_number));
        // Total outstanding is principal plus interest: 612450.00 + 4120.50 = 616570.50, since no
        // payment is made in this test.
        assertEquals("616570.50", text(loan, R.id.tv_total_outstanding));
    }
}
