/*
 * Drives the Saya Dakpo games under Robolectric, logging in with the password each time so the
 * game flags and per-entry charges come from the login reply of a per-test BankServer. setUp
 * clears the static FingerprintLoginAsync fields those screens read, so each test sees only what
 * its own login sets. sayaDakpo can open both games in the server settings before that login. The
 * helpers pick the account, type entries and pay with the TPIN, and the tests check the balance,
 * starting at 48250.75, and the last row of the sayaDakpoEntries table.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.chaos.view.PinView;
import com.norneto.maximusflexi.Others.OthersDashboard;
import com.norneto.maximusflexi.SayaDakpo.SDAudienceQuiz;
import com.norneto.maximusflexi.SayaDakpo.SDAudienceQuizConfirmation;
import com.norneto.maximusflexi.SayaDakpo.SDAudienceQuizEntries;
import com.norneto.maximusflexi.SayaDakpo.SayaDakpoDashboard;
import com.norneto.maximusflexi.SayaDakpo.TryYourLuck;
import com.norneto.maximusflexi.SayaDakpo.TryYourLuckConfirmation;
import com.norneto.maximusflexi.SayaDakpo.WildCardEntry;
import com.norneto.maximusflexi.SayaDakpo.WildCardEntryConfirmation;
import com.norneto.maximusflexi.backgroundservice.FingerprintLoginAsync;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;

import java.math.BigDecimal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Saya Dakpo's try your luck, wild card entry and audience quiz, open or closed and priced by what
 * LOGIN returned, paid with the TPIN.
 */
@RunWith(RobolectricTestRunner.class)
public class SayaDakpoTest {

    private static final String ACCOUNT = "100200301";
    private BankServer server;
    /**
     * The server's state, kept for settings changes before login and for balance and table checks.
     */
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bank = server.state();
        // Only the password login of this test sets the flags and charges the screens read.
        FingerprintLoginAsync.TryluckEnableDisable = null;
        FingerprintLoginAsync.WildcardPaymentDisable = null;
        FingerprintLoginAsync.tryLuckCount = null;
        FingerprintLoginAsync.SaydakpoTryluckCharges = null;
        FingerprintLoginAsync.SaydakpoWildCardEntryCharges = null;
        FingerprintLoginAsync.SayadakpoWildCardEntryVoteCount = null;
        FingerprintLoginAsync.SaydakpoQuizCharges = null;
        FingerprintLoginAsync.SayadakpoAuditVoteCount = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs Karma in with the password, then Dashboard -> Others -> Saya Dakpo. */
    private SayaDakpoDashboard sayaDakpo(boolean open) throws Exception {
        // Both settings must be 0 to open the games, and must be in place before the login reads
        // them; without them both games refuse, as the closed test shows.
        if (open) {
            bank.settings().put("TryluckEnableDisable", "0").put("WildcardPaymentDisable", "0");
        }
        ApplicationLogin login = SignedInLogin.open();
        ((PinView) login.findViewById(R.id.et_password)).setText("2580");
        MainDashBoard dashboard = AppRun.openNext(login, MainDashBoard.class);
        // Drains every activity the dashboard started on its own, so the next openNext finds the
        // Others screen.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        dashboard.findViewById(R.id.iv_others).performClick();
        OthersDashboard others = AppRun.openNext(dashboard, OthersDashboard.class);
        others.findViewById(R.id.ll_saya_dakpo).performClick();
        return AppRun.openNext(others, SayaDakpoDashboard.class);
    }

