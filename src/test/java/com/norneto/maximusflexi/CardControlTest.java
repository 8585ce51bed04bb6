/*
 * Drives the card control screens against a BankServer and checks both the UI and the card record
 * the server keeps. Tests flip the block and channel switches on CardList and read the toast each
 * change produces through toastAfter. They then read the changed fields from the server's card
 * record through card(). The rows of the expandable card list only exist after a measure and
 * layout pass, so openList and find lay the list out before any row view is looked up. The history
 * tests open ActHistory and check the rows the earlier changes created.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Switch;
import android.widget.TextView;

import bankstandin.BankServer;

import android.widget.ListView;

import com.norneto.maximusflexi.ActivityHistory.ActHistory;
import com.norneto.maximusflexi.ActivityHistory.CustomAdapter.HistoryChildModel;
import com.norneto.maximusflexi.ActivityHistory.CustomAdapter.HistoryGroupModel;
import com.norneto.maximusflexi.CardController.CardList;
import com.norneto.maximusflexi.CardController.CardManagementDashboard;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The card list from the dashboard's card control; block/unblock, the ATM/POS channels and limits, and the
 * activity history those changes make, every row of it shown. */
@RunWith(RobolectricTestRunner.class)
public class CardControlTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the live record for this card from the server state, so tests can both read changes
     * and edit it directly.
     */
    private JSONObject card() {
        return server.state().find("cards", "CardNumber", "4169870012345678");
    }

    /** CardList with its list laid out and the first card's group and child rows bound. */
    private CardList openList() {
        CardList list = Robolectric.buildActivity(CardList.class).setup().get();
        ExpandableListView view = list.findViewById(R.id.lv_card_list_expandable);
        // Polls until the list has an adapter, which is set once the cards have loaded.
        AppRun.await(() -> view.getExpandableListAdapter() != null ? true : null);
        // Without a layout pass the list binds no rows, and findViewById on it would return null.
        layout(view);
        return list;
    }

    private static void layout(ExpandableListView view) {
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 1080 × 1920 exact size gives the list room to bind its group and child rows.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static ExpandableListView listOf(CardList list) {
        return list.findViewById(R.id.lv_card_list_expandable);
    }

    /**
     * Each call lays the list out again so rows rebound after a change are the ones returned; the
     * cast to T is unchecked.
     */
    private static <T> T find(CardList list, int id) {
        ExpandableListView view = listOf(list);
        layout(view);
        return (T) view.findViewById(id);
    }

    private String toastAfter(Runnable action) {
        // Resetting first means the await below only sees a toast raised by this action and not
        // one left from earlier.
        ShadowToast.reset();
        action.run();
        return AppRun.await(() -> ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blockedFromTheDashboardsCardControlThenUnblocked() {
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // Draining the started intents leaves only the one from the card control tap to be read
        // next.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        dashboard.findViewById(R.id.iv_card_control).performClick();
        Intent toDashboard = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CardManagementDashboard.class.getName(), toDashboard.getComponent().getClassName());
        CardManagementDashboard cards = Robolectric.buildActivity(CardManagementDashboard.class, toDashboard).setup().get();
        cards.findViewById(R.id.ll_manage_card).performClick();
        Intent toList = shadowOf(cards).getNextStartedActivity();
        assertEquals(CardList.class.getName(), toList.getComponent().getClassName());

        CardList list = openList();
        TextView number = find(list, R.id.tv_card_number);
        assertEquals(com.norneto.maximusflexi.utility.Utility.maskAccountNumber("4169870012345678"), number.getText().toString());
        Switch block = find(list, R.id.sw_enable_disable);
        // The block switch starts unchecked, which matches an active card.
        assertFalse(block.isChecked());

        // Checking the block switch sends the block request, and the server record's Status
        // becomes BLOCKED.
        assertEquals("Card blocked successfully", toastAfter(() -> block.setChecked(true)));
        assertEquals("BLOCKED", card().optString("Status"));

        // The switch is looked up again because the list rebinds its rows after the change.
        assertEquals("Card unblocked successfully", toastAfter(() -> ((Switch) find(list, R.id.sw_enable_disable)).setChecked(false)));
        assertEquals("ACTIVE", card().optString("Status"));
    }

    @Test
    public void aBlockedCardsChannelsAreRefusedByTheStandIn() throws Exception {
        CardList list = openList();
        // The card is blocked in the server record directly, so the open list still shows it
        // unblocked when the ATM switch is used.
        card().put("Status", "BLOCKED");
        assertEquals("Failed to block channel", toastAfter(() -> ((Switch) find(list, R.id.sw_atm_enable_disable)).setChecked(true)));
        // The server's refusal text is shown as well, before the app's own failure toast.
        assertTrue(ShadowToast.showedToast("Card is blocked: unblock it first"));
        // A refused request leaves ATMStatus at "1".
        assertEquals("1", card().optString("ATMStatus"));
        // A freshly loaded list reads the BLOCKED status and shows the block switch checked.
        assertTrue(((Switch) find(openList(), R.id.sw_enable_disable)).isChecked());
    }

    @Test
    public void atmAndPosChannelsTurnOffAndOnInTheStandIn() {
        CardList list = openList();
        Switch atm = find(list, R.id.sw_atm_enable_disable);
        assertFalse(atm.isChecked());

        // Checking a channel switch blocks that channel, which the server stores as "0";
        // unchecking it stores "1".
        assertEquals("Channel blocked successfully", toastAfter(() -> atm.setChecked(true)));
        assertEquals("0", card().optString("ATMStatus"));
        assertEquals("Channel blocked successfully", toastAfter(() -> ((Switch) find(list, R.id.sw_pos_enable_disable)).setChecked(true)));
        assertEquals("0", card().optString("POSStatus"));

        assertEquals("Channel unblocked successfully", toastAfter(() -> ((Switch) find(list, R.id.sw_atm_enable_disable)).setChecked(false)));
        assertEquals("1", card().optString("ATMStatus"));

        // A fresh list reads the channels as the stand-in now keeps them.
        CardList again = openList();
        // ATM was turned back on and POS left off, so only the POS switch reads checked.
        assertFalse(((Switch) find(again, R.id.sw_atm_enable_disable)).isChecked());
        assertTrue(((Switch) find(again, R.id.sw_pos_enable_disable)).isChecked());
    }

    @Test
    public void aChannelTurnedOffWithoutANetworkShowsItsStateAgain() {
        CardList list = openList();
        // Clearing the active network makes the screen report no connection instead of sending the
        // change.
        shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Switch atm = find(list, R.id.sw_atm_enable_disable);
        assertEquals(list.getString(R.string.no_internet_connection), toastAfter(() -> atm.setChecked(true)));
        // The switch is put back to unchecked and the server keeps ATMStatus "1".
        assertFalse(atm.isChecked());
        assertEquals("1", card().optString("ATMStatus"));
    }

    @Test
    public void theDailyAtmLimitIsChangedAfterTheScreenAsksAndNotPastTheCardsMax() {
        // Laid out by its window alone: a list that changes size binds its rows again and refills the field.
        CardList list = Robolectric.buildActivity(CardList.class).setup().get();
        EditText atm = AppRun.await(() -> (EditText) listOf(list).findViewById(R.id.et_atm_limit));
        atm.requestFocus();
        atm.setText("150000");
        // A value above the card's maximum is rejected at once with an error on the field, and no
        // dialog is shown.
        assertEquals("Limit should be less than 100000.0", String.valueOf(atm.getError()));
        atm.setText("25000");
        // The screen asks a second after the last keystroke.
        AlertDialog ask = AppRun.awaitDialogSaying("Do you want change the limit?");
        assertEquals("Limit Updated Successfully", toastAfter(() -> ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
        // Only the accepted value of 25000 is stored, with two decimals.
        assertEquals("25000.00", card().optString("ATMLimit"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as the device draws it
    public void theActivityHistoryListsTheChangesMade() {
        CardList list = openList();
        // These four changes, ATM off, POS off, ATM on and then the card blocked, should give four
        // history rows.
        toastAfter(() -> ((Switch) find(list, R.id.sw_atm_enable_disable)).setChecked(true));
        toastAfter(() -> ((Switch) find(list, R.id.sw_pos_enable_disable)).setChecked(true));
        toastAfter(() -> ((Switch) find(list, R.id.sw_atm_enable_disable)).setChecked(false));
        toastAfter(() -> ((Switch) find(list, R.id.sw_enable_disable)).setChecked(true));

        // The dashboard is built without an intent, only to follow its activity history tap.
        CardManagementDashboard cards = Robolectric.buildActivity(CardManagementDashboard.class).setup().get();
        cards.findViewById(R.id.ll_activity_history).performClick();
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(ActHistory.class.getName(), next.getComponent().getClassName());
        ActHistory history = Robolectric.buildActivity(ActHistory.class, next).setup().get();
        ExpandableListView view = history.findViewById(R.id.expandableListView);
        AppRun.await(() -> view.getExpandableListAdapter() != null ? true : null);
        // Group 0 carries the card number masked and the card's latest status, BLOCKED after the
        // last change.
        HistoryGroupModel group = (HistoryGroupModel) view.getExpandableListAdapter().getGroup(0);
        assertEquals(com.norneto.maximusflexi.utility.Utility.maskAccountNumber("4169870012345678"), group.getCardNumber());
        assertEquals("BLOCKED", group.getStatus());
        // The child rows sit in a list inside the expanded group, so the await polls until that
        // inner list exists.
        ListView rows = AppRun.await(() -> (ListView) view.findViewById(R.id.lvActivityHistory));
        assertEquals(4, rows.getAdapter().getCount());
        HistoryChildModel atm = (HistoryChildModel) rows.getAdapter().getItem(0);
        assertEquals("ATM", atm.getChannel());
        assertEquals("DISABLED", atm.getActivity());
        // The daily limit is the ATM limit held in the server record at the time of the change.
        assertEquals("40000.00", atm.getDailyLimit());
        // Row 3 is the fourth and last change, the block.
        assertEquals("BLOCKED", ((HistoryChildModel) rows.getAdapter().getItem(3)).getActivity());
        // Laid out by the screen's window: each row shows whole within the height the adapter gives the list.
        assertEquals(4, rows.getChildCount());
        for (int i = 0; i < 4; i++) {
            android.view.View row = rows.getChildAt(i);
            // A row with zero height or a bottom past the list's height would be cut off on
            // screen.
            assertTrue("row " + i, row.getHeight() > 0 && row.getBottom() <= rows.getHeight());
        }
    }

    @Test
    public void noChangesYetIsSaidAndTheHistoryCloses() {
        ActHistory history = Robolectric.buildActivity(ActHistory.class).setup().get();
        // With no changes recorded, the screen finishes itself after raising the toast checked
        // below.
        AppRun.await(() -> history.isFinishing() ? true : null);
        assertEquals("No card activity found", ShadowToast.getTextOfLatestToast());
    }
}
