/*
 * Drives the foreign-currency tour payment against a fresh bank server. The phone number, account
 * and customer ids are stored directly, and the two FCY messages are copied from the server's
 * settings. The full test goes from the dashboard through the TourPayment form and
 * FundTransferConfirmationForFCY to the receipt. It then checks the moved balances and the save
 * and share actions. The refusal test skips the form: confirmation() builds the confirmation
 * screen from a hand-made PaymentDetailsModel. Both paths first wait until the encryption key is
 * non-empty.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.fundtransfer.FCYPaymentConfirmation;
import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationForFCY;
import com.norneto.maximusflexi.fundtransfer.FundTransferDashBoard;
import com.norneto.maximusflexi.fundtransfer.TourPayment;
import com.norneto.maximusflexi.fundtransfer.model.PaymentDetailsModel;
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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Foreign-currency tour payment (FundTransferDashBoard "Tour Payment" -> TourPayment ->
 * FundTransferConfirmationForFCY -> FCYPaymentConfirmation) and the refusals of FCYPayment.
 */
@RunWith(RobolectricTestRunner.class)
public class TourPaymentTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // The local database gets the phone number, account, customer and user ids, so these
        // screens start with an identity without going through login.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber("17111222", "100200301");
        db.setCustomerAndUserId("100101", "U100101");
        // What LOGIN stores for these screens.
        Utility.saveFCYMsgCrossCurrency(RuntimeEnvironment.getApplication(), server.state().settings().getString("FCYMsgCrossCurrency"));
        Utility.saveFCYDotMsg(RuntimeEnvironment.getApplication(), server.state().settings().getString("FCYMsgDOT"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the key once, then polls until it is non-empty; the tests here call it before any
     * screen sends a request.
     */
    static void awaitKey(Activity activity) {
        Utility.getEncryptionKey(activity);
        assertNotNull(AppRun.await(() -> Utility.getEncryptionKey(activity).isEmpty() ? null : true));
    }

    private static void select(Spinner spinner, int position) {
        // Waits until the spinner's list holds more than position entries before selecting.
        assertNotNull(AppRun.await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position ? true : null));
        spinner.setSelection(position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the selection callback runs on a frame
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The confirmation screen as TourPayment opens it, for 100200303 -> the tour operator's 100900301. */
    private FundTransferConfirmationForFCY confirmation(String amount) {
        // A bare Activity is enough as the Context for the key. The confirmation screen is then
        // built straight from the intent, so the form and its payee lookups play no part.
        awaitKey(Robolectric.buildActivity(Activity.class).get());
        // Account 100200303 pays USD to 100900301, the same pair the full test reaches through the
        // form; only the amount varies between calls.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundTransferConfirmationForFCY.class)
                .putExtra("paymentDetailsModel", new PaymentDetailsModel("100200303", "Tour Payment", "USD",
                        "Druk Highland Tours", "100900301", amount, "", "Tour booking", "Karma Wangchuk"));
        return Robolectric.buildActivity(FundTransferConfirmationForFCY.class, intent).setup().get();
    }

    private static void confirmWithTpin(Activity screen, String tpin) {
        ((EditText) screen.findViewById(R.id.fcyTpinView)).setText(tpin);
        screen.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void tourPaymentMovesDollarsToTheOperatorAndTheReceiptIsShared() {
        FundTransferDashBoard dashboard = Robolectric.buildActivity(FundTransferDashBoard.class).setup().get();
        awaitKey(dashboard);
        dashboard.findViewById(R.id.ll_tour_payment).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TourPayment.class.getName(), next.getComponent().getClassName());

        TourPayment form = Robolectric.buildActivity(TourPayment.class, next).setup().get();
        select(form.findViewById(R.id.sp_from_account), 1);
        select(form.findViewById(R.id.sp_payment_category), 1);
        Spinner toAccount = form.findViewById(R.id.sp_to_Account);
        EditText amount = form.findViewById(R.id.et_amount);
        // The screen may fetch the payee list more than once as its spinners settle, and each list
        // that arrives resets the choice: choose again until the choice and its verification stay.
        assertNotNull(AppRun.await(() -> {
            if (toAccount.getSelectedItemPosition() != 1) {
                select(toAccount, 1);
                return null;
            }
            // Once a selection holds, the looper is idled 300 ms so any late list can reset it.
            // Only a choice still at 1, with the amount field enabled, ends the wait.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return toAccount.getSelectedItemPosition() == 1 && amount.isEnabled() ? true : null;
        }));
        // Choosing the payee fills the name field.
        assertEquals("Druk Highland Tours", text(form, R.id.etName));
        amount.setText("100");
        ((EditText) form.findViewById(R.id.et_remark)).setText("Tour booking");
        form.findViewById(R.id.btn_confirm).performClick();

        Intent toConfirm = AppRun.awaitNextActivity(form);
        assertEquals(FundTransferConfirmationForFCY.class.getName(), toConfirm.getComponent().getClassName());
        FundTransferConfirmationForFCY confirm = Robolectric.buildActivity(FundTransferConfirmationForFCY.class, toConfirm).setup().get();
        // The confirmation shows the amount as typed, "USD 100"; the receipt below shows it with
        // two decimals.
        assertEquals("USD 100", text(confirm, R.id.tvAmount));
        assertEquals("Druk Highland Tours", text(confirm, R.id.tvBeneficiary));
        confirmWithTpin(confirm, "1357");

        Intent toReceipt = AppRun.awaitNextActivity(confirm);
        assertEquals(FCYPaymentConfirmation.class.getName(), toReceipt.getComponent().getClassName());
        // The payer's 1200.00 USD less the 100 paid leaves 1100.00. The operator's account goes
        // from 0.00 to 100.00; the refusal test starts from the same amounts.
        assertEquals(new BigDecimal("1100.00"), server.state().balance("100200303"));
        assertEquals(new BigDecimal("100.00"), server.state().balance("100900301"));
        FCYPaymentConfirmation receipt = Robolectric.buildActivity(FCYPaymentConfirmation.class, toReceipt).setup().get();
        assertEquals("USD 100.00", text(receipt, R.id.tv_txnAmount));
        // The receipt's reference must equal the one on the operator's first ledger entry, which
        // ties the receipt to the server's record.
        assertEquals(server.state().ledgerOf("100900301").get(0).optString("Reference"), text(receipt, R.id.tv_trans_rrn));
        assertEquals("Druk Highland Tours", text(receipt, R.id.tv_toAccountNo));

        receipt.findViewById(R.id.saveImage).performClick();
        assertEquals("Receipt saved to Pictures/Receipts", ShadowToast.getTextOfLatestToast());
        receipt.findViewById(R.id.shareImage).performClick();
        Intent chooser = shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString().startsWith("content://"));
    }

    @Test
    public void wrongTpinAndTooLittleMoneyAreRefusedWithTheServersReason() {
        FundTransferConfirmationForFCY screen = confirmation("100");
        confirmWithTpin(screen, "1111");
        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));

        // A new screen for 5000, well above the 1200.00 held, so this refusal is about balance.
        screen = confirmation("5000");
        confirmWithTpin(screen, "1357");
        // The earlier TPIN toast stays the latest until the new reply arrives, so the wait holds
        // out for one starting with "Insufficient". String.valueOf turns a missing toast into
        // "null" instead of throwing.
        String reason = AppRun.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Insufficient") ? ShadowToast.getTextOfLatestToast() : null);
        assertEquals("Insufficient balance: account 100200303 has USD 1200.00", reason);
        // Nothing moved on the refusal: no receipt screen was started, and both balances are as
        // before.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(new BigDecimal("1200.00"), server.state().balance("100200303"));
        assertEquals(new BigDecimal("0.00"), server.state().balance("100900301"));
    }
}
