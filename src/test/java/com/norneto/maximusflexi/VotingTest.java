package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.Others.OthersDashboard;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.more.voting.ContestantDetails;
import com.norneto.maximusflexi.more.voting.ShowDetails;
import com.norneto.maximusflexi.more.voting.VotingConfirmation;
import com.norneto.maximusflexi.more.voting.VotingDetails;

import java.math.BigDecimal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Vote for a show's contestant from the Others dashboard, paid with the TPIN within the show's limit. */
@RunWith(RobolectricTestRunner.class)
public class VotingTest {

    /**
     * The signed-in account: the spinner must select it, and it is the account whose balance is
     * checked.
     */
    private static final String ACCOUNT = "100200301";
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        // Started before signIn and stopped in tearDown, so each test has its own server instance.
        server = AppRun.startServer();
        CredentialRun.signIn("17111222", ACCOUNT, "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a cell of a grid once its adapter is there. */
    private static void pick(Activity screen, int position) {
        GridView grid = screen.findViewById(R.id.gridview);
        assertNotNull(AppRun.await(grid::getAdapter));
        // getView with a null convert view builds the cell so that performItemClick gets a real
        // view.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
    }

    /** Dashboard -> Others -> Voting -> the show -> the second contestant, with the account picked and votes typed. */
    private VotingDetails votes(String count) {
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // getNextStartedActivity removes each intent it returns, so this drains whatever setup
        // started and leaves the Others tap as the next intent.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        dashboard.findViewById(R.id.iv_others).performClick();
        OthersDashboard others = AppRun.openNext(dashboard, OthersDashboard.class);
        others.findViewById(R.id.ll_voting).performClick();
        ShowDetails shows = AppRun.openNext(others, ShowDetails.class);
        pick(shows, 0);
        ContestantDetails contestants = AppRun.openNext(shows, ContestantDetails.class);
        // Index 1 is the contestant the first test expects as "Contestant: 2 Ugyen Tenzin", and
        // contestant(1) reads its votes.
        pick(contestants, 1);
        VotingDetails details = AppRun.openNext(contestants, VotingDetails.class);
        // The casts throw if the image holds no BitmapDrawable, so such a failure shows here
        // before the assertNotNull.
        Bitmap image = ((BitmapDrawable) ((ImageView) details.findViewById(R.id.iv_contestant_image)).getDrawable()).getBitmap();
        assertNotNull("the contestant's picture", image);
        Spinner spinner = details.findViewById(R.id.voting_acc_spinner);
        assertNotNull(AppRun.await(spinner::getAdapter));
        // Index 1, not 0; the assertion fails the test if that entry is not ACCOUNT.
        spinner.setSelection(1);
        assertEquals(ACCOUNT, spinner.getSelectedItem().toString());
        CredentialRun.type(details, R.id.et_vote_count, count);
        return details;
    }

    private VotingConfirmation confirm(String count) {
        VotingDetails details = votes(count);
        CredentialRun.tap(details, R.id.btn_vote);
        return AppRun.openNext(details, VotingConfirmation.class);
    }

    private JSONObject contestant(int i) {
        // Reads the first show's Contestants from the server's "shows" list, in the same order as
        // the grid picked from.
        return server.state().list("shows").optJSONObject(0).optJSONArray("Contestants").optJSONObject(i);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void votesForAContestantArePaidAndCounted() {
        VotingConfirmation confirm = confirm("5");
        assertEquals("Druk Superstar 2026", text(confirm, R.id.tv_show_name));
        assertEquals("Ugyen Tenzin", text(confirm, R.id.tv_contestants_name));
        assertEquals("5", text(confirm, R.id.tv_vote));
        CredentialRun.type(confirm, R.id.voting_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        String shown = text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        // The whole shown text is the failure message. Five votes cost BTN 50.00, i.e. 10.00 per
        // vote.
        assertTrue(shown, shown.contains("Contestant: 2 Ugyen Tenzin") && shown.contains("Votes: 5")
                && shown.contains("Amount: BTN 50.00"));
        // 48250.75, the balance the wrong-TPIN test finds untouched, minus 50.00 gives 48200.75.
        assertEquals(new BigDecimal("48200.75"), server.state().balance(ACCOUNT));
        assertEquals(5, contestant(1).optInt("Votes"));
        // The other contestant stays at 0, so the votes went only to the picked one.
        assertEquals(0, contestant(0).optInt("Votes"));
    }

    @Test
    public void moreThanTheShowsTransferLimitIsStopped() {
        VotingDetails details = votes("51");
        // 51 votes at 10.00 each gives 510.00, over the 500.0 in the expected toast.
        assertEquals("Amount Nu. 510.00", text(details, R.id.tv_amount));
        CredentialRun.tap(details, R.id.btn_vote);

        assertEquals("Amount cannot be more than 500.0", ShadowToast.getTextOfLatestToast());
        // No started activity means the form stopped before the confirmation screen.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void wrongTpinIsRefusedAndNoVoteCounts() {
        VotingConfirmation confirm = confirm("3");
        CredentialRun.type(confirm, R.id.voting_mpin, "2468");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        // Read through AppRun.await, unlike the limit test, which reads the toast right after the
        // tap.
        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));
        // The refused TPIN is cleared from its field.
        assertEquals("", text(confirm, R.id.voting_mpin));
        assertEquals(new BigDecimal("48250.75"), server.state().balance(ACCOUNT));
        assertEquals(0, contestant(1).optInt("Votes"));
    }
}
