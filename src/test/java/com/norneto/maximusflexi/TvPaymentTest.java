package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.billpayment.BillPaymentDashBoard;
import com.norneto.maximusflexi.billpayment.DrukCom;
import com.norneto.maximusflexi.billpayment.EMTV;
import com.norneto.maximusflexi.billpayment.Norling;
import com.norneto.maximusflexi.billpayment.TvRechargeDashBoard;
import com.norneto.maximusflexi.billpayment.confirmation.DrukComConfirmation;
import com.norneto.maximusflexi.billpayment.confirmation.EMTVConfirmation;
import com.norneto.maximusflexi.billpayment.confirmation.NorlingConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * TV bills: DrukCom, Etho Metho and Norling from the TV recharge dashboard, each with its
 * recent payees from the stand-in, paid with the TPIN against the stand-in's bills table.
 */
@RunWith(RobolectricTestRunner.class)
public class TvPaymentTest {

    /**
     * The paying account in every test, and the one each bill screen must show as selected.
     */
    private static final String ACCOUNT = "100200301";
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        CredentialRun.signIn("17111222", ACCOUNT, "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Bill payments -> TV -> the row of the TV recharge dashboard; the account picked on the screen it opens. */
    private static <T extends Activity> T tvScreen(int row, Class<T> screen, int spinnerId) {
        BillPaymentDashBoard bills = CredentialRun.open(BillPaymentDashBoard.class);
        bills.findViewById(R.id.tv_bill_payment_tv).performClick();
        TvRechargeDashBoard tv = AppRun.openNext(bills, TvRechargeDashBoard.class);
        tv.findViewById(row).performClick();
        T opened = AppRun.openNext(tv, screen);
        Spinner spinner = opened.findViewById(spinnerId);
        // Waits until the spinner has an adapter before selecting; position 1 must hold ACCOUNT,
        // as the next assertion checks.
        assertNotNull(AppRun.await(spinner::getAdapter));
        spinner.setSelection(1);
        assertEquals(ACCOUNT, spinner.getSelectedItem().toString());
        return opened;
    }

    /** Waits for the recent list and taps its first row. */
    private static ListView tapFirstRecent(Activity screen, int listId) {
        ListView recent = screen.findViewById(listId);
        assertNotNull(AppRun.await(recent::getAdapter));
        // Clicking row 0 copies the first recent payee into the form fields.
        shadowOf(recent).performItemClick(0);
        return recent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private BigDecimal balance() {
        return server.state().balance(ACCOUNT);
    }

    private String outstanding(String number) {
        return server.state().find("bills", "ConsumerNumber", number).optString("OutstandingAmount");
    }

    private DrukComConfirmation drukComBill(String amount) {
        DrukCom screen = tvScreen(R.id.ll_druk_com, DrukCom.class, R.id.drunk_com_spinner);
        tapFirstRecent(screen, R.id.lv_recent_druk_bill);
        assertEquals("DC10234", text(screen, R.id.et_customer_id));
        assertEquals("Karma Wangchuk", text(screen, R.id.et_customer_name));
        CredentialRun.type(screen, R.id.et_amount, amount);
        CredentialRun.tap(screen, R.id.btn_confirm);
        // Returns the confirmation screen that the confirm tap started.
        return AppRun.openNext(screen, DrukComConfirmation.class);
    }

    @Test
    public void drukComBillOfARecentPayeeIsPaidWithTheTpin() {
        DrukComConfirmation confirm = drukComBill("350");
        assertEquals("DC10234", text(confirm, R.id.tv_consumer_no));
        assertEquals("350", text(confirm, R.id.tv_bill_amount));
        assertEquals(ACCOUNT, text(confirm, R.id.tv_from_account));
        CredentialRun.type(confirm, R.id.druk_com_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        String shown = text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("Customer ID: DC10234") && shown.contains("Outstanding amount: BTN 0.00"));
        // Worked case: 48250.75 - 350 = 47900.75 stays on the payer, 350.00 arrives in account
        // 100900202, and the bill drops to 0.00.
        assertEquals(new BigDecimal("47900.75"), balance());
        assertEquals(new BigDecimal("350.00"), server.state().balance("100900202"));
        assertEquals("0.00", outstanding("DC10234"));
    }

    @Test
    public void etho_methoBillTypedInIsPaidInPartAndJoinsTheRecentList() {
        EMTV screen = tvScreen(R.id.ll_em_tv, EMTV.class, R.id.em_tv_spinner);
        // The empty view shows from the start: the recent list goes once the reply came with none.
        View recent = screen.findViewById(R.id.ll_transaction);
        // Waits for the reply with no recents to hide the recent list.
        assertNotNull(AppRun.await(() -> recent.getVisibility() == View.GONE ? true : null));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_transaction).getVisibility());
        CredentialRun.type(screen, R.id.et_customer_id, "EM77890");
        CredentialRun.type(screen, R.id.et_customer_name, "Pema Lhamo");
        CredentialRun.type(screen, R.id.et_amount, "100");
        CredentialRun.tap(screen, R.id.btn_confirm);
        EMTVConfirmation confirm = AppRun.openNext(screen, EMTVConfirmation.class);
        CredentialRun.type(confirm, R.id.emtv_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        String shown = text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        // A part payment: 280.00 owed minus 100.00 paid leaves 180.00.
        assertTrue(shown, shown.contains("Amount: BTN 100.00") && shown.contains("Outstanding amount: BTN 180.00"));
        assertEquals("180.00", outstanding("EM77890"));
        EMTV again = tvScreen(R.id.ll_em_tv, EMTV.class, R.id.em_tv_spinner);
        // The Etho Metho screen also uses the list id lv_recent_druk_bill, and the payee just paid
        // now sits first.
        tapFirstRecent(again, R.id.lv_recent_druk_bill);
        assertEquals("EM77890", text(again, R.id.et_customer_id));
    }

    private NorlingConfirmation norlingBill(String customerId, String amount) {
        Norling screen = tvScreen(R.id.ll_em_norling, Norling.class, R.id.norling_spinner);
        tapFirstRecent(screen, R.id.lv_recent_transaction);
        assertEquals("NR55661", text(screen, R.id.et_customer_id));
        // A non-null id overwrites the one the recent row filled in; null keeps NR55661.
        if (customerId != null) {
            CredentialRun.type(screen, R.id.et_customer_id, customerId);
        }
        CredentialRun.type(screen, R.id.et_amount, amount);
        CredentialRun.tap(screen, R.id.btn_confirm);
        return AppRun.openNext(screen, NorlingConfirmation.class);
    }

    @Test
    public void norlingBillWithAWrongTpinIsRefusedAndNothingMoves() {
        NorlingConfirmation confirm = norlingBill(null, "300");
        CredentialRun.type(confirm, R.id.norling_mpin, "2468");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));
        // The refused TPIN is cleared from the field.
        assertEquals("", text(confirm, R.id.norling_mpin));
        // Balance and outstanding amount are still at their starting figures.
        assertEquals(new BigDecimal("48250.75"), balance());
        assertEquals("300.00", outstanding("NR55661"));
    }

    @Test
    public void unknownNorlingCustomerIsRefusedWithTheServersReason() {
        NorlingConfirmation confirm = norlingBill("NR00000", "300");
        CredentialRun.type(confirm, R.id.norling_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        assertEquals("No Norling TV bill found for customer ID NR00000", AppRun.await(ShadowToast::getTextOfLatestToast));
        assertEquals(new BigDecimal("48250.75"), balance());
    }

    @Test
    public void tooLittleMoneyOrMoreThanTheBillIsRefused() {
        // 100.00 is below the 350 bill, so the first attempt fails for lack of funds.
        server.state().setBalance(ACCOUNT, "100.00");
        DrukComConfirmation confirm = drukComBill("350");
        CredentialRun.type(confirm, R.id.druk_com_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Insufficient balance: account 100200301 has BTN 100.00", AppRun.await(ShadowToast::getTextOfLatestToast));

        // Clearing the toasts makes the next wait hold out for the second reply instead of
        // returning the first message.
        ShadowToast.reset();
        DrukComConfirmation above = drukComBill("500");
        CredentialRun.type(above, R.id.druk_com_mpin, "1357");
        CredentialRun.tap(above, R.id.btn_confirm);
        assertEquals("Amount 500.00 exceeds the outstanding amount 350.00", AppRun.await(ShadowToast::getTextOfLatestToast));
        // Neither refused attempt moved money or changed the bill.
        assertEquals(new BigDecimal("100.00"), balance());
        assertEquals("350.00", outstanding("DC10234"));
    }

    @Test
    public void emptyConsumerNumberIsStoppedBeforeTheConfirmation() {
        DrukCom screen = tvScreen(R.id.ll_druk_com, DrukCom.class, R.id.drunk_com_spinner);
        // No recent row is tapped, so the consumer number stays empty and the field error stops
        // the confirmation screen from starting.
        CredentialRun.type(screen, R.id.et_amount, "350");
        CredentialRun.tap(screen, R.id.btn_confirm);

        assertEquals("Consumer number cannot be empty",
                ((EditText) screen.findViewById(R.id.et_customer_id)).getError().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aRecentPayeeIsRemovedOnTheServer() {
        Norling screen = tvScreen(R.id.ll_em_norling, Norling.class, R.id.norling_spinner);
        ListView recent = screen.findViewById(R.id.lv_recent_transaction);
        assertNotNull(AppRun.await(recent::getAdapter));
        // Builds row 0's view from the adapter and clicks its remove icon; the dialog's positive
        // button then sends the delete.
        recent.getAdapter().getView(0, null, recent).findViewById(R.id.iv_remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals("Transaction history deleted successfully", AppRun.await(ShadowToast::getTextOfLatestToast));
        assertNull(server.state().find("recents", "ID", "NRL-9301"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_transaction).getVisibility());
    }
}
