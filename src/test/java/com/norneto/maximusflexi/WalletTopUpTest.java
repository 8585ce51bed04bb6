package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplayNew;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.fundtransfer.FundTransferDashBoard;
import com.norneto.maximusflexi.wallettransfer.WalletFundTransfer;
import com.norneto.maximusflexi.wallettransfer.WalletTransferConfirmation;

import java.math.BigDecimal;
import java.time.Duration;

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

/** Topping up a MyPay wallet: WalletFundTransfer -> WalletTransferConfirmation -> TransactionResultDisplayNew. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // These are the same numbers VotingTest passes to CredentialRun.signIn.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber("17111222", "100200301");
        db.setCustomerAndUserId("100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The top-up form with the from-account list loaded and a wallet mobile number typed. */
    private WalletFundTransfer formFor(Intent intent, String mobile) {
        WalletFundTransfer form = Robolectric.buildActivity(WalletFundTransfer.class, intent).setup().get();
        Spinner from = form.findViewById(R.id.with_in_ft_spinner);
        // The lambda returns null until the adapter holds more than one entry, so index 1 exists
        // for setSelection.
        assertNotNull(AppRun.await(() -> from.getAdapter() != null && from.getAdapter().getCount() > 1 ? true : null));
        from.setSelection(1);
        ((EditText) form.findViewById(R.id.et_to_account_number)).setText(mobile);
        return form;
    }

    @Test
    public void topUpDebitsTheAccountFillsTheWalletAndIsOfferedAgainAsRecent() {
        FundTransferDashBoard dashboard = Robolectric.buildActivity(FundTransferDashBoard.class).setup().get();
        TourPaymentTest.awaitKey(dashboard);
        dashboard.findViewById(R.id.ll_wallet).performClick();
        // The dashboard's own intent is passed to formFor, so the form receives whatever extras
        // the dashboard put in it.
        Intent next = shadowOf(dashboard).getNextStartedActivity();

        WalletFundTransfer form = formFor(next, "77333444");
        EditText name = form.findViewById(R.id.beneficiary_name);
        // Waits until the typed mobile 77333444 has filled in the holder's name.
        assertEquals("Pema Lhamo", AppRun.await(() -> name.getText().length() > 0 ? name.getText().toString() : null));
        ((EditText) form.findViewById(R.id.et_amount)).setText("500");
        ((EditText) form.findViewById(R.id.et_remark)).setText("Pocket money");
        form.findViewById(R.id.btn_confirm).performClick();

        Intent toConfirm = AppRun.awaitNextActivity(form);
        // Robolectric does not launch started activities, so the test checks the intent's target
        // and builds that screen itself.
        assertEquals(WalletTransferConfirmation.class.getName(), toConfirm.getComponent().getClassName());
        WalletTransferConfirmation confirm = Robolectric.buildActivity(WalletTransferConfirmation.class, toConfirm).setup().get();
        assertEquals("Pema Lhamo", text(confirm, R.id.tv_name));
        // The confirmation shows the wallet's account number, 800100022, not the mobile that was
        // typed.
        assertEquals("800100022", text(confirm, R.id.tv_to_account_number));
        ((EditText) confirm.findViewById(R.id.with_in_ft_mpin)).setText("1357");
        confirm.findViewById(R.id.btn_confirm).performClick();

        Intent toResult = AppRun.awaitNextActivity(confirm);
        assertEquals(TransactionResultDisplayNew.class.getName(), toResult.getComponent().getClassName());
        // 48250.75, the balance the second test finds untouched, minus 500 gives 47750.75.
        assertEquals(new BigDecimal("47750.75"), server.state().balance("100200301"));
        org.json.JSONArray wallets = server.state().list("wallets");
        JSONObject wallet = null;
        for (int i = 0; i < wallets.length(); i++) {
            // Keeps the last wallet with WalletID W10022; if none matches, wallet stays null and
            // the next line throws instead of failing an assertion.
            wallet = "W10022".equals(wallets.optJSONObject(i).optString("WalletID")) ? wallets.optJSONObject(i) : wallet;
        }
        assertEquals("500.00", wallet.optString("Balance"));
        TransactionResultDisplayNew result = Robolectric.buildActivity(TransactionResultDisplayNew.class, toResult).setup().get();
        assertEquals("Nu.500.00", text(result, R.id.tv_txnAmount));
        // The result screen's RRN must equal the Reference of the account's fourth ledger entry,
        // at index 3.
        assertEquals(server.state().ledgerOf("100200301").get(3).optString("Reference"), text(result, R.id.tv_rrn));

        // Built without an intent; exactly one recent item, the top-up just made, is expected.
        WalletFundTransfer again = Robolectric.buildActivity(WalletFundTransfer.class).setup().get();
        RecyclerView recent = again.findViewById(R.id.recent_transaction_recycler_view);
        assertNotNull(AppRun.await(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1 ? true : null));
    }

    @Test
    public void unknownWalletAndWrongTpinAreRefusedWithTheServersReason() {
        // No dashboard is opened here, so awaitKey gets a plain Activity that is built but not set
        // up.
        TourPaymentTest.awaitKey(Robolectric.buildActivity(Activity.class).get());
        WalletFundTransfer form = formFor(null, "17000000");
        String reason = AppRun.await(ShadowToast::getTextOfLatestToast);
        assertEquals("No MyPay wallet is registered on mobile 17000000", reason);
        // The refused mobile is cleared from the form.
        assertEquals("", text(form, R.id.et_to_account_number));

        form = formFor(null, "77333444");
        // form is reassigned, so this effectively final copy is what the lambda captures.
        WalletFundTransfer shown = form;
        // Waits for the lookup to fill the name; the result is not used.
        AppRun.await(() -> text(shown, R.id.beneficiary_name).isEmpty() ? null : true);
        // The confirmation is built from a hand-made intent with the extras the form would pass,
        // so it does not depend on the form's confirm tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletTransferConfirmation.class)
                .putExtra("fromAccountNumber", "100200301").putExtra("toAccountNumber", "800100022")
                .putExtra("amount", "500").putExtra("remark", "Pocket money");
        WalletTransferConfirmation confirm = Robolectric.buildActivity(WalletTransferConfirmation.class, intent).setup().get();
        EditText pin = confirm.findViewById(R.id.with_in_ft_mpin);
        pin.setText("2468");
        confirm.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Invalid TPIN: the TPIN entered is wrong",
                AppRun.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Invalid TPIN") ? ShadowToast.getTextOfLatestToast() : null));
        assertEquals("", pin.getText().toString());
        // No result screen was started after the refusal.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // The balance is unchanged at 48250.75.
        assertEquals(new BigDecimal("48250.75"), server.state().balance("100200301"));
    }
}
