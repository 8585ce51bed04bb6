package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.fundtransfer.FundTransferDashBoard;
import com.norneto.maximusflexi.fundtransfer.SetLimitControl;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Transfer limits: FundTransferDashBoard "Limit Control" -> SetLimitControl (within bank / other bank), and a
 * within-bank transfer (IntraFundTransfer) above the limit set refused by the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferLimitsTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber("17111222", "100200301");
        db.setCustomerAndUserId("100101", "U100101");
        // What LOGIN stores for this screen.
        JSONObject settings = server.state().settings();
        LoginAsync.AmountDigitLength = settings.getString("AmountDigitLength");
        LoginAsync.Intra_minlimit_validation = settings.getString("Intra_minlimit_validation");
        LoginAsync.Intra_maxlimit_validation = settings.getString("Intra_maxlimit_validation");
        LoginAsync.Intra_maxlimit_validation_MSG = settings.getString("Intra_maxlimit_validation_MSG");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** SetLimitControl as the dashboard opens it, with a category chosen and its limits shown. */
    private static SetLimitControl limitsOf(int category) {
        // setup() takes the activity through create, start and resume before the click.
        FundTransferDashBoard dashboard = Robolectric.buildActivity(FundTransferDashBoard.class).setup().get();
        dashboard.findViewById(R.id.ll_limit_control).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SetLimitControl.class.getName(), next.getComponent().getClassName());
        SetLimitControl screen = Robolectric.buildActivity(SetLimitControl.class, next).setup().get();
        ((Spinner) screen.findViewById(R.id.sp_limit_type)).setSelection(category);
        // Waits until the account field shows 100200301 before the limits are read.
        assertNotNull(AppRun.await(() -> text(screen, R.id.tv_account_number).equals("100200301") ? true : null));
        return screen;
    }

    private String intraTransfer(Activity activity, String amount) throws Exception {
        // Builds the transfer request by hand: a fresh reference number on each call, and TPIN
        // 1357 encrypted with the activity's encryption key.
        JSONObject request = new JSONObject().put("DeviceID", Utility.getDeviceId(activity))
                .put("ReferenceNumber", Utility.generateReferenceId()).put("REMITTERACC", "100200301")
                .put("BENIFICIARYACC", "100200411").put("TXNAMT", amount).put("Remark", "Rent")
                .put("mPIN", Utility.encrypt("1357".getBytes(), Utility.getEncryptionKey(activity).getBytes()));
        return new JSONObject(MakeServiceRequest.postRequest("IntraFundTransfer", request)).getString("ResponseDesc");
    }

    @Test
    public void withinBankLimitSetOnTheScreenBoundsLaterTransfers() throws Exception {
        SetLimitControl screen = limitsOf(1);
        assertEquals("500,000", text(screen, R.id.tv_overall_limit));
        assertEquals("200,000", text(screen, R.id.tv_remaining_limit));
        EditText limit = screen.findViewById(R.id.et_set_limit);
        limit.setText("30000");
        screen.findViewById(R.id.btn_confirm).performClick();
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        // Confirm first shows a disclaimer whose text is the Intra_maxlimit_validation_MSG copied
        // in setUp.
        assertEquals(LoginAsync.Intra_maxlimit_validation_MSG, shadowOf(disclaimer).getMessage().toString());
        disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AlertDialog done = AppRun.await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest == disclaimer || latest instanceof android.app.ProgressDialog ? null : latest;
        });
        assertEquals("Within BNB transfer limit set to Nu. 30000.00", shadowOf(done).getMessage().toString());
        assertEquals("30000.00", server.state().customer("100101").getString("IntraFundAmtLimit"));

        TourPaymentTest.awaitKey(screen);
        // Worked case with a 30000 limit: 40000 is refused with 30000 left, 20000 goes through,
        // and then 15000 is refused with 10000 left. Only the 20000 moves money, leaving a balance
        // of 28250.75.
        assertEquals("Transfer limit exceeded: your within bank limit is Nu. 30000.00 a day and Nu. 30000.00 is left today",
                intraTransfer(screen, "40000"));
        assertEquals("Transaction Successful", intraTransfer(screen, "20000"));
        assertEquals("Transfer limit exceeded: your within bank limit is Nu. 30000.00 a day and Nu. 10000.00 is left today",
                intraTransfer(screen, "15000"));
        assertEquals(new BigDecimal("28250.75"), server.state().balance("100200301"));

        SetLimitControl again = limitsOf(1);
        assertEquals("20,000", text(again, R.id.tv_limit_used));
        assertEquals("10,000", text(again, R.id.tv_remaining_limit));
    }

    @Test
    public void otherBankLimitIsSetAndOneAboveTheGlobalLimitIsNotSent() {
        SetLimitControl screen = limitsOf(2);
        assertEquals("200,000", text(screen, R.id.tv_overall_limit));
        EditText limit = screen.findViewById(R.id.et_set_limit);
        limit.setText("250000");
        screen.findViewById(R.id.btn_confirm).performClick();
        // 250000 is above the overall 200,000 shown for this category, so the screen refuses it
        // with a toast.
        assertEquals("You cannot set the limit more than the global limit Nu. 200,000", ShadowToast.getTextOfLatestToast());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        LoginAsync.Intra_maxlimit_validation = "100000"; // the within-bank maximum does not bound this category
        limit.setText("150000");
        screen.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Other bank transfer limit set to Nu. 150000.00",
                AppRun.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Other") ? ShadowToast.getTextOfLatestToast() : null));
        assertEquals("150000.00", server.state().customer("100101").optString("OutwardFundAmtLimit"));
        // A successful set finishes the screen.
        assertEquals(true, screen.isFinishing());
    }
}
