/*
 * Robolectric tests that walk the forgot-password flow from the login screen against a bank server
 * started fresh for each test and stopped after it. `login` seeds the local database with a
 * mobile, account and ids, then waits for the device key. `forgotPassword` taps the link and waits
 * for the screen it starts. The tests read the OTP the server issued for the mobile from
 * `server.state()`, and drive the screens through helpers borrowed from `RegistrationTest`. Each
 * test then checks the customer's password on the server, changed or left as it was.
 */
package com.norneto.maximusflexi;

import static com.norneto.maximusflexi.RegistrationTest.open;
import static com.norneto.maximusflexi.RegistrationTest.refused;
import static com.norneto.maximusflexi.RegistrationTest.setPassword;
import static com.norneto.maximusflexi.RegistrationTest.submit;
import static com.norneto.maximusflexi.RegistrationTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import bankstandin.BankServer;

import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Forgot password: from the login screen, an OTP to the registered mobile, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * Created in setUp and stopped in tearDown, so no test sees another's OTPs or password
     * changes; its state() is the bank data the assertions read.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Moves the Robolectric clock three seconds on before any screen is built in a test.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The login screen of a device where Karma Wangchuk registered with this mobile, key fetched. */
    private ApplicationLogin login(String mobile) {
        // Stores the given mobile with account 100200301 as the registered pair; the refusal test
        // passes a different mobile here so the server rejects the pairing.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber(mobile, "100200301");
        db.setIsUerSignedIn(1);
        db.setCustomerAndUserId("100101", "U100101");
        ApplicationLogin login = Robolectric.buildActivity(ApplicationLogin.class).setup().get();
        // getEncryptionKey gives an empty string until the key arrives; mapping empty to null
        // makes await keep polling until a key is stored, and assertNotNull fails the test if
        // await returns null.
        assertNotNull(AppRun.await(() -> Utility.getEncryptionKey(login).isEmpty() ? null : "key"));
        return login;
    }

    private Intent forgotPassword(ApplicationLogin login) {
        // Returns the intent the login screen started after the tap, which the tests open as the
        // OTP screen.
        login.findViewById(R.id.tvForgotPassword).performClick();
        return AppRun.awaitNextActivity(login);
    }

    @Test
    public void forgotPasswordSetsTheNewPasswordAtTheBank() {
        ForgotPasswordOtp otpScreen = open(ForgotPasswordOtp.class, forgotPassword(login("17111222")));
        // The OTP is taken from the server's record for this mobile, so the test types exactly
        // what was sent.
        type(otpScreen, R.id.pv_otp, server.state().latestOtp("17111222"));
        SetupPassword setup = open(SetupPassword.class, submit(otpScreen));
        // setPassword returns the intent the setup screen starts after the password is accepted; a
        // successful reset goes back to the login screen.
        Intent toLogin = setPassword(setup, "7531");

        assertEquals(ApplicationLogin.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("7531", server.state().customer("100101").optString("Password"));
    }

    @Test
    public void aWrongOtpIsRefusedWithTheStandInsReasonAndThePasswordStays() {
        ForgotPasswordOtp otpScreen = open(ForgotPasswordOtp.class, forgotPassword(login("17111222")));
        // Chooses a code that cannot equal the real one: if the issued OTP is "000000" it types
        // "111111", otherwise "000000".
        type(otpScreen, R.id.pv_otp, server.state().latestOtp("17111222").equals("000000") ? "111111" : "000000");

        assertEquals("Invalid OTP: the OTP does not match", refused(otpScreen));
        // The OTP screen stays open after a refusal so the user can try again.
        assertFalse(otpScreen.isFinishing());
        // "2580" is the password the server held before the flow began, so an unchanged value
        // shows the refused OTP changed nothing.
        assertEquals("2580", server.state().customer("100101").optString("Password"));
    }

    @Test
    public void forgotPasswordIsRefusedWhenTheStoredMobileIsNotTheAccounts() {
        ApplicationLogin login = login("17000000");
        // Clears earlier toasts so the latest toast read below can only come from this tap.
        ShadowToast.reset();
        login.findViewById(R.id.tvForgotPassword).performClick();

        assertEquals("Mobile number 17000000 is not the one registered for account 100200301",
                AppRun.await(ShadowToast::getTextOfLatestToast));
        // Neither the registered mobile nor the stored one received an OTP, so the refusal
        // happened before any code was sent.
        assertNull(server.state().latestOtp("17111222"));
        assertNull(server.state().latestOtp("17000000"));
    }
}
