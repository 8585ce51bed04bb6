/*
 * Covers the actions on the login screen that need no sign-in: dialling the toll-free line,
 * opening a chat in WhatsApp, and sending feedback about a product. Each test opens the login
 * screen, taps one icon, and checks either the intent the app starts or what the bank server
 * stored. The chat tests change the test environment first (a server setting, or installed
 * packages) to steer which link and which app are used. The feedback tests check both the accepted
 * path, where a row is saved, and the refusals the screen makes before anything is sent.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.Spinner;

import bankstandin.BankServer;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** From the login screen: Contact us, the WhatsApp chat (GetWhatsappMobileDetails) and feedback (GetProductList, FeedBackRequest). */
@RunWith(RobolectricTestRunner.class)
public class ContactAndFeedbackTest {

    /**
     * Started fresh for each test, so the feedback table and the settings begin unchanged every
     * time.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Moves the clock by the same 3 seconds that CredentialRun.tap uses, so the plain
        // performClick calls below get past the screens' double-tap guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void contactUsDialsTheTollFreeLine() {
        // Taps the contact icon on the login screen and returns the ContactUs screen it starts.
        ContactUs contact = SignedInLogin.next(SignedInLogin.open(), R.id.iv_contact_us, ContactUs.class);

        contact.findViewById(R.id.tv_call_toll_free).performClick();

        // Dialling only starts an intent, so the test checks the recorded intent rather than any
        // call.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and does not call
        // it.
        assertEquals("tel:5550", dial.getDataString());
    }

    @Test
    public void whatsappOpensTheChatWithTheNumberTheBankGives() throws Exception {
        // The chat number comes from the server's settings, so changing it here must change the
        // URL below.
        server.state().settings().put("WhatsappMobileNumber", "97517999888");
        ApplicationLogin login = SignedInLogin.open();

        login.findViewById(R.id.iv_whatsapp).performClick();

        Intent chat = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // With neither WhatsApp package installed, a single VIEW intent opens the api.whatsapp.com
        // link with the server's number.
        assertEquals("https://api.whatsapp.com/send?phone=97517999888", chat.getDataString());
    }

    @Test
    public void withBothWhatsAppAppsTheUserPicksOne() {
        for (String app : new String[] {"com.whatsapp", "com.whatsapp.w4b"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            // Installing both packages makes the app ask which one to use instead of opening a
            // link straight away.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        ApplicationLogin login = SignedInLogin.open();

        login.findViewById(R.id.iv_whatsapp).performClick();

        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("WhatsApp Messenger", choice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("WhatsApp Business", choice.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Picking the negative button chooses WhatsApp Business.
        choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent chat = AppRun.awaitNextActivity(login);
        // The chat intent is addressed to the chosen package.
        assertEquals("com.whatsapp.w4b", chat.getPackage());
        // The URL takes the wa.me form when an installed app is picked, unlike the
        // api.whatsapp.com link above.
        assertEquals("https://wa.me/97517100100", chat.getDataString());
    }

    /** Feedback opened from the login screen with the products the bank lists. */
    private Feedback openFeedback() {
        Feedback feedback = SignedInLogin.next(SignedInLogin.open(), R.id.iv_feedback, Feedback.class);
        Spinner products = feedback.findViewById(R.id.sp_feedback_type);
        // Five entries: a "Select product" prompt at index 0, then the products the bank lists,
        // with Debit Card at index 3.
        assertEquals(5, products.getAdapter().getCount());
        assertEquals("Select product", products.getAdapter().getItem(0));
        assertEquals("Debit Card", products.getAdapter().getItem(3));
        return feedback;
    }

    private static void fill(Feedback feedback, int product, String email, String comment) {
        ((Spinner) feedback.findViewById(R.id.sp_feedback_type)).setSelection(product);
        ((EditText) feedback.findViewById(R.id.et_feedback_email)).setText(email);
        ((EditText) feedback.findViewById(R.id.et_feedback_comment)).setText(comment);
        // Submits with a plain performClick; setUp has already moved the clock past the tap guard.
        feedback.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void feedbackIsKeptByTheBank() throws Exception {
        Feedback feedback = openFeedback();

        fill(feedback, 3, "karma@example.com", "The card was delivered quickly.");

        // Submitting closes the screen once the server accepts the feedback, so waiting for
        // finishing means the reply has come back.
        assertNotNull(AppRun.await(() -> feedback.isFinishing() ? true : null));
        // The toast names the chosen product and the reference the server gives, FB00001 for the
        // first row stored.
        assertEquals("Thank you for your feedback on Debit Card. Reference FB00001.", ShadowToast.getTextOfLatestToast());
        JSONArray kept = server.state().table("feedback");
        // Exactly one row is stored, so a single submit never saves twice.
        assertEquals(1, kept.length());
        JSONObject row = kept.getJSONObject(0);
        assertEquals("100200301", row.getString("AccountNumber"));
        assertEquals("Debit Card", row.getString("PRODUCTTYPE"));
        assertEquals("karma@example.com", row.getString("Email"));
        assertEquals("The card was delivered quickly.", row.getString("Comment"));
    }

    @Test
    public void theScreenRefusesAMissingProductOrAnEmptyMessage() {
        Feedback feedback = openFeedback();

        fill(feedback, 0, "karma@example.com", "Fine.");
        // Index 0 is the prompt, so the screen refuses the submit with a toast.
        assertEquals("Please select Product", ShadowToast.getTextOfLatestToast());

        fill(feedback, 1, "karma@example.com", "");
        EditText comment = feedback.findViewById(R.id.et_feedback_comment);
        // An empty comment is reported as an error on the comment field, not as a toast.
        assertEquals("Please Enter your feedback", String.valueOf(comment.getError()));

        // Neither refusal reaches the server: it records no FeedBackRequest and stores no feedback
        // row.
        assertNull(server.state().lastRequest("FeedBackRequest"));
        assertEquals(0, server.state().table("feedback").length());
    }
}
