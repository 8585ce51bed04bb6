/*
 * Checks the notification screen reached from the login screen's bell. Each test starts a local
 * bank server, opens the login screen signed in, taps the bell, and builds NotificationActivity
 * from the intent that tap started. The announcement fragment's list is then read by binding every
 * adapter row by hand and compared with the server's announcement list, including when that list
 * is empty. Shared state lives on the server and in LoginAsync.IS_LOGIN, which the bell path is
 * expected to clear.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.request_money.notification.NotificationActivity;
import com.norneto.maximusflexi.request_money.notification.fragments.AnnouncementFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The login screen's bell: NotificationActivity ("LOGIN") with the bank's announcements (GetBankAnnouncement). */
@RunWith(RobolectricTestRunner.class)
public class LoginAnnouncementsTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test keeps announcement edits from one test out of the next;
        // tearDown stops it.
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The bell tapped on the login screen, and the notification screen it opens. */
    private NotificationActivity openFromBell() {
        ApplicationLogin login = SignedInLogin.open();
        // Set to true just before the tap, so the assertFalse below proves that the bell path
        // itself clears the flag, not an earlier test.
        LoginAsync.IS_LOGIN = true;
        login.findViewById(R.id.bell_icon).performClick();
        Intent next = AppRun.awaitNextActivity(login);
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LOGIN", next.getStringExtra("comingFrom"));
        assertFalse(LoginAsync.IS_LOGIN);
        // setup() takes the activity through create, start and resume with the bell's intent, so
        // the "LOGIN" extra reaches it as it would in the app.
        return Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
    }

    private static View announcementTab(NotificationActivity screen) {
        // Polls until an AnnouncementFragment is attached with its view inflated; returning null
        // keeps AppRun.await waiting.
        return AppRun.await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof AnnouncementFragment && f.getView() != null) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    @Test
    public void bellShowsTheBanksAnnouncements() {
        // Appends a third announcement to those the server already holds, so the expected list
        // ends with this one after the two existing entries.
        server.state().list("announcements").put(Bank.obj("SrNo", "3", "Category", "Service", "AnnouncingPriority", "1",
                "CreatedOn", "2026-12-16", "Message", "Mobile banking is down from 1 to 2 am tonight."));
        NotificationActivity screen = openFromBell();

        RecyclerView list = announcementTab(screen).findViewById(R.id.recyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = AppRun.await(() -> adapter(list));
        assertNotNull(rows);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // The list is never laid out here, so each row is created and bound directly through
            // the adapter and read as title|date|description.
            RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            shown.add(text(row.itemView, R.id.titleTextView) + "|" + text(row.itemView, R.id.dateTextView) + "|"
                    + text(row.itemView, R.id.descriptionTextView));
        }
        assertEquals(List.of(
                "General|2026-12-01|Branches will be closed on 17 December for National Day.",
                "Security|2026-11-20|The bank never asks for your TPIN or OTP by phone.",
                "Service|2026-12-16|Mobile banking is down from 1 to 2 am tonight."), shown);
        // The announcement request must carry the signed-in customer's account number, 100200301.
        assertEquals("100200301", server.state().lastRequest("GetBankAnnouncement").optString("CUST_AC_NO"));

        // Not signed in: the screen's back arrow leads back to the login screen.
        screen.findViewById(R.id.iv_go_back).performClick();
        assertEquals(ApplicationLogin.class.getName(), AppRun.awaitNextActivity(screen).getComponent().getClassName());
    }

    @Test
    public void noAnnouncementsShowsTheEmptyView() {
        JSONArray announcements = server.state().list("announcements");
        // Empties the server's own JSONArray in place; removing index 0 until the length is zero
        // keeps the same object the server reads.
        while (announcements.length() > 0) {
            announcements.remove(0);
        }
        View tab = announcementTab(openFromBell());

        View list = tab.findViewById(R.id.recyclerView);
        // The list is hidden only once the empty reply arrives, so the test waits for GONE instead
        // of checking at once.
        assertNotNull(AppRun.await(() -> list.getVisibility() == View.GONE ? true : null));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linearNoMessages).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> adapter(RecyclerView list) {
        // The unchecked cast lets createViewHolder and bindViewHolder take a plain ViewHolder in
        // the loop above.
        return (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
