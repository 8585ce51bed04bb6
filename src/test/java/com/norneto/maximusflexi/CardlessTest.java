/*
 * Runs the cardless withdrawal flow end to end under Robolectric against a local bank server that
 * each test starts and stops. Each test signs a customer in, opens the withdrawal screen from the
 * dashboard, waits for the account's balance, then chooses an amount, types a TPIN and confirms.
 * The assertions read both what the app shows (the result screen, toasts, field text) and the
 * server's state (balance, held requests, OTPs), so a pass means the two agree. The server must be
 * up before signIn, because signIn waits for the device's key to come back from it.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.cardlesswithdrawal.CardlessWithdrawal;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cardless withdrawal from the dashboard: the account's balance, then the amount held with the TPIN and a code sent. */
@RunWith(RobolectricTestRunner.class)
public class CardlessTest {

    /**
     * One server per test, started in setUp and stopped in tearDown, so balances and held requests
     * never carry over from one test to the next.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Runs only after the server is up, since signIn waits on the server for the device's
        // encryption key; the mobile number given here is the one whose latest OTP the first test
        // compares with the held code.
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The dashboard's cardless screen with the account picked and its balance shown. */
    private CardlessWithdrawal openWithAccount() {
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // getNextStartedActivity removes each intent it returns, so this empty loop drains
        // whatever the dashboard started during setup; without it, the read after the click could
        // return one of those instead of the cardless screen.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        dashboard.findViewById(R.id.iv_cardless).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CardlessWithdrawal.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the screen is built from that intent
        // here.
        CardlessWithdrawal screen = CredentialRun.open(CardlessWithdrawal.class, next);
        BillRun.pickAccount(screen, R.id.cardless_acc_spinner, "100200301");
        TextView balance = screen.findViewById(R.id.tv_available_balance);
        // The lambda yields null until the label starts with "Available", so the wait ends only
        // once the balance has come back from the server.
        AppRun.await(() -> balance.getText().toString().startsWith("Available") ? true : null);
        // Checks against the server's own figure, formatted by Bank.money, so this helper does not
        // hard-code the seed balance.
        assertEquals("Available Balance Nu. " + Bank.money(server.state().balance("100200301")), balance.getText().toString());
        return screen;
    }

    /**
     * Picks the amount with one of the fixed-amount buttons, types the TPIN and confirms through
     * tap, which first moves the clock past the double-tap guard.
     */
    private void withdraw(CardlessWithdrawal screen, int amountButton, String tpin) {
        screen.findViewById(amountButton).performClick();
        CredentialRun.type(screen, R.id.cardless_pinview, tpin);
        CredentialRun.tap(screen, R.id.cardless_btn_confirm);
    }

    @Test
    public void theAmountIsHeldAndACodeSentToTheMobile() {
        CardlessWithdrawal screen = openWithAccount();
        // "1357" is the TPIN the server accepts for this customer; the wrong-TPIN test uses "1111"
        // to get a refusal.
        withdraw(screen, R.id.btn_1000, "1357");

        Intent result = AppRun.awaitNextActivity(screen);
        assertEquals(TransactionResultDisplay.class.getName(), result.getComponent().getClassName());
        TransactionResultDisplay shown = CredentialRun.open(TransactionResultDisplay.class, result);
        String text = ((TextView) shown.findViewById(R.id.tv_transaction_detail)).getText().toString();
        assertTrue(text, text.startsWith("Cardless withdrawal of Nu. 1000.00 from account 100200301 is ready."));
        // The untouched balance is 48250.75 (see the wrong-TPIN test), so holding 1000.00 leaves
        // 48250.75 - 1000.00 = 47250.75; the amount leaves the account as soon as the request is
        // made.
        assertEquals("47250.75", Bank.money(server.state().balance("100200301")));
        JSONObject held = server.state().find("cardlessRequests", "AccountNumber", "100200301");
        assertEquals("1000.00", held.optString("Amount"));
        // The code stored with the held request must equal the last OTP the server made for the
        // signed-in mobile, which ties the held amount to the code sent.
        assertEquals(server.state().latestOtp("17111222"), held.optString("Code"));
    }

    @Test
    public void tooLittleMoneyIsRefused() {
        // Set before the screen opens, so the balance label and the server agree on 500.00, and a
        // withdrawal of 1000 is larger than the balance.
        server.state().setBalance("100200301", "500.00");
        CardlessWithdrawal screen = openWithAccount();
        withdraw(screen, R.id.btn_1000, "1357");

        // Polls until any toast exists, because the screen reports the server's refusal as a
        // toast.
        AppRun.await(() -> ShadowToast.getLatestToast() == null ? null : true);
        assertEquals("Insufficient balance: account 100200301 has BTN 500.00", ShadowToast.getTextOfLatestToast());
        // A refused request leaves the balance exactly as it was set.
        assertEquals("500.00", Bank.money(server.state().balance("100200301")));
    }

    @Test
    public void aWrongTpinIsRefusedAndNothingIsHeld() {
        CardlessWithdrawal screen = openWithAccount();
        withdraw(screen, R.id.btn_500, "1111");

        AppRun.await(() -> ShadowToast.getLatestToast() == null ? null : true);
        assertEquals("Invalid TPIN: the TPIN entered is wrong", ShadowToast.getTextOfLatestToast());
        // 48250.75 is the untouched balance, and the null row below confirms that no request was
        // held for the account.
        assertEquals("48250.75", Bank.money(server.state().balance("100200301")));
        assertNull(server.state().find("cardlessRequests", "AccountNumber", "100200301"));
    }

    @Test
    public void anEmptyAmountOrTpinIsCheckedBeforeAnythingIsSent() {
        CardlessWithdrawal screen = openWithAccount();
        // With no amount chosen, the screen refuses before it even asks for a TPIN.
        CredentialRun.tap(screen, R.id.cardless_btn_confirm);
        assertEquals("Withdrawal amount cannot be empty", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_500).performClick();
        CredentialRun.tap(screen, R.id.cardless_btn_confirm);
        // Once an amount is set, the TPIN is checked next, so the checks run amount first, then
        // TPIN.
        assertEquals("Please Enter TPin", ShadowToast.getTextOfLatestToast());
        // The amount field takes whole amounts up to 7 digits, with no leading zero.
        CredentialRun.type(screen, R.id.et_withdrawal_amount, "0500");
        assertEquals("", ((TextView) screen.findViewById(R.id.et_withdrawal_amount)).getText().toString());
        // Neither refusal reaches the server: it recorded no CardLessRequest at all.
        assertNull(server.state().lastRequest("CardLessRequest"));
    }
}
