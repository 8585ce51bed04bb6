/*
 * Drives the request-money screens end to end under Robolectric against a bank server started
 * fresh for each test, then checks both the screens and the server's moneyRequests and
 * requestBlocks tables. Each test starts signed in as the holder of account 100200301, with
 * LoginAsync.IS_LOGIN set. The helpers follow the same screen chains the app does: dashboard icon,
 * request menu, form and confirmation, or notifications tab, pay button and payment screen. They
 * rely on FundTransferTest, CredentialRun and AppRun to open each started activity, type into
 * fields and poll until asynchronous replies arrive. Tests that need the requester's side rewrite
 * the device identity with signInAsPema.
 */
package com.norneto.maximusflexi;

import static com.norneto.maximusflexi.NotificationsTest.rows;
import static com.norneto.maximusflexi.NotificationsTest.tab;
import static com.norneto.maximusflexi.NotificationsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.request_money.BlockRequest;
import com.norneto.maximusflexi.request_money.RequestMoney;
import com.norneto.maximusflexi.request_money.RequestMoneyConfirmation;
import com.norneto.maximusflexi.request_money.RequestMoneyConfirmationNew;
import com.norneto.maximusflexi.request_money.RequestMoneyDashboard;
import com.norneto.maximusflexi.request_money.RequestMoneyMpin;
import com.norneto.maximusflexi.request_money.TransactionHistory;
import com.norneto.maximusflexi.request_money.notification.NotificationActivity;
import com.norneto.maximusflexi.request_money.notification.fragments.LoyaltyFragment;

