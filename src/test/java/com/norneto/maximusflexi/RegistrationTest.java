package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Registration: sign up (new customer) and sign in (existing customer, new device), each OTP then password. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** RegistrationChoice with the device key fetched from the stand-in. */
    private RegistrationChoice choice() {
        RegistrationChoice choice = Robolectric.buildActivity(RegistrationChoice.class).setup().get();
        Utility.getEncryptionKey(choice);
        assertNotNull(AppRun.await(() -> Utility.getEncryptionKey(choice).isEmpty() ? null : "key"));
        return choice;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull("no screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static Intent submit(Activity activity) {
        activity.findViewById(R.id.btn_submit).performClick();
        return AppRun.awaitNextActivity(activity);
    }

    /** Types the password twice on SetupPassword and submits: the next screen's intent. */
    static Intent setPassword(SetupPassword setup, String password) {
        type(setup, R.id.pv_password, password);
        type(setup, R.id.pv_re_password, password);
        return submit(setup);
    }

    private SignUp signUpScreen() {
        RegistrationChoice choice = choice();
        choice.findViewById(R.id.tv_sign_up).performClick();
        TermAndCondition terms = open(TermAndCondition.class, AppRun.awaitNextActivity(choice));
        terms.findViewById(R.id.btn_accept).performClick();
        return open(SignUp.class, AppRun.awaitNextActivity(terms));
    }

    private Intent signUp(SignUp signUp, String account, String mobile) {
        type(signUp, R.id.et_account_number, account);
        type(signUp, R.id.et_mobile_number, mobile);
        ((CheckBox) signUp.findViewById(R.id.cb_toMobile)).setChecked(true);
        return submit(signUp);
    }

    @Test
    public void signUpRegistersTheNewCustomerAndSignsIn() {
        Intent toOtp = signUp(signUpScreen(), "100200521", "17555666");

        SignUpOtp otpScreen = open(SignUpOtp.class, toOtp);
        String otp = server.state().latestOtp("17555666");
        assertNotNull("the stand-in sent an OTP to the customer's mobile", otp);
        type(otpScreen, R.id.pv_otp, otp);
        SetupPassword setup = open(SetupPassword.class, submit(otpScreen));
        Intent toLogin = setPassword(setup, "1470");

        assertEquals(ApplicationLogin.class.getName(), toLogin.getComponent().getClassName());
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(1, db.getIsUserSignedIn());
        assertEquals("100103", db.getCustomerId());
        assertEquals("U100103", db.getUserId());
        assertEquals("100200521", db.getAccountNumber().get(0));
        assertEquals("17555666", db.getPhoneNumber());
        assertEquals("Sonam Dorji", Utility.getName(setup));
        JSONObject sonam = server.state().customer("100103");
        assertEquals("1470", sonam.optString("Password"));
        assertTrue(sonam.optBoolean("Registered"));
    }

    @Test
    public void signInOnANewDeviceSendsTheOtpToTheRegisteredMobileAndSetsTheNewPassword() {
        RegistrationChoice choice = choice();
        choice.findViewById(R.id.tv_sign_in).performClick();
        SignIn signIn = open(SignIn.class, AppRun.awaitNextActivity(choice));
        type(signIn, R.id.et_account_number, "100200301");
        ((CheckBox) signIn.findViewById(R.id.cb_toMobile)).setChecked(true);

        SignInOtp otpScreen = open(SignInOtp.class, submit(signIn));
        type(otpScreen, R.id.pv_otp, server.state().latestOtp("17111222"));
        SetupPassword setup = open(SetupPassword.class, submit(otpScreen));
        Intent toLogin = setPassword(setup, "9630");

        assertEquals(ApplicationLogin.class.getName(), toLogin.getComponent().getClassName());
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(1, db.getIsUserSignedIn());
        assertEquals("100101", db.getCustomerId());
        assertEquals("17111222", db.getPhoneNumber());
        assertEquals("9630", server.state().customer("100101").optString("Password"));
    }
}
