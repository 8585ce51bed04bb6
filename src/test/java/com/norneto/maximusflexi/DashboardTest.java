/*
 * Drives MainDashBoard under Robolectric against a BankServer that each test starts fresh, with
 * the device database already holding a signed-in customer. It checks the account header and
 * balance, the account arrows, the notification badge, the loyalty texts, the drawer, the bottom
 * bar and navigation items, and the recent-payments dialog. setUp must start the server before the
 * sign-in rows are written, and tearDown stops LogoutTest's idle timer before stopping the server.
 * The static helpers are package-visible so other tests can open the dashboard the way login does
 * and wait for its balance.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norneto.maximusflexi.Reward.activity.ReferNEarnActivity;
import com.norneto.maximusflexi.billpayment.Electricity;
import com.norneto.maximusflexi.billpayment.Recharge;
import com.norneto.maximusflexi.calculator.Calculator;
import com.norneto.maximusflexi.cardlesswithdrawal.CardlessWithdrawal;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.fundtransfer.OtherBankFundTransfer;
import com.norneto.maximusflexi.fundtransfer.WithInBnbFundTransfer;
import com.norneto.maximusflexi.getterandsetter.DrawerGS;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanPaymentDetail;
import com.norneto.maximusflexi.passwordmanagement.ChangeMpin;
import com.norneto.maximusflexi.passwordmanagement.ChangePassword;
import com.norneto.maximusflexi.passwordmanagement.ForgetMpinDashBoard;
import com.norneto.maximusflexi.qrcode.QRCodeGeneration;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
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
 * The dashboard as a login opens it: the account header, balance, badge and
 * loyalty texts from the stand-in, the drawer, the bottom bar and the "most used" list.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * A new server is started for every test, so its state() holds the seed plus only the requests
     * and payments of the current test.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // Runs after the server is up; every test here, and openAfterLogin, relies on these rows.
        signInAsKarma();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the idle timer LogoutTest manages before the server goes down; each test gets its
        // own server from setUp.
        LogoutTest.stopIdleTimer();
        server.stop();
    }

    /** What registration and LOGIN leave on the device for Karma Wangchuk. */
    static void signInAsKarma() {
        // Writes the signed-in flag, the phone number with its default account, the customer and
        // user IDs, and the saved name straight into the app's database and preferences, so no
        // login screen has to run.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setIsUerSignedIn(1);
        db.setPhoneNumber("17111222", "100200301");
        db.setCustomerAndUserId("100101", "U100101");
        Utility.saveName(RuntimeEnvironment.getApplication(), "KARMA WANGCHUK");
    }

    /** MainDashBoard with the extras LoginAsync starts it with. */
    static MainDashBoard openAfterLogin() {
        // These two extras decide what the dashboard asks for:
        // anAccountWithoutABalanceShowsTheReasonAndNoAmount opens it without them, and then no
        // RequestMoneyDashBoard request is sent for the badge.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainDashBoard.class)
                .putExtra("comingFrom", ComingFrom.MAIN_DASHBOARD)
                .putExtra("comingFromFP", "comingFromFP");
        // setup() runs the activity through create, start and resume before the balance reply can
        // arrive.
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class, intent).setup().get();
        // Waits for the asynchronous balance reply, so callers can assert on the header as soon as
        // this returns.
        awaitBalance(dashboard);
        // Consumes exactly one started intent, so the next getNextStartedActivity call in a test
        // returns the screen its own click opened.
        shadowOf(dashboard).getNextStartedActivity(); // the permission request
        return dashboard;
    }

    static String awaitBalance(MainDashBoard dashboard) {
        TextView balance = dashboard.findViewById(R.id.tv_balance_header);
        // AppRun.await keeps polling while the supplier gives null, so an empty balance text maps
        // to null to keep waiting until a reply fills it.
        return AppRun.await(() -> balance.getText().length() > 0 ? balance.getText().toString() : null);
    }

    private static String text(android.app.Activity screen, int id) {
        // Assumes the id belongs to a TextView in this screen; another view type fails with a
        // ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String shownAccount(MainDashBoard dashboard) {
        TextSwitcher switcher = dashboard.findViewById(R.id.ts_account_number);
        // A TextSwitcher holds two TextViews and swaps them on each change; only getCurrentView is
        // the one on screen.
        return ((TextView) switcher.getCurrentView()).getText().toString();
    }

    private String balanceOf(String account) {
        // Formats the server's ledger amount with Bank.money so it compares as text with what the
        // screen shows, for example "48000.00".
        return Bank.money(server.state().balance(account));
    }

    @Test
    public void opensWithTheStandInsAccountsBalanceBadgeAndLoyaltyTexts() throws Exception {
        // Debits 250.75 from the saving account before the dashboard opens: from the 48250.75
        // DepositTest finds untouched, the balance drops to 48000.00, which proves the header
        // reads the live ledger.
        server.state().transfer("100200301", "100200411", new BigDecimal("250.75"), "1357", "Fund transfer to 100200411", null);
        // Clearing these static fields first means the values asserted below must have been set by
        // this dashboard, not left over from an earlier test.
        MainDashBoard.WayToEarn = MainDashBoard.ReferEarnText = MainDashBoard.MinPointRedeem = null;

        MainDashBoard dashboard = openAfterLogin();

        assertEquals("Karma Wangchuk", text(dashboard, R.id.tv_header_name));
        assertEquals("100200301", shownAccount(dashboard));
        assertEquals("SAVING", text(dashboard, R.id.tv_more_details));
        assertEquals("48000.00", balanceOf("100200301"));
        assertEquals("48000.00", text(dashboard, R.id.tv_balance_header));
        assertEquals("BTN", text(dashboard, R.id.tv_currency));
        assertEquals("100101", server.state().lastRequest("GetCustomerAccounts").getString("CustomerID"));
        assertEquals("MainDashBoard", server.state().lastRequest("Balanceinquiry").getString("transType"));

        // The arrows walk the customer's accounts, each with its own balance.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.iv_next).getVisibility());
        dashboard.findViewById(R.id.iv_next).performClick();
        // Next moves to the second account, 100200302, and awaitBalance returns only once its own
        // balance reply has filled the header.
        assertEquals("125000.00", awaitBalance(dashboard));
        assertEquals("100200302", shownAccount(dashboard));
        assertEquals("CURRENT", text(dashboard, R.id.tv_more_details));
        dashboard.findViewById(R.id.iv_previous).performClick();
        assertEquals("48000.00", awaitBalance(dashboard));
        // A second previous from the first account lands on 500300101; its expected balance is
        // read from the server rather than written out.
        dashboard.findViewById(R.id.iv_previous).performClick();
        assertEquals(balanceOf("500300101"), awaitBalance(dashboard));
        assertEquals("500300101", shownAccount(dashboard));

        // The bell badge counts the money requests waiting for this customer.
        TextView badge = dashboard.findViewById(R.id.notification_count);
        // Returns null until the badge becomes visible, so the await waits for the money-request
        // reply.
        assertNotNull(AppRun.await(() -> badge.getVisibility() == View.VISIBLE ? true : null));
        assertEquals("1", badge.getText().toString());

        // The loyalty texts the reward screens read come from LoyaltyDefinition.
        assertNotNull(AppRun.await(() -> MainDashBoard.ReferEarnText));
        assertEquals("Top 25 users of the month", MainDashBoard.WayToEarn);
        assertEquals("Refer a friend and earn 50 points when they register.", MainDashBoard.ReferEarnText);
        assertEquals("100", MainDashBoard.MinPointRedeem);
        assertNotNull(server.state().lastRequest("CheckForUpdate"));
    }

    @Test
    public void anAccountWithoutABalanceShowsTheReasonAndNoAmount() throws Exception {
        // The block is applied in the server's state before the dashboard is built, so the very
        // first balance inquiry returns the refusal.
        server.state().account("100200301").put("Status", "BLOCKED");

        // Built without openAfterLogin's intent, so none of its extras are present.
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();

        String toast = AppRun.await(ShadowToast::getTextOfLatestToast);
        assertEquals("Account 100200301 is BLOCKED: no balance available", toast);
        assertEquals("100200301", shownAccount(dashboard));
        // The balance header stays empty when the account has no balance, while the account number
        // is still shown.
        assertEquals("", text(dashboard, R.id.tv_balance_header));
        // Opened without LoginAsync's extras, the dashboard does not ask for the badge count.
        assertNull(server.state().lastRequest("RequestMoneyDashBoard"));
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        MainDashBoard dashboard = openAfterLogin();
        // Maps drawer titles to the activity each must start; any title missing from this map,
        // other than Rate Us, must start nothing.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("Forgot TPIN", ForgetMpinDashBoard.class);
        screens.put("Change TPIN", ChangeMpin.class);
        screens.put("Change Password", ChangePassword.class);
        screens.put("Calculator", Calculator.class);
        screens.put("QR Code", QRCodeGeneration.class);
        screens.put("About Us", AboutUs.class);
        screens.put("Logout", ApplicationLogin.class);

        ListView drawer = dashboard.findViewById(R.id.lv_drawer);
        // Opens the drawer before its items are clicked.
        dashboard.findViewById(R.id.iv_nav_drawer).performClick();
        int walked = 0;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            String title = ((DrawerGS) drawer.getAdapter().getItem(i)).getTitle();
            // Each item view comes straight from the adapter, and position doubles as the row id.
            drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
            // Runs the main looper's pending work so a click that posts its navigation has started
            // the activity before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // what its own click started, or null.
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            if ("Rate Us".equals(title)) {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("Rate Us", shadowOf(dialog).getTitle().toString());
                // The negative button closes the Rate Us dialog without leaving the dashboard, so
                // the walk can go on.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                walked++;
            } else if (screens.containsKey(title)) {
                assertEquals(title, screens.get(title).getName(), next.getComponent().getClassName());
                walked++;
            } else {
                assertNull("an empty slot opens nothing", next);
            }
        }
        // Eight is the seven mapped screens plus Rate Us; a renamed or missing drawer title lowers
        // the count and fails here.
        assertEquals(8, walked);
        // The last item, Logout, ended the session.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void bottomBarItemsOpenTheirScreens() {
        MainDashBoard dashboard = openAfterLogin();
        // The three bottom layouts are clicked in insertion order, and each started intent is
        // consumed before the next click.
        Map<Integer, Class<?>> views = new LinkedHashMap<>();
        views.put(R.id.bottom_recharge_layout, Recharge.class);
        views.put(R.id.bottom_referNEarn, ReferNEarnActivity.class);
        views.put(R.id.bottom_scan_pay_layout, NewQrActivity.class);
        for (Map.Entry<Integer, Class<?>> item : views.entrySet()) {
            dashboard.findViewById(item.getKey()).performClick();
            assertEquals(item.getValue().getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }

        // The navigation view is found by walking the window's views rather than by an id.
        BottomNavigationView navigation = findNavigation(dashboard.getWindow().getDecorView());
        Map<Integer, Class<?>> items = new LinkedHashMap<>();
        items.put(R.id.nav_cardless, CardlessWithdrawal.class);
        items.put(R.id.nav_eloans, LoanPaymentDetail.class);
        items.put(R.id.nav_scan, NewQrActivity.class);
        for (Map.Entry<Integer, Class<?>> item : items.entrySet()) {
            // Selecting an item id programmatically fires the selection listener the same way a
            // tap would.
            navigation.setSelectedItemId(item.getKey());
            assertEquals(item.getValue().getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mostUsedListsWhatWasPaidNewestFirstAndOpensItsScreen() throws Exception {
        MainDashBoard dashboard = openAfterLogin();
        // The encryption key has to be on the device before pay encrypts the TPIN with it.
        TourPaymentTest.awaitKey(dashboard);
        // Three payments are posted straight to the server, without their screens, so only their
        // order and kind matter to the list.
        pay(dashboard, "OutwardFundTransfer", "BENIFICIARYACC", "201456789", "BANKCODE", "1010");
        pay(dashboard, "IntraFundTransfer", "BENIFICIARYACC", "100200411", "Remark", "school fees");
        pay(dashboard, "BPCBILLPAYMENT", "ConsumerNumber", "110045678");

        dashboard.findViewById(R.id.bottom_recent_layout).performClick();

        // Polls until the latest dialog is showing and holds the most-used list, since another
        // dialog may be the latest one first.
        Dialog dialog = AppRun.await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.most_used_recycler) != null ? latest : null;
        });
        assertNotNull(dialog);
        assertEquals("100200301", server.state().lastRequest("RecentTransactionDetails").getString("REMITTERACC"));
        RecyclerView list = dialog.findViewById(R.id.most_used_recycler);
        // Newest first, each by what was paid (not by the remark "school fees").
        Class<?>[] screens = {Electricity.class, WithInBnbFundTransfer.class, OtherBankFundTransfer.class};
        assertEquals(screens.length, list.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            // entry lays the list out first; without that, no view holder exists for the position.
            entry(list, i).performClick();
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Posts a payment of Nu. 500 from Karma's saving account as the app's payment tasks post it (TPIN encrypted). */
    private static void pay(MainDashBoard activity, String method, String... fields) throws Exception {
        // Builds the request body the way the app's payment tasks do: device ID, a fresh reference
        // number, the saving account as remitter, an amount of 500 and the encrypted TPIN.
        JSONObject request = new JSONObject().put("DeviceID", Utility.getDeviceId(activity))
                .put("ReferenceNumber", Utility.generateReferenceId()).put("REMITTERACC", "100200301").put("TXNAMT", "500")
                .put("mPIN", Utility.encrypt("1357".getBytes(), Utility.getEncryptionKey(activity).getBytes()));
        // Fields come as name and value pairs; an odd count reads past the end of the array and
        // throws.
        for (int i = 0; i < fields.length; i += 2) {
            request.put(fields[i], fields[i + 1]);
        }
        // Each payment must succeed, with ResponseCode "00", or the test stops here before the
        // list is opened.
        assertEquals("00", new JSONObject(MakeServiceRequest.postRequest(method, request)).getString("ResponseCode"));
    }

    @Test
    public void noRecentPaymentsSaysSoInsteadOfTheList() {
        // The seed's debits of this customer are a card purchase and a cash withdrawal: no app payments.
        MainDashBoard dashboard = openAfterLogin();

        BottomNavigationView navigation = findNavigation(dashboard.getWindow().getDecorView());
        // The navigation's recent item takes a different path from bottom_recent_layout but sends
        // the same RecentTransactionDetails request.
        navigation.setSelectedItemId(R.id.nav_recent_transaction);

        assertEquals("No Recent Transactions", AppRun.await(ShadowToast::getTextOfLatestToast));
        // The request is still sent; only the empty reply turns into the toast instead of a
        // dialog.
        assertNotNull(server.state().lastRequest("RecentTransactionDetails"));
    }

    /** The tappable part of the list's row at a position, laid out like the dialog would. */
    private static View entry(RecyclerView list, int position) {
        // Nothing lays the list out in this test, so it is scrolled, measured at an exact 1000 by
        // 400 and laid out by hand; otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recent_action_layout);
    }

    private static BottomNavigationView findNavigation(View view) {
        // Depth-first search in child order, returning the first match; null when no such view
        // exists, and callers would then fail on it.
        if (view instanceof BottomNavigationView) {
            return (BottomNavigationView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BottomNavigationView found = findNavigation(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
