/*
 * Drives account management from AccountDetails against a local bank server. Each test signs a
 * customer in through AccountEnquiryTest.signIn, opens AccountDetails for MainDashBoard.custID,
 * and moves between screens by tapping a view and building the activity that the tap started with
 * AppRun.openNext. Linking tests go through AddAccount and then AddAccountConfirmation, and check
 * the result both on the server and on DeleteAccount's removal list. Closure tests pick the term
 * deposit on PrematureFDRD, confirm with a reason and TPIN, and check the deposit, the balance,
 * the ledger and the result screen. setUp starts a fresh server for each test and tearDown stops
 * it, so server state never carries over.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.accountAddition.AddAccount;
import com.norneto.maximusflexi.accountAddition.AddAccountConfirmation;
import com.norneto.maximusflexi.accountDeletion.DeleteAccount;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.getterandsetter.removeAccount;
import com.norneto.maximusflexi.utility.Utility;

import java.time.Duration;
import java.util.List;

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
 * AccountDetails' account management: linking another own account (AddAccount -> AddAccountConfirmation),
 * reaching the removal list, and closing a fixed or recurring deposit before maturity (PrematureFDRD).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageAccountsTest {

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

    /**
     * The customer id, account and mobile number go to AccountEnquiryTest.signIn, and the screen
     * then receives the customer id that MainDashBoard.custID holds after that sign-in.
     */
    private static AccountDetails signInAndOpenAccountDetails(String customerId, String account, String mobile) {
        AccountEnquiryTest.signIn(customerId, account, mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetails.class)
                .putExtra("custID", MainDashBoard.custID.toString());
        return Robolectric.buildActivity(AccountDetails.class, intent).setup().get();
    }

    /** Taps a view and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        // AppRun.openNext builds the activity that the tap started, typed as the expected class.
        return AppRun.openNext(from, expected);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String awaitToast() {
        // Waits until a toast exists and returns its text; an earlier toast in the same test would
        // satisfy the wait at once, which the TPIN test handles itself.
        return AppRun.await(ShadowToast::getTextOfLatestToast);
    }

    // ---- link another own account, and the removal list ----

    private static AddAccountConfirmation confirmationFor(AccountDetails details, String account) {
        AddAccount add = open(details, R.id.add_accounts_tv, AddAccount.class);
        ((EditText) add.findViewById(R.id.et_account_number)).setText(account);
        // Submitting looks the number up on the server; the confirmation screen that follows shows
        // the holder it found, and AddAccount finishes.
        add.findViewById(R.id.btn_submit).performClick();
        AddAccountConfirmation confirmation = AppRun.openNext(add, AddAccountConfirmation.class);
        assertTrue(add.isFinishing());
        return confirmation;
    }

    private static List<String> linkedOnTheRemovalList(AccountDetails details) {
        DeleteAccount delete = open(details, R.id.remove_accounts_tv, DeleteAccount.class);
        ListView list = delete.findViewById(R.id.lv_remove_bank_account);
        // The adapter is set only once the list has loaded, so the test waits for it before
        // counting rows.
        assertNotNull(AppRun.await(list::getAdapter));
        List<String> numbers = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item is a removeAccount, and only its account number is compared.
            numbers.add(((removeAccount) list.getAdapter().getItem(i)).getAccountNumber());
        }
        return numbers;
    }

    @Test
    public void linkedOwnAccountJoinsTheCustomersLists() {
        // Marks 100200303 as not linked, so the add can be seen to switch MpayLinked to true.
        Bank.set(server.state().account("100200303"), "MpayLinked", false); // removed from mobile banking earlier
        AccountDetails details = signInAndOpenAccountDetails("100101", "100200301", "17111222");

        AddAccountConfirmation confirmation = confirmationFor(details, "100200303");
        assertEquals("Karma Wangchuk", text(confirmation, R.id.tv_customer_name_main));
        assertEquals("100101", text(confirmation, R.id.tv_customer_id_main));
        assertEquals("100200303", text(confirmation, R.id.tv_new_account_number));
        assertEquals("USD", text(confirmation, R.id.tv_currency_code));
        confirmation.findViewById(R.id.btn_add).performClick();

        assertEquals("Account 100200303 added successfully", awaitToast());
        assertTrue(confirmation.isFinishing());
        // The server now records the account as linked, and a fresh DeleteAccount opened from the
        // same details screen lists it.
        assertTrue(server.state().account("100200303").optBoolean("MpayLinked"));
        assertTrue(linkedOnTheRemovalList(details).contains("100200303"));
    }

    @Test
    public void anotherCustomersAccountIsRefusedWithTheServersReason() {
        AccountDetails details = signInAndOpenAccountDetails("100101", "100200301", "17111222");

        // 100200411 belongs to another customer: the confirmation still shows that holder's name,
        // and only the add step is refused, with the server's message as a toast.
        AddAccountConfirmation confirmation = confirmationFor(details, "100200411");
        assertEquals("Pema Lhamo", text(confirmation, R.id.tv_customer_name_main));
        confirmation.findViewById(R.id.btn_add).performClick();

        assertEquals("Account 100200411 is not your own account and cannot be added", awaitToast());
        assertFalse(linkedOnTheRemovalList(details).contains("100200411"));
    }

    @Test
    public void emptyOrUnknownAccountNumberStaysOnAddAccount() {
        AddAccount add = open(signInAndOpenAccountDetails("100101", "100200301", "17111222"), R.id.add_accounts_tv, AddAccount.class);
        EditText number = add.findViewById(R.id.et_account_number);

        // An empty field is caught locally, with an error on the EditText, and no
        // GET_ADDACCDETAILS request is sent.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Account number cannot be empty", number.getError());
        assertNull(server.state().lastRequest("GET_ADDACCDETAILS"));

        number.setText("100299999");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Invalid account: 100299999 is not a customer account of this bank", awaitToast());
        // For an unknown number the server's reason is shown, and AddAccount neither finishes nor
        // starts another screen.
        assertNull(shadowOf(add).getNextStartedActivity());
        assertFalse(add.isFinishing());
    }

    // ---- premature closure of a fixed or recurring deposit ----

    /** PrematureFDRD for Pema, with the device key fetched and her term deposit chosen. */
    private PrematureFDRD prematureClosure() {
        // Customer 100102 with account 100200411, which has one term deposit, 600400201.
        AccountDetails details = signInAndOpenAccountDetails("100102", "100200411", "77333444");
        // The closure needs the device key, so it is requested here and the test waits until
        // "EncryptionKey" in UtilityPrefs is non-empty.
        Utility.getEncryptionKey(details);
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("UtilityPrefs", Context.MODE_PRIVATE);
        assertNotNull(AppRun.await(() -> prefs.getString("EncryptionKey", "").isEmpty() ? null : true));
        PrematureFDRD screen = open(details, R.id.premature_fd_rd_tv, PrematureFDRD.class);
        Spinner deposits = screen.findViewById(R.id.fd_rd_account_spinner);
        assertNotNull(AppRun.await(deposits::getAdapter));
        assertEquals(2, deposits.getAdapter().getCount()); // "Select Account" and the term deposit
        // Index 1 is the deposit, because index 0 is the "Select Account" entry.
        deposits.setSelection(1);
        return screen;
    }

    private static void confirm(PrematureFDRD screen, String reason, String tpin) {
        ((EditText) screen.findViewById(R.id.closure_reason_et)).setText(reason);
        ((EditText) screen.findViewById(R.id.premature_fd_rd_mpin)).setText(tpin);
        screen.findViewById(R.id.premature_fd_rd_btn_confirm).performClick();
    }

    @Test
    public void closedDepositIsPaidIntoTheAccountAndLeavesTheList() throws Exception {
        PrematureFDRD screen = prematureClosure();

        confirm(screen, "Medical expenses", "2468");

        TransactionResultDisplay result = AppRun.openNext(screen, TransactionResultDisplay.class);
        assertTrue(screen.isFinishing());
        // The typed reason is sent as Remark.
        assertEquals("Medical expenses", server.state().lastRequest("FDRDPreapprovedRequest").getString("Remark"));
        JSONObject deposit = server.state().account("600400201");
        assertEquals("CLOSED", deposit.getString("Status"));
        assertEquals("0.00", deposit.getString("Balance"));
        // The deposit's 200000.00 is added to the account's earlier 15400.00: 15400.00 + 200000.00
        // = 215400.00.
        assertEquals("215400.00", server.state().balance("100200411").toPlainString());
        List<JSONObject> credits = server.state().ledgerOf("100200411");
        // The newest ledger entry of the account is the credit, and its reference must appear in
        // the result text.
        String reference = credits.get(credits.size() - 1).getString("Reference");
        assertEquals("Fixed deposit 600400201 closed before maturity.\nBTN 200000.00 credited to account 100200411.\nReference "
                + reference, text(result, R.id.tv_transaction_detail));

        // A new sign-in and screen reload the deposit list from the server, and only the "Select
        // Account" entry is left, so the count is 1.
        Spinner again = open(signInAndOpenAccountDetails("100102", "100200411", "77333444"), R.id.premature_fd_rd_tv,
                PrematureFDRD.class).findViewById(R.id.fd_rd_account_spinner);
        assertNotNull(AppRun.await(again::getAdapter));
        assertEquals(1, again.getAdapter().getCount());
    }

    @Test
    public void missingReasonAndWrongTpinKeepTheDepositOpen() {
        PrematureFDRD screen = prematureClosure();

        confirm(screen, "", "2468");
        // The reason check is local: the toast shows at once and no FDRDPreapprovedRequest is
        // sent.
        assertEquals("Please Specify the reason", ShadowToast.getTextOfLatestToast());
        assertNull(server.state().lastRequest("FDRDPreapprovedRequest"));

        confirm(screen, "Medical expenses", "1111");
        // The latest toast stays the reason warning until the server's reply arrives, so the await
        // skips it and returns the next toast.
        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(() ->
                "Please Specify the reason".equals(ShadowToast.getTextOfLatestToast()) ? null : ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // After the refusal the deposit is still ACTIVE and the balance keeps its earlier
        // 15400.00.
        assertEquals("ACTIVE", server.state().account("600400201").optString("Status"));
        assertEquals("15400.00", server.state().balance("100200411").toPlainString());
    }
}
