/*
 * Drives the RICB payment screens end to end under Robolectric against a BankServer started for
 * each test, then checks what the server booked. lookUp walks from the dashboard through a form
 * and its lookup to a confirmation screen. pay types the TPIN and reads the receipt, and
 * outstanding reads a policy's remaining amount from the server's policies table. Every test signs
 * in the same customer and account first, so each payment starts from 48250.75, the balance the
 * refusal test finds unchanged.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.billpayment.RICB.CreditAndInvestmentConfirmation;
import com.norneto.maximusflexi.billpayment.RICB.CreditAndPayment;
import com.norneto.maximusflexi.billpayment.RICB.LifeAnnuity;
import com.norneto.maximusflexi.billpayment.RICB.LifeAnnuityConfirmation;
import com.norneto.maximusflexi.billpayment.RICB.LifeInsurance;
import com.norneto.maximusflexi.billpayment.RICB.LifeInsuranceConfirmation;
import com.norneto.maximusflexi.billpayment.RICB.RicbDashBoard;
import com.norneto.maximusflexi.billpayment.RICB.RuralInsuranceConfirmation;
import com.norneto.maximusflexi.billpayment.RICB.RuralLifeInsurance;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * RICB: credit & investment, life annuity, life insurance and rural life insurance from the
 * dashboard's RICB icon, looked up in the stand-in's policies and paid with the TPIN; the paid policy joins the recent
 * list, which can be cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class RicbPaymentTest {

    /**
     * The debit account picked on every form; all balance checks read it back from the server.
     */
    private static final String ACCOUNT = "100200301";
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        // Started before sign-in and stopped in tearDown, so each test starts from the same
        // balances and tables.
        server = AppRun.startServer();
        CredentialRun.signIn("17111222", ACCOUNT, "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** RICB dashboard row -> its form with the account picked and the number typed, looked up; the confirmation. */
    private static <T extends Activity> T lookUp(int row, Class<? extends Activity> form, int spinner, int field, String number,
                                                 Class<T> confirmation) {
        // Each call starts again from the main dashboard, so one test can look up several policies
        // in a row, as the refusal test does.
        RicbDashBoard ricb = NppfPaymentTest.fromDashboard(R.id.iv_ricb, RicbDashBoard.class);
        ricb.findViewById(row).performClick();
        Activity screen = AppRun.openNext(ricb, form);
        BillRun.pickAccount(screen, spinner, ACCOUNT);
        CredentialRun.type(screen, field, number);
        CredentialRun.tap(screen, R.id.btn_confirm);
        // A null confirmation class is for lookups the app refuses: nothing is awaited and null is
        // returned, so the caller checks the toast instead.
        return confirmation == null ? null : AppRun.openNext(screen, confirmation);
    }

    /** Types the TPIN, confirms, and returns the receipt text of the result screen. */
    private static String pay(Activity confirm, int pin, String tpin) {
        CredentialRun.type(confirm, pin, tpin);
        CredentialRun.tap(confirm, R.id.btn_confirm);
        return BillRun.text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
    }

    private String outstanding(String policy) {
        // Reads the server's own record rather than the screen, so it shows whether the payment
        // was booked; the value is a two-decimal string such as 2500.00 before payment and 0.00
        // after.
        return server.state().find("policies", "PolicyNumber", policy).optString("OutstandingAmount");
    }

    private LifeInsuranceConfirmation lifeInsurance() {
        LifeInsuranceConfirmation confirm = lookUp(R.id.ll_life_insurance, LifeInsurance.class, R.id.life_insurance_spinner,
                R.id.et_policy_number, "LI2019004512", LifeInsuranceConfirmation.class);
        assertEquals("Karma Wangchuk", BillRun.text(confirm, R.id.tv_name));
        // The payable amount is filled in after the lookup reply, so the test polls until it shows
        // 2,500 with its thousands separator instead of reading it at once.
        assertNotNull(AppRun.await(() -> BillRun.text(confirm, R.id.et_payable_amount).contains("2,500") ? true : null));
        return confirm;
    }

    @Test
    public void lifeInsurancePremiumIsPaidAndTheRecentPayeeCanBeRemoved() {
        String shown = pay(lifeInsurance(), R.id.life_insurance_mpin, "1357");
        assertTrue(shown, shown.contains("Policy number: LI2019004512") && shown.contains("Outstanding amount: BTN 0.00"));
        // 48250.75 less the 2500 premium leaves 45750.75.
        assertEquals(new BigDecimal("45750.75"), server.state().balance(ACCOUNT));
        assertEquals("0.00", outstanding("LI2019004512"));

        // Opening the life insurance form again shows the paid policy in its recent list, which is
        // filled asynchronously, hence the wait for an adapter.
        RicbDashBoard ricb = NppfPaymentTest.fromDashboard(R.id.iv_ricb, RicbDashBoard.class);
        ricb.findViewById(R.id.ll_life_insurance).performClick();
        LifeInsurance again = AppRun.openNext(ricb, LifeInsurance.class);
        ListView recent = again.findViewById(R.id.lv_recent_bpc_bill);
        assertNotNull(AppRun.await(recent::getAdapter));
        // Builds the first row's view straight from the adapter and taps its remove icon; the
        // dialog that follows must be confirmed.
        recent.getAdapter().getView(0, null, recent).findViewById(R.id.iv_remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Transaction history deleted successfully", AppRun.await(ShadowToast::getTextOfLatestToast));
        // Removal is checked on the server too: no recent entry with this policy number remains,
        // and the form shows its empty-list view.
        assertTrue(server.state().findAll("recents", "PRIMARYNUMBER", "LI2019004512").isEmpty());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_no_transaction).getVisibility());
    }

    @Test
    public void lifeAnnuityIsPaid() {
        LifeAnnuityConfirmation confirm = lookUp(R.id.ll_life_annuity, LifeAnnuity.class, R.id.life_annuity_acc_spinner,
                R.id.et_policy_number, "LA2020001187", LifeAnnuityConfirmation.class);
        assertEquals("Pema Lhamo", BillRun.text(confirm, R.id.tv_name));
        String shown = pay(confirm, R.id.lie_annuity_mpin, "1357");
        assertTrue(shown, shown.contains("Policy number: LA2020001187") && shown.contains("Amount: BTN 1500.00"));
        assertEquals(new BigDecimal("46750.75"), server.state().balance(ACCOUNT));
        assertEquals("0.00", outstanding("LA2020001187"));
    }

    @Test
    public void creditAndInvestmentLoanIsRepaidInPart() {
        CreditAndInvestmentConfirmation confirm = lookUp(R.id.ll_credit_payment, CreditAndPayment.class, R.id.credit_payment_spinner,
                R.id.et_loan_account_number, "CI2022000931", CreditAndInvestmentConfirmation.class);
        // The amount field is prefilled with the full outstanding 8450 and can be edited.
        assertEquals("8450", BillRun.text(confirm, R.id.et_amount));
        CredentialRun.type(confirm, R.id.et_amount, "4225");
        String shown = pay(confirm, R.id.card_investment_mpin, "1357");
        assertTrue(shown, shown.contains("Outstanding amount: BTN 4225.00"));
        // Paying half, 4225 of 8450: the balance drops from 48250.75 to 44025.75 and the loan
        // keeps 4225.00 outstanding.
        assertEquals(new BigDecimal("44025.75"), server.state().balance(ACCOUNT));
        assertEquals("4225.00", outstanding("CI2022000931"));
    }

    @Test
    public void keyboardDoneRightAfterConfirmPaysOnlyOnce() throws InterruptedException {
        CreditAndInvestmentConfirmation confirm = lookUp(R.id.ll_credit_payment, CreditAndPayment.class, R.id.credit_payment_spinner,
                R.id.et_loan_account_number, "CI2022000931", CreditAndInvestmentConfirmation.class);
        CredentialRun.type(confirm, R.id.et_amount, "4225");
        CredentialRun.type(confirm, R.id.card_investment_mpin, "1357");
        // Confirm is tapped, then the keyboard's Done action fires on the remark field straight
        // after; either could send the payment.
        CredentialRun.tap(confirm, R.id.btn_confirm);
        ((TextView) confirm.findViewById(R.id.et_remark)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.openNext(confirm, TransactionResultDisplay.class);
        for (int i = 0; i < 100; i++) { // time for a second payment, if one was sent, to be booked
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One debit only: 48250.75 less 4225 is 44025.75, whereas a second payment would have left
        // 39800.75 and 0.00 outstanding.
        assertEquals(new BigDecimal("44025.75"), server.state().balance(ACCOUNT));
        assertEquals("4225.00", outstanding("CI2022000931"));
    }

    @Test
    public void ruralLifeInsuranceOfAHouseholdIsPaid() {
        RuralInsuranceConfirmation confirm = lookUp(R.id.ll_rural_life_insurance, RuralLifeInsurance.class,
                R.id.rural_life_insurance_spinner, R.id.et_citizenship_number, "10812003456", RuralInsuranceConfirmation.class);
        // The citizenship number finds the household: its house number and total premium show
        // before paying, and the receipt names the household policy HH0456.
        assertEquals("PR-112", BillRun.text(confirm, R.id.tv_house_number));
        assertEquals("750.00", BillRun.text(confirm, R.id.tv_total_premium_payable));
        String shown = pay(confirm, R.id.rural_life_insurance_mpin, "1357");
        assertTrue(shown, shown.contains("Policy number: HH0456") && shown.contains("Outstanding amount: BTN 0.00"));
        // 48250.75 less the 750.00 premium.
        assertEquals(new BigDecimal("47500.75"), server.state().balance(ACCOUNT));
        assertEquals("0.00", outstanding("HH0456"));
    }

    @Test
    public void unknownPolicyAndWrongTpinAreRefused() {
        // No confirmation is expected for an unknown policy, so lookUp gets null and the refusal
        // arrives as a toast.
        lookUp(R.id.ll_life_annuity, LifeAnnuity.class, R.id.life_annuity_acc_spinner, R.id.et_policy_number, "LA0000000000", null);
        assertEquals("No RICB life annuity policy for LA0000000000", AppRun.await(ShadowToast::getTextOfLatestToast));

        // Clears the first toast so the next await cannot match it.
        ShadowToast.reset();
        LifeInsuranceConfirmation confirm = lifeInsurance();
        CredentialRun.type(confirm, R.id.life_insurance_mpin, "2468");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));
        // A wrong TPIN books nothing: the balance and the 2500.00 outstanding are as before.
        assertEquals(new BigDecimal("48250.75"), server.state().balance(ACCOUNT));
        assertEquals("2500.00", outstanding("LI2019004512"));
    }
}
