/*
 * Tests registration against a local bank server along two paths. Sign-up goes RegistrationChoice,
 * TermAndCondition, SignUp, SignUpOtp, SetupPassword and ends at ApplicationLogin; sign-in on a
 * new device goes RegistrationChoice, SignIn, SignInOtp, SetupPassword. The static helpers open
 * the next screen only after checking its class, type text straight into views, and submit either
 * waiting for the next screen or reading the refusal toast. OTPs are read from the server's state
 * for the mobile they were sent to. Success is checked in the local DatabaseHelper and in the
 * server's customer record; refusals are checked by requests and OTPs that never reached the
 * server.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.signin.SignIn;
import com.norneto.maximusflexi.signin.SignInOtp;
import com.norneto.maximusflexi.signup.SignUp;
import com.norneto.maximusflexi.signup.SignUpOtp;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Registration: sign up (new customer) and sign in (existing customer, new device), each OTP then password. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Started before each test and stopped after it.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Moves the shadow clock three seconds forward before any screen is built.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** RegistrationChoice with the device key fetched from the stand-in. */
    private RegistrationChoice choice() {
        // The first call may return an empty key; the await polls until it is non-empty, so later
        // screens always find a key.
        RegistrationChoice choice = Robolectric.buildActivity(RegistrationChoice.class).setup().get();
        Utility.getEncryptionKey(choice);
        assertNotNull(AppRun.await(() -> Utility.getEncryptionKey(choice).isEmpty() ? null : "key"));
        return choice;
    }

    /**
     * Fails with "no screen was opened" on a null intent, otherwise checks the target class and
     * builds the screen from that intent so its extras carry over.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull("no screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sets the text directly, so no key or editor events fire.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks btn_submit and returns the intent of the next screen started.
     */
    static Intent submit(Activity activity) {
        activity.findViewById(R.id.btn_submit).performClick();
        return AppRun.awaitNextActivity(activity);
    }

    /** Clicks submit where the screen or the stand-in refuses: the toast shown. */
    static String refused(Activity activity) {
        // click() resets the toast first, so the text returned is the one this submit produced.
        click(activity);
        return AppRun.await(ShadowToast::getTextOfLatestToast);
    }

    /** Clicks submit past the screen's double-tap guard. */
    static void click(Activity activity) {
        // Cleared so a toast from an earlier step is not mistaken for this submit's answer.
        ShadowToast.reset();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        activity.findViewById(R.id.btn_submit).performClick();
    }

    /** Types the password twice on SetupPassword and submits: the next screen's intent. */
    static Intent setPassword(SetupPassword setup, String password) {
        // Both fields get the same text so the match check passes.
        type(setup, R.id.pv_password, password);
        type(setup, R.id.pv_re_password, password);
        return submit(setup);
    }

    private SignUp signUpScreen() {
        RegistrationChoice choice = choice();
        choice.findViewById(R.id.tv_sign_up).performClick();
        // Accepting the terms is the only way the test reaches SignUp from the choice screen.
        TermAndCondition terms = open(TermAndCondition.class, AppRun.awaitNextActivity(choice));
        terms.findViewById(R.id.btn_accept).performClick();
        return open(SignUp.class, AppRun.awaitNextActivity(terms));
    }

    /**
     * Checking cb_toMobile selects the SMS mode; without it SignUp refuses with "Please select SMS
     * mode" (see signUpScreenChecksItsFieldsBeforeSending).
     */
    private static void fill(SignUp signUp, String account, String mobile) {
        type(signUp, R.id.et_account_number, account);
        type(signUp, R.id.et_mobile_number, mobile);
        ((CheckBox) signUp.findViewById(R.id.cb_toMobile)).setChecked(true);
    }

    private SignUpOtp signUpOtp() {
        SignUp signUp = signUpScreen();
        fill(signUp, "100200521", "17555666");
        return open(SignUpOtp.class, submit(signUp));
    }

    @Test
    public void signUpRegistersTheNewCustomerAndSignsIn() {
        SignUp signUp = signUpScreen();
        fill(signUp, "100200521", "17555666");
        // The referral code is checked at the end through the "referrerUrl" preference.
        type(signUp, R.id.et_referral_code, "KW1357");

        SignUpOtp otpScreen = open(SignUpOtp.class, submit(signUp));
        // The OTP the server issued for this mobile, typed as a user would type it from the SMS.
        String otp = server.state().latestOtp("17555666");
        assertNotNull("the stand-in sent an OTP to the customer's mobile", otp);
        type(otpScreen, R.id.pv_otp, otp);
        SetupPassword setup = open(SetupPassword.class, submit(otpScreen));
        Intent toLogin = setPassword(setup, "1470");

        assertEquals(ApplicationLogin.class.getName(), toLogin.getComponent().getClassName());
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // After setPassword, the database marks the user as signed in and holds the customer,
        // user, account and phone the server returned.
        assertEquals(1, db.getIsUserSignedIn());
        assertEquals("100103", db.getCustomerId());
        assertEquals("U100103", db.getUserId());
        assertEquals("100200521", db.getAccountNumber().get(0));
        assertEquals("17555666", db.getPhoneNumber());
        assertEquals("Sonam Dorji", Utility.getName(setup));
        JSONObject sonam = server.state().customer("100103");
        // The server's customer record holds the password exactly as typed.
        assertEquals("1470", sonam.optString("Password"));
        assertTrue(sonam.optBoolean("Registered"));
        // The referral code given on sign-up names Karma Wangchuk as the referrer.
        assertTrue(setup.getSharedPreferences("MyPrefs", 0).getString("referrerUrl", "").startsWith("100200301_17111222_"));
    }

    @Test
    public void signUpIsRefusedForAnAccountTheBankDoesNotHaveOrAMobileThatIsNotTheAccounts() {
        SignUp signUp = signUpScreen();
        // An account the server does not have is refused.
        fill(signUp, "100200999", "17555666");
        assertEquals("Invalid account: 100200999 is not an account of this bank", refused(signUp));
        // The refusal also clears the account field.
        assertEquals("", ((EditText) signUp.findViewById(R.id.et_account_number)).getText().toString());

        // A real account with a mobile that is not its own is refused too.
        fill(signUp, "100200521", "17111222");
        assertEquals("Mobile number 17111222 is not the one registered for account 100200521", refused(signUp));
        // No OTP was issued to either mobile, so neither refusal got as far as sending one.
        assertNull(server.state().latestOtp("17555666"));
        assertNull(server.state().latestOtp("17111222"));
    }

    @Test
    public void theKeyboardsDoneAndASubmitTapRightAfterSendOneVerification() {
        SignUpOtp otpScreen = signUpOtp();
        type(otpScreen, R.id.pv_otp, server.state().latestOtp("17555666"));
        // The number of dialogs shown so far, used as the baseline for the single verification
        // expected below.
        int shown = ShadowDialog.getShownDialogs().size();
        ((TextView) otpScreen.findViewById(R.id.pv_otp)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Submitting right after the keyboard's Done must not start a second verification.
        otpScreen.findViewById(R.id.btn_submit).performClick();

        // Each verification shows its progress dialog when it starts.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        open(SetupPassword.class, AppRun.awaitNextActivity(otpScreen));
    }

    @Test
    public void aWrongOtpIsRefusedWithTheStandInsReasonAndNothingIsRegistered() {
        SignUpOtp otpScreen = signUpOtp();
        // Picks a six-digit code that surely differs from the real OTP: 111111 if the real one is
        // 000000, else 000000.
        type(otpScreen, R.id.pv_otp, server.state().latestOtp("17555666").equals("000000") ? "111111" : "000000");

        assertEquals("Invalid OTP: the OTP does not match", refused(otpScreen));
        // After the refusal the OTP screen finishes, and the checks below show nothing was
        // registered on the server or locally.
        assertTrue(otpScreen.isFinishing());
        assertFalse(server.state().customer("100103").optBoolean("Registered"));
        assertEquals(0, new DatabaseHelper(otpScreen).getIsUserSignedIn());
    }

    @Test
    public void aPasswordCannotBeSetWithoutTheOtpBeingVerified() {
        // Seeds only the phone and account, as if sign-up had been submitted but its OTP never
        // verified.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).setPhoneNumber("17555666", "100200521");
        choice();
        // SetupPassword is built directly, skipping the OTP screen.
        SetupPassword setup = Robolectric.buildActivity(SetupPassword.class).setup().get();
        type(setup, R.id.pv_password, "1470");
        type(setup, R.id.pv_re_password, "1470");
        setup.findViewById(R.id.btn_submit).performClick();

        // Waits for the dialog titled "Alert !" specifically, since a different dialog may be the
        // latest one when polling starts.
        AlertDialog alert = AppRun.await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && "Alert !".equals(String.valueOf(shadowOf(latest).getTitle())) ? latest : null;
        });
        assertEquals("Invalid OTP: verify the OTP sent to 17555666 before setting a password",
                shadowOf(alert).getMessage().toString());
        // The customer's password on the server is still empty.
        assertEquals("", server.state().customer("100103").optString("Password"));
    }

    @Test
    public void signUpScreenChecksItsFieldsBeforeSending() {
        SignUp signUp = signUpScreen();
        EditText account = signUp.findViewById(R.id.et_account_number);
        // Each submit reveals the next failing check in order: empty account, 8 digits instead of
        // 9, empty mobile, then the unchecked SMS mode.
        click(signUp);
        assertEquals("Account No. can't be empty", account.getError().toString());
        type(signUp, R.id.et_account_number, "10020052");
        click(signUp);
        assertEquals("Please enter 9 digit Account No.", account.getError().toString());
        type(signUp, R.id.et_account_number, "100200521");
        click(signUp);
        assertEquals("Mobile No. can't be empty", ((EditText) signUp.findViewById(R.id.et_mobile_number)).getError().toString());
        type(signUp, R.id.et_mobile_number, "17555666");
        assertEquals("Please select SMS mode", refused(signUp));
        // None of these checks let a SIGNUP request reach the server.
        assertNull(server.state().lastRequest("SIGNUP"));
    }

    @Test
    public void otpAndPasswordScreensCheckLengthAndMatch() {
        SignUpOtp otpScreen = signUpOtp();
        // Five digits fail the screen's six-digit check before anything is sent.
        type(otpScreen, R.id.pv_otp, "12345");
        assertEquals("Please enter 6 digit OTP", refused(otpScreen));
        // Length is checked locally: VERIFYOTP never reached the server.
        assertNull(server.state().lastRequest("VERIFYOTP"));

        // SetupPassword is built directly; only its local checks are exercised.
        SetupPassword setup = Robolectric.buildActivity(SetupPassword.class).setup().get();
        type(setup, R.id.pv_password, "147");
        type(setup, R.id.pv_re_password, "147");
        // Three digits fail the four-digit rule; 1470 and 1407 then fail the match rule.
        assertEquals("Password must contain 4 digits", refused(setup));
        type(setup, R.id.pv_password, "1470");
        type(setup, R.id.pv_re_password, "1407");
        assertEquals("Password and Confirm Password should be same", refused(setup));
        // Neither local refusal sent a CREATEPASSWORD request.
        assertNull(server.state().lastRequest("CREATEPASSWORD"));
    }

    @Test
    public void signInIsRefusedForAnAccountNotYetRegisteredForMobileBanking() {
        RegistrationChoice choice = choice();
        choice.findViewById(R.id.tv_sign_in).performClick();
        SignIn signIn = open(SignIn.class, AppRun.awaitNextActivity(choice));
        type(signIn, R.id.et_account_number, "100200521");
        ((CheckBox) signIn.findViewById(R.id.cb_toMobile)).setChecked(true);

        // 100200521 is used unregistered here, so sign-in points to Sign Up and issues no OTP.
        assertEquals("Account 100200521 is not registered for mobile banking: use Sign Up", refused(signIn));
        assertNull(server.state().latestOtp("17555666"));
    }

    @Test
    public void signInOnANewDeviceSendsTheOtpToTheRegisteredMobileAndSetsTheNewPassword() {
        RegistrationChoice choice = choice();
        choice.findViewById(R.id.tv_sign_in).performClick();
        SignIn signIn = open(SignIn.class, AppRun.awaitNextActivity(choice));
        type(signIn, R.id.et_account_number, "100200301");
        ((CheckBox) signIn.findViewById(R.id.cb_toMobile)).setChecked(true);

        // For sign-in the OTP goes to 17111222, the mobile already recorded for account 100200301.
        SignInOtp otpScreen = open(SignInOtp.class, submit(signIn));
        type(otpScreen, R.id.pv_otp, server.state().latestOtp("17111222"));
        SetupPassword setup = open(SetupPassword.class, submit(otpScreen));
        Intent toLogin = setPassword(setup, "9630");

        assertEquals(ApplicationLogin.class.getName(), toLogin.getComponent().getClassName());
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(1, db.getIsUserSignedIn());
        assertEquals("100101", db.getCustomerId());
        assertEquals("17111222", db.getPhoneNumber());
        // The new password replaces the old one in the server's record for customer 100101.
        assertEquals("9630", server.state().customer("100101").optString("Password"));
    }
}
