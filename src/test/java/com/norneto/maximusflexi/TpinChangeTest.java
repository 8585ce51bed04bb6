package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Intent;

import bankstandin.BankException;
import bankstandin.BankServer;

import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.passwordmanagement.ChangeMpin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The drawer's "Change TPIN" changes the TPIN the stand-in checks for payments. */
@RunWith(RobolectricTestRunner.class)
public class TpinChangeTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        // The flag is static, so clearing it keeps the forced-change test's "0" from steering
        // later tests onto that path.
        LoginAsync.changeTPInFlag = null;
        server.stop();
    }

    private ChangeMpin enter(ChangeMpin screen, String old, String fresh, String again) {
        CredentialRun.type(screen, R.id.et_old_mpin, old);
        CredentialRun.type(screen, R.id.et_new_mpin, fresh);
        CredentialRun.type(screen, R.id.et_re_new_mpin, again);
        CredentialRun.tap(screen, R.id.btn_confirm);
        // The lambda yields null until the screen finishes, and the wait continues while it is
        // null.
        AppRun.await(() -> screen.isFinishing() ? true : null);
        return screen;
    }

    /** The stand-in takes the TPIN for the account and refuses the other one. */
    private void assertTpin(String account, String accepted, String refused) throws BankException {
        // The accepted TPIN must pass; any BankException here fails the test through the throws
        // clause.
        server.state().checkTpin(account, accepted);
        try {
            server.state().checkTpin(account, refused);
            fail("the TPIN " + refused + " must be refused");
        } catch (BankException e) {
            // A refusal must carry code "55"; a BankException with any other code fails the
            // assertion.
            assertEquals("55", e.code);
        }
    }

    @Test
    public void changedFromTheDrawerThenOnlyTheNewTpinIsAccepted() throws Exception {
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
        // Drawer entry 1 must open ChangeMpin, so the assertion catches a drawer whose order
        // changed.
        Intent drawer = CredentialRun.fromDrawer(1);
        assertEquals(ChangeMpin.class.getName(), drawer.getComponent().getClassName());

        enter(CredentialRun.open(ChangeMpin.class, drawer), "1357", "2025", "2025");

        assertEquals("TPIN changed successfully", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.state().lastRequest("CHANGEMPIN"));
        // 1357 was this customer's TPIN before the change, so after switching to 2025 the old TPIN
        // must be refused.
        assertTpin("100200301", "2025", "1357");
    }

    @Test
    public void wrongOldTpinIsRefusedWithTheServersReason() throws Exception {
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");

        enter(CredentialRun.open(ChangeMpin.class), "1111", "2025", "2025");

        assertEquals("Invalid TPIN: the old TPIN is wrong", ShadowToast.getTextOfLatestToast());
        // The refused change left the TPIN as it was: 1357 still passes and the attempted 2025
        // does not.
        assertTpin("100200301", "1357", "2025");
    }

    @Test
    public void loginThatForcesAChangeSendsVerifyAndChangeForTheAccount() throws Exception {
        CredentialRun.signIn("17555666", "100200521", "100103", "U100103");
        // With the flag at "0", the test expects the screen to send VERIFYANDCHANGETPIN carrying
        // the account number, and no CHANGEMPIN.
        LoginAsync.changeTPInFlag = "0";

        enter(CredentialRun.open(ChangeMpin.class), "8642", "4680", "4680");

        JSONObject sent = server.state().lastRequest("VERIFYANDCHANGETPIN");
        assertNotNull(sent);
        assertEquals("100200521", sent.getString("CUST_AC_NO"));
        assertNull(server.state().lastRequest("CHANGEMPIN"));
        assertEquals("1", server.state().customer("100103").getString("ChangeTpin"));
        assertTpin("100200521", "4680", "8642");
    }

    @Test
    public void newTpinSameAsOldIsRejectedBeforeAnythingIsSent() {
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
        ChangeMpin screen = CredentialRun.open(ChangeMpin.class);
        CredentialRun.type(screen, R.id.et_old_mpin, "1357");
        CredentialRun.type(screen, R.id.et_new_mpin, "1357");
        CredentialRun.type(screen, R.id.et_re_new_mpin, "1357");
        // There is no wait here, because the same-TPIN check runs on the screen itself and its
        // toast is already shown when the tap returns.
        CredentialRun.tap(screen, R.id.btn_confirm);

        // The expected text keeps its trailing space, because it must match the screen's message
        // exactly.
        assertEquals("New TPIN cannot be same as old TPIN ", ShadowToast.getTextOfLatestToast());
        assertNull(server.state().lastRequest("CHANGEMPIN"));
    }
}
