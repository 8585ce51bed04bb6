/*
 * Drives three screens through Robolectric against a local BankServer that is started before each
 * test and stopped after it, with the user signed in through CredentialRun first. Each test taps a
 * drawer row or an icon and checks the Intent that is started, by its class name or by its action
 * and data. Where a screen is started, the test builds it from that Intent and reads its texts
 * back. The Rate Us case also confirms a dialog and expects the dashboard to finish.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.fundtransfer.FundTransferDashBoard;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The dashboard drawer's About Us and Rate Us, and a screen's help icon (GoBackButton -> HelpActivity). */
@RunWith(RobolectricTestRunner.class)
public class AboutRateAndHelpTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void drawerAboutUsOpensTheBanksStory() {
        // Drawer position 5 is the entry expected to start AboutUs.
        Intent next = CredentialRun.fromDrawer(5);

        assertEquals(AboutUs.class.getName(), next.getComponent().getClassName());
        AboutUs about = CredentialRun.open(AboutUs.class, next);
        String text = ((TextView) about.findViewById(R.id.tv_about_us)).getText().toString();
        assertTrue(text, text.contains("contact us at our Toll Free No: 5550"));
    }

    @Test
    public void drawerRateUsOpensTheStorePageOfThisApp() {
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        ListView drawer = dashboard.findViewById(R.id.lv_drawer);
        // populateItems makes the ListView lay out its rows, so performItemClick has a child view
        // to click.
        shadowOf(drawer).populateItems();
        shadowOf(drawer).performItemClick(6);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Us", shadowOf(dialog).getTitle().toString());
        // Drains every Intent the dashboard started on its own, so the one awaited after the
        // positive button can only come from the dialog.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself are not the dialog's
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The wait returns null if nothing is started within 30 seconds, and the test would then
        // fail on getAction.
        Intent store = AppRun.awaitNextActivity(dashboard);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.norneto.maximusflexi", store.getDataString());
        // Opening the store page is expected to close the dashboard as well.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void helpIconShowsThatScreensHelp() {
        FundTransferDashBoard screen = CredentialRun.open(FundTransferDashBoard.class);

        screen.findViewById(R.id.iv_help).performClick();

        // The Intent is read without running the looper, so the tap must start HelpActivity
        // straight away.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        HelpActivity help = CredentialRun.open(HelpActivity.class, next);
        assertEquals("Fund Transfer", ((TextView) help.findViewById(R.id.tv_title_help)).getText().toString());
        String text = ((TextView) help.findViewById(R.id.tv_help)).getText().toString();
        assertTrue(text, text.startsWith("This page contains following options for transferring fund"));
        assertTrue(text, text.contains("Own Account: With this option, you can transfer funds between your own accounts."));
        // The OK button closes the help screen instead of starting another one.
        help.findViewById(R.id.btn_ok).performClick();
        assertTrue(help.isFinishing());
    }
}
