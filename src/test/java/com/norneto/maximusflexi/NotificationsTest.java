/*
 * Runs the notification screen, the dashboard badge and the Firebase messaging service under
 * Robolectric against a bank server started for each test. setUp advances the clock, signs in the
 * seeded customer 100101 through FundTransferTest and sets the static LoginAsync.IS_LOGIN, which
 * tearDown clears because a static outlives the test. The static helpers work together on any
 * screen: tab selects a tab and waits for its fragment's view, rows binds each adapter item into a
 * new holder, and words flattens the visible text of a view tree. The push tests call
 * onMessageReceived and onNewToken directly, then inspect the posted notification, the badge count
 * and the next LOGIN request.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.firebase.MyInstanceIDListenerService;
import com.norneto.maximusflexi.request_money.notification.NotificationActivity;
import com.norneto.maximusflexi.request_money.notification.fragments.LoyaltyFragment;
import com.norneto.maximusflexi.request_money.notification.fragments.TransactionFragment;
import com.norneto.maximusflexi.utility.Utility;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The notification screen's three tabs for a signed-in customer and the login they ask for when signed out, and push messages and tokens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Started in setUp and stopped in tearDown; bank is its state, edited and queried directly by
     * the tests.
     */
    private BankServer server;
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bank = server.state();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        FundTransferTest.signInAsKarma(bank);
        // The screens read this static flag as signed in; it keeps its value between tests in the
        // same JVM unless reset.
        LoginAsync.IS_LOGIN = true;
    }

    @After
    public void tearDown() {
        // Reset before stopping the server, so the flag is cleared even if stop throws.
        LoginAsync.IS_LOGIN = false;
        server.stop();
    }

    /** Shows the tab at that position and returns the view of its fragment once created. */
    static View tab(NotificationActivity screen, int position, Class<? extends Fragment> page) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // getTabAt returns null for a position past the last tab, which would throw here.
        tabs.getTabAt(position).select();
        return AppRun.await(() -> {
            // The fragment manager can hold fragments of other tabs, so only an instance of the
            // asked class whose view already exists counts.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    /** The rows a list shows once its adapter is set: each bound into a fresh view holder. */
    @SuppressWarnings("unchecked")
    static List<View> rows(RecyclerView list) {
        // Waits until an adapter is set; the unchecked cast lets holders of any row type be
        // created and bound.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                AppRun.await(() -> (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter());
        assertNotNull("no rows shown", adapter);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are bound outside the list's layout, so every item is produced, even ones that
            // would sit off screen, and none is attached to the list.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(row.itemView);
        }
        return rows;
    }

    /** The words a panel shows: the texts of its shown text views and buttons, in order. */
    static String words(View panel) {
        // isShown checks the whole ancestor chain, so a view hidden itself or through any parent
        // adds nothing.
        if (!panel.isShown()) {
            return "";
        }
        if (panel instanceof TextView) {
            // Buttons are TextViews too; each text gets one trailing space, e.g. a label and a
            // button give "Log in to see your transactions Login ".
            return ((TextView) panel).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        // The loop condition doubles as the type test: a view that is neither a TextView nor a
        // ViewGroup gives the empty string.
        for (int i = 0; panel instanceof ViewGroup && i < ((ViewGroup) panel).getChildCount(); i++) {
            all.append(words(((ViewGroup) panel).getChildAt(i)));
        }
        return all.toString();
    }

    static String text(View view, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // absent.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Karma's newest ledger entry, on any of his accounts. */
    private JSONObject newestOfKarma() {
        JSONArray ledger = bank.table("ledger");
        // Walks from the end, treating the last matching entry in the table as the newest.
        for (int i = ledger.length() - 1; i >= 0; i--) {
            JSONObject entry = ledger.optJSONObject(i);
            // Each entry's account is mapped to its customer, so entries on any account of
            // customer 100101 match.
            if ("100101".equals(bank.customerOfAccount(entry.optString("AccountNumber")).optString("CustomerID"))) {
                return entry;
            }
        }
        // Fails the test rather than returning null when no entry matches.
        throw new AssertionError("Karma has no ledger entries");
    }

    // ---- the notification screen ----

    @Test
    public void bellShowsTransactionsAndTheRequestsToPay() {
        MainDashBoard dashboard = FundTransferTest.dashboard();
        TextView badge = dashboard.findViewById(R.id.notification_count);
        // Read only once the badge is visible; the one seeded pending request makes it 1.
        assertEquals("1", AppRun.await(() -> badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null));
        dashboard.findViewById(R.id.iv_bell).performClick();
        NotificationActivity screen = FundTransferTest.open(NotificationActivity.class, dashboard);

        // Tab 1 lists transactions; its first row must be the newest ledger entry.
        View transactions = tab(screen, 1, TransactionFragment.class);
        List<View> shown = rows(transactions.findViewById(R.id.recyclerViewTransactions));
        assertFalse(transactions.findViewById(R.id.btnLogin).isShown());
        JSONObject newest = newestOfKarma();
        assertEquals(newest.optString("Reference"), text(shown.get(0), R.id.tvRrn));
        // A DR entry shows as "- Nu. " plus the amount and anything else as "+ Nu. ", e.g. DR with
        // 250.00 gives "- Nu. 250.00".
        assertEquals(("DR".equals(newest.optString("DRCR")) ? "- " : "+ ") + "Nu. " + newest.optString("Amount"),
                text(shown.get(0), R.id.tvAmount));
        // The transactions were asked for the signed-in account.
        assertEquals("100200301", bank.lastRequest("TransactionNotification").optString("CUST_AC_NO"));

        // Tab 2 lists the money requests, here the single seeded one.
        View activity = tab(screen, 2, LoyaltyFragment.class);
        List<View> requests = rows(activity.findViewById(R.id.notificationRecycler));
        assertFalse(activity.findViewById(R.id.btnLogin).isShown());
        assertEquals(1, requests.size());
        assertEquals("Pema Lhamo", text(requests.get(0), R.id.tv_requester_name));
        // Only the prefix is checked, leaving the digits after "Nu. 500" open.
        assertTrue(text(requests.get(0), R.id.tv_requested_amount).startsWith("Nu. 500"));
        assertEquals("Valid Upto 24/12/2026", text(requests.get(0), R.id.tv_valid_upto));
        assertEquals("Dinner share", text(requests.get(0), R.id.tv_remark));
    }

    @Test
    public void aRequestNoLongerPendingLeavesNoCountOnTheNextDashboard() {
        MainDashBoard dashboard = FundTransferTest.dashboard();
        TextView badge = dashboard.findViewById(R.id.notification_count);
        assertEquals("1", AppRun.await(() -> badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null));
        // Marks the seeded request approved directly in the server state, so the next dashboard
        // load finds none pending.
        Bank.set(bank.find("moneyRequests", "REFERENCENUMBER", RequestMoneyTest.SEED_REQUEST), "Status", "APPROVED");

        // Cleared so the await below can tell when the new dashboard has loaded it again.
        MainDashBoard.ReferEarnText = null;
        MainDashBoard again = FundTransferTest.dashboard();
        // The loyalty texts are asked for after the requests, so once they are in the count is too.
        assertNotNull(AppRun.await(() -> MainDashBoard.ReferEarnText));
        // With no pending request the badge is hidden outright, not shown as 0.
        assertEquals(View.GONE, again.findViewById(R.id.notification_count).getVisibility());
    }

    @Test
    public void customerWithNoEntriesOrRequestsSeesTheEmptyViews() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // A different customer, 100103 on account 100200521, who has no ledger entries or requests
        // in the server state.
        db.setPhoneNumber("17555666", "100200521");
        db.setCustomerAndUserId("100103", "U100103");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        View transactions = tab(screen, 1, TransactionFragment.class);
        View none = transactions.findViewById(R.id.linearNoTransaction);
        // The empty views show once the replies came, and the lists they stand for go.
        View list = transactions.findViewById(R.id.recyclerViewTransactions);
        // The list turning GONE marks that the reply came back empty.
        assertNotNull(AppRun.await(() -> list.getVisibility() == View.GONE ? true : null));
        assertTrue(words(none).startsWith("No transactions"));
        View activity = tab(screen, 2, LoyaltyFragment.class);
        View noRequests = activity.findViewById(R.id.ll_no_notification);
        View count = activity.findViewById(R.id.ll_notification_count);
        assertNotNull(AppRun.await(() -> count.getVisibility() == View.GONE ? true : null));
        // The trailing space comes from words.
        assertEquals("No notifications ", words(noRequests));
        // The loyalty request was sent with the newly stored phone number.
        assertEquals("17555666", AppRun.await(() -> bank.lastRequest("LoyaltyNotification")).optString("MobileNumber"));
    }

    @Test
    public void signedOutTheTabsAskToLogIn() {
        // Overrides the flag set in setUp; tearDown resets it either way.
        LoginAsync.IS_LOGIN = false;
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        View transactions = tab(screen, 1, TransactionFragment.class);
        assertEquals("Log in to see your transactions Login ", words(transactions.findViewById(R.id.linearLogin)));
        assertTrue(transactions.findViewById(R.id.btnLogin).isShown());
        View activity = tab(screen, 2, LoyaltyFragment.class);
        assertEquals("Log in to see your notifications Login ", words(activity.findViewById(R.id.linearLogin)));
        assertTrue(activity.findViewById(R.id.btnLogin).isShown());
    }

    // ---- push messages and tokens ----

    @Test
    public void pushMessagePostsANotificationThatOpensTheRequestsTab() {
        // Granted so posting is not blocked on API levels that require POST_NOTIFICATIONS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Built before the message so its badge can be read afterwards.
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        MyInstanceIDListenerService service = Robolectric.buildService(MyInstanceIDListenerService.class).create().get();

        // Type *AT is the one whose notification opens the requests tab, as checked below.
        service.onMessageReceived(new RemoteMessage.Builder("bank@fcm").addData("title", "Money request")
                .addData("body", "Pema Lhamo requests Nu. 500.00").addData("type", "*AT").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification, with the message's title and body and the default channel.
        assertEquals(1, posted.size());
        assertEquals("Money request", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("Pema Lhamo requests Nu. 500.00", shadowOf(posted.get(0)).getContentText().toString());
        assertEquals("DefaultChannel", posted.get(0).getChannelId());
        // The stored count is read through the dashboard as a Context.
        assertEquals(1, MyInstanceIDListenerService.getNotificationCount(dashboard));
        // Runs the tasks queued on the main looper, so any badge update is applied before the text
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.notification_count)).getText().toString());

        // The intent saved inside the PendingIntent, i.e. what tapping the notification would
        // start.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        // Position 2, the requests tab, is selected on open.
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        // Opening the screen clears the stored count back to 0.
        assertEquals(0, MyInstanceIDListenerService.getNotificationCount(screen));
    }

    @Test
    public void newTokenIsStoredAndSentWithTheNextLogin() {
        MyInstanceIDListenerService service = Robolectric.buildService(MyInstanceIDListenerService.class).create().get();
        // The token is stored where Utility.getTokenID reads it.
        service.onNewToken("fcm-token-7731");
        assertEquals("fcm-token-7731", Utility.getTokenID(service));

        // Cleared so the login screen goes through a full login.
        LoginAsync.IS_LOGIN = false;
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
        // Typing the four-digit password is all it takes to start the login; no button is pressed.
        Activity login = Robolectric.buildActivity(ApplicationLogin.class).setup().get();
        ((TextView) login.findViewById(R.id.et_password)).setText("2580");
        assertEquals(MainDashBoard.class.getName(), AppRun.awaitNextActivity(login).getComponent().getClassName());
        // The LOGIN request carries the token stored above.
        assertEquals("fcm-token-7731", bank.lastRequest("LOGIN").optString("TokenID"));
    }
}
