/*
 * Signs a customer in, opens the dashboard, follows its offline-request icon to the debit card
 * form, and fills in card type, account, branch and TPIN before confirming. The shared request
 * helper runs the same path for both tests; one then expects the result screen and a request
 * recorded on the server, the other a toast and no record. A new server is started for each test
 * and stopped after it.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.offlineRequest.DebitCardSelectType;
import com.norneto.maximusflexi.offlineRequest.OfflineDashBoard;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A debit card request from the offline requests: card type, account and branch, with the TPIN. */
@RunWith(RobolectricTestRunner.class)
public class DebitCardRequestTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Puts the phone number, default account, customer ID and user ID on the device, as a
        // login would.
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Dashboard -> offline requests -> the debit card form, filled in with the TPIN and confirmed. */
    private DebitCardSelectType request(String tpin) {
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // Drains every intent the dashboard started on its own, so the next one read is the
        // offline screen from the click below.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        dashboard.findViewById(R.id.iv_offline_request).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(OfflineDashBoard.class.getName(), next.getComponent().getClassName());
        OfflineDashBoard offline = CredentialRun.open(OfflineDashBoard.class, next);
        offline.findViewById(R.id.ll_debit_card_request).performClick();
        next = shadowOf(offline).getNextStartedActivity();
        assertEquals(DebitCardSelectType.class.getName(), next.getComponent().getClassName());
        // Each screen is opened from the intent its predecessor started, so it gets the same
        // extras the app would pass.
        DebitCardSelectType form = CredentialRun.open(DebitCardSelectType.class, next);

        ((Spinner) form.findViewById(R.id.sp_debit_card_type)).setSelection(1);
        BillRun.pickAccount(form, R.id.debit_card_type_spinner, "100200301");
        // The branch spinner is chosen by its label; the server records it in a longer form,
        // checked below.
        BillRun.pickAccount(form, R.id.sp_branch_name, "Phuentsholing Branch");
        CredentialRun.type(form, R.id.debit_card_mpin, tpin);
        // Returns without waiting for the reply; each test waits for its own outcome.
        CredentialRun.tap(form, R.id.debit_card_btn_confirm);
        return form;
    }

    @Test
    public void theRequestIsRecordedForTheChosenAccountAndBranch() {
        DebitCardSelectType form = request("1357");

        // Waits for the confirmation reply to start the result screen.
        Intent result = AppRun.awaitNextActivity(form);
        assertEquals(TransactionResultDisplay.class.getName(), result.getComponent().getClassName());
        TransactionResultDisplay shown = CredentialRun.open(TransactionResultDisplay.class, result);
        String text = ((TextView) shown.findViewById(R.id.tv_transaction_detail)).getText().toString();
        assertTrue(text, text.startsWith("Your New Debit Card debit card request for account 100200301 has been received."));
        JSONObject recorded = server.state().find("debitCardRequests", "AccountNumber", "100200301");
        assertEquals("New Debit Card", recorded.optString("CardType"));
        // The recorded branch carries more than the spinner label, so the server resolved the
        // chosen branch itself.
        assertEquals("Phuentsholing Branch, Zangdopelri", recorded.optString("Branch"));
    }

    @Test
    public void aWrongTpinIsRefusedAndNothingIsRecorded() {
        request("1111");

        // The await gives null until any toast has been shown, so it waits for the TPIN reply.
        AppRun.await(() -> ShadowToast.getLatestToast() == null ? null : true);
        assertEquals("Invalid TPIN: the TPIN entered is wrong", ShadowToast.getTextOfLatestToast());
        // find returns null when no debitCardRequests entry holds that account, proving nothing
        // was recorded after the refusal.
        assertNull(server.state().find("debitCardRequests", "AccountNumber", "100200301"));
    }
}
