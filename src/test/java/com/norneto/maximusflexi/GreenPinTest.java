/*
 * Robolectric tests for setting an ATM PIN through the dashboard's Green PIN screens, run against
 * a bank server started per test. Each test first seeds a signed-in user through `CredentialRun`.
 * The helpers build on each other: `verifiedCard` enters the card number and expiry and waits for
 * the OTP row, and `pinScreen` then enters the server's OTP and opens the new-PIN screen. The
 * tests check the card's ATM PIN on the server, changed to "9090" or left at "4321".
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import bankstandin.BankServer;

import com.norneto.maximusflexi.more.greenpin.GreenPIN;
import com.norneto.maximusflexi.more.greenpin.SetGreenPIN;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard's Green PIN: card and expiry, the stand-in's OTP, then a new ATM PIN with the TPIN. */
@RunWith(RobolectricTestRunner.class)
public class GreenPinTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Seeds the signed-in user with mobile 17111222, account 100200301, customer 100101 and
        // user U100101 before each test.
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String atmPin() {
        // Reads the ATM PIN of the test card from the server's cards table; it is "4321" until a
        // change succeeds.
        return server.state().find("cards", "CardNumber", "4169870012345678").optString("ATMPIN");
    }

    /** The dashboard's Green PIN screen with the card verified: the OTP row shown. */
    private GreenPIN verifiedCard() {
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // Drains the screens the dashboard started by itself, so the next started intent read is
        // the one from the Green PIN tap.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        dashboard.findViewById(R.id.iv_green_pin).performClick();
        Intent toGreenPin = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(GreenPIN.class.getName(), toGreenPin.getComponent().getClassName());
        GreenPIN screen = CredentialRun.open(GreenPIN.class, toGreenPin);
        CredentialRun.type(screen, R.id.et_card_number, "4169870012345678");
        // "08/28" is the expiry the server accepts for this card; the wrong-expiry test uses
        // "09/28".
        CredentialRun.type(screen, R.id.et_date, "08/28");
        CredentialRun.tap(screen, R.id.btn_confirm);
        View confirm = screen.findViewById(R.id.btn_confirm);
        AppRun.await(() -> confirm.isEnabled() ? null : true); // the card fields freeze once the card is verified
        assertFalse(confirm.isEnabled());
        // The OTP row becomes visible only after the card is verified, which is when the OTP is
        // sent.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_otp).getVisibility());
        return screen;
    }

    /** The new PIN screen the right OTP opens. */
    private SetGreenPIN pinScreen() {
        GreenPIN screen = verifiedCard();
        // Types the OTP the server sent to the registered mobile.
        CredentialRun.type(screen, R.id.et_otp, server.state().latestOtp("17111222"));
        CredentialRun.tap(screen, R.id.btn_otp_submit);
        Intent next = AppRun.awaitNextActivity(screen);
        assertEquals(SetGreenPIN.class.getName(), next.getComponent().getClassName());
        return CredentialRun.open(SetGreenPIN.class, next);
    }

    @Test
    public void newAtmPinIsSetAfterTheCardAndTheOtp() {
        SetGreenPIN pin = pinScreen();
        CredentialRun.type(pin, R.id.et_greenPin, "9090");
        CredentialRun.type(pin, R.id.et_confirmGreenPin, "9090");
        CredentialRun.type(pin, R.id.et_old_mpin, "1357");
        CredentialRun.tap(pin, R.id.btn_confirm);

        // ProgressDialog is a subclass of AlertDialog, so the wait continues past the progress
        // dialog until another dialog, the result, is the latest.
        AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog
                ? null : ShadowAlertDialog.getLatestAlertDialog());
        // The success message names the card's last four digits, 5678.
        assertEquals("Your ATM PIN has been set successfully for card ending 5678",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("9090", atmPin());
    }

    @Test
    public void aWrongOtpIsRefusedAndThePinStays() {
        GreenPIN screen = verifiedCard();
        String otp = server.state().latestOtp("17111222");
        // Chooses a code that cannot equal the real OTP: "111111" if the real one is "000000",
        // otherwise "000000".
        CredentialRun.type(screen, R.id.et_otp, otp.equals("000000") ? "111111" : "000000");
        CredentialRun.tap(screen, R.id.btn_otp_submit);

        // A wrong OTP closes the Green PIN screen after the toast.
        AppRun.await(() -> screen.isFinishing() ? true : null);
        assertEquals("Invalid OTP: the OTP does not match", ShadowToast.getTextOfLatestToast());
        assertEquals("4321", atmPin());
    }

    @Test
    public void aWrongExpiryIsRefusedBeforeAnyOtp() {
        // Opens the screen directly, without the dashboard, since this test stops before any OTP.
        GreenPIN screen = CredentialRun.open(GreenPIN.class);
        CredentialRun.type(screen, R.id.et_card_number, "4169870012345678");
        CredentialRun.type(screen, R.id.et_date, "09/28");
        CredentialRun.tap(screen, R.id.btn_confirm);

        AppRun.await(() -> screen.isFinishing() ? true : null);
        assertEquals("Invalid card details: the expiry date does not match", ShadowToast.getTextOfLatestToast());
        // No OTP was issued, because the expiry check failed first.
        assertEquals(null, server.state().latestOtp("17111222"));
    }

    @Test
    public void aWrongTpinLeavesTheAtmPin() throws Exception {
        SetGreenPIN pin = pinScreen();
        CredentialRun.type(pin, R.id.et_greenPin, "9090");
        CredentialRun.type(pin, R.id.et_confirmGreenPin, "9090");
        CredentialRun.type(pin, R.id.et_old_mpin, "1111");
        CredentialRun.tap(pin, R.id.btn_confirm);

        // Waits for any toast, because the refusal has no dialog to wait on.
        AppRun.await(() -> ShadowToast.getLatestToast() == null ? null : true);
        assertEquals("Invalid TPIN: the TPIN entered is wrong", ShadowToast.getTextOfLatestToast());
        // The TPIN field is cleared after the refusal, and the ATM PIN keeps its old value.
        assertTrue(((android.widget.TextView) pin.findViewById(R.id.et_old_mpin)).getText().toString().isEmpty());
        assertEquals("4321", atmPin());
    }
}
