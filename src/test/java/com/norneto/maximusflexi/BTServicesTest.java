/*
 * Pays BT services through the bill payment hub against a BankServer that is started before each
 * test, with customer 100101 signed in and paying from account 100200301. Each flow opens the hub,
 * the BT menu and one service form, fills the form, and follows the started screens to a
 * confirmation. It then enters a TPIN and reads the result text. Afterwards the test checks the
 * server's Bank state: the bill's outstanding amount, the payer's and receiver's balances, ledger
 * rows or recent entries. B_Ngul keeps its limits in static fields shared by every test, so setUp
 * resets them before each one. The refusal tests check the toast text that the server's reason
 * produces.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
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

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBillPaymentDashboard;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBroadband;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLeasedLine;
import com.norneto.maximusflexi.billpayment.BTBillPayment.B_Ngul;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BroadbandPlanDetails;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The BT services from the bill payment hub: postpaid, broadband prepaid and postpaid, landline, leased line, B-Ngul cash-in. */
@RunWith(RobolectricTestRunner.class)
public class BTServicesTest {

    private BankServer server;
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Kept in a field because nearly every test reads or edits the server's tables through it.
        bank = server.state();
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
        B_Ngul.minBT = 0; // the limits the screen loads stay in statics: those of a test before are not this screen's
        B_Ngul.maxBT = 2000;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity btService(int option) {
        // Each call builds a fresh hub screen, taps BT services and then the chosen menu row,
        // whose view id is passed as option.
        Activity hub = BillRun.billPayments();
        hub.findViewById(R.id.bt_services_tv).performClick();
        BTBillPaymentDashboard menu = (BTBillPaymentDashboard) BillRun.next(hub);
        menu.findViewById(option).performClick();
        return BillRun.next(menu);
    }

    /** Fills an enquiry form and asks; the screen it opens. */
    private Activity enquire(int option, int spinner, int field, String number) {
        Activity form = btService(option);
        // The form's account spinner is set to the paying account before the number is typed.
        BillRun.pickAccount(form, spinner, "100200301");
        CredentialRun.type(form, field, number);
        // Confirming the enquiry starts the screen with the bill list, which is returned for
        // selectAll.
        return BillRun.tapAndOpen(form, R.id.btn_confirm);
    }

    /** On a bill list: selects all bills and goes on to the confirmation. */
    private static Activity selectAll(Activity details) {
        // The bill list arrives asynchronously, so select all is clicked only once the bills are
        // listed.
        assertNotNull(AppRun.await(() -> ((ListView) details.findViewById(R.id.lv_select_bill_details)).getAdapter()));
        // Selecting every bill pays the full outstanding amount, which the tests then see as 0.00.
        details.findViewById(R.id.cb_select_all).performClick();
        return BillRun.tapAndOpen(details, R.id.btn_confirm);
    }

    /**
     * pin is the id of the TPIN field, which differs from one service screen to another.
     */
    private static String pay(Activity confirm, int pin, String tpin) {
        CredentialRun.type(confirm, pin, tpin);
        TransactionResultDisplay result = (TransactionResultDisplay) BillRun.tapAndOpen(confirm, R.id.btn_confirm);
        return BillRun.text(result, R.id.tv_transaction_detail);
    }

    private String outstanding(String number) {
        // Reads the bill's row in the server's bills table by consumer number.
        return bank.find("bills", "ConsumerNumber", number).optString("OutstandingAmount");
    }

    @Test
    public void postpaidBillIsPaid() {
        Activity confirm = selectAll(enquire(R.id.ll_postpaid_bill, R.id.bt_postpaid_spinner, R.id.et_mobile_number, "17234567"));
        assertEquals("17234567", BillRun.text(confirm, R.id.tv_mobile_number));

        String result = pay(confirm, R.id.bt_post_paid_mpin, "1357");

        assertTrue(result, result.contains("BT postpaid 17234567") && result.contains("Outstanding amount: Nu. 0.00"));
        assertEquals("0.00", outstanding("17234567"));
        // 48250.75 is the balance the last test expects to be left untouched; paying the 699.00
        // bill leaves 47551.75.
        assertEquals("47551.75", bank.balance("100200301").toPlainString());
        // The receiving account gets exactly the amount paid.
        assertEquals("699.00", bank.balance("100900202").toPlainString());
    }

    @Test
    public void postpaidBillWithPaiseIsPaidToThePaisa() {
        // A bill with paise checks that the amount is carried without rounding: 48250.75 less
        // 699.10 gives 47551.65.
        Bank.set(bank.find("bills", "ConsumerNumber", "17234567"), "OutstandingAmount", "699.10");
        Activity confirm = selectAll(enquire(R.id.ll_postpaid_bill, R.id.bt_postpaid_spinner, R.id.et_mobile_number, "17234567"));

        String result = pay(confirm, R.id.bt_post_paid_mpin, "1357");

        assertTrue(result, result.startsWith("Payment of Nu. 699.10 for BT postpaid 17234567"));
        assertEquals("0.00", outstanding("17234567"));
        assertEquals("47551.65", bank.balance("100200301").toPlainString());
    }

