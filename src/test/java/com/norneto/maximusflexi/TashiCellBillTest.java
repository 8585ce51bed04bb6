/*
 * Pays TashiCell bills from the bill payment hub against a fresh bank server, signed in with
 * account 100200301. tashiCell() walks through the hub, the TashiCell menu and the chosen option.
 * postpaidEnquiry() fills and submits the postpaid form, leaving any confirmation screen for the
 * caller to open. Tests check both the screens and the server's bills, balances, ledger and recent
 * list. They also check that refused payments change none of these, and that form checks stop the
 * request before it is sent.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.billpayment.TashiCellDashBoard;
import com.norneto.maximusflexi.billpayment.TashiCellFixedLine;
import com.norneto.maximusflexi.billpayment.TashiCellPostPaid;
import com.norneto.maximusflexi.billpayment.confirmation.TashiCellConfirmationFixedLine;
import com.norneto.maximusflexi.billpayment.confirmation.TashiCellConfirmationPostPaid;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** TashiCell postpaid and leased line bills, from the bill payment hub to the result (TCELL* endpoints). */
@RunWith(RobolectricTestRunner.class)
public class TashiCellBillTest {

    private BankServer server;
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bank = server.state();
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity tashiCell(int option) {
        Activity hub = BillRun.billPayments();
        hub.findViewById(R.id.tashicell_tv).performClick();
        // BillRun.next opens the screen the previous one started, so each click here must be
        // followed by next, in this order.
        TashiCellDashBoard menu = (TashiCellDashBoard) BillRun.next(hub);
        menu.findViewById(option).performClick();
        return BillRun.next(menu);
    }

    private Activity postpaidEnquiry(String number) {
        TashiCellPostPaid form = (TashiCellPostPaid) tashiCell(R.id.ll_postpaid);
        BillRun.pickAccount(form, R.id.tashi_cell_post_paid_spinner, "100200301");
        CredentialRun.type(form, R.id.et_mobile_number, number);
        // The form is returned, not the next screen, so the caller can either open the
        // confirmation or check that none was started.
        CredentialRun.tap(form, R.id.btn_confirm);
        return form;
    }

    @Test
    public void postpaidBillIsPaidFromTheOutstandingAmount() {
        TashiCellConfirmationPostPaid confirm = (TashiCellConfirmationPostPaid) BillRun.next(postpaidEnquiry("77445566"));
        // The enquiry brought back 548.00 outstanding for this number.
        assertEquals("548.00", BillRun.text(confirm, R.id.tv_bill_amount));
        assertEquals("77445566", BillRun.text(confirm, R.id.tv_mobile_number));

        // Paying 200 of the 548.00 leaves 348.00 outstanding, which is checked on the result
        // screen and in the server's bills table.
        CredentialRun.type(confirm, R.id.et_amount, "200");
        CredentialRun.type(confirm, R.id.tashi_cell_leased_line_mpin, "1357");
        TransactionResultDisplay result = (TransactionResultDisplay) BillRun.tapAndOpen(confirm, R.id.btn_confirm);

        assertTrue(BillRun.text(result, R.id.tv_transaction_detail).contains("Outstanding amount: Nu. 348.00"));
        assertEquals("348.00", bank.find("bills", "ConsumerNumber", "77445566").optString("OutstandingAmount"));
        assertEquals("48050.75", bank.balance("100200301").toPlainString());
        // The receiving account 100900202 holds exactly the 200 paid; the refusal test shows it at
        // 0.00 when nothing moves.
        assertEquals("200.00", bank.balance("100900202").toPlainString());
        java.util.List<org.json.JSONObject> ledger = bank.ledgerOf("100200301");
        // The newest ledger line of the paying account is a debit.
        assertEquals("DR", ledger.get(ledger.size() - 1).optString("DRCR"));
    }