    private static void pickAccount(Activity screen, int spinnerId) {
        Spinner spinner = screen.findViewById(spinnerId);
        assertNotNull(AppRun.await(spinner::getAdapter));
        // Index 1 must hold the signed-in account; the assertion fails otherwise.
        spinner.setSelection(1);
        assertEquals(ACCOUNT, spinner.getSelectedItem().toString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the TPIN, confirms and returns the result screen's header and text. */
    private static String pay(Activity confirm, int pin, String tpin) {
        CredentialRun.type(confirm, pin, tpin);
        CredentialRun.tap(confirm, R.id.btn_confirm);
        TransactionResultDisplay result = AppRun.openNext(confirm, TransactionResultDisplay.class);
        // Header and detail are joined with a newline so tests can check the status with
        // startsWith and the details with contains.
        return text(result, R.id.tv_headerStatus) + "\n" + text(result, R.id.tv_transaction_detail);
    }

    private JSONObject lastEntry() {
        // Last row of the table; on an empty table the index is -1 and optJSONObject yields null.
        return bank.table("sayaDakpoEntries").optJSONObject(bank.table("sayaDakpoEntries").length() - 1);
    }

    private WildCardEntryConfirmation wildCard(SayaDakpoDashboard dakpo, String entries) {
        WildCardEntry screen = wildCardForm(dakpo, entries);
        CredentialRun.tap(screen, R.id.btn_Submit);
        // Submits the form and waits for the confirmation screen.
        return AppRun.openNext(screen, WildCardEntryConfirmation.class);
    }

    /** The wild card entry form with an account picked and the entries typed, not yet submitted. */
    private WildCardEntry wildCardForm(SayaDakpoDashboard dakpo, String entries) {
        dakpo.findViewById(R.id.ll_wild_card_entry).performClick();
        WildCardEntry screen = AppRun.openNext(dakpo, WildCardEntry.class);
        pickAccount(screen, R.id.wild_card_entry_acc_spinner);
        CredentialRun.type(screen, R.id.et_vote_count, entries);
        return screen;
    }

    @Test
    public void tryYourLuckEntriesArePaidAtTheLoginCharge() throws Exception {
        SayaDakpoDashboard dakpo = sayaDakpo(true);
        dakpo.findViewById(R.id.ll_try_your_luck).performClick();
        TryYourLuck screen = AppRun.openNext(dakpo, TryYourLuck.class);
        pickAccount(screen, R.id.tryLuck_acc_spinner);
        CredentialRun.type(screen, R.id.et_vote_count, "3");
        // Three entries at the login charge show as 30.00, so 10.00 each, and the balance then
        // drops from 48250.75 to 48220.75.
        assertEquals("Amount Nu. 30.00", text(screen, R.id.tv_amount));
        CredentialRun.tap(screen, R.id.btn_Submit);
        TryYourLuckConfirmation confirm = AppRun.openNext(screen, TryYourLuckConfirmation.class);
        assertEquals("Nu. 30.00", text(confirm, R.id.tv_amount));

        String shown = pay(confirm, R.id.tryluck_mpin, "1357");
        assertTrue(shown, shown.startsWith("ENTRY SUCCESSFUL") && shown.contains("No. of entries: 3"));
        assertEquals(new BigDecimal("48220.75"), bank.balance(ACCOUNT));
        assertEquals("TRY YOUR LUCK", lastEntry().optString("Game"));
        assertEquals(3, lastEntry().optInt("Entries"));
    }

    @Test
    public void wildCardEntryIsRegisteredAndPaid() throws Exception {
        String shown = pay(wildCard(sayaDakpo(true), "2"), R.id.wildcardentry_mpin, "1357");

        // Two wild card entries cost 40.00, 20.00 each: 48250.75 becomes 48210.75.
        assertTrue(shown, shown.startsWith("REGISTRATION SUCCESSFUL") && shown.contains("Amount: BTN 40.00"));
        assertEquals(new BigDecimal("48210.75"), bank.balance(ACCOUNT));
        assertEquals("WILD CARD ENTRY", lastEntry().optString("Game"));
    }

    @Test
    public void aDoubleTapOnSubmitOpensOneConfirmation() throws Exception {
        WildCardEntry screen = wildCardForm(sayaDakpo(true), "2");
        // The first tap goes through CredentialRun, the second straight to performClick, and
        // exactly one confirmation may start.
        CredentialRun.tap(screen, R.id.btn_Submit);
        screen.findViewById(R.id.btn_Submit).performClick();
        AppRun.openNext(screen, WildCardEntryConfirmation.class);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void audienceQuizAnswerIsPaidAndRecorded() throws Exception {
        // The quiz is reached with the games left closed, so the closing flags do not cover it.
        SayaDakpoDashboard dakpo = sayaDakpo(false);
        dakpo.findViewById(R.id.ll_saya_dakpo_quiz).performClick();
        SDAudienceQuiz quiz = AppRun.openNext(dakpo, SDAudienceQuiz.class);
        ((RadioButton) quiz.findViewById(R.id.rbOption2)).setChecked(true);
        quiz.findViewById(R.id.btn_Submit).performClick();
        SDAudienceQuizEntries entries = AppRun.openNext(quiz, SDAudienceQuizEntries.class);
        pickAccount(entries, R.id.quiz_acc_spinner);
        CredentialRun.type(entries, R.id.et_vote_count, "4");
        CredentialRun.tap(entries, R.id.btn_Submit);
        SDAudienceQuizConfirmation confirm = AppRun.openNext(entries, SDAudienceQuizConfirmation.class);
        // Option 2, checked on the quiz screen, is carried through the entries screen to the
        // confirmation.
        assertEquals("Option2", text(confirm, R.id.tv_answer));

        String shown = pay(confirm, R.id.quiz_mpin, "1357");
        assertTrue(shown, shown.startsWith("PARTICIPATION SUCCESSFUL") && shown.contains("Answer: Option2"));
        // Four quiz entries cost 40.00, 10.00 each, leaving 48210.75.
        assertEquals(new BigDecimal("48210.75"), bank.balance(ACCOUNT));
        assertEquals("Option2", lastEntry().optString("Answer"));
    }

    @Test
    public void closedByTheLoginFlagsNeitherGameOpens() throws Exception {
        SayaDakpoDashboard dakpo = sayaDakpo(false);
        dakpo.findViewById(R.id.ll_try_your_luck).performClick();
        assertEquals("Try your luck is closed for this season.", ShadowToast.getTextOfLatestToast());
        dakpo.findViewById(R.id.ll_wild_card_entry).performClick();
        assertEquals("Wild card entry is closed for this season.", ShadowToast.getTextOfLatestToast());
        // Neither closed game starts a screen; each shows its closed message instead.
        assertNull(shadowOf(dakpo).getNextStartedActivity());
    }

    @Test
    public void wrongTpinOrMoreEntriesThanAllowedAreRefused() throws Exception {
        SayaDakpoDashboard dakpo = sayaDakpo(true);
        WildCardEntryConfirmation confirm = wildCard(dakpo, "2");
        CredentialRun.type(confirm, R.id.wildcardentry_mpin, "2468");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));
        // The refused TPIN is cleared from its field.
        assertEquals("", text(confirm, R.id.wildcardentry_mpin));

        dakpo.findViewById(R.id.ll_wild_card_entry).performClick();
        WildCardEntry screen = AppRun.openNext(dakpo, WildCardEntry.class);
        pickAccount(screen, R.id.wild_card_entry_acc_spinner);
        CredentialRun.type(screen, R.id.et_vote_count, "7");
        CredentialRun.tap(screen, R.id.btn_Submit);
        // Seven entries exceed the limit of 5, so submit is refused before any confirmation.
        assertEquals("No. of entries cannot be greater than 5", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("48250.75"), bank.balance(ACCOUNT));
        // With a refused TPIN and a refused submit, the balance stays 48250.75 and no entry row
        // was written.
        assertEquals(0, bank.table("sayaDakpoEntries").length());
    }
}