    @Test
    public void broadbandPostpaidBillIsPaid() {
        BTBroadband form = (BTBroadband) btService(R.id.ll_broadband);
        BillRun.pickAccount(form, R.id.bt_broadband_spinner, "100200301");
        // The postpaid radio button selects the postpaid number field that is typed into next.
        form.findViewById(R.id.rb_postpaid).performClick();
        CredentialRun.type(form, R.id.et_postpaid_number, "BB88123");
        Activity confirm = selectAll(BillRun.tapAndOpen(form, R.id.btn_confirm));

        pay(confirm, R.id.bt_broadband_postpaid_mpin, "1357");

        assertEquals("0.00", outstanding("BB88123"));
        // 48250.75 less a 1299.00 broadband bill.
        assertEquals("46951.75", bank.balance("100200301").toPlainString());
    }

    @Test
    public void broadbandPrepaidPlanIsBought() {
        BTBroadband form = (BTBroadband) btService(R.id.ll_broadband);
        BillRun.pickAccount(form, R.id.bt_broadband_spinner, "100200301");
        form.findViewById(R.id.rb_prepaid).performClick();
        CredentialRun.type(form, R.id.et_mobile_number, "BP45012");
        // The browse icon starts BroadbandPlanDetails, which is built here from that Intent.
        form.findViewById(R.id.iv_browse).performClick();
        Intent browse = AppRun.awaitNextActivity(form);
        BroadbandPlanDetails plans = Robolectric.buildActivity(BroadbandPlanDetails.class, browse).setup().get();
        ListView list = plans.findViewById(R.id.lv_prepaid_plans);
        assertEquals(2, list.getAdapter().getCount());
        // Item 1 is the second plan, the one that fills in 999.00.
        shadowOf(list).performItemClick(1);
        // The plans screen and the form are built separately, so the plans screen's result Intent
        // is handed to the form by hand, as onActivityResult would receive it.
        shadowOf(form).receiveResult(browse, Activity.RESULT_OK, shadowOf(plans).getResultIntent());
        assertEquals("999.00", BillRun.text(form, R.id.et_amount));

        String result = pay(BillRun.tapAndOpen(form, R.id.btn_confirm), R.id.bt_pre_paid_mpin, "1357");

        assertTrue(result, result.startsWith("Payment of Nu. 999.00 for BT broadband prepaid BP45012"));
        // 48250.75 less the 999.00 plan.
        assertEquals("47251.75", bank.balance("100200301").toPlainString());
    }

    @Test
    public void landlineBillIsPaid() {
        Activity confirm = selectAll(enquire(R.id.ll_landline_bill, R.id.bt_land_line_spinner, R.id.et_mobile_number, "02334455"));

        pay(confirm, R.id.bt_land_line_mpin, "1357");

        assertEquals("0.00", outstanding("02334455"));
        // The landline bill is 312.00, as the refusal test shows, so 48250.75 less 312.00.
        assertEquals("47938.75", bank.balance("100200301").toPlainString());
    }

    @Test
    public void leasedLineBillIsPaidAndItsRecentEntryCanBeRemoved() {
        Activity confirm = selectAll(enquire(R.id.ll_leasedline_bill, R.id.bt_leased_line_sppinner, R.id.et_mobile_number, "LL20451"));
        assertEquals("LL20451", BillRun.text(confirm, R.id.tv_mobile_number));

        pay(confirm, R.id.bt_leased_line_mpin, "1357");
        assertEquals("0.00", outstanding("LL20451"));
        // 48250.75 less 4500.00 for the leased line.
        assertEquals("43750.75", bank.balance("100200301").toPlainString());

        // A new BTLeasedLine screen lists recent numbers, now including the one just paid.
        BTLeasedLine again = Robolectric.buildActivity(BTLeasedLine.class).setup().get();
        ListView recent = again.findViewById(R.id.lv_recent_bpc_bill);
        assertNotNull(AppRun.await(recent::getAdapter));
        // getView builds the first row directly, giving access to its remove icon without laying
        // out the list.
        View row = recent.getAdapter().getView(0, null, recent);
        row.findViewById(R.id.iv_remove).performClick();
        // Removal asks for confirmation in an alert dialog, and its positive button carries it
        // out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(AppRun.await(() -> recent.getAdapter().getCount() == 0 ? true : null));
        // The entry is gone from the server's recents table too, not only from the list.
        assertNull(bank.find("recents", "PRIMARYNUMBER", "LL20451"));
    }

