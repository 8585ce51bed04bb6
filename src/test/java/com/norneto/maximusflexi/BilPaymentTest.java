/*
 * Robolectric tests for the BIL loan repayment, premium payment and PPF/GF screens, checking the
 * texts shown and the balances and outstanding amounts the BankServer holds afterwards. setUp
 * starts a server and signs in customer 100101 with account 100200301 through CredentialRun.
 * fromBilDashboard walks from the bill payment dashboard to the BIL dashboard, opens a tile and
 * picks the account, and loanDetails and premiumDetails build on it to reach the payment details
 * screens. The refused-payment tests show the account starting at 48250.75, so each successful
 * payment's expected balance is that figure minus the amount paid.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.bil.Screen.BIL_Dashboard;
import com.norneto.maximusflexi.bil.Screen.loanpayment.FinalReceiptActivity;
import com.norneto.maximusflexi.bil.Screen.loanpayment.LoanPaymentDetails;
import com.norneto.maximusflexi.bil.Screen.loanpayment.LoanRepaymentActivity;
import com.norneto.maximusflexi.bil.Screen.pay_premium.PayPremiumActivity;
import com.norneto.maximusflexi.bil.Screen.pay_premium.PremiumPaymentDetails;
import com.norneto.maximusflexi.bil.Screen.ppf_gf.PPF_GF_Activity;
import com.norneto.maximusflexi.bil.Screen.ppf_gf.PaymentDetailsActivity;
import com.norneto.maximusflexi.billpayment.BillPaymentDashBoard;
import com.norneto.maximusflexi.serverutility.ServerUtility;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * BIL: loan repayment and life-insurance premium from the BIL dashboard, paid with the TPIN
 * against the stand-in's BIL policies, with the recent BIL payees; and the PPF/GF screens, which call no server.
 */
@RunWith(RobolectricTestRunner.class)
public class BilPaymentTest {

    /**
     * The signed-in account that every payment in these tests debits.
     */
    private static final String ACCOUNT = "100200301";
    /**
     * The loan number that the first recent loan row fills in.
     */
    private static final String LOAN = "BILLN202100456";
    private static final String POLICY = "BILLI202000781";
    /**
     * Started before and stopped after each test.
     */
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

    /** The BIL dashboard as bill payments opens it, one of its tiles tapped, and the account picked there. */
    private static <T extends Activity> T fromBilDashboard(int tile, Class<T> screen) {
        BillPaymentDashBoard bills = CredentialRun.open(BillPaymentDashBoard.class);
        bills.findViewById(R.id.bilText).performClick();
        BIL_Dashboard bil = AppRun.openNext(bills, BIL_Dashboard.class);
        bil.findViewById(tile).performClick();
        T opened = AppRun.openNext(bil, screen);
        Spinner spinner = opened.findViewById(R.id.account_number);
        // Screens without an account_number spinner skip the account pick.
        if (spinner != null) {
            assertNotNull(AppRun.await(spinner::getAdapter));
            // Position 1 is where the signed-in account appears, and the assertion checks that it
            // does.
            spinner.setSelection(1);
            assertEquals(ACCOUNT, spinner.getSelectedItem().toString());
        }
        return opened;
    }

    /** The first row of a recent list once the stand-in's rows are in, laid out. */
    private static View firstRecent(RecyclerView list) {
        assertNotNull(AppRun.await(() -> list.getAdapter().getItemCount() > 0 ? true : null));
        // A RecyclerView creates view holders only when measured and laid out, which Robolectric
        // does not do on its own. Without these calls findViewHolderForAdapterPosition would
        // return null. The 1080 by 1920 size only needs to be big enough for the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Dialog.findViewById returns null while the latest dialog has no tv_message, so await
        // keeps waiting until a message dialog appears.
        TextView message = AppRun.await(() -> ShadowDialog.getLatestDialog() == null ? null
                : (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message));
        assertNotNull("no dialog with a message", message);
        return message.getText().toString();
    }

    private BigDecimal balance() {
        // Reads the server's balance for the signed-in account, not what a screen displays.
        return server.state().balance(ACCOUNT);
    }

    private String outstanding(String number) {
        // Throws a NullPointerException if no policy row has that number, because find's result is
        // used directly.
        return server.state().find("policies", "PolicyNumber", number).optString("OutstandingAmount");
    }

