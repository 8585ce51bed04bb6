/*
 * Drives the instant-pay flow end to end against a local BankServer. setUp signs a customer in
 * through DatabaseHelper and makes sure the server answers LOGIN. instantPay() walks from the
 * login screen through the PIN screen to the form, and confirmation() fills, verifies and submits
 * that form. The tests then read balances, ledger entries and requests from the shared Bank state
 * to see what a payment did, or check the toast and the absence of a next screen when it is
 * refused. Helpers imported from FundTransferTest do the typing, selecting, waiting and opening of
 * the next activity.
 */
package com.norneto.maximusflexi;

import static com.norneto.maximusflexi.FundTransferTest.KARMA_SAVING;
import static com.norneto.maximusflexi.FundTransferTest.PEMA_SAVING;
import static com.norneto.maximusflexi.FundTransferTest.fetchKey;
import static com.norneto.maximusflexi.FundTransferTest.lastOf;
import static com.norneto.maximusflexi.FundTransferTest.open;
import static com.norneto.maximusflexi.FundTransferTest.select;
import static com.norneto.maximusflexi.FundTransferTest.settled;
import static com.norneto.maximusflexi.FundTransferTest.text;
import static com.norneto.maximusflexi.FundTransferTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import bankstandin.Bank;
import bankstandin.BankException;
import bankstandin.BankServer;
import bankstandin.Handler;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplayNew;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.time.Duration;
import java.util.Iterator;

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

/**
 * Instant pay from the login screen: the PIN check on LoginScanPayActivity, then InstantPayScreen and
 * InstantPayConfirmation, paying within this bank (IntraFundTransfer) or to another bank (OutwardFundTransfer).
 */
@RunWith(RobolectricTestRunner.class)
public class InstantPayTest {

