/*
 * Robolectric tests that drive Karma's fund-transfer screens end to end against a bank server
 * started per test. They check the result on the server's ledger and balances as well as on the
 * result screen. setUp starts the server, keeps its state as `bank`, and seeds the local database
 * as a signed-in Karma before each test. The static helpers are shared by the tests in this class.
 * `open` and `next` follow the chain of started intents from screen to screen, `select` and `type`
 * fill forms, and `fetchKey` makes sure the device key exists before a screen encrypts the TPIN.
 * The refusal tests count ledger rows and compare balances with their starting values: 48250.75
 * for savings and 125000.00 for current.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplayNew;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationForBnb;
import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationForOtherBank;
import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationOwnAccount;
import com.norneto.maximusflexi.fundtransfer.FundTransferDashBoard;
import com.norneto.maximusflexi.fundtransfer.OtherBankFundTransfer;
import com.norneto.maximusflexi.fundtransfer.SearchBeneficiaryForFundTransfer;
import com.norneto.maximusflexi.fundtransfer.ToOwnAccountTransfer;
import com.norneto.maximusflexi.fundtransfer.ViaBeneficiaryActivity;
import com.norneto.maximusflexi.fundtransfer.WithInBnbFundTransfer;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Fund transfers as Karma (100101) makes them: between own accounts, within the bank by mobile number with the recent
 * payees list, to another bank, to a saved beneficiary; and the refusals (wrong TPIN, too little money, unknown
 * accounts) that move nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FundTransferTest {

    /**
     * Karma's savings account; the tests expect it to start at 48250.75, and every transfer test
     * debits it.
     */
    static final String KARMA_SAVING = "100200301";
    /**
     * Karma's current account, starting at 125000.00; it is the credit side of the own-account
     * transfer.
     */
    static final String KARMA_CURRENT = "100200302";
    /**
     * Pema's savings account, starting at 15400.00: the tests expect 16400.00 after her 1000 and
     * 15900.00 after her 500.
     */
    static final String PEMA_SAVING = "100200411";

    private BankServer server;
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Kept as a field so tests read ledgers, balances, tables and recorded requests without
        // calling server.state() each time.
        bank = server.state();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // Runs before every test, so each screen built later finds Karma's ids, name and amount
        // settings.
        signInAsKarma(bank);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What registration and LOGIN leave behind for Karma: ids in the local DB, the name, the login settings. */
    static void signInAsKarma(Bank bank) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber("17111222", KARMA_SAVING);
        db.setCustomerAndUserId("100101", "U100101");
        Utility.saveName(RuntimeEnvironment.getApplication(), "Karma Wangchuk");
        // Copies the digit-length setting from the server into a static field on LoginAsync, so
        // the screens that read it agree with the server.
        LoginAsync.AmountDigitLength = bank.settings().optString("AmountDigitLength");
    }

    /** The device's key from GetKeys, fetched once before a screen encrypts the TPIN. */
    static void fetchKey(Activity activity) {
        // The first call starts the key fetch; the await below repeats the call until it returns a
        // non-empty key.
        Utility.getEncryptionKey(activity);
        assertNotNull(AppRun.await(() -> Utility.getEncryptionKey(activity).isEmpty() ? null : true));
    }

    /** The screen of that class the activity starts next, created from the intent it was started with. */
    static <T extends Activity> T open(Class<T> screen, Activity from) {
        // Looks for the next started intent aimed at that class, then builds the screen from it so
        // its extras arrive as the app sent them.
        return open(screen, next(from, screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails with the missing screen's name if nothing was started, then checks that the intent
        // targets that exact class before building the activity from it.
        assertNotNull("no " + screen.getSimpleName() + " started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity activity) {
        return AppRun.awaitNextActivity(activity);
    }

    /**
     * The next screen of that class started (the started list is the application's: the dashboard's permission
     * requests and other screens' starts are skipped).
     */
    static Intent next(Activity activity, Class<?> screen) {
        // Each poll drains the started list until it finds an intent for the wanted class. Intents
        // with no component (such as permission requests) and intents for other screens are
        // consumed and dropped. Returning null when the list runs out makes await poll again.
        return AppRun.await(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            while (started != null && (started.getComponent() == null
                    || !started.getComponent().getClassName().equals(screen.getName()))) {
                started = shadowOf(activity).getNextStartedActivity();
            }
            return started;
        });
    }

    /** MainDashBoard as LOGIN opens it, with the device key fetched. */
    static MainDashBoard dashboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainDashBoard.class)
                .putExtra("comingFrom", com.norneto.maximusflexi.enums.ComingFrom.MAIN_DASHBOARD);
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class, intent).setup().get();
        fetchKey(dashboard);
        return dashboard;
    }

    /** Selects the spinner row whose text is the given account number (or label), once its adapter is there. */
    static void select(Spinner spinner, String text) {
        // The adapter may be attached only after the screen's data loads, so it waits for one
        // before scanning rows.
        assertNotNull(AppRun.await(spinner::getAdapter));
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            Object item = spinner.getAdapter().getItem(i);
            // Rows in the bank-name spinner are OtherBankNameGS objects matched on their bank
            // name; every other row is matched on String.valueOf.
            String label = item instanceof com.norneto.maximusflexi.getterandsetter.OtherBankNameGS
                    ? ((com.norneto.maximusflexi.getterandsetter.OtherBankNameGS) item).getBankName() : String.valueOf(item);
            if (label.equals(text)) {
                spinner.setSelection(i);
                // Idling the main looper lets the spinner's selection listener run before the
                // caller types or taps next.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // No matching row fails the test and names the missing text.
        throw new AssertionError("no " + text + " in " + spinner);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private String balance(String account) {
        // Formats the server balance with two decimals, as in "45750.75", so it compares directly
        // with the expected strings.
        return Bank.money(bank.balance(account));
    }

    // ---- own accounts ----

    @Test
    public void ownAccountTransferMovesTheAmountBetweenKarmasAccounts() {
        // Built without an intent, as a user reaching the transfer dashboard would; the key fetch
        // follows because the confirmation screen encrypts the TPIN.
        FundTransferDashBoard dashboard = Robolectric.buildActivity(FundTransferDashBoard.class).setup().get();
        fetchKey(dashboard);
        dashboard.findViewById(R.id.ll_to_own_account).performClick();

        ToOwnAccountTransfer form = open(ToOwnAccountTransfer.class, dashboard);
        select(form.findViewById(R.id.sp_from_account), KARMA_SAVING);
        select(form.findViewById(R.id.sp_to_account), KARMA_CURRENT);
        type(form, R.id.et_amount, "2500");
        type(form, R.id.et_remark, "Rent");
        form.findViewById(R.id.btn_confirm).performClick();

        FundTransferConfirmationOwnAccount confirm = open(FundTransferConfirmationOwnAccount.class, form);
        assertEquals(KARMA_CURRENT, text(confirm, R.id.tv_to_account_number));
        assertEquals("2500", text(confirm, R.id.tv_amount));
        type(confirm, R.id.own_acc_tpin, "1357");
        confirm.findViewById(R.id.btn_confirm).performClick();

        TransactionResultDisplayNew result = open(TransactionResultDisplayNew.class, confirm);
        List<JSONObject> debits = bank.ledgerOf(KARMA_SAVING);
        // The last row in the savings ledger is the debit this transfer wrote.
        JSONObject debit = debits.get(debits.size() - 1);
        assertEquals("DR", debit.optString("DRCR"));
        assertEquals("2500.00", debit.optString("Amount"));
        // 48250.75 − 2500 = 45750.75 on savings, and 125000.00 + 2500 = 127500.00 on current.
        assertEquals("45750.75", balance(KARMA_SAVING));
        assertEquals("127500.00", balance(KARMA_CURRENT));
        // Both legs of the transfer carry the same reference, which the result screen shows as the
        // RRN.
        assertEquals(debit.optString("Reference"), lastOf(bank.ledgerOf(KARMA_CURRENT)).optString("Reference"));
        assertEquals("Transaction Successful", text(result, R.id.tv_transResponse));
        assertEquals("Nu.2500.00", text(result, R.id.tv_txnAmount));
        // The result screen prints the RRN after a leading space, so the expected text adds one.
        assertEquals(" " + debit.optString("Reference"), text(result, R.id.tv_trans_rrn));
        assertEquals("Karma Wangchuk", text(result, R.id.tv_fromAccountName));
    }


    // ---- within the bank, by mobile number; recent payees ----

    @Test
    public void sendFromTheDashboardPaysPemaByHerMobileNumber() {
        bank.table("recents").remove(2); // Pema's seeded recent entry: this transfer makes it again
        MainDashBoard dashboard = dashboard();
        dashboard.findViewById(R.id.btn_send).performClick();

        WithInBnbFundTransfer form = open(WithInBnbFundTransfer.class, dashboard);
        select(form.findViewById(R.id.with_in_ft_spinner), KARMA_SAVING);
        ((Spinner) form.findViewById(R.id.sp_transfer_type)).setSelection(2); // To Mobile
        // Idles the looper so the transfer-type listener switches the form to mobile entry before
        // the number is typed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(form, R.id.et_to_account_number, "77333444");
        type(form, R.id.et_amount, "1000");
        type(form, R.id.et_remark, "Lunch");
        form.findViewById(R.id.btn_confirm).performClick();

        FundTransferConfirmationForBnb confirm = open(FundTransferConfirmationForBnb.class, form);
        // The payee's name arrives from a server look-up; the test waits for it before reading the
        // confirmation screen.
        assertNotNull(AppRun.await(() -> text(confirm, R.id.tv_name).isEmpty() ? null : true));
        assertEquals("Pema Lhamo", text(confirm, R.id.tv_name));
        assertEquals("77333444", text(confirm, R.id.tv_mobile_number));
        type(confirm, R.id.with_in_ft_mpin, "1357");
        confirm.findViewById(R.id.btn_confirm).performClick();

        TransactionResultDisplayNew result = open(TransactionResultDisplayNew.class, confirm);
        // 48250.75 − 1000 = 47250.75 for Karma, and 15400.00 + 1000 = 16400.00 for Pema.
        assertEquals("47250.75", balance(KARMA_SAVING));
        assertEquals("16400.00", balance(PEMA_SAVING));
        JSONObject credit = lastOf(bank.ledgerOf(PEMA_SAVING));
        assertEquals("CR", credit.optString("DRCR"));
        assertEquals("Nu.1000.00", text(result, R.id.tv_txnAmount));
        assertEquals(" " + credit.optString("Reference"), text(result, R.id.tv_trans_rrn));
        assertEquals("Pema Lhamo", text(result, R.id.tv_toAccountNo));
        assertEquals("Lunch", text(result, R.id.tv_trans_remark));
        // The recents row for Pema's account was written by this transfer, with service IntraFT
        // and her name.
        JSONObject recent = bank.find("recents", "PRIMARYNUMBER", PEMA_SAVING);
        assertEquals("IntraFT", recent.optString("Service"));
        assertEquals("Pema Lhamo", recent.optString("NAME"));
    }

    @Test
    public void withinBankConfirmationNamesThePayeesBank() {
        // A throwaway dashboard fetches the device key, because this confirmation screen is built
        // straight from an intent and skips the dashboard.
        fetchKey(Robolectric.buildActivity(FundTransferDashBoard.class).setup().get());
        // The extras are the ones the within-bank form passes: source, destination, amount, remark
        // and transfer type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundTransferConfirmationForBnb.class)
                .putExtra("fromAccountNumber", KARMA_SAVING).putExtra("toAccountNumber", PEMA_SAVING)
                .putExtra("amount", "100").putExtra("remark", "").putExtra("typeOfTransfer", "To Account");
        FundTransferConfirmationForBnb confirm = open(FundTransferConfirmationForBnb.class, intent);
        assertNotNull(AppRun.await(() -> text(confirm, R.id.tv_name).isEmpty() ? null : true));
        assertEquals("Bhutan National Bank Ltd.", text(confirm, R.id.tv_bank_name));
    }

    /** The recent payees list of WithInBnbFundTransfer, laid out so its rows can be tapped. */
    private static RecyclerView recents(Activity form, int expected) {
        // Waits until the adapter reports the expected row count. It then measures and lays out
        // the list at 1080×1920, because a RecyclerView creates child views only during layout;
        // without it getChildAt(0) would have no row to tap.
        RecyclerView list = form.findViewById(R.id.recent_transaction_recycler_view);
        assertNotNull(AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected ? true : null));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void recentPayeesComeFromTransfersAndCanBeRemoved() {
        WithInBnbFundTransfer form = Robolectric.buildActivity(WithInBnbFundTransfer.class).setup().get();
        // One recent payee, Pema, is expected before anything is deleted.
        RecyclerView list = recents(form, 1);
        View row = list.getChildAt(0);
        assertEquals(PEMA_SAVING, ((TextView) row.findViewById(R.id.recent_transaction_account_num)).getText().toString());
        assertEquals("Pema Lhamo", ((TextView) row.findViewById(R.id.recent_transaction_name)).getText().toString());

        // Tapping the row fills the account field; its delete icon removes it on the server.
        row.findViewById(R.id.recent_transaction_list_parent).performClick();
        assertEquals(PEMA_SAVING, text(form, R.id.et_to_account_number));
        row.findViewById(R.id.recent_transaction_delete).performClick();
        // Deleting asks for confirmation first; pressing the positive button sends the removal to
        // the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // After the delete the form starts a new copy of itself, which is opened here to check the
        // reloaded list.
        WithInBnbFundTransfer reopened = open(WithInBnbFundTransfer.class, form);
        assertEquals("Transaction history deleted successfully", ShadowToast.getTextOfLatestToast());
        // IFT-9101 is the ID of Pema's seeded recents row, which must now be gone from the server
        // table.
        assertNull(bank.find("recents", "ID", "IFT-9101"));
        recents(reopened, 0);

    }

    // ---- another bank ----

    /** Waits until the supplier gives the same non-null value twice, 300 ms apart (a list the screen fetches again). */
    static <T> T settled(java.util.function.Supplier<T> value) {
        // Reads the value, then keeps idling the main looper until System.currentTimeMillis passes
        // 300 ms beyond that read. It returns the value only if a second read gives the very same
        // object (compared with ==). A replaced adapter or a null read returns null, so await
        // tries again.
        return AppRun.await(() -> {
            T first = value.get();
            long until = System.currentTimeMillis() + 300;
            while (first != null && System.currentTimeMillis() < until) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            return first != null && first == value.get() ? first : null;
        });
    }

    /** OtherBankFundTransfer with Karma's savings account and the given bank chosen and the amount typed. */
    private static OtherBankFundTransfer otherBankForm(Activity from, String bankName, String amount) {
        // Chooses Karma's savings account as the source of the transfer.
        OtherBankFundTransfer form = open(OtherBankFundTransfer.class, from);
        select(form.findViewById(R.id.other_bank_ft_spinner), KARMA_SAVING);
        Spinner banks = form.findViewById(R.id.sp_bank_name);
        // The bank list is fetched again after the screen opens and its adapter replaced. Choosing
        // a bank before the adapter settles could set the selection on an adapter that is about to
        // be thrown away.
        settled(banks::getAdapter);
        select(banks, bankName);
        type(form, R.id.et_amount, amount);
        return form;
    }

    @Test
    public void otherBankTransferDebitsKarmaForTheVerifiedAccount() {
        FundTransferDashBoard dashboard = Robolectric.buildActivity(FundTransferDashBoard.class).setup().get();
        fetchKey(dashboard);
        dashboard.findViewById(R.id.ll_other_bank).performClick();
        OtherBankFundTransfer form = otherBankForm(dashboard, "Bank of Bhutan", "3000");
        type(form, R.id.et_to_account_number, "201456789"); // 9 digits: AccountVerification runs
        // The beneficiary name appears only once account verification answers, so the test waits
        // for it before confirming.
        assertNotNull(AppRun.await(() -> text(form, R.id.beneficiary_name).isEmpty() ? null : true));
        assertEquals("Tshering Yangzom", text(form, R.id.beneficiary_name));
        form.findViewById(R.id.btn_confirm).performClick();

        FundTransferConfirmationForOtherBank confirm = open(FundTransferConfirmationForOtherBank.class, form);
        assertEquals("Tshering Yangzom", text(confirm, R.id.beneficiaryname));
        assertEquals("Bank of Bhutan", text(confirm, R.id.tv_bank_name));
        type(confirm, R.id.other_bank_ft_mpin, "1357");
        confirm.findViewById(R.id.btn_confirm).performClick();

        TransactionResultDisplayNew result = open(TransactionResultDisplayNew.class, confirm);
        // 48250.75 − 3000 = 45250.75; the money leaves Karma's account, with no credit on any
        // ledger in this bank.
        assertEquals("45250.75", balance(KARMA_SAVING));
        JSONObject debit = lastOf(bank.ledgerOf(KARMA_SAVING));
        assertEquals("DR", debit.optString("DRCR"));
        assertEquals("3000.00", debit.optString("Amount"));
        // The debit's description names the destination bank and account.
        assertTrue(debit.optString("Description").contains("Bank of Bhutan 201456789"));
        assertEquals("Nu.3000.00", text(result, R.id.tv_txnAmount));
        assertEquals(" " + debit.optString("Reference"), text(result, R.id.tv_trans_rrn));
        assertEquals("Tshering Yangzom", text(result, R.id.beneficiaryname));
        assertEquals("Bank of Bhutan", text(result, R.id.tv_toBankName));
    }

    // ---- a saved beneficiary ----

    @Test
    public void viaBeneficiaryPaysTheChosenSavedBeneficiary() {
        MainDashBoard dashboard = dashboard();
        dashboard.findViewById(R.id.btn_via_benficiary).performClick();

        SearchBeneficiaryForFundTransfer search = open(SearchBeneficiaryForFundTransfer.class, dashboard);
        ListView list = search.findViewById(R.id.lv_beneficiary_list);
        assertEquals(2, list.getAdapter().getCount()); // Karma's two: Pema here, Tshering at Bank of Bhutan
        // Clicks row 0 (Pema) with a view the adapter builds for that position; position and id
        // are both 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        // The list starts ViaBeneficiaryActivity with the chosen account number in the extras.
        Intent chosen = next(search, ViaBeneficiaryActivity.class);
        assertNotNull(chosen);
        assertEquals(PEMA_SAVING, chosen.getStringExtra("toAccountNumber"));
        // The controller is kept because the screen later receives a second intent that must be
        // delivered through newIntent.
        ActivityController<ViaBeneficiaryActivity> controller = Robolectric.buildActivity(ViaBeneficiaryActivity.class, chosen).setup();
        ViaBeneficiaryActivity pay = controller.get();
        // GetBenificiaryDetails hands the holder's details back to this screen as a new intent.
        controller.newIntent(next(pay, ViaBeneficiaryActivity.class));
        assertEquals("Pema Lhamo", text(pay, R.id.tv_name));
        select(pay.findViewById(R.id.sp_list_beneficiary_by), KARMA_SAVING);
        type(pay, R.id.et_amount, "500");
        type(pay, R.id.et_remark, "Books");
        type(pay, R.id.pinview, "1357");
        pay.findViewById(R.id.btn_confirm).performClick();

        TransactionResultDisplayNew result = open(TransactionResultDisplayNew.class, pay);
        // 48250.75 − 500 = 47750.75 for Karma, and 15400.00 + 500 = 15900.00 for Pema.
        assertEquals("47750.75", balance(KARMA_SAVING));
        assertEquals("15900.00", balance(PEMA_SAVING));
        assertEquals("Nu.500.00", text(result, R.id.tv_txnAmount));
        assertEquals("Pema Lhamo", text(result, R.id.tv_toAccountNo));
        assertEquals(" " + lastOf(bank.ledgerOf(PEMA_SAVING)).optString("Reference"), text(result, R.id.tv_trans_rrn));
    }

    @Test
    public void viaBeneficiaryAtAnotherBankVerifiesTheAccountAndPaysOutward() {
        MainDashBoard dashboard = dashboard();
        dashboard.findViewById(R.id.btn_via_benficiary).performClick();
        SearchBeneficiaryForFundTransfer search = open(SearchBeneficiaryForFundTransfer.class, dashboard);
        ListView list = search.findViewById(R.id.lv_beneficiary_list);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1); // Tshering at Bank of Bhutan

        ViaBeneficiaryActivity pay = open(ViaBeneficiaryActivity.class, search);
        assertEquals("Tshering Yangzom", text(pay, R.id.tv_name)); // the name AccountVerification gave
        select(pay.findViewById(R.id.sp_list_beneficiary_by), KARMA_SAVING);
        type(pay, R.id.et_amount, "2000");
        type(pay, R.id.pinview, "1357");
        pay.findViewById(R.id.btn_confirm).performClick();

        TransactionResultDisplayNew result = open(TransactionResultDisplayNew.class, pay);
        // 48250.75 − 2000 = 46250.75.
        assertEquals("46250.75", balance(KARMA_SAVING));
        assertTrue(lastOf(bank.ledgerOf(KARMA_SAVING)).optString("Description").contains("Bank of Bhutan 201456789"));
        // The server records the last request for each service; the outward transfer must carry
        // Karma's customer ID under CUSTOMERID.
        assertEquals("100101", bank.lastRequest("OutwardFundTransfer").optString("CUSTOMERID"));
        assertEquals("Nu.2000.00", text(result, R.id.tv_txnAmount));
        assertEquals("Tshering Yangzom", text(result, R.id.beneficiaryname));
        assertEquals("Bank of Bhutan", text(result, R.id.tv_toBankName));
    }

    // ---- refusals: nothing moves ----

    private FundTransferConfirmationOwnAccount ownAccountConfirmation(String amount) {
        // Fetches the key on a throwaway dashboard. It then builds the confirmation screen
        // directly, with savings as the source, current as the destination, and the given amount.
        fetchKey(Robolectric.buildActivity(FundTransferDashBoard.class).setup().get());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundTransferConfirmationOwnAccount.class)
                .putExtra("fromAccountNumber", KARMA_SAVING).putExtra("toAccountNumber", KARMA_CURRENT)
                .putExtra("amount", amount).putExtra("remark", "Savings").putExtra("typeOfTransfer", "");
        return open(FundTransferConfirmationOwnAccount.class, intent);
    }

    private void assertRefusedWithNothingMoved(FundTransferConfirmationOwnAccount confirm, String tpin, String reason) {
        // The ledger's row count is taken before the attempt, so any entry written by a refused
        // transfer would show as a difference.
        int entries = bank.table("ledger").length();
        type(confirm, R.id.own_acc_tpin, tpin);
        confirm.findViewById(R.id.btn_confirm).performClick();

        // The screen clears the TPIN field when the transfer is refused; the test waits for that,
        // then reads the toast that gives the reason.
        assertEquals(reason, AppRun.await(() -> text(confirm, R.id.own_acc_tpin).isEmpty() ? ShadowToast.getTextOfLatestToast() : null));
        // No result screen is started for a refused transfer.
        assertNull(next(confirm, TransactionResultDisplayNew.class));
        assertEquals(entries, bank.table("ledger").length());
        // Both balances still hold their starting values, 48250.75 and 125000.00.
        assertEquals("48250.75", balance(KARMA_SAVING));
        assertEquals("125000.00", balance(KARMA_CURRENT));
    }

    @Test
    public void ownAccountTransferSendsTheCustomerIdUnderItsKey() {
        FundTransferConfirmationOwnAccount confirm = ownAccountConfirmation("100");
        type(confirm, R.id.own_acc_tpin, "1357");
        confirm.findViewById(R.id.btn_confirm).performClick();

        assertNotNull(next(confirm, TransactionResultDisplayNew.class));
        // The own-account transfer's request must carry Karma's customer ID under the CUSTOMERID
        // key.
        assertEquals("100101", bank.lastRequest("IntraFundTransfer").optString("CUSTOMERID"));
    }

    @Test
    public void wrongTpinAndTooLittleMoneyAreRefusedAndNothingMoves() {
        // First a wrong TPIN on a small amount, then the right TPIN on 50000, which is more than
        // the 48250.75 in savings.
        assertRefusedWithNothingMoved(ownAccountConfirmation("100"), "9999", "Invalid TPIN: the TPIN entered is wrong");
        assertRefusedWithNothingMoved(ownAccountConfirmation("50000"), "1357",
                "Insufficient balance: account 100200301 has BTN 48250.75");
    }

    @Test
    public void unknownAccountsAreRefusedBeforeAnyTransfer() {
        // Within the bank: the confirmation screen's look-up refuses the number and closes the screen.
        fetchKey(Robolectric.buildActivity(FundTransferDashBoard.class).setup().get());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundTransferConfirmationForBnb.class)
                .putExtra("fromAccountNumber", KARMA_SAVING).putExtra("toAccountNumber", "100299999")
                .putExtra("amount", "100").putExtra("remark", "").putExtra("typeOfTransfer", "To Account");
        // For an unknown number, the confirmation screen's look-up shows a toast and the screen
        // finishes without offering a confirm step.
        FundTransferConfirmationForBnb confirm = open(FundTransferConfirmationForBnb.class, intent);
        assertNotNull(AppRun.await(() -> confirm.isFinishing() ? true : null));
        assertEquals("Invalid account: 100299999 is not an account or registered mobile number of this bank",
                ShadowToast.getTextOfLatestToast());

        // Another bank: AccountVerification refuses it, and the account and name fields are cleared.
        FundTransferDashBoard dashboard = Robolectric.buildActivity(FundTransferDashBoard.class).setup().get();
        dashboard.findViewById(R.id.ll_other_bank).performClick();
        OtherBankFundTransfer form = otherBankForm(dashboard, "Bank of Bhutan", "3000");
        // A nine-digit number triggers account verification, which the server refuses for this
        // account.
        type(form, R.id.et_to_account_number, "201999999");
        // Waits until the screen clears the account field, then reads the toast that gives the
        // refusal.
        assertEquals("Invalid account: 201999999 is not an account of Bank of Bhutan",
                AppRun.await(() -> text(form, R.id.et_to_account_number).isEmpty() ? ShadowToast.getTextOfLatestToast() : null));
        // The static verification flag must stay false, so the form cannot go on to confirmation.
        assertFalse(OtherBankFundTransfer.isAccountVerify);
        assertEquals("", text(form, R.id.beneficiary_name));
        assertEquals("48250.75", balance(KARMA_SAVING));
        // Four ledger rows are expected after both refusals, showing that neither one wrote an
        // entry.
        assertEquals(4, bank.table("ledger").length());
    }

    /**
     * Returns the final element; an empty list makes get(-1) throw IndexOutOfBoundsException.
     */
    static JSONObject lastOf(List<JSONObject> rows) {
        return rows.get(rows.size() - 1);
    }
}
