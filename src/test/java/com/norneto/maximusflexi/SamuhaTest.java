/*
 * Exercises the Samuh flows reached from the bill payment dashboard under Robolectric against a
 * per-test BankServer. sendMobile submits a mobile number. enterOtp reads the OTP the server
 * recorded for that number and types either it or a different one. signedInSamuha follows a
 * correct OTP to the Samuha screen, and monthlyPlan and tapFirstMovie build on these to reach a
 * payment confirmation. Each test signs in the same customer and account, starting from 48250.75,
 * and checks the server's balances and its samuhaSubscriptions and samuhaTickets tables.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.billpayment.BillPaymentDashBoard;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.samuhModule.mobileNumber;
import com.norneto.maximusflexi.samuhModule.otpVerification;
import com.norneto.maximusflexi.samuhModule.samuhaPaymentConfirmation;
import com.norneto.maximusflexi.samuhModule.subscribePlan;
import com.norneto.maximusflexi.samuhModule.subscriptionModule;
import com.norneto.maximusflexi.samuhModule.weekendMoviesModule;

import java.math.BigDecimal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Samuh: the Samuha user found by mobile number and the OTP the stand-in sends, then a
 * subscription plan or a weekend cinema ticket paid with the TPIN; the stand-in records what was bought.
 */
@RunWith(RobolectricTestRunner.class)
public class SamuhaTest {

    /**
     * The debit account; balance() reads it back from the server.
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

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first row of a list screen, laid out. */
    private static View firstRow(RecyclerView list) {
        // Fails early on an empty list, since position 0 is taken below.
        assertTrue(list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no view holders until it is measured and laid out. A fixed 1080
        // by 1920 size makes that happen without a window, so findViewHolderForAdapterPosition(0)
        // finds the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Bill payments -> Samuh, the mobile number sent: the screen that follows (the OTP screen when all is well). */
    private mobileNumber sendMobile(String mobile) {
        BillPaymentDashBoard bills = CredentialRun.open(BillPaymentDashBoard.class);
        bills.findViewById(R.id.samuh_tv).performClick();
        mobileNumber screen = AppRun.openNext(bills, mobileNumber.class);
        CredentialRun.type(screen, R.id.samuha_mobile_number, mobile);
        // Returns the number screen itself, not the next one, so callers either open the OTP
        // screen or assert that nothing started.
        CredentialRun.tap(screen, R.id.samuha_send_mobile_number);
        return screen;
    }

    /** The OTP the stand-in sent to the mobile, or another one, entered on the OTP screen. */
    private otpVerification enterOtp(String mobile, boolean right) {
        otpVerification screen = AppRun.openNext(sendMobile(mobile), otpVerification.class);
        // The OTP comes from the server's record for this mobile, not from the screen.
        String sent = server.state().latestOtp(mobile);
        // For a wrong OTP, 0000 is typed unless that is the one sent, in which case 1111 is, so
        // the value always differs from the sent OTP.
        CredentialRun.type(screen, R.id.pv_samuh_otp, right ? sent : sent.equals("0000") ? "1111" : "0000");
        CredentialRun.tap(screen, R.id.pv_samuh_button);
        return screen;
    }

    private subscriptionModule signedInSamuha(String mobile) {
        return AppRun.openNext(enterOtp(mobile, true), subscriptionModule.class);
    }

    /** The monthly plan chosen on the plan screen: its payment confirmation. */
    private samuhaPaymentConfirmation monthlyPlan() {
        subscriptionModule samuha = signedInSamuha("17111222");
        CredentialRun.tap(samuha, R.id.samuh_subscription);
        subscribePlan plans = AppRun.openNext(samuha, subscribePlan.class);
        // The first plan row's pay button opens the confirmation for that plan.
        firstRow(plans.findViewById(R.id.subscribe_plan_list)).findViewById(R.id.subscribe_payment).performClick();
        return AppRun.openNext(plans, samuhaPaymentConfirmation.class);
    }

    private BigDecimal balance() {
        return server.state().balance(ACCOUNT);
    }

    @Test
    public void aPickedContactsNumberWithDashesIsSentAsItsLastEightDigits() {
        // Registers the contacts provider from SplitBillTest so the picked contact below, contact
        // 4, can be resolved to its number.
        Robolectric.setupContentProvider(SplitBillTest.Contacts.class, ContactsContract.AUTHORITY);
        BillPaymentDashBoard bills = CredentialRun.open(BillPaymentDashBoard.class);
        bills.findViewById(R.id.samuh_tv).performClick();
        mobileNumber screen = AppRun.openNext(bills, mobileNumber.class);
        screen.findViewById(R.id.samuha_contact_open).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "4")));