    @Test
    public void bNgulCashInWithinTheLimits() {
        Activity form = btService(R.id.ll_bngul);
        // The screen loads its limits in the background: wait until the stand-in's are in.
        assertNotNull(AppRun.await(() -> B_Ngul.maxBT == 5000 ? true : null));
        BillRun.pickAccount(form, R.id.b_ngul_spinner, "100200301");
        CredentialRun.type(form, R.id.et_mobile_number, "17654321");
        // 6000 is above the loaded maximum of 5000, so the form refuses it on its own field and
        // starts nothing.
        CredentialRun.type(form, R.id.et_amount, "6000");
        CredentialRun.tap(form, R.id.btn_confirm);
        assertEquals("Maximum allowed amount is 5000.0", ((EditText) form.findViewById(R.id.et_amount)).getError().toString());

        CredentialRun.type(form, R.id.et_amount, "500");
        // 48250.75 less 500 gives the balance checked below.
        String result = pay(BillRun.tapAndOpen(form, R.id.btn_confirm), R.id.b_ngul_mpin, "1357");

        assertTrue(result, result.startsWith("Payment of Nu. 500.00 for B-Ngul cash-in 17654321"));
        assertEquals("47750.75", bank.balance("100200301").toPlainString());
    }

    @Test
    public void unknownNumberAndAPaidBillAreRefusedWithTheStandInsReason() {
        Activity form = btService(R.id.ll_postpaid_bill);
        BillRun.pickAccount(form, R.id.bt_postpaid_spinner, "100200301");
        CredentialRun.type(form, R.id.et_mobile_number, "17000000");
        CredentialRun.tap(form, R.id.btn_confirm);
        // For an unknown number, the server's message is what the toast shows.
        assertEquals("No BT postpaid account found for 17000000", AppRun.await(ShadowToast::getTextOfLatestToast));

        // Setting the bill to 0.00 makes the same number fail the next enquiry.
        Bank.set(bank.find("bills", "ConsumerNumber", "17234567"), "OutstandingAmount", "0.00");
        // Without this reset, the await would return the previous toast at once.
        ShadowToast.reset();
        CredentialRun.type(form, R.id.et_mobile_number, "17234567");
        CredentialRun.tap(form, R.id.btn_confirm);
        assertEquals("There is no outstanding bill for 17234567", AppRun.await(ShadowToast::getTextOfLatestToast));
        // Neither enquiry started a screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void wrongTpinAndTooLittleMoneyMoveNothing() {
        Activity confirm = selectAll(enquire(R.id.ll_landline_bill, R.id.bt_land_line_spinner, R.id.et_mobile_number, "02334455"));
        // The ledger size before the attempts, compared at the end to show that neither attempt
        // wrote an entry.
        int entries = bank.table("ledger").length();
        // 2468 differs from the TPIN 1357 that the other tests pay with.
        CredentialRun.type(confirm, R.id.bt_land_line_mpin, "2468");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));

        // 300.00 is below the 312.00 landline bill, so the second attempt fails on balance.
        bank.setBalance("100200301", "300.00");
        ShadowToast.reset();
        CredentialRun.type(confirm, R.id.bt_land_line_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Insufficient balance: account 100200301 has BTN 300.00", AppRun.await(ShadowToast::getTextOfLatestToast));

        assertEquals("312.00", outstanding("02334455"));
        assertEquals("300.00", bank.balance("100200301").toPlainString());
        // Account 100900202, which received the postpaid payment in another test, stays at 0.00
        // here.
        assertEquals("0.00", bank.balance("100900202").toPlainString());
        assertEquals(entries, bank.table("ledger").length());
    }

    @Test
    public void bNgulCashInOutsideTheStandInsLimitsIsRefused() {
        Activity form = btService(R.id.ll_bngul);
        // The screen loads its limits in the background: wait until the stand-in's are in.
        assertNotNull(AppRun.await(() -> B_Ngul.maxBT == 5000 ? true : null));
        BillRun.pickAccount(form, R.id.b_ngul_spinner, "100200301");
        CredentialRun.type(form, R.id.et_mobile_number, "17654321");
        CredentialRun.type(form, R.id.et_amount, "500");
        // The form passes its own checks with the limits it loaded, so the confirmation screen
        // opens before the limit is lowered.
        Activity confirm = BillRun.tapAndOpen(form, R.id.btn_confirm);
        Bank.set(bank.settings(), "BTCASHINMAXVAL", "400"); // lowered since the form read the limits

        CredentialRun.type(confirm, R.id.b_ngul_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        // The server checks the limit again at payment, so the lowered maximum refuses 500 and the
        // balance stays at 48250.75.
        assertEquals("B-Ngul cash-in must be between Nu. 10 and Nu. 400", AppRun.await(ShadowToast::getTextOfLatestToast));
        assertEquals("48250.75", bank.balance("100200301").toPlainString());
    }
}