    /** Loan repayment with the recent loan tapped: its details screen. */
    private LoanPaymentDetails loanDetails() {
        LoanRepaymentActivity screen = fromBilDashboard(R.id.ll_loan_repayment, LoanRepaymentActivity.class);
        // Tapping the first recent loan row fills the loan number field, which the assertion below
        // checks.
        View row = firstRecent(screen.findViewById(R.id.lv_recent_trns));
        assertEquals("Karma Wangchuk", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        assertEquals(LOAN, text(screen, R.id.et_loanaccount_number));
        screen.findViewById(R.id.submitbtn).performClick();
        return AppRun.openNext(screen, LoanPaymentDetails.class);
    }

    @Test
    public void loanInstalmentFromTheDashboardIsRepaidWithTheTpin() {
        MainDashBoard home = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // Drains every activity the dashboard started on its own, so the next intent read belongs
        // to the BIL tap.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        home.findViewById(R.id.iv_bil).performClick();
        assertEquals(BIL_Dashboard.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        LoanPaymentDetails details = loanDetails();
        assertEquals("Karma Wangchuk", text(details, R.id.cust_name));
        // The EMI of 6800.00 is also the payable amount.
        assertEquals("6800.00", text(details, R.id.tv_emi));
        assertEquals("245000.00", text(details, R.id.tv_outstanding_blc));
        assertEquals(ACCOUNT, text(details, R.id.tv_fromaccount));
        assertEquals("6800.00", text(details, R.id.payable_amt));
        CredentialRun.type(details, R.id.remark, "December EMI");
        CredentialRun.type(details, R.id.pinview, "1357");
        details.findViewById(R.id.btn_confirm).performClick();

        FinalReceiptActivity receipt = AppRun.openNext(details, FinalReceiptActivity.class);
        String shown = text(receipt, R.id.tv_transaction_detail);
        // The outstanding amount is 245000.00 minus 6800.00, which gives 238200.00.
        assertTrue(shown, shown.contains("Loan account: " + LOAN) && shown.contains("Outstanding amount: BTN 238200.00"));
        assertEquals("Remarks: December EMI", text(receipt, R.id.tv_remarks));
        // 48250.75 minus the 6800.00 instalment leaves 41450.75.
        assertEquals(new BigDecimal("41450.75"), balance());
        // The receiving account 100900203 ends at the instalment amount.
        assertEquals(new BigDecimal("6800.00"), server.state().balance("100900203"));
        assertEquals("238200.00", outstanding(LOAN));
    }

    @Test
    public void unknownLoanNumberIsRefusedWithTheServersReason() {
        LoanRepaymentActivity screen = fromBilDashboard(R.id.ll_loan_repayment, LoanRepaymentActivity.class);
        CredentialRun.type(screen, R.id.et_loanaccount_number, "BILLN000");
        screen.findViewById(R.id.submitbtn).performClick();

        assertEquals("No BIL loan account BILLN000 found", dialogMessage());
        // The refusal stops the flow, so no details screen is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void loanRepaymentWithAWrongTpinIsRefusedAndNothingMoves() {
        LoanPaymentDetails details = loanDetails();
        CredentialRun.type(details, R.id.pinview, "2468");
        details.findViewById(R.id.btn_confirm).performClick();

        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));
        // The TPIN field is emptied after the refusal.
        assertEquals("", text(details, R.id.pinview));
        // The balance and the outstanding amount keep their starting values.
        assertEquals(new BigDecimal("48250.75"), balance());
        assertEquals("245000.00", outstanding(LOAN));
    }

