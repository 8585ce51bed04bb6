/*
 * Tests school-fee (EduPay), donation and miscellaneous-merchant payments against a local
 * BankServer that is started before each test and stopped after it, signed in with account
 * 100200301. Each flow opens a form from the dashboard, waits for its recipient spinner to be
 * filled from the server, picks a row, enters the amount and details, and confirms. It then types
 * the TPIN on the confirmation screen and reads the result screen. Balances on the payer and on
 * the recipient's collection account are compared before and after. The refusal cases check the
 * toast or field error and that nothing opened or moved.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import bankstandin.BankServer;

import com.norneto.maximusflexi.Others.OthersDashboard;
import com.norneto.maximusflexi.billpayment.DonationPayment;
import com.norneto.maximusflexi.billpayment.Miscellaneous;
import com.norneto.maximusflexi.billpayment.confirmation.DonationPaymentConfirmation;
import com.norneto.maximusflexi.billpayment.confirmation.MiscellaneousConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay_EduPay;
import com.norneto.maximusflexi.eduPay.EduPay_FeePayment_Confirmation;
import com.norneto.maximusflexi.eduPay.EduPay_FeePayment_Main;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * School fees, donations and miscellaneous merchants: the schools and recipients from the
 * stand-in's lists, paid with the TPIN into their collection accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolFeeAndDonationTest {

    /**
     * Payer account for every test; the sign-in uses it and the results compare its balance.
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

    /**
     * Reads the live balance from the server state on each call, so a value taken before paying
     * serves as the baseline.
     */
    private BigDecimal balance(String account) {
        return server.state().balance(account);
    }

    /** Waits for the list spinner to be filled from the stand-in; its rows after the placeholder. */
    private static int listed(Activity screen, int spinnerId) {
        Spinner spinner = screen.findViewById(spinnerId);
        // await polls until the lambda returns non-null; mapping false to null keeps it waiting
        // until there is more than the placeholder row.
        assertNotNull(AppRun.await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1 ? true : null));
        // Subtracts the placeholder row at position 0, so the count covers only the server's
        // entries.
        return spinner.getAdapter().getCount() - 1;
    }

    /**
     * Fills in and submits the EduPay form; the student name is a parameter so that a test can
     * leave it empty to trigger validation.
     */
    private EduPay_FeePayment_Main schoolForm(String student) {
        EduPay_FeePayment_Main form = NppfPaymentTest.fromDashboard(R.id.iv_eduPay, EduPay_FeePayment_Main.class);
        BillRun.pickAccount(form, R.id.eduPay_spinner_accountNumber, ACCOUNT);
        // The server lists two schools, and position 1 selects the first one after the
        // placeholder.
        assertEquals(2, listed(form, R.id.sp_donor_id));
        ((Spinner) form.findViewById(R.id.sp_donor_id)).setSelection(1);
        CredentialRun.type(form, R.id.et_amount, "1200");
        CredentialRun.type(form, R.id.et_studName, student);
        CredentialRun.type(form, R.id.et_stud_class_sec, "XI A");
        CredentialRun.tap(form, R.id.btn_confirm);
        return form;
    }

    private EduPay_FeePayment_Confirmation schoolConfirmation() {
        // With a non-empty name the form goes on to the confirmation, which shows the chosen
        // school and the amount as typed.
        EduPay_FeePayment_Confirmation confirm = AppRun.openNext(schoolForm("Tashi Dorji"), EduPay_FeePayment_Confirmation.class);
        assertEquals("Yangchenphug Higher Secondary School", BillRun.text(confirm, R.id.tv_school_name));
        assertEquals("1200", BillRun.text(confirm, R.id.tv_amount));
        return confirm;
    }

    @Test
    public void schoolFeeIsPaidIntoTheSchoolsAccount() {
        // Baseline of the school's collection account, to compare against after paying.
        BigDecimal school = balance("100900101");
        EduPay_FeePayment_Confirmation confirm = schoolConfirmation();
        CredentialRun.type(confirm, R.id.feePayment_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        TransactionResultDisplay_EduPay result = AppRun.openNext(confirm, TransactionResultDisplay_EduPay.class);
        assertEquals("Nu. 1200.00", BillRun.text(result, R.id.tv_txnAmount));
        assertEquals("Yangchenphug Higher Secondary School", BillRun.text(result, R.id.tv_schoolName));
        assertEquals("Karma Wangchuk", BillRun.text(result, R.id.tv_remittername));
        String reference = BillRun.text(result, R.id.tv_trans_rrn).trim();
        // The reference on the result screen appears on two ledger rows, matching the two balances
        // that move.
        assertEquals(2, server.state().findAll("ledger", "Reference", reference).size());
        // 48250.75 - 1200 = 47050.75.
        assertEquals(new BigDecimal("47050.75"), balance(ACCOUNT));
        assertEquals(school.add(new BigDecimal("1200")), balance("100900101"));

        // One tap on share opens one chooser.
        result.findViewById(R.id.shareImage).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
        // A second read returns null, so the single tap started exactly one activity.
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void schoolFeeWithAWrongTpinOrWithoutAStudentNameIsRefused() {
        EduPay_FeePayment_Confirmation confirm = schoolConfirmation();
        CredentialRun.type(confirm, R.id.feePayment_mpin, "2468");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));
        // The starting balance is unchanged after the refused TPIN.
        assertEquals(new BigDecimal("48250.75"), balance(ACCOUNT));

        // Second case: a fresh form with an empty student name.
        EduPay_FeePayment_Main form = schoolForm("");
        assertEquals("Student Name cannot be empty", ((EditText) form.findViewById(R.id.et_studName)).getError().toString());
        // The field error blocks submission, so no confirmation screen starts.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /**
     * Taps a row of the Others dashboard, waits for the form it starts and chooses the payer
     * account in that form's spinner.
     */
    private <T extends Activity> T othersForm(int row, Class<T> screen, int accountSpinner) {
        OthersDashboard others = NppfPaymentTest.fromDashboard(R.id.iv_others, OthersDashboard.class);
        others.findViewById(row).performClick();
        T form = AppRun.openNext(others, screen);
        BillRun.pickAccount(form, accountSpinner, ACCOUNT);
        return form;
    }

    private DonationPaymentConfirmation donation(String amount) {
        DonationPayment form = othersForm(R.id.ll_donate, DonationPayment.class, R.id.donation_spinner);
        assertEquals(2, listed(form, R.id.sp_donor_id));
        ((Spinner) form.findViewById(R.id.sp_donor_id)).setSelection(2);
        CredentialRun.type(form, R.id.et_amount, amount);
        CredentialRun.type(form, R.id.et_remark, "Flood relief");
        CredentialRun.tap(form, R.id.btn_confirm);
        DonationPaymentConfirmation confirm = AppRun.openNext(form, DonationPaymentConfirmation.class);
        assertEquals("Red Cross Society", BillRun.text(confirm, R.id.tv_donation_id));
        return confirm;
    }

    @Test
    public void donationIsPaidToTheChosenRecipient() {
        BigDecimal fund = balance("100900205");
        DonationPaymentConfirmation confirm = donation("500");
        CredentialRun.type(confirm, R.id.donation_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        String shown = BillRun.text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("To: Red Cross Society") && shown.contains("Amount: BTN 500.00"));
        // 48250.75 - 500 = 47750.75.
        assertEquals(new BigDecimal("47750.75"), balance(ACCOUNT));
        assertEquals(fund.add(new BigDecimal("500")), balance("100900205"));
    }

    @Test
    public void miscellaneousMerchantIsPaid() {
        BigDecimal merchant = balance("100900204");
        Miscellaneous form = othersForm(R.id.ll_miscelaneous, Miscellaneous.class, R.id.miscellaneous_spinner);
        // Only one miscellaneous merchant is listed, and position 1 selects it.
        assertEquals(1, listed(form, R.id.sp_donor_id));
        ((Spinner) form.findViewById(R.id.sp_donor_id)).setSelection(1);
        CredentialRun.type(form, R.id.et_amount, "250");
        CredentialRun.type(form, R.id.et_remark, "Permit fee");
        CredentialRun.tap(form, R.id.btn_confirm);
        MiscellaneousConfirmation confirm = AppRun.openNext(form, MiscellaneousConfirmation.class);
        assertEquals("Dzongkhag Miscellaneous Fees", BillRun.text(confirm, R.id.tv_donation_id));
        CredentialRun.type(confirm, R.id.miscellaneous_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        String shown = BillRun.text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("To: Dzongkhag Miscellaneous Fees") && shown.contains("Amount: BTN 250.00"));
        // 48250.75 - 250 = 48000.75.
        assertEquals(new BigDecimal("48000.75"), balance(ACCOUNT));
        assertEquals(merchant.add(new BigDecimal("250")), balance("100900204"));
    }

    @Test
    public void donationWithTooLittleMoneyOrNoRecipientIsRefused() {
        // 100.00 is below the 500 donation, so the TPIN step must fail.
        server.state().setBalance(ACCOUNT, "100.00");
        DonationPaymentConfirmation confirm = donation("500");
        CredentialRun.type(confirm, R.id.donation_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Insufficient balance: account 100200301 has BTN 100.00", AppRun.await(ShadowToast::getTextOfLatestToast));
        // Still 100.00, so nothing was debited.
        assertEquals(new BigDecimal("100.00"), balance(ACCOUNT));

        DonationPayment form = othersForm(R.id.ll_donate, DonationPayment.class, R.id.donation_spinner);
        // Waits for the list to load but leaves the spinner on its placeholder, so no recipient is
        // chosen.
        listed(form, R.id.sp_donor_id);
        CredentialRun.type(form, R.id.et_amount, "500");
        CredentialRun.tap(form, R.id.btn_confirm);
        // Read without polling: the toast must already be there right after the tap.
        assertEquals("Please select Recipient", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