    private BankServer server;
    /**
     * The server's state, which the tests read for balances, ledgers and the last request of a
     * kind.
     */
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bank = server.state();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // What the utilcode library's file provider does when the app's process starts (LoginAsync opens the next
        // screen through its ActivityUtils); each test here has a new Application.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The customer holding KARMA_SAVING is recorded as signed in, with the mobile number and
        // IDs that the login screen sends and minimalLogin checks.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber("17111222", KARMA_SAVING);
        db.setCustomerAndUserId("100101", "U100101");
        db.setIsUerSignedIn(1);
        // A LOGIN post with an empty body comes back empty when the server has no handler for it,
        // so a LOGIN the server already has is never replaced.
        if (MakeServiceRequest.postRequest("LOGIN", new JSONObject()).isEmpty()) { // the stand-in answers 404: no LOGIN yet
            server.register("LOGIN", InstantPayTest::minimalLogin);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Used only while the stand-in has no LOGIN of its own (another part of the work writes it): the password of the
     * customer with that account and mobile, checked, and the name, numbers and bank settings LoginAsync reads.
     */
    private static JSONObject minimalLogin(Bank bank, JSONObject req) throws BankException {
        // Handler.need reads AccountNumber from the request. An unknown account and a mobile
        // number that differs from the one on file both give the same NOT_FOUND refusal, so the
        // reply does not tell which check failed.
        JSONObject customer = bank.customerOfAccount(Handler.need(req, "AccountNumber"));
        if (customer == null || !customer.optString("MobileNumber").equals(req.optString("MobileNumber"))) {
            throw new BankException(BankException.NOT_FOUND, "No such customer");
        }
        // The password arrives encrypted and is decrypted by the bank before a plain string
        // comparison; a mismatch is refused as INVALID_PASSWORD.
        if (!customer.optString("Password").equals(bank.decryptField(req, "Password"))) {
            throw new BankException(BankException.INVALID_PASSWORD, "Invalid password: the password entered is wrong");
        }
        // CustomerName, AccountNumber, MobileNumber and ChangeTpin go in as name and value pairs,
        // with the account number echoed from the request.
        JSONObject reply = Handler.ok("Login successful", "CustomerName", customer.optString("Name"),
                "AccountNumber", req.optString("AccountNumber"), "MobileNumber", customer.optString("MobileNumber"),
                "ChangeTpin", customer.optString("ChangeTpin"));
        // Every bank setting is copied onto the reply as a string through Bank.set, so LoginAsync
        // sees whatever keys the bank holds.
        for (Iterator<String> keys = bank.settings().keys(); keys.hasNext(); ) {
            String key = keys.next();
            Bank.set(reply, key, bank.settings().optString(key));
        }
        return reply;
    }

    /** ApplicationLogin's instant-pay button, the PIN typed on LoginScanPayActivity, and the instant-pay screen opened. */
    private InstantPayScreen instantPay() {
        // The login screen is built and set up directly. fetchKey runs on it before the submit
        // tap, and that tap must open LoginScanPayActivity with comingFrom set to instantPay.
        ApplicationLogin login = Robolectric.buildActivity(ApplicationLogin.class).setup().get();
        fetchKey(login);
        login.findViewById(R.id.btn_submit).performClick();
        Intent pinScreen = FundTransferTest.next(login, LoginScanPayActivity.class);
        assertEquals("instantPay", pinScreen.getStringExtra("comingFrom"));
        LoginScanPayActivity pin = open(LoginScanPayActivity.class, pinScreen);
        // No button is tapped after the PIN is typed; open then expects InstantPayScreen to be the
        // next screen started from the PIN screen.
        type(pin, R.id.et_password, "2580");
        return open(InstantPayScreen.class, pin);
    }

    /** The instant-pay form filled for an account at a bank, its holder's name awaited, and confirmed. */
    private InstantPayConfirmation confirmation(String bankName, String account, String amount, String holder) {
        InstantPayScreen form = instantPay();
        select(form.findViewById(R.id.instant_pay_account_spinner), KARMA_SAVING);
        Spinner banks = form.findViewById(R.id.instant_pay_bank_spinner);
        // The bank spinner is filled asynchronously, so the test waits for its adapter first;
        // selecting earlier would find no bank names.
        settled(banks::getAdapter);
        select(banks, bankName);
        type(form, R.id.instant_pay_amount, amount);
        type(form, R.id.instant_pay_remark, "Taxi");
        type(form, R.id.instant_pay_to_acc_et, account); // full length: the holder's name is looked up
        // The holder's name field stays empty until the lookup reply arrives. The lambda returns
        // null while it is empty, so the wait keeps polling, and then the text must equal holder
        // exactly.
        assertNotNull(AppRun.await(() -> text(form, R.id.instant_pay_beneficiaryNAme).isEmpty() ? null : true));
        assertEquals(holder, text(form, R.id.instant_pay_beneficiaryNAme));
        form.findViewById(R.id.instant_pay_confirm_button).performClick();

        // The confirmation screen echoes the destination account and the amount as typed, before
        // the TPIN 1357 is entered and confirmed.
        InstantPayConfirmation confirm = open(InstantPayConfirmation.class, form);
        assertEquals(account, text(confirm, R.id.instant_pay_to_acc_tv));
        assertEquals(amount, text(confirm, R.id.instant_pay_to_amt_tv));
        type(confirm, R.id.instant_pay_pinview, "1357");
        confirm.findViewById(R.id.instant_pay_confirmation_btn).performClick();
        return confirm;
    }

    @Test
    public void deletingTheLeadingDigitOfAnAmountLeavesNoZerosInFront() {
        InstantPayScreen form = instantPay();
        type(form, R.id.instant_pay_amount, "1000");
        ((EditText) form.findViewById(R.id.instant_pay_amount)).getText().delete(0, 1);
        assertEquals("1000", text(form, R.id.instant_pay_amount));
    }

    @Test
    public void instantPayWithinTheBankPaysPemaAfterThePinCheck() {
        InstantPayConfirmation confirm = confirmation("Bhutan National Bank Ltd.", PEMA_SAVING, "750", "Pema Lhamo");

        TransactionResultDisplayNew result = open(TransactionResultDisplayNew.class, confirm);
        // ComingFrom tells the result screen which route was taken: instantPayWithIn within the
        // bank, instantPay for another bank.
        assertEquals("instantPayWithIn", result.getIntent().getStringExtra("ComingFrom"));
        // The 750 leaves the paying account at 48250.75 - 750 = 47500.75 and the payee at 15400.00
        // + 750 = 16150.00.
        assertEquals("47500.75", Bank.money(bank.balance(KARMA_SAVING)));
        assertEquals("16150.00", Bank.money(bank.balance(PEMA_SAVING)));
        assertEquals("Nu.750.00", text(result, R.id.tv_txnAmount));
        assertEquals("Pema Lhamo", text(result, R.id.tv_toAccountNo));
        // The RRN field shows the payee's latest ledger reference after one leading space, so the
        // expected text adds that space.
        assertEquals(" " + lastOf(bank.ledgerOf(PEMA_SAVING)).optString("Reference"), text(result, R.id.tv_trans_rrn));
    }

    @Test
    public void instantPayToAnotherBankDebitsKarmaForTheVerifiedHolder() {
        InstantPayConfirmation confirm = confirmation("Bank of Bhutan", "201456789", "1200", "Tshering Yangzom");

        TransactionResultDisplayNew result = open(TransactionResultDisplayNew.class, confirm);
        assertEquals("instantPay", result.getIntent().getStringExtra("ComingFrom"));
        // Only the debit side is checked. The paying account's last ledger entry carries 1200.00
        // and the reference shown on the result screen, and its balance is 48250.75 - 1200 =
        // 47050.75.
        JSONObject debit = lastOf(bank.ledgerOf(KARMA_SAVING));
        assertEquals("1200.00", debit.optString("Amount"));
        assertEquals("47050.75", Bank.money(bank.balance(KARMA_SAVING)));
        assertEquals("Nu.1200.00", text(result, R.id.tv_txnAmount));
        assertEquals("Tshering Yangzom", text(result, R.id.beneficiaryname));
        assertEquals(" " + debit.optString("Reference"), text(result, R.id.tv_trans_rrn));
    }

    @Test
    public void confirmingBeforeTheHoldersNameIsVerifiedIsRefused() {
        InstantPayScreen form = instantPay();
        select(form.findViewById(R.id.instant_pay_account_spinner), KARMA_SAVING);
        Spinner banks = form.findViewById(R.id.instant_pay_bank_spinner);
        settled(banks::getAdapter);
        select(banks, "Bank of Bhutan");
        type(form, R.id.instant_pay_amount, "1200");
        type(form, R.id.instant_pay_to_acc_et, "201456789"); // the lookup is sent; its reply is not read yet
        form.findViewById(R.id.instant_pay_confirm_button).performClick();

        // With the holder's name still empty, confirm shows this toast and starts no next screen.
        assertEquals("Beneficiary name should not be empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