import java.time.Duration;
import java.util.List;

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
 * Karma requests money from Pema, pays or declines the request Pema sent him (seed RM261210000101,
 * Nu. 500), reads his request history and blocks requesters; the refusals leave the money and the requests as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestMoneyTest {

    /**
     * Reference of the pending request the server holds at start. The pay, decline and history
     * tests all look it up by this value. Its amount is Nu. 500, as the balances show: 48250.75
     * before paying and 47750.75 after.
     */
    static final String SEED_REQUEST = "RM261210000101";

    /**
     * Replaced in every setUp and stopped in tearDown, so no test sees another test's requests,
     * blocks or balances.
     */
    private BankServer server;
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bank = server.state();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        FundTransferTest.signInAsKarma(bank);
        // Set after the sign-in helper runs. Because it is a static field, tearDown clears it so
        // it does not carry into the next test in the same JVM.
        LoginAsync.IS_LOGIN = true;
    }

    @After
    public void tearDown() {
        LoginAsync.IS_LOGIN = false;
        // Stopping the server here pairs with startServer in setUp.
        server.stop();
    }

    /**
     * Overwrites the phone, account, customer and user ids and the display name stored on the
     * device. Screens opened afterwards then act for the requester, account 100200411, instead of
     * the payer.
     */
    static void signInAsPema() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber("77333444", "100200411");
        db.setCustomerAndUserId("100102", "U100102");
        com.norneto.maximusflexi.utility.Utility.saveName(RuntimeEnvironment.getApplication(), "Pema Lhamo");
    }

    /**
     * Polls through AppRun.await until the latest toast equals the expected text, then returns it.
     * A different toast shown last does not fail the wait; it only keeps polling. Callers treat a
     * null result as the toast never appearing.
     */
    static String awaitToast(String expected) {
        return AppRun.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()) ? expected : null);
    }

    /**
     * Reads the balance from the server state rather than from any screen. Bank.money formats it
     * so it compares with strings such as 48250.75.
     */
    private String balance(String account) {
        return Bank.money(bank.balance(account));
    }

    /**
     * Requests whose REMITTERMOBILE matches, that is, requests this mobile number has been asked
     * to pay.
     */
    private List<JSONObject> requestsTo(String mobile) {
        return bank.findAll("moneyRequests", "REMITTERMOBILE", mobile);
    }

    /** The request money form, reached from the dashboard's request money icon. */
    private RequestMoney requestForm() {
        // Each performClick starts an activity, and FundTransferTest.open builds it from the
        // previous screen's started intent. The chain therefore has to run in exactly this order.
        MainDashBoard dashboard = FundTransferTest.dashboard();
        dashboard.findViewById(R.id.iv_request_money).performClick();
        RequestMoneyDashboard menu = FundTransferTest.open(RequestMoneyDashboard.class, dashboard);
        menu.findViewById(R.id.ll_request).performClick();
        return FundTransferTest.open(RequestMoney.class, menu);
    }

    /** Fills the form and confirms it; the confirmation screen GetBenificiaryDetails led to. */
    private RequestMoneyConfirmation confirmRequest(RequestMoney form, String mobile, String amount, String remark) {
        // All three fields are filled before the tap because the form checks them on confirm. The
        // returned screen exists only after the lookup for the typed mobile number has answered.
        FundTransferTest.type(form, R.id.et_mobile_number, mobile);
        FundTransferTest.type(form, R.id.et_amount, amount);
        FundTransferTest.type(form, R.id.et_remark, remark);
        CredentialRun.tap(form, R.id.btn_confirm);
        return FundTransferTest.open(RequestMoneyConfirmation.class, form);
    }

    /** NotificationActivity on its requests tab, and the rows shown there. */
    private List<View> requestsShown(NotificationActivity screen) {
        // Tab index 2 holds LoyaltyFragment, whose recycler lists the requests waiting to be paid.
        return rows(tab(screen, 2, LoyaltyFragment.class).findViewById(R.id.notificationRecycler));
    }

    private NotificationActivity notifications() {
        // The type extra *AT is the same value the decline flow puts on the NotificationActivity
        // it restarts, as the decline test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("type", "*AT");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        FundTransferTest.fetchKey(screen);
        return screen;
    }

    private RequestMoneyConfirmationNew payScreen(NotificationActivity screen, View row) {
        // The pay button on a request row opens RequestMoneyConfirmationNew from the notifications
        // screen.
        row.findViewById(R.id.btn_pay).performClick();
        return FundTransferTest.open(RequestMoneyConfirmationNew.class, screen);
    }

    /** Answers "Yes" in the dialog just shown. */
    private static void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // ---- request money ----

    @Test
    public void requestFromPemaIsRecordedAndShownInHerNotifications() {
        // Nu. 750 is requested from mobile 77333444. The confirmation shows the name the server
        // returned for that number before anything is recorded.
        RequestMoneyConfirmation confirm = confirmRequest(requestForm(), "77333444", "750", "Taxi");
        assertEquals("Pema", FundTransferTest.text(confirm, R.id.tv_requester_name));
        assertEquals("77333444", FundTransferTest.text(confirm, R.id.tv_mobile_number));
        CredentialRun.tap(confirm, R.id.btn_confirm);

        // Waits for a dialog that is showing and whose message starts with Money requested. An
        // older dialog that is still returned as the latest is passed over until the new one
        // appears.
        AlertDialog done = AppRun.await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing()
                    && shadowOf(latest).getMessage().toString().startsWith("Money requested") ? latest : null;
        });
        assertNotNull(done);
        // Exactly one row for that number means the confirm tap sent one request. The typed 750 is
        // stored as 750.00, and the requester's own account and name are filled in as beneficiary,
        // with status PENDING.
        List<JSONObject> asked = requestsTo("77333444");
        assertEquals(1, asked.size());
        JSONObject row = asked.get(0);
        assertEquals("750.00", row.optString("amount"));
        assertEquals("100200301", row.optString("BENIFICIARYACC"));
        assertEquals("Karma Wangchuk", row.optString("BenificiaryName"));
        assertEquals("PENDING", row.optString("Status"));
        // The reference is read back from the stored row because the server generates it.
        assertEquals("Money requested: Nu. 750.00 from Pema Lhamo (reference " + row.optString("REFERENCENUMBER") + ")",
                shadowOf(done).getMessage().toString());

        // Switching the device identity to the requested party, then opening notifications, shows
        // the same request from the payer's side.
        signInAsPema();
        List<View> shown = requestsShown(notifications());
        assertEquals(1, shown.size());
        assertEquals("Karma Wangchuk", text(shown.get(0), R.id.tv_requester_name));
        assertEquals("Taxi", text(shown.get(0), R.id.tv_remark));
        // Only the prefix is checked, so the exact decimal formatting of the shown amount is left
        // open.
        assertTrue(text(shown.get(0), R.id.tv_requested_amount).startsWith("Nu. 750"));
    }

    @Test
    public void formRefusesAMissingOrShortNumberAndTheBankAnUnknownOne() {
        // Two cases are caught on the device: an empty mobile number, then a four-digit one. A
        // null lastRequest shows that neither sent a beneficiary lookup.
        RequestMoney form = requestForm();
        FundTransferTest.type(form, R.id.et_amount, "100");
        CredentialRun.tap(form, R.id.btn_confirm);
        assertEquals("Mobile number cannot be empty", ((EditText) form.findViewById(R.id.et_mobile_number)).getError().toString());
        FundTransferTest.type(form, R.id.et_mobile_number, "7733");
        CredentialRun.tap(form, R.id.btn_confirm);
        assertEquals("Mobile number must be 8 digit", ((EditText) form.findViewById(R.id.et_mobile_number)).getError().toString());
        assertNull(bank.lastRequest("GetBenificiaryDetails"));

        // An eight-digit number the bank does not know passes the local checks and is refused by
        // the server with a toast.
        FundTransferTest.type(form, R.id.et_mobile_number, "17999000");
        CredentialRun.tap(form, R.id.btn_confirm);
        assertNotNull(awaitToast("Invalid account: 17999000 is not an account or registered mobile number of this bank"));
        // No request was stored with the signed-in user's mobile as beneficiary.
        assertEquals(0, bank.findAll("moneyRequests", "BENIFICIARYMOBILENUMBER", "17111222").size());
    }

    // ---- pay a request received ----

    @Test
    public void payingPemasRequestMovesTheMoneyAndMarksItPaid() {
        // Here the signed-in user is the payer, and the seeded request is the first row of the
        // requests tab.
        NotificationActivity screen = notifications();
        RequestMoneyConfirmationNew pay = payScreen(screen, requestsShown(screen).get(0));
        assertEquals("Pema Lhamo", FundTransferTest.text(pay, R.id.tv_header));
        assertEquals(SEED_REQUEST, FundTransferTest.text(pay, R.id.tv_transaction_id));
        // Account 100200301 is chosen as the source and 1357 as the TPIN. The result screen
        // opening shows that the payment call succeeded.
        FundTransferTest.select(pay.findViewById(R.id.requestMoney_spinner), "100200301");
        FundTransferTest.type(pay, R.id.request_money_mpin, "1357");
        CredentialRun.tap(pay, R.id.btn_confirm);

        TransactionResultDisplay result = FundTransferTest.open(TransactionResultDisplay.class, pay);
        // Nu. 500 moved: 48250.75 - 500 = 47750.75 on the payer, and 15400.00 + 500 = 15900.00 on
        // the requester. The 15400.00 starting value is confirmed by the insufficient-balance
        // test.
        assertEquals("47750.75", balance("100200301"));
        assertEquals("15900.00", balance("100200411"));
        JSONObject request = bank.find("moneyRequests", "REFERENCENUMBER", SEED_REQUEST);
        assertEquals("APPROVED", request.optString("Status"));
        // The newest ledger entry on the receiving account carries the reference shown on the
        // result screen.
        String reference = bank.ledgerOf("100200411").get(bank.ledgerOf("100200411").size() - 1).optString("Reference");
        assertEquals("Nu. 500.00 paid to Pema Lhamo (100200411) from 100200301\nReference " + reference,
                FundTransferTest.text(result, R.id.tv_transaction_detail));
    }

    @Test
    public void doneTwiceOnTheTpinScreenSendsThePaymentOnce() throws Exception {
        // Two IME_ACTION_DONE events on the same field stand for a double press of Done. The test
        // passes only if one payment lands.
        RequestMoneyMpin mpin = pinScreen();
        EditText pin = mpin.findViewById(R.id.et_mpin);
        pin.setText("1357");
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);

        FundTransferTest.open(TransactionResultDisplay.class, mpin);
        // A second request would come back refused ("already APPROVED") shortly after the first.
        Thread.sleep(1500);
        AppRun.await(() -> true);
        // No toast means no refusal of a second attempt came back. The balance falling by exactly
        // 500 confirms a single debit.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("APPROVED", bank.find("moneyRequests", "REFERENCENUMBER", SEED_REQUEST).optString("Status"));
        assertEquals("47750.75", balance("100200301"));
    }

    /**
     * Builds the TPIN screen directly, as a bell notification opens it, with the request details
     * in a JSON data extra, so no notifications list is involved. fetchKey runs first on a
     * separately built RequestMoneyDashboard.
     */
    private RequestMoneyMpin pinScreen() throws Exception {
        FundTransferTest.fetchKey(Robolectric.buildActivity(RequestMoneyDashboard.class).setup().get());
        // The values mirror the seeded request: payer 100200301, payee 100200411, Nu. 500.00, and
        // the payer's mobile number.
        JSONObject data = new JSONObject().put("ReferenceNumber", SEED_REQUEST).put("BENIFICIARYACC", "100200411")
                .put("TXNAMT", "500.00").put("REMITTERACC", "100200301").put("MobileNumber", "17111222")
                .put("IsPayment", "true").put("DeviceID", com.norneto.maximusflexi.utility.Utility.getDeviceId(RuntimeEnvironment.getApplication()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestMoneyMpin.class)
                .putExtra("comingFrom", ComingFrom.BELL_NOTIFICATION).putExtra("data", data.toString());
        return Robolectric.buildActivity(RequestMoneyMpin.class, intent).setup().get();
    }

    @Test
    public void aWrongTpinOnTheTpinScreenIsToldAndPaysNothing() throws Exception {
        RequestMoneyMpin mpin = pinScreen();
        EditText pin = mpin.findViewById(R.id.et_mpin);
        pin.setText("9999");
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A wrong TPIN is refused with a toast, and the request stays PENDING.
        assertNotNull(awaitToast("Invalid TPIN: the TPIN entered is wrong"));
        assertEquals("PENDING", bank.find("moneyRequests", "REFERENCENUMBER", SEED_REQUEST).optString("Status"));
    }

    @Test
    public void wrongTpinOrTooLittleMoneyPaysNothing() {
        // Two refusals share one test: first a wrong TPIN, then an amount larger than the payer's
        // balance.
        NotificationActivity screen = notifications();
        RequestMoneyConfirmationNew pay = payScreen(screen, requestsShown(screen).get(0));
        FundTransferTest.select(pay.findViewById(R.id.requestMoney_spinner), "100200301");
        FundTransferTest.type(pay, R.id.request_money_mpin, "9999");
        CredentialRun.tap(pay, R.id.btn_confirm);
        assertNotNull(awaitToast("Invalid TPIN: the TPIN entered is wrong"));
        // The TPIN field is emptied after the refusal, so the next attempt starts blank.
        assertEquals("", FundTransferTest.text(pay, R.id.request_money_mpin));
        // The payer's balance is still the starting 48250.75.
        assertEquals("48250.75", balance("100200301"));
        assertEquals("PENDING", bank.find("moneyRequests", "REFERENCENUMBER", SEED_REQUEST).optString("Status"));

        // Raising the stored amount to 60000.00 on the server makes it larger than 48250.75. The
        // notifications screen is rebuilt so the row and the pay screen pick up the new amount.
        Bank.set(bank.find("moneyRequests", "REFERENCENUMBER", SEED_REQUEST), "amount", "60000.00");
        screen = notifications();
        pay = payScreen(screen, requestsShown(screen).get(0));
        FundTransferTest.select(pay.findViewById(R.id.requestMoney_spinner), "100200301");
        FundTransferTest.type(pay, R.id.request_money_mpin, "1357");
        CredentialRun.tap(pay, R.id.btn_confirm);
        assertNotNull(awaitToast("Insufficient balance: account 100200301 has BTN 48250.75"));
        // The requester keeps 15400.00, so nothing was credited on the refused payment.
        assertEquals("15400.00", balance("100200411"));
        assertEquals("PENDING", bank.find("moneyRequests", "REFERENCENUMBER", SEED_REQUEST).optString("Status"));
    }

    // ---- decline a request ----

    @Test
    public void decliningPemasRequestTakesItOffThePendingList() {
        NotificationActivity screen = notifications();
        // The decline button opens a dialog with a comments field. Its text is stored as
        // DeclineRemark.
        requestsShown(screen).get(0).findViewById(R.id.btn_decline).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.etComments)).setText("Already paid in cash");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After declining, the screen restarts NotificationActivity with type *AT.
        Intent back = FundTransferTest.next(screen, NotificationActivity.class);
        assertEquals("*AT", back.getStringExtra("type"));
        JSONObject request = bank.find("moneyRequests", "REFERENCENUMBER", SEED_REQUEST);
        assertEquals("DECLINED", request.optString("Status"));
        assertEquals("Already paid in cash", request.optString("DeclineRemark"));
        // Declining moves no money; the payer still has 48250.75.
        assertEquals("48250.75", balance("100200301"));
        // The restarted screen is built from that same intent and fetches its list again, which
        // now has nothing pending.
        NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class, back).setup().get();
        View requests = tab(again, 2, LoyaltyFragment.class);
        // The empty view shows from the start: the count goes once the reply came with nothing pending.
        assertNotNull(AppRun.await(() -> requests.findViewById(R.id.ll_notification_count).getVisibility() == View.GONE ? true : null));
        assertEquals(View.VISIBLE, requests.findViewById(R.id.ll_no_notification).getVisibility());
    }

    // ---- request history ----

    @Test
    public void historyListsTheRequestsMadeWithTheirState() {
        // The history is read as the requester, whose only request is the seeded one.
        signInAsPema();
        RequestMoneyDashboard menu = Robolectric.buildActivity(RequestMoneyDashboard.class).setup().get();
        menu.findViewById(R.id.ll_transaction_history).performClick();
        TransactionHistory history = FundTransferTest.open(TransactionHistory.class, menu);

        ListView list = history.findViewById(R.id.lv_transaction_history);
        assertEquals(1, list.getAdapter().getCount());
        // getView builds the row directly, so its texts can be read without a layout pass.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Karma Wangchuk", text(row, R.id.tv_requested_by));
        assertEquals(SEED_REQUEST, text(row, R.id.tv_transaction_id));
        assertEquals("Dinner share", text(row, R.id.tv_remark));
    }

    @Test
    public void noRequestsMadeShowsTheBanksReason() {
        // Still signed in as the payer, who has made no requests. The server's reason is toasted,
        // and no history screen starts.
        RequestMoneyDashboard menu = Robolectric.buildActivity(RequestMoneyDashboard.class).setup().get();
        menu.findViewById(R.id.ll_transaction_history).performClick();
        assertNotNull(awaitToast("No money requests made yet"));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    // ---- block and unblock ----

    @Test
    public void blockingPemaListsHerAndUnblockingFreesHer() {
        // Blocking goes from the request menu through BlockRequest, with a confirming dialog
        // answered by yes().
        RequestMoneyDashboard menu = Robolectric.buildActivity(RequestMoneyDashboard.class).setup().get();
        menu.findViewById(R.id.ll_block_request).performClick();
        BlockRequest block = FundTransferTest.open(BlockRequest.class, menu);
        FundTransferTest.type(block, R.id.et_mobile_number, "77333444");
        CredentialRun.tap(block, R.id.btn_confirm);
        yes();
        assertNotNull(awaitToast("Pema Lhamo (77333444) blocked from requesting money"));
        // The block is stored as a requestBlocks row keyed by the blocker's mobile, and
        // BenificiaryNumber holds the blocked number.
        assertEquals("77333444", bank.find("requestBlocks", "MobileNumber", "17111222").optString("BenificiaryNumber"));

        // A fresh BlockRequest loads its block list asynchronously, so its adapter is awaited
        // before it is read.
        block = Robolectric.buildActivity(BlockRequest.class).setup().get();
        ListView blocked = block.findViewById(R.id.lv_unblock_number);
        assertNotNull(AppRun.await(blocked::getAdapter));
        assertEquals("77333444", text(blocked.getAdapter().getView(0, null, blocked), R.id.tv_mobile_number));
        // Clicking the listed number asks to unblock it. After yes(), the requestBlocks row is
        // gone.
        shadowOf(blocked).performItemClick(0);
        yes();
        assertNotNull(awaitToast("Pema Lhamo (77333444) unblocked"));
        assertNull(bank.find("requestBlocks", "MobileNumber", "17111222"));
    }

    @Test
    public void blockRefusesOwnOrUnknownNumbers() {
        // The user's own number is refused on the device without a dialog. An unknown number
        // reaches the confirm dialog and is then refused by the server, so the table stays empty.
        BlockRequest block = Robolectric.buildActivity(BlockRequest.class).setup().get();
        FundTransferTest.type(block, R.id.et_mobile_number, "17111222");
        CredentialRun.tap(block, R.id.btn_confirm);
        assertEquals("Invalid number", ((EditText) block.findViewById(R.id.et_mobile_number)).getError().toString());
        FundTransferTest.type(block, R.id.et_mobile_number, "17999000");
        CredentialRun.tap(block, R.id.btn_confirm);
        yes();
        assertNotNull(awaitToast("Mobile number 17999000 is not registered with the bank"));
        assertEquals(0, bank.table("requestBlocks").length());
    }

    @Test
    public void aRequesterBlockedByThePayerIsRefused() {
        // A block row is put straight into the server table so that the requester has blocked the
        // signed-in user. The final confirm is then refused, and no request is stored for that
        // number.
        bank.table("requestBlocks").put(Bank.obj("MobileNumber", "77333444", "BenificiaryNumber", "17111222",
                "Benificiaryname", "Karma Wangchuk", "ReferenceNumber", "BL1"));
        RequestMoneyConfirmation confirm = confirmRequest(requestForm(), "77333444", "750", "Taxi");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertNotNull(awaitToast("Pema Lhamo does not accept money requests from you"));
        assertEquals(0, requestsTo("77333444").size());
    }
}
