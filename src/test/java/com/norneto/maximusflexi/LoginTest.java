/*
 * Tests the login screen against a local bank server: PIN login, biometric login, the forced MPIN
 * change, refusals that show the server's message, and the dashboard dialog that turns biometric
 * login on. setUp writes the signed-in state into the app's local database and waits until the
 * device encryption key is available, because the password is sent encrypted with it. Each test
 * opens ApplicationLogin through openLogin, which also waits for the number request that runs on
 * open, then types a PIN or drives the biometric prompt. It checks the next activity, any alert
 * dialog, and what the server recorded.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.chaos.view.PinView;
import com.norneto.maximusflexi.backgroundservice.GetWhatsappMobileDetailsAsync;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.passwordmanagement.ChangeMpin;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.Utility;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Log in with the password or biometrics, and the dashboard's biometric opt-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BankServer server;
    private Bank bank;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Kept so that tests can change customers and settings and read back the requests the app
        // sent.
        bank = server.state();
        app = RuntimeEnvironment.getApplication();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // Cleared so that openLogin's wait sees only the value fetched for this test's screen, not
        // one left by an earlier test.
        GetWhatsappMobileDetailsAsync.whatsappNumber = null;
        // Karma Wangchuk signed in on this device, as SignUpAsync and SetupPasswordAsync leave the local DB.
        DatabaseHelper db = new DatabaseHelper(app);
        // Phone 17111222 maps to account 100200301, which the LOGIN request is later checked to
        // carry, and customer 100101 is the record whose DeviceID and ChangeTpin the tests change.
        db.setPhoneNumber("17111222", "100200301");
        db.setIsUerSignedIn(1);
        db.setCustomerAndUserId("100101", "U100101");
        // Any activity can serve as the Context for the key call, so this one is built but never
        // set up.
        SplashScreen any = Robolectric.buildActivity(SplashScreen.class).get();
        // Called once before polling; the await then keeps calling until the key comes back
        // non-empty, since the password is encrypted with it.
        Utility.getEncryptionKey(any);
        AppRun.await(() -> Utility.getEncryptionKey(any).isEmpty() ? null : Utility.getEncryptionKey(any));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ApplicationLogin openLogin() {
        // setup() runs the screen to resumed, which starts the number request that the assertion
        // below waits on.
        ApplicationLogin login = Robolectric.buildActivity(ApplicationLogin.class).setup().get();
        // GetWhatsappMobileDetails runs on open; wait for it so later checks see a settled screen.
        assertEquals(bank.settings().optString("WhatsappMobileNumber"),
                AppRun.await(() -> GetWhatsappMobileDetailsAsync.whatsappNumber));
        return login;
    }

    private static void type(ApplicationLogin login, String pin) {
        ((PinView) login.findViewById(R.id.et_password)).setText(pin);
    }

    /** Runs the looper for half a second: time enough for a request, had one been sent, to reach the stand-in. */
    private static void settle() {
        // Returning null until the deadline passes keeps AppRun.await running the looper for about
        // 500 ms, and Boolean.TRUE ends the wait.
        long until = System.currentTimeMillis() + 500;
        AppRun.await(() -> System.currentTimeMillis() > until ? Boolean.TRUE : null);
    }

    private static AlertDialog awaitAlert() {
        return AppRun.await(() -> {
            // Only a dialog that is showing and titled "Alert !" counts, so an earlier or
            // unrelated dialog is not taken for the server's refusal.
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing() && "Alert !".equals(shadowOf(latest).getTitle().toString())
                    ? latest : null;
        });
    }

    @Test
    public void passwordLoginOpensDashboardWithCustomerName() throws Exception {
        ApplicationLogin login = openLogin();

        // Setting four digits is enough to send the login with no button tap;
        // pinShorterThanFourDoesNotSend shows that three digits send nothing.
        type(login, "2580");
        Intent next = AppRun.awaitNextActivity(login);

        assertNotNull(next);
        assertEquals(MainDashBoard.class.getName(), next.getComponent().getClassName());
        assertEquals(ComingFrom.MAIN_DASHBOARD, next.getSerializableExtra("comingFrom"));
        assertTrue(login.isFinishing());
        assertEquals("Karma Wangchuk", Utility.getName(login));
        // The login response copies the server's AmountDigitLength setting into the static field
        // LoginAsync.AmountDigitLength.
        assertEquals(bank.settings().optString("AmountDigitLength"), LoginAsync.AmountDigitLength);
        // The stand-in read the password the app encrypted with this device's key, and took the device as signed in.
        JSONObject sent = bank.lastRequest("LOGIN");
        assertEquals("100200301", sent.getString("AccountNumber"));
        assertEquals("2580", bank.decryptField(sent, "Password"));
        assertEquals(Utility.getDeviceId(login), bank.customer("100101").getString("DeviceID"));

        // Built from the same intent, the dashboard's header must show the name that the login
        // stored.
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class, next).setup().get();
        assertEquals("Karma Wangchuk", ((TextView) dashboard.findViewById(R.id.tv_header_name)).getText().toString());
    }

    @Test
    public void passwordLoginOpensTheDashboardOnce() {
        ApplicationLogin login = openLogin();

        type(login, "2580");

        assertEquals(MainDashBoard.class.getName(), AppRun.awaitNextActivity(login).getComponent().getClassName());
        // The dashboard intent has been consumed, so any further started activity would mean the
        // login was handled twice.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServersReasonAndStays() {
        ApplicationLogin login = openLogin();

        type(login, "1111");
        AlertDialog alert = awaitAlert();

        assertNotNull(alert);
        assertEquals("Invalid password: the password entered is wrong", shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        // After a refusal the PIN field is cleared, and no DeviceID is recorded, because the
        // device is taken as signed in only when a login succeeds.
        assertEquals("", ((PinView) login.findViewById(R.id.et_password)).getText().toString());
        assertFalse(bank.customer("100101").has("DeviceID"));
    }

    @Test
    public void pinShorterThanFourDoesNotSend() {
        ApplicationLogin login = openLogin();

        type(login, "258");
        // settle gives a request time to arrive, so the null below means that nothing was sent,
        // not merely that nothing has arrived yet.
        settle();

        assertNull(bank.lastRequest("LOGIN"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void changeTpinZeroForcesChangeMpinFirst() throws Exception {
        // With ChangeTpin set to "0" on the server record, login goes to ChangeMpin, with "LOGIN"
        // as comingFrom, instead of the dashboard, and LoginAsync keeps the flag value.
        bank.customer("100101").put("ChangeTpin", "0");
        ApplicationLogin login = openLogin();

        type(login, "2580");
        Intent next = AppRun.awaitNextActivity(login);

        assertNotNull(next);
        assertEquals(ChangeMpin.class.getName(), next.getComponent().getClassName());
        assertEquals("LOGIN", next.getStringExtra("comingFrom"));
        assertEquals("0", LoginAsync.changeTPInFlag);
    }

    @Test
    public void biometricLoginOpensDashboard() throws Exception {
        // This preference decides whether the fingerprint icon is shown; the test asserts that it
        // is visible below.
        BaseApplication.writePref("finger_print_enabled", "true");
        // A password login on this device left it as the customer's device.
        bank.customer("100101").put("DeviceID", Utility.getDeviceId(app));
        ApplicationLogin login = openLogin();

        View fingerprint = login.findViewById(R.id.iv_finger_print);
        assertEquals(View.VISIBLE, fingerprint.getVisibility());
        fingerprint.performClick();
        // A finger the sensor does not match sends nothing; the prompt stays for another try.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        settle();
        assertNull(bank.lastRequest("LOGINBYSENSOR"));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Intent next = AppRun.awaitNextActivity(login);

        assertNotNull(next);
        assertEquals(MainDashBoard.class.getName(), next.getComponent().getClassName());
        assertEquals(ComingFrom.MAIN_DASHBOARD, next.getSerializableExtra("comingFrom"));
        // Only the biometric path adds the comingFromFP marker, and its LOGINBYSENSOR request
        // carries the account number without a Password field.
        assertEquals("LoginFingerPrint", next.getStringExtra("comingFromFP"));
        JSONObject sent = bank.lastRequest("LOGINBYSENSOR");
        assertEquals("100200301", sent.getString("AccountNumber"));
        assertFalse(sent.has("Password"));
        assertEquals("Karma Wangchuk", Utility.getName(login));
    }

    @Test
    public void biometricLoginFromAnotherDeviceShowsServersReason() throws Exception {
        BaseApplication.writePref("finger_print_enabled", "true");
        // A DeviceID that differs from this device's id makes the server refuse the sensor login,
        // and the alert must show the server's own text.
        bank.customer("100101").put("DeviceID", "another-device");
        ApplicationLogin login = openLogin();

        login.findViewById(R.id.iv_finger_print).performClick();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AlertDialog alert = awaitAlert();

        assertNotNull(alert);
        assertEquals("Biometric login is not set up on this device: log in with your password first",
                shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void dashboardOptInEnablesBiometricLogin() {
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        Intent intent = new Intent(app, MainDashBoard.class).putExtra("comingFrom", ComingFrom.MAIN_DASHBOARD);
        Robolectric.buildActivity(MainDashBoard.class, intent).setup();

        AlertDialog optIn = null;
        // The opt-in is found by its message among all shown dialogs, because the dashboard may
        // show others at the same time.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && "Allow app for Biometric authentication".equals(
                    String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                optIn = (AlertDialog) d;
            }
        }
        assertNotNull(optIn);
        optIn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that the positive button's handler has written the preference
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("true", BaseApplication.readPref("finger_print_enabled"));
        // A login screen opened afterwards must show the fingerprint icon, the visible effect of
        // the stored preference.
        ApplicationLogin login = openLogin();
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_finger_print).getVisibility());
    }
}
