/*
 * Changes the login password of customer 100101 through ChangePassword against a bank server
 * started for each test, checking the result in the server's customer record. enter types the old,
 * new and repeated password and taps confirm. Each test then checks the next activity, the toast
 * and the stored Password.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import bankstandin.BankServer;

import com.norneto.maximusflexi.passwordmanagement.ChangePassword;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The drawer's "Change Password" changes the login password the stand-in checks. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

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
     * Returns the same screen so the call can wrap CredentialRun.open.
     */
    private ChangePassword enter(ChangePassword screen, String old, String fresh, String again) {
        CredentialRun.type(screen, R.id.et_old_password, old);
        CredentialRun.type(screen, R.id.et_new_password, fresh);
        CredentialRun.type(screen, R.id.et_re_new_password, again);
        CredentialRun.tap(screen, R.id.btn_confirm);
        return screen;
    }

    private String password() {
        // Read from the server's customer record, where the seeded password is 2580.
        return server.state().customer("100101").optString("Password");
    }

    @Test
    public void changedFromTheDrawerLeadsBackToLoginWithTheNewPassword() {
        // Drawer position 2 must resolve to ChangePassword.
        Intent drawer = CredentialRun.fromDrawer(2);
        assertEquals(ChangePassword.class.getName(), drawer.getComponent().getClassName());
        ChangePassword screen = enter(CredentialRun.open(ChangePassword.class, drawer), "2580", "9136", "9136");

        // Success leads back to ApplicationLogin, and the server now holds 9136.
        Intent next = AppRun.awaitNextActivity(screen);

        assertNotNull(next);
        assertEquals(ApplicationLogin.class.getName(), next.getComponent().getClassName());
        assertEquals("Password Changed Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("9136", password());
    }

    @Test
    public void wrongOldPasswordIsRefusedWithTheServersReason() {
        ChangePassword screen = enter(CredentialRun.open(ChangePassword.class), "1111", "9136", "9136");

        // The screen finishes on a refusal; waiting for that lets the toast appear first.
        AppRun.await(() -> screen.isFinishing() ? true : null);

        assertEquals("Invalid password: the old password is wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The old password 2580 is still stored.
        assertEquals("2580", password());
    }

    @Test
    public void newAndConfirmMustMatchBeforeAnythingIsSent() {
        ChangePassword screen = enter(CredentialRun.open(ChangePassword.class), "2580", "9136", "9137");

        // The mismatch is caught on the device: the screen stays open and no CHANGEPASSWORD
        // request reaches the server.
        assertEquals("Password's don't match", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(server.state().lastRequest("CHANGEPASSWORD"));
    }
}
