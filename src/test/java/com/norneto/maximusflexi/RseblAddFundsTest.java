/*
 * Drives the MCAMS add-funds flow under Robolectric against a per-test BankServer. Each next
 * activity is built from the intent the previous one started, and balances and ledgers are then
 * checked on the server. setUp stores the signed-in customer in DatabaseHelper and saves the
 * server's RSEBL receiving account through Utility. paymentScreen carries a USD 100 transfer from
 * the CID screen through account and currency selection to the converted Nu amount. The tests then
 * pay it or go through the refusals.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.add_fund.Add_Fund_MainActivity;
import com.norneto.maximusflexi.add_fund.Mcams_Activity;
import com.norneto.maximusflexi.add_fund.Mcams_CustomerDetails_Activity;
import com.norneto.maximusflexi.add_fund.Mcams_Payment_Details;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay_mCaMs;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding funds to an RSEBL account: Add_Fund_MainActivity (MCAMS) -> Mcams_Activity -> Mcams_CustomerDetails_Activity
 * -> Mcams_Payment_Details -> TransactionResultDisplay_mCaMs.
 */
@RunWith(RobolectricTestRunner.class)
public class RseblAddFundsTest {

    /**
     * Started per test and stopped in tearDown, so balances start the same in each test.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        signIn("100101", "100200301", "17111222");
        // What LOGIN stores: the RSEBL receiving account.
        Utility.saveRSEBLACCOUNT_TO(RuntimeEnvironment.getApplication(), server.state().settings().getString("RSEBLRecieptTO"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes only the local database rows the screens read; the user ID is U followed by the
     * customer ID. Calling it again, as the refusal test does, makes later lookups send the new
     * customer ID.
     */
    private static void signIn(String customerId, String account, String mobile) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber(mobile, account);
        db.setCustomerAndUserId(customerId, "U" + customerId);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails fast if the app started a different screen, then builds the expected one from that
        // same intent so its extras arrive.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The CID screen as the MCAMS option opens it. */
    private Mcams_Activity cidScreen() {
        Add_Fund_MainActivity menu = Robolectric.buildActivity(Add_Fund_MainActivity.class).setup().get();
        View mcams = menu.findViewById(R.id.ll_mcams);
        // The MCAMS option stays hidden until the RSEBL account lookup answers, so the click waits
        // for it to become visible.
        assertNotNull(AppRun.await(() -> mcams.getVisibility() == View.VISIBLE ? true : null));
        mcams.performClick();
        return open(Mcams_Activity.class, shadowOf(menu).getNextStartedActivity());
    }

    /** The payment screen for USD 100 from the USD account 100200303. */
    private Mcams_Payment_Details paymentScreen() {
        Mcams_Activity cid = cidScreen();
        // The CID field arrives prefilled for the signed-in customer.
        assertEquals("11505001234", text(cid, R.id.et_cid_number));
        cid.findViewById(R.id.btn_submit).performClick();

        Mcams_CustomerDetails_Activity details = open(Mcams_CustomerDetails_Activity.class, AppRun.awaitNextActivity(cid));
        assertEquals(": RSE1100234", text(details, R.id.cd_code));
        Spinner accounts = details.findViewById(R.id.account_spinner);
        // Position 3 of the account spinner must be the USD account; after selecting it, idling
        // the looper for 100 ms lets the selection fill the currency field.
        assertEquals("100200303", accounts.getAdapter().getItem(3));
        accounts.setSelection(3);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("USD", text(details, R.id.et_cureency));
        ((EditText) details.findViewById(R.id.et_amount)).setText("100");
        details.findViewById(R.id.btn_confirm).performClick();

        Mcams_Payment_Details payment = open(Mcams_Payment_Details.class, AppRun.awaitNextActivity(details));
        // USD 100 shows as Nu 8345.00, the converted amount that the payment then credits, a rate
        // of 83.45.
        assertEquals(": 8345.00", text(payment, R.id.amount_nu_converted));
        return payment;
    }

    @Test
    public void dollarsFromTheUsdAccountReachTheRseblAccountInNgultrum() {
        TourPaymentTest.awaitKey(Robolectric.buildActivity(Activity.class).get());
        Mcams_Payment_Details payment = paymentScreen();
        ((EditText) payment.findViewById(R.id.mcams_mpin)).setText("1357");
        payment.findViewById(R.id.btn_confirm).performClick();

        TransactionResultDisplay_mCaMs result = open(TransactionResultDisplay_mCaMs.class, AppRun.awaitNextActivity(payment));
        // The USD account goes from 1200.00 to 1100.00 while the RSEBL receiving account 100900206
        // gains 8345.00.
        assertEquals(new BigDecimal("1100.00"), server.state().balance("100200303"));
        assertEquals(new BigDecimal("8345.00"), server.state().balance("100900206"));
        assertEquals("Nu.8345.00", text(result, R.id.tv_txnAmount));
        assertEquals("Royal Securities Exchange of Bhutan", text(result, R.id.tv_rseblName));
        // The receipt's reference, after a leading space, equals the first ledger entry of the
        // receiving account.
        assertEquals(" " + server.state().ledgerOf("100900206").get(0).optString("Reference"), text(result, R.id.rrn_num));
    }

    @Test
    public void wrongTpinUnknownCidAndACustomerWithoutRseblAreRefused() {
        TourPaymentTest.awaitKey(Robolectric.buildActivity(Activity.class).get());
        Mcams_Payment_Details payment = paymentScreen();
        EditText pin = payment.findViewById(R.id.mcams_mpin);
        pin.setText("2468");
        payment.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Invalid TPIN: the TPIN entered is wrong",
                AppRun.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Invalid") ? ShadowToast.getTextOfLatestToast() : null));
        // The refused TPIN is cleared and the USD balance stays at 1200.00.
        assertEquals("", pin.getText().toString());
        assertEquals(new BigDecimal("1200.00"), server.state().balance("100200303"));

        Mcams_Activity cid = cidScreen();
        ((EditText) cid.findViewById(R.id.et_cid_number)).setText("10000000000");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        cid.findViewById(R.id.btn_submit).performClick();
        // The alert first shows Loading..., so the wait returns only once the message has changed
        // to the refusal.
        assertEquals("No RSEBL account for CID 10000000000", AppRun.await(() -> {
            CharSequence message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
            return "Loading...".contentEquals(message) ? null : message.toString(); // past the progress dialog
        }));

        // A second customer, whose lookup finds no RSEBL account.
        signIn("100102", "100200411", "77333444");
        Add_Fund_MainActivity menu = Robolectric.buildActivity(Add_Fund_MainActivity.class).setup().get();
        // Waits for the lookup's progress dialog to close before checking the outcome.
        assertNotNull(AppRun.await(() -> ShadowDialog.getLatestDialog().isShowing() ? null : true)); // the lookup's progress dialog
        // The lookup sent the newly stored customer ID, so the hidden option below follows from
        // this customer's reply.
        assertEquals("100102", server.state().lastRequest("GetRSEBLAccountClass").optString("CustomerID"));
        assertEquals(View.GONE, menu.findViewById(R.id.ll_mcams).getVisibility());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