        // The contact's dashed number lands in the field as its last eight digits, which the OTP
        // step then accepts.
        assertEquals("17111222", text(screen, R.id.samuha_mobile_number));
        CredentialRun.tap(screen, R.id.samuha_send_mobile_number);
        AppRun.openNext(screen, otpVerification.class);
    }

    @Test
    public void monthlyPlanIsSubscribedAfterTheOtpAndPaidWithTheTpin() {
        samuhaPaymentConfirmation confirm = monthlyPlan();
        assertEquals("Samuha Basic Monthly", text(confirm, R.id.samuha_confirm_sub_plan));
        assertEquals("150.00", text(confirm, R.id.samuha_confirm_amt));
        assertEquals("17111222", text(confirm, R.id.samuha_confirm_mob_num));
        CredentialRun.type(confirm, R.id.samuh_mpin, "1357");
        CredentialRun.tap(confirm, R.id.samuha_btn_confirm);

        String shown = text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("Plan: Samuha Basic Monthly") && shown.contains("Samuha user: SMH20417"));
        // 48250.75 less 150.00 is 48100.75, and the 150.00 reaches account 100900202.
        assertEquals(new BigDecimal("48100.75"), balance());
        assertEquals(new BigDecimal("150.00"), server.state().balance("100900202"));
        // The subscription row is keyed by the Samuha user and carries the plan's group and the
        // signed-in customer's ID.
        JSONObject subscription = server.state().find("samuhaSubscriptions", "SamuhaUserID", "SMH20417");
        assertEquals("SMH-BM", subscription.optString("GroupID"));
        assertEquals("100101", subscription.optString("CustomerID"));

        // A second subscribe attempt after signing in again is refused with a toast.
        CredentialRun.tap(signedInSamuha("17111222"), R.id.samuh_subscription);
        assertEquals("You already have a subscription plan", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscriptionWithAWrongTpinIsRefusedAndNothingIsRecorded() {
        samuhaPaymentConfirmation confirm = monthlyPlan();
        CredentialRun.type(confirm, R.id.samuh_mpin, "2468");
        CredentialRun.tap(confirm, R.id.samuha_btn_confirm);

        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));
        // The refused TPIN is cleared from its field.
        assertEquals("", text(confirm, R.id.samuh_mpin));
        assertEquals(new BigDecimal("48250.75"), balance());
        // No subscription row exists for the user, and the balance is untouched.
        assertNull(server.state().find("samuhaSubscriptions", "SamuhaUserID", "SMH20417"));
    }

    @Test
    public void unknownMobileAndWrongOtpAreRefusedWithTheServersReason() {
        mobileNumber screen = sendMobile("17555666");
        assertEquals("No Samuha account is registered with mobile number 17555666",
                AppRun.await(ShadowToast::getTextOfLatestToast));
        // No OTP screen was started for an unregistered number.
        assertNull(shadowOf(screen).getNextStartedActivity());

        ShadowToast.reset();
        // A registered mobile, given an OTP other than the one the server sent.
        otpVerification otp = enterOtp("77333444", false);
        assertEquals("Invalid OTP: the OTP does not match", AppRun.await(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    /** Weekend movies from the Samuha screen, the first title's pay button tapped. */
    private weekendMoviesModule tapFirstMovie() {
        subscriptionModule samuha = signedInSamuha("17111222");
        CredentialRun.tap(samuha, R.id.samuh_weekend_movies);
        weekendMoviesModule movies = AppRun.openNext(samuha, weekendMoviesModule.class);
        firstRow(movies.findViewById(R.id.weekend_movies_list)).findViewById(R.id.weekend_videos_payment).performClick();
        return movies;
    }

    @Test
    public void weekendCinemaTicketIsBoughtOnceAndListedForTheUser() {
        samuhaPaymentConfirmation confirm = AppRun.openNext(tapFirstMovie(), samuhaPaymentConfirmation.class);
        // The shared confirmation screen relabels its title for a movie and shows the title in the
        // plan field.
        assertEquals("Movie Title : ", text(confirm, R.id.tv_confirmation_title));
        assertEquals("Chorten Kora", text(confirm, R.id.samuha_confirm_sub_plan));
        assertEquals("99.00", text(confirm, R.id.samuha_confirm_amt));
        CredentialRun.type(confirm, R.id.samuh_mpin, "1357");
        CredentialRun.tap(confirm, R.id.samuha_btn_confirm);

        String shown = text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("Movie: Chorten Kora") && shown.contains("Amount: BTN 99.00"));
        // 48250.75 less 99.00 is 48151.75.
        assertEquals(new BigDecimal("48151.75"), balance());
        assertEquals("MV301", server.state().find("samuhaTickets", "SamuhaUserID", "SMH20417").optString("id"));

        // Tapping the same title again is refused before any confirmation opens.
        weekendMoviesModule again = tapFirstMovie();
        String refused = AppRun.await(ShadowToast::getTextOfLatestToast);
        assertTrue(refused, refused.startsWith("You have already bought Chorten Kora"));
        assertNull(shadowOf(again).getNextStartedActivity());
        // After signing in again, the Samuha screen's list holds exactly one item following the
        // one purchase.
        assertEquals(1, ((RecyclerView) signedInSamuha("17111222").findViewById(R.id.samuh_recyclerView)).getAdapter().getItemCount());
    }
}