    @Test
    public void loanRepaymentOnACommaDecimalPhoneSendsTheAmountWithADot() throws Exception {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with a comma, so the request must still carry 6800.00
        // with a dot to pass.
        Locale.setDefault(Locale.GERMANY);
        try {
            LoanPaymentDetails details = loanDetails();
            CredentialRun.type(details, R.id.pinview, "1357");
            details.findViewById(R.id.btn_confirm).performClick();

            AppRun.openNext(details, FinalReceiptActivity.class);
            // Reads the TXNAMT field of the last BILLOANPAYMENT request the server received.
            assertEquals("6800.00", server.state().lastRequest("BILLOANPAYMENT").getString("TXNAMT"));
            assertEquals("238200.00", outstanding(LOAN));
        } finally {
            // Restores the default locale, which is JVM-wide, even when an assertion fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void loanRepaymentWithNoReplyTellsTheUserToCheckBeforeTryingAgain() {
        LoanPaymentDetails details = loanDetails();
        CredentialRun.type(details, R.id.pinview, "1357");
        // The payment request gets no reply: nothing listens on port 1.
        String address = ServerUtility.SERVER_ADDRESS;
        // SERVER_ADDRESS is a static field, so the finally block puts the old value back for later
        // tests.
        ServerUtility.SERVER_ADDRESS = "http://127.0.0.1:1/api/MobileBanking/";
        try {
            details.findViewById(R.id.btn_confirm).performClick();
            assertEquals("Unable to confirm the payment. Please check your transaction history before trying again.",
                    AppRun.await(ShadowToast::getTextOfLatestToast));
        } finally {
            ServerUtility.SERVER_ADDRESS = address;
        }
    }

    @Test
    public void aRecentLoanIsRemovedOnTheServer() {
        LoanRepaymentActivity screen = fromBilDashboard(R.id.ll_loan_repayment, LoanRepaymentActivity.class);
        RecyclerView list = screen.findViewById(R.id.lv_recent_trns);
        // Taps the remove icon on the first recent row and then confirms the dialog it opens.
        firstRecent(list).findViewById(R.id.iv_remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertNotNull(AppRun.await(() -> list.getAdapter().getItemCount() == 0 ? true : null));
        // The recent row with ID 9401 is gone from the server as well as from the list.
        assertNull(server.state().find("recents", "ID", "9401"));
    }

    private PremiumPaymentDetails premiumDetails() {
        PayPremiumActivity screen = fromBilDashboard(R.id.pay_ur_premium, PayPremiumActivity.class);
        // Types the policy number directly; the recent row is used later in this class.
        CredentialRun.type(screen, R.id.et_policy_number, POLICY);
        screen.findViewById(R.id.submitbtn).performClick();
        return AppRun.openNext(screen, PremiumPaymentDetails.class);
    }

    @Test
    public void lifeInsurancePremiumIsPaidAndNoMoreIsDue() {
        PremiumPaymentDetails details = premiumDetails();
        assertEquals("Pema Lhamo", text(details, R.id.cust_name));
        assertEquals(POLICY, text(details, R.id.policy_number));
        assertEquals("3200.00", text(details, R.id.tv_Premium_Amount));
        assertEquals(ACCOUNT, text(details, R.id.tv_fromaccount));
        CredentialRun.type(details, R.id.pinview, "1357");
        details.findViewById(R.id.btn_confirm).performClick();

        String shown = text(AppRun.openNext(details, FinalReceiptActivity.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("Policy number: " + POLICY) && shown.contains("Amount: BTN 3200.00"));
        // 48250.75 minus the 3200.00 premium leaves 45050.75.
        assertEquals(new BigDecimal("45050.75"), balance());
        assertEquals("0.00", outstanding(POLICY));

        // On a second visit the paid policy appears as the first recent row, and submitting it now
        // brings the server's "no premium due" message.
        PayPremiumActivity again = fromBilDashboard(R.id.pay_ur_premium, PayPremiumActivity.class);
        View row = firstRecent(again.findViewById(R.id.rv_recent_bpc_bill));
        row.performClick();
        assertEquals(POLICY, text(again, R.id.et_policy_number));
        again.findViewById(R.id.submitbtn).performClick();
        assertEquals("No premium is due on policy " + POLICY, dialogMessage());
    }

    @Test
    public void premiumWithTooLittleMoneyIsRefused() {
        // 1000.00 is less than the 3200.00 premium.
        server.state().setBalance(ACCOUNT, "1000.00");
        PremiumPaymentDetails details = premiumDetails();
        CredentialRun.type(details, R.id.pinview, "1357");
        details.findViewById(R.id.btn_confirm).performClick();

        assertEquals("Insufficient balance: account 100200301 has BTN 1000.00", AppRun.await(ShadowToast::getTextOfLatestToast));
        // The refused premium leaves the policy's outstanding amount unchanged.
        assertEquals("3200.00", outstanding(POLICY));
    }

    @Test
    public void ppfAndGfFormOpensItsDetailsScreen() {
        PPF_GF_Activity form = fromBilDashboard(R.id.ppf_gf, PPF_GF_Activity.class);
        // The PPF/GF form contacts no server; the test only checks that its details screen opens.
        form.findViewById(R.id.submitbtn).performClick();
        AppRun.openNext(form, PaymentDetailsActivity.class);
    }
}
