/*
 * Drives the beneficiary screens reached from FundTransferDashBoard in Robolectric and checks both
 * what they show and what the BankServer stored. setUp starts a server for each test and writes a
 * phone number, account and customer IDs into DatabaseHelper, so the screens find a registered
 * customer 100101. openFromDashboard reaches a screen by clicking a dashboard tile, select and
 * listed work the mode spinners and the submit button, and saved reads the customer's beneficiary
 * rows back from the server. Asynchronous results are awaited through AppRun.await with lambdas
 * that return null until the expected state appears.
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

import bankstandin.BankServer;

import com.norneto.maximusflexi.beneficiarymanagement.AddBeneficiary;
import com.norneto.maximusflexi.beneficiarymanagement.ConfirmBeneficiaryDisplayForBnb;
import com.norneto.maximusflexi.beneficiarymanagement.ConfirmationBeneficiaryDisplayForOtherBank;
import com.norneto.maximusflexi.beneficiarymanagement.DisplayBeneficiaryList;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.fundtransfer.FundTransferDashBoard;
import com.norneto.maximusflexi.getterandsetter.BeneficiaryDetailGS;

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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Saved beneficiaries from FundTransferDashBoard: listing and deleting them (DisplayBeneficiaryList) and adding one of
 * this bank by mobile number or of another bank by account (AddBeneficiary and its two confirmations).
 */
@RunWith(RobolectricTestRunner.class)
public class BeneficiariesTest {

    /**
     * A new server is started before each test and stopped after it, so every test talks to its
     * own instance.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Moves Robolectric's simulated clock three seconds forward before any screen is built; no
        // real time passes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Links phone 17111222 to account 100200301, and the next line sets customer 100101, the
        // CustomerID that saved() filters on.
        db.setPhoneNumber("17111222", "100200301");
        db.setCustomerAndUserId("100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the dashboard through setup (create, start, resume) and clicks the tile. In
     * Robolectric the click only records the intent, so the test builds the target activity itself
     * from that same intent to keep its extras. If the tile starts nothing, next is null and the
     * assertion line throws a NullPointerException.
     */
    private static <T extends Activity> T openFromDashboard(int option, Class<T> type) {
        FundTransferDashBoard dashboard = Robolectric.buildActivity(FundTransferDashBoard.class).setup().get();
        dashboard.findViewById(option).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // Fails with both class names when the tile opens a different screen than the caller
        // expects.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Chooses position, again if a list that arrives later resets the spinner, until the choice stays. */
    private static void select(Spinner spinner, int position) {
        // The lambda returns null while the adapter is missing or too short, which makes await try
        // again. For example, position 2 needs at least three items, since getCount() <= 2 yields
        // null. After the selection and a frame of idling, a list that loads late may reset the
        // spinner, so true comes back only when the position has held.
        assertNotNull(AppRun.await(() -> {
            if (spinner.getAdapter() == null || spinner.getAdapter().getCount() <= position) {
                return null;
            }
            spinner.setSelection(position);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the selection callback runs on a frame
            return spinner.getSelectedItemPosition() == position ? true : null;
        }));
    }

    /**
     * Works for EditText fields as well because EditText extends TextView. Any other view type
     * throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first of customer 100101's beneficiary rows whose field equals value, or null.
     * optString gives "" for a missing field, so rows without it never match a non-empty value.
     */
    private JSONObject saved(String field, String value) {
        for (JSONObject b : server.state().findAll("beneficiaries", "CustomerID", "100101")) {
            if (b.optString(field).equals(value)) {
                return b;
            }
        }
        return null;
    }

    /**
     * Picks the listing mode, advances the clock and submits. It then waits until the adapter
     * holds exactly count rows; listed(screen, 1, 2) waits for two. A count that is never reached
     * makes await give null, and assertNotNull fails.
     */
    private static ListView listed(DisplayBeneficiaryList screen, int mode, int count) {
        select(screen.findViewById(R.id.sp_list_beneficiary_by), mode);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        screen.findViewById(R.id.btn_submit).performClick();
        ListView list = screen.findViewById(R.id.lv_beneficiary_list);
        assertNotNull(AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count ? true : null));
        return list;
    }

    @Test
    public void listedBeneficiaryIsDeletedFromTheListAndTheServer() {
        DisplayBeneficiaryList screen = openFromDashboard(R.id.ll_manage_beneficiary, DisplayBeneficiaryList.class);
        ListView list = listed(screen, 1, 2);
        assertEquals("Pema", ((BeneficiaryDetailGS) list.getAdapter().getItem(0)).getNickName());
        assertEquals("Bank of Bhutan", ((BeneficiaryDetailGS) list.getAdapter().getItem(1)).getBankName());

        // The row is inflated straight from the adapter at position 0, so the delete icon clicked
        // below carries the listener the adapter set on it.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.iv_delete_beneficiary).performClick();
        // Confirms the deletion on the dialog the delete icon opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The list shrinks from two rows to one once the server's reply is handled.
        assertNotNull(AppRun.await(() -> list.getAdapter().getCount() == 1 ? true : null));
        assertEquals("Beneficiary Pema deleted successfully", ShadowToast.getTextOfLatestToast());
        // Only the tapped beneficiary is gone from the server; the other bank's account 201456789
        // is still stored.
        assertNull(saved("AccountNumber", "100200411"));
        assertNotNull(saved("AccountNumber", "201456789"));
    }