    @Test
    public void leasedLineIsPaidAndListedThenRemovedFromTheRecentList() {
        TashiCellFixedLine form = (TashiCellFixedLine) tashiCell(R.id.ll_leasedline);
        BillRun.pickAccount(form, R.id.tashi_cell_leased_line_spinner, "100200302");
        // The balance is set to a known 5000.00 after the account is picked. Paying the 3800.00
        // bill leaves 1200.00, as asserted below.
        bank.setBalance("100200302", "5000.00");
        CredentialRun.type(form, R.id.et_consumer_number, "TL30981");
        TashiCellConfirmationFixedLine confirm = (TashiCellConfirmationFixedLine) BillRun.tapAndOpen(form, R.id.btn_confirm);
        assertEquals("3800.00", BillRun.text(confirm, R.id.tv_bill_amount));

        CredentialRun.type(confirm, R.id.tashi_cell_leased_line_mpin, "1357");
        TransactionResultDisplay result = (TransactionResultDisplay) BillRun.tapAndOpen(confirm, R.id.btn_confirm);
        assertTrue(BillRun.text(result, R.id.tv_transaction_detail).contains("Outstanding amount: Nu. 0.00"));
        assertEquals("0.00", bank.find("bills", "ConsumerNumber", "TL30981").optString("OutstandingAmount"));
        assertEquals("1200.00", bank.balance("100200302").toPlainString());

        // A fresh form is built to load the recent list, which arrives later, so the test waits
        // for its adapter.
        TashiCellFixedLine again = Robolectric.buildActivity(TashiCellFixedLine.class).setup().get();
        ListView recent = again.findViewById(R.id.lv_recent_tashi_fixed_bill);
        assertNotNull(AppRun.await(recent::getAdapter));
        assertEquals(1, recent.getAdapter().getCount());
        View row = recent.getAdapter().getView(0, null, recent);
        row.findViewById(R.id.iv_remove).performClick();
        // Removal goes through a confirmation dialog; its positive button removes the row both
        // from the list and from the server's recents.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(AppRun.await(() -> recent.getAdapter().getCount() == 0 ? true : null));
        assertNull(bank.find("recents", "PRIMARYNUMBER", "TL30981"));
    }

    @Test
    public void unknownNumberIsRefusedWithTheStandInsReason() {
        Activity form = postpaidEnquiry("77000000");
        assertEquals("No TashiCell postpaid account found for 77000000", AppRun.await(ShadowToast::getTextOfLatestToast));
        // After the refusal, no next screen was started.
        assertNull(org.robolectric.Shadows.shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void wrongTpinAndTooLittleMoneyMoveNothing() {
        TashiCellConfirmationPostPaid confirm = (TashiCellConfirmationPostPaid) BillRun.next(postpaidEnquiry("77445566"));
        // Ledger size before both attempts; the same size afterwards shows neither refused attempt
        // wrote an entry.
        int entries = bank.table("ledger").length();
        CredentialRun.type(confirm, R.id.tashi_cell_leased_line_mpin, "9999");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));
        // The TPIN field is cleared after a wrong TPIN, so the next attempt has to type it again.
        assertEquals("", BillRun.text(confirm, R.id.tashi_cell_leased_line_mpin));

        // The balance drops to 100.00 and the toast is reset, so the toast awaited next must be
        // the balance refusal, not the earlier TPIN one.
        bank.setBalance("100200301", "100.00");
        ShadowToast.reset();
        CredentialRun.type(confirm, R.id.tashi_cell_leased_line_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Insufficient balance: account 100200301 has BTN 100.00", AppRun.await(ShadowToast::getTextOfLatestToast));

        assertEquals("548.00", bank.find("bills", "ConsumerNumber", "77445566").optString("OutstandingAmount"));
        assertEquals("100.00", bank.balance("100200301").toPlainString());
        assertEquals("0.00", bank.balance("100900202").toPlainString());
        assertEquals(entries, bank.table("ledger").length());
    }

    @Test
    public void formChecksTheAccountAndTheNumberBeforeAsking() {
        TashiCellPostPaid form = (TashiCellPostPaid) tashiCell(R.id.ll_postpaid);
        // Picking the "From Account" entry counts as no account chosen.
        BillRun.pickAccount(form, R.id.tashi_cell_post_paid_spinner, "From Account");
        CredentialRun.type(form, R.id.et_mobile_number, "77445566");
        CredentialRun.tap(form, R.id.btn_confirm);
        assertEquals("Please Select Account", ShadowToast.getTextOfLatestToast());

        BillRun.pickAccount(form, R.id.tashi_cell_post_paid_spinner, "100200301");
        CredentialRun.type(form, R.id.et_mobile_number, "7744");
        CredentialRun.tap(form, R.id.btn_confirm);
        // With a 4-digit number, the error sits on the field itself rather than in a toast.
        assertEquals("Mobile number must be 8 digits", ((android.widget.EditText) form.findViewById(R.id.et_mobile_number)).getError().toString());
        // Neither failed check reached the server, since no outstanding-amount request was
        // recorded.
        assertNull(bank.lastRequest("TCELLPOSTPAIDOUTSTANDINGAMT"));
    }
}
