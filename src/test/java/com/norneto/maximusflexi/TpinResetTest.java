package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import bankstandin.BankException;
import bankstandin.BankServer;

import com.norneto.maximusflexi.passwordmanagement.ForgetMpin;
import com.norneto.maximusflexi.passwordmanagement.ForgetMpinDashBoard;
import com.norneto.maximusflexi.passwordmanagement.ForgetMpinWithoutAtmCard;
import com.norneto.maximusflexi.passwordmanagement.SetForgetMpin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "Forgot TPIN" resets the TPIN with the ATM card, or with the account details and an OTP. */
@RunWith(RobolectricTestRunner.class)
public class TpinResetTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // The customer signed in here has account 100200301 and TPIN 1357 before any reset.
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Taps confirm without waiting, so each caller decides whether to wait for a next activity or
     * a toast, or to read a validation error at once.
     */
    private ForgetMpin card(String number, String expiry, String atmPin) {
        ForgetMpin screen = CredentialRun.open(ForgetMpin.class);
        CredentialRun.type(screen, R.id.et_card_number, number);
        CredentialRun.type(screen, R.id.et_date, expiry);
        CredentialRun.type(screen, R.id.et_mpin, atmPin);
        CredentialRun.tap(screen, R.id.btn_confirm);
        return screen;
    }

    /** Enters the account details; returns once the stand-in accepted them and the OTP field shows. */
    private ForgetMpinWithoutAtmCard details(ForgetMpinWithoutAtmCard screen, String nationalId) {
        CredentialRun.type(screen, R.id.et_account_number, "100200301");
        CredentialRun.type(screen, R.id.et_mobile_number, "17111222");
        CredentialRun.type(screen, R.id.et_citizenship_number, nationalId);
        CredentialRun.tap(screen, R.id.btn_continue);
        // The ternary covers the whole || expression, so either the screen finishing or the OTP
        // layout showing ends the wait.
        AppRun.await(() -> screen.isFinishing()
                || screen.findViewById(R.id.linearOtpLayout).getVisibility() == View.VISIBLE ? true : null);
        return screen;
    }

    /** Sets the new TPIN on the screen a verified reset opened. */
    private void setNewTpin(Intent intent, String tpin) {
        // Fails at once if the verified step opened some screen other than SetForgetMpin.
        assertEquals(SetForgetMpin.class.getName(), intent.getComponent().getClassName());
        SetForgetMpin screen = CredentialRun.open(SetForgetMpin.class, intent);
        CredentialRun.type(screen, R.id.et_new_mpin, tpin);
        CredentialRun.type(screen, R.id.et_re_new_mpin, tpin);
        CredentialRun.tap(screen, R.id.btn_confirm);
        AppRun.await(() -> screen.isFinishing() ? true : null);
        // This success toast is read only after the screen has finished, so it is the reply to
        // this SETMPIN request.
        assertEquals("TPIN set successfully", ShadowToast.getTextOfLatestToast());
    }

    private void assertTpin(String accepted, String refused) throws BankException {
        server.state().checkTpin("100200301", accepted);
        try {
            server.state().checkTpin("100200301", refused);
            fail("the TPIN " + refused + " must be refused");
        } catch (BankException e) {
            // Every refusal must carry code "55"; any other code fails the test.
            assertEquals("55", e.code);
        }
    }

    @Test
    public void resetWithTheAtmCardFromTheDrawer() throws Exception {
        // Drawer entry 0 opens the dashboard where the reset route is chosen.
        Intent drawer = CredentialRun.fromDrawer(0);
        ForgetMpinDashBoard choice = CredentialRun.open(ForgetMpinDashBoard.class, drawer);
        choice.findViewById(R.id.ll_with_atm_card).performClick();
        Intent withCard = shadowOf(choice).getNextStartedActivity();
        assertEquals(ForgetMpin.class.getName(), withCard.getComponent().getClassName());

        // Waits on the card screen for the activity that the accepted FORGOTMPIN reply starts.
        Intent next = AppRun.awaitNextActivity(card("4169870012345678", "08/28", "4321"));

        assertNotNull(next);
        // The ATM PIN also goes out under CVV, encrypted as under mPIN, never as typed.
        assertEquals("4321", server.state().decryptField(server.state().lastRequest("FORGOTMPIN"), "CVV"));
        // The card route marks the next screen with comingFrom "withAtm"; the account route below
        // uses "withoutAtm".
        assertEquals("withAtm", next.getStringExtra("comingFrom"));
        setNewTpin(next, "5790");
        // After the reset, 5790 passes and the former 1357 is refused.
        assertTpin("5790", "1357");
    }

    @Test
    public void wrongAtmPinIsRefusedWithTheServersReason() throws Exception {
        // 4320 is one digit away from the 4321 that succeeds in the test above.
        ForgetMpin screen = card("4169870012345678", "08/28", "4320");

        assertEquals("Invalid card details: the ATM PIN is wrong",
                AppRun.await(ShadowToast::getTextOfLatestToast));
        // A refused card leaves no next activity started.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The refusal changed nothing: 1357 still passes, and 4320 is refused as a TPIN.
        assertTpin("1357", "4320");
    }

    @Test
    public void shortCardNumberIsRejectedBeforeAnythingIsSent() {
        // This card number has 15 digits, one fewer than the 16-digit number that succeeds, so the
        // screen puts an error on the field and FORGOTMPIN is never sent.
        ForgetMpin screen = card("416987001234567", "08/28", "4321");

        assertEquals("Please enter a valid card number", ((EditText) screen.findViewById(R.id.et_card_number)).getError());
        assertNull(server.state().lastRequest("FORGOTMPIN"));
    }

    @Test
    public void resetWithoutTheCardByAccountDetailsAndOtp() throws Exception {
        ForgetMpinDashBoard choice = CredentialRun.open(ForgetMpinDashBoard.class);
        choice.findViewById(R.id.ll_without_atm_card).performClick();
        Intent withoutCard = shadowOf(choice).getNextStartedActivity();
        assertEquals(ForgetMpinWithoutAtmCard.class.getName(), withoutCard.getComponent().getClassName());
        ForgetMpinWithoutAtmCard screen = details(CredentialRun.open(ForgetMpinWithoutAtmCard.class, withoutCard), "11505001234");

        CredentialRun.type(screen, R.id.et_otp, server.state().latestOtp("17111222"));
        CredentialRun.tap(screen, R.id.btn_confirm);
        Intent next = AppRun.awaitNextActivity(screen);

        assertNotNull(next);
        assertEquals("withoutAtm", next.getStringExtra("comingFrom"));
        setNewTpin(next, "8024");
        // For the account route, the SETMPIN request carries TypeOfOTP "ForgotTpinWithAccount".
        assertEquals("ForgotTpinWithAccount", server.state().lastRequest("SETMPIN").getString("TypeOfOTP"));
        assertTpin("8024", "1357");
    }

    @Test
    public void wrongOtpIsRefusedWithTheServersReason() throws Exception {
        ForgetMpinWithoutAtmCard screen = details(CredentialRun.open(ForgetMpinWithoutAtmCard.class), "11505001234");
        // Picks a six-digit OTP certain to differ from the issued one: "000000", or "111111" if
        // "000000" was issued.
        String wrong = "000000".equals(server.state().latestOtp("17111222")) ? "111111" : "000000";

        CredentialRun.type(screen, R.id.et_otp, wrong);
        CredentialRun.tap(screen, R.id.btn_confirm);

        assertEquals("Invalid OTP: the OTP does not match", AppRun.await(() ->
                server.state().lastRequest("COMMANVERIFYOTP") == null ? null : ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // substring(2) turns the wrong OTP into "0000" or "1111", which must be refused as a TPIN
        // while 1357 still passes.
        assertTpin("1357", wrong.substring(2));
    }

    @Test
    public void wrongCitizenshipIdIsRefusedAndNoOtpIsSent() {
        // The last four digits differ from 11505001234, the ID accepted in the tests above.
        ForgetMpinWithoutAtmCard screen = details(CredentialRun.open(ForgetMpinWithoutAtmCard.class), "11505009999");

        assertEquals("Invalid details: the citizenship ID does not match the account holder",
                ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.linearOtpLayout).getVisibility());
        // A null latest OTP shows that none was ever issued for this number.
        assertNull(server.state().latestOtp("17111222"));
    }

    @Test
    public void newAndConfirmTpinMustMatch() {
        // Opened directly, without a verified step; the mismatch check still runs before any
        // request.
        SetForgetMpin screen = CredentialRun.open(SetForgetMpin.class);
        CredentialRun.type(screen, R.id.et_new_mpin, "5790");
        CredentialRun.type(screen, R.id.et_re_new_mpin, "5791");
        CredentialRun.tap(screen, R.id.btn_confirm);

        assertEquals("New TPIN and Confirm New TPIN should be same", ShadowToast.getTextOfLatestToast());
        assertNull(server.state().lastRequest("SETMPIN"));
    }
}