    @Test
    public void beneficiaryOfThisBankIsAddedByMobileNumberAndListedByMobile() {
        AddBeneficiary form = openFromDashboard(R.id.ll_add_beneficiary, AddBeneficiary.class);
        // Mode position 2 adds by mobile number.
        select(form.findViewById(R.id.sp_list_beneficiary_by), 2);
        ((EditText) form.findViewById(R.id.et_account_or_mobile)).setText("17555666");
        ((EditText) form.findViewById(R.id.et_nick_name)).setText("Sonam");
        form.findViewById(R.id.btn_confirm).performClick();

        ConfirmBeneficiaryDisplayForBnb confirm = AppRun.openNext(form, ConfirmBeneficiaryDisplayForBnb.class);
        // The full name arrives asynchronously, so the test waits until the field is no longer
        // empty.
        assertNotNull(AppRun.await(() -> text(confirm, R.id.tv_full_name).isEmpty() ? null : true));
        assertEquals("Sonam Dorji", text(confirm, R.id.tv_full_name).trim());
        confirm.findViewById(R.id.btn_add).performClick();

        assertNotNull(AppRun.await(() -> confirm.isFinishing() ? true : null));
        assertEquals("Beneficiary Sonam added successfully", ShadowToast.getTextOfLatestToast());
        // The confirmation sets result code 101 for the screen that started it.
        assertEquals(101, shadowOf(confirm).getResultCode());
        JSONObject added = saved("MobileNumber", "17555666");
        // The server resolved mobile 17555666 to account 100200521.
        assertEquals("100200521", added.optString("AccountNumber"));
        // A new list screen in mode 2 shows one row, and its account number field holds the mobile
        // number.
        ListView list = listed(Robolectric.buildActivity(DisplayBeneficiaryList.class).setup().get(), 2, 1);
        assertEquals("17555666", ((BeneficiaryDetailGS) list.getAdapter().getItem(0)).getAccountNumber());
    }

    @Test
    public void beneficiaryOfAnotherBankIsNamedByItsBankAndAddedOnce() {
        AddBeneficiary form = openFromDashboard(R.id.ll_add_beneficiary, AddBeneficiary.class);
        select(form.findViewById(R.id.sp_list_beneficiary_by), 1);
        Spinner banks = form.findViewById(R.id.sp_bank_name_list);
        EditText account = form.findViewById(R.id.et_account_or_mobile);
        EditText nickName = form.findViewById(R.id.et_nick_name);
        // The mode's choice fires twice (on the call and on the next layout), so the bank list comes twice, and a late
        // second one resets the bank and clears the number: choose and type again until the name is in and both hold.
        assertEquals("Dechen Wangmo", AppRun.await(() -> {
            // Reselects only when a late bank list has reset the spinner, so a choice that held is
            // left alone.
            if (banks.getSelectedItemPosition() != 1) {
                select(banks, 1);
            }
            // Retypes only when the reset cleared the field.
            if (account.getText().length() == 0) {
                account.setText("201555666");
            }
            // The nickname is filled from the bank's lookup, so a non-empty nickname together with
            // the bank and the number proves all three held at once.
            return banks.getSelectedItemPosition() == 1 && account.getText().length() > 0 && nickName.getText().length() > 0
                    ? nickName.getText().toString() : null;
        }));
        assertFalse(nickName.isEnabled()); // other bank: the name comes from the bank
        form.findViewById(R.id.btn_confirm).performClick();

        ConfirmationBeneficiaryDisplayForOtherBank confirm = AppRun.openNext(form, ConfirmationBeneficiaryDisplayForOtherBank.class);
        assertEquals("Bank of Bhutan", text(confirm, R.id.tv_bank_name));
        CredentialRun.tap(confirm, R.id.btn_add);
        assertNotNull(AppRun.await(() -> confirm.isFinishing() ? true : null));
        JSONObject added = saved("AccountNumber", "201555666");
        assertEquals("BOBL", added.optString("BankCode"));
        assertEquals("Dechen Wangmo", added.optString("Name"));

        // A second confirmation built from the same intent submits the same beneficiary again. The
        // server refuses it, and the count below shows that only one row exists.
        ConfirmationBeneficiaryDisplayForOtherBank again = Robolectric.buildActivity(ConfirmationBeneficiaryDisplayForOtherBank.class,
                confirm.getIntent()).setup().get();
        CredentialRun.tap(again, R.id.btn_add);
        assertNotNull(AppRun.await(() -> again.isFinishing() ? true : null));
        assertEquals("Beneficiary 201555666 is already added", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().findAll("beneficiaries", "AccountNumber", "201555666").size());
    }

    @Test
    public void unknownAccountOfThisBankIsRefusedBeforeAdding() {
        AddBeneficiary form = openFromDashboard(R.id.ll_add_beneficiary, AddBeneficiary.class);
        select(form.findViewById(R.id.sp_list_beneficiary_by), 1);
        // Bank position 0 sends the form to ConfirmBeneficiaryDisplayForBnb, the same confirmation
        // used for a mobile number.
        select(form.findViewById(R.id.sp_bank_name_list), 0);
        ((EditText) form.findViewById(R.id.et_account_or_mobile)).setText("100999999");
        ((EditText) form.findViewById(R.id.et_nick_name)).setText("Nobody");
        form.findViewById(R.id.btn_confirm).performClick();

        ConfirmBeneficiaryDisplayForBnb confirm = AppRun.openNext(form, ConfirmBeneficiaryDisplayForBnb.class);
        // On the server's refusal the confirmation finishes itself, and the refusal arrives as a
        // toast.
        assertNotNull(AppRun.await(() -> confirm.isFinishing() ? true : null));
        assertEquals("Invalid account: 100999999 is not an account or registered mobile number of this bank", ShadowToast.getTextOfLatestToast());
        // Nothing was stored for the refused account.
        assertTrue(server.state().findAll("beneficiaries", "AccountNumber", "100999999").isEmpty());
    }
}
