/*
 * Drives SplashScreen against a fresh bank server for each test and checks where it goes next. A
 * new install ends at RegistrationChoice with the server-issued device key stored, and a signed-in
 * user ends at ApplicationLogin. A newer server version raises the update dialog, and no active
 * network raises a dialog whose positive button finishes the screen. start() sets up the activity
 * and returns the intent it launches.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import bankstandin.BankServer;

import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: SplashScreen asks the stand-in for keys and the version, then moves on. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent start() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // Returns the intent SplashScreen started; the tests' assertNotNull fails if none arrives.
        return AppRun.awaitNextActivity(splash.get());
    }

    @Test
    public void newInstallReachesRegistrationChoiceWithKeys() {
        Intent next = start();

        assertNotNull(next);
        assertEquals(RegistrationChoice.class.getName(), next.getComponent().getClassName());
        // GetKeys ran on the way: the key the stand-in issued for this device is the one stored.
        SplashScreen any = Robolectric.buildActivity(SplashScreen.class).get();
        // The second SplashScreen is built but never set up, so onCreate does not run and it makes
        // no calls of its own; it serves only as a Context for reading the device id and the
        // stored key.
        assertEquals(server.state().deviceKey(Utility.getDeviceId(any)), Utility.getEncryptionKey(any));
    }

    @Test
    public void signedInUserReachesLogin() {
        // The signed-in flag is written before the splash is created; with it set to 1, the splash
        // goes to login instead of registration.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).setIsUerSignedIn(1);

        Intent next = start();

        assertNotNull(next);
        assertEquals(ApplicationLogin.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerServerVersionAsksForUpdate() {
        // "10.10" is newer than the installed "10.4": the parts are compared as whole numbers.
        server.state().setAppVersion("10.10", 1);
        // Compared as text, "10.10" would sort before "10.4". Part by part, 10 equals 10 and then
        // 10 beats 4, so the server's version counts as newer.
        Robolectric.buildActivity(SplashScreen.class).setup();

        // The dialog only appears after the version reply, so the latest dialog is polled. A
        // dialog with any other title keeps the wait going.
        AlertDialog dialog = AppRun.await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && "Update Application".equals(shadowOf(latest).getTitle().toString()) ? latest : null;
        });

        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void noNetworkShowsInternetRequired() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the dialog is already there right after setup, so it is read
        // without waiting.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Required", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets anything the click posted run before the finishing state is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
