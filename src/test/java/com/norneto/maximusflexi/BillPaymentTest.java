/*
 * Robolectric tests for the electricity, income tax, credit card and water bill screens, each paid
 * with a TPIN, checking the screens and the rows of the server's bills table afterwards. setUp
 * starts a BankServer and signs in customer 100101 with account 100200301. Helpers reach each
 * payment screen: fromDashboard clicks a bill payment dashboard label, pickAccount waits for and
 * chooses the account, and electricityBill, creditCardBill, waterBill and waterPin carry a bill as
 * far as its confirmation or PIN screen. The refused payments show the account starting at
 * 48250.75, so each paid amount is checked as that balance minus the amount, together with the
 * bill's outstanding amount.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.billpayment.BillPaymentDashBoard;
import com.norneto.maximusflexi.billpayment.CreditCard;
import com.norneto.maximusflexi.billpayment.Electricity;
import com.norneto.maximusflexi.billpayment.TaxPayment;
import com.norneto.maximusflexi.billpayment.WaterBillPayment;
import com.norneto.maximusflexi.billpayment.confirmation.CreditCardConfirmation;
import com.norneto.maximusflexi.billpayment.confirmation.ElectricityConfirmation;
import com.norneto.maximusflexi.billpayment.confirmation.TaxPaymentConfirmation;
import com.norneto.maximusflexi.billpayment.confirmation.WaterBillConfirmation;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.getterandsetter.ElectricityModel;

import java.math.BigDecimal;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Bill payments: electricity, income tax and credit card from the bill payment dashboard,
 * the water bill from its entry screen, each paid with the TPIN against the stand-in's bills table.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {

    /**
     * The signed-in account that every bill in these tests is paid from.
     */
    private static final String ACCOUNT = "100200301";
    /**
     * Started before and stopped after each test.
     */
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

    /** Taps a label of the bill payment dashboard and opens the screen it starts. */
    private static <T extends Activity> T fromDashboard(int label, Class<T> screen) {
        BillPaymentDashBoard dashboard = CredentialRun.open(BillPaymentDashBoard.class);
        dashboard.findViewById(label).performClick();
        return AppRun.openNext(dashboard, screen);
    }

    /** Waits for the account spinner the screen fills and picks the signed-in account. */
    private static void pickAccount(Activity screen, int spinnerId) {
        Spinner spinner = screen.findViewById(spinnerId);
        assertNotNull(AppRun.await(spinner::getAdapter));
        // Position 1 is where the signed-in account appears, and the assertion checks that it
        // does.
        spinner.setSelection(1);
        assertEquals(ACCOUNT, spinner.getSelectedItem().toString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private BigDecimal balance() {
        return server.state().balance(ACCOUNT);
    }

    private String outstanding(String column, String number) {
        // Bills are looked up by ConsumerNumber or VoucherNumber, depending on the bill type. A
        // number with no row throws a NullPointerException here.
        return server.state().find("bills", column, number).optString("OutstandingAmount");
    }

    /** Electricity opened from the dashboard, the account picked and the first recent payee (110045678) tapped. */
    private ElectricityConfirmation electricityBill() {
        Electricity screen = fromDashboard(R.id.electricity_tv, Electricity.class);
        pickAccount(screen, R.id.electricity_spinner);
        ListView recent = screen.findViewById(R.id.lv_recent_bpc_bill);
        assertNotNull(AppRun.await(recent::getAdapter));
        // performItemClick calls the list's item click listener as a tap would, and the listener
        // fills the consumer number.
        shadowOf(recent).performItemClick(0);
        assertEquals("110045678", text(screen, R.id.et_consumer_number));
        CredentialRun.tap(screen, R.id.btn_confirm);
        return AppRun.openNext(screen, ElectricityConfirmation.class);
    }

    @Test
    public void electricityBillFromTheDashboardIsPaidWithTheTpin() {
        // Starts on the home dashboard so the payments icon's navigation is covered too.
        MainDashBoard home = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // Drains every activity the dashboard started on its own, so the next intent read belongs
        // to the payments tap.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        home.findViewById(R.id.iv_payments).performClick();
        assertEquals(BillPaymentDashBoard.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ElectricityConfirmation confirm = electricityBill();
        assertEquals("1845.60", text(confirm, R.id.tv_bill_amount));
        assertEquals("Karma Wangchuk", text(confirm, R.id.tv_consumer_name));
        CredentialRun.type(confirm, R.id.electricity_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        TransactionResultDisplay result = AppRun.openNext(confirm, TransactionResultDisplay.class);
        String shown = text(result, R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("Amount: BTN 1845.60") && shown.contains("Outstanding amount: BTN 0.00"));
        // 48250.75 minus the 1845.60 bill leaves 46405.15.
        assertEquals(new BigDecimal("46405.15"), balance());
        // The receiving account 100900201 ends at the bill amount.
        assertEquals(new BigDecimal("1845.60"), server.state().balance("100900201"));
        assertEquals("0.00", outstanding("ConsumerNumber", "110045678"));
        // Takes the last ledger entry of the account, which must be a debit whose reference the
        // result screen shows. An empty ledger would throw here.
        JSONObject entry = server.state().ledgerOf(ACCOUNT).get(server.state().ledgerOf(ACCOUNT).size() - 1);
        assertEquals("DR", entry.optString("DRCR"));
        assertTrue(shown, shown.contains(entry.optString("Reference")));
    }

    @Test
    public void unknownConsumerNumberIsRefusedWithTheServersReason() {
        Electricity screen = fromDashboard(R.id.electricity_tv, Electricity.class);
        pickAccount(screen, R.id.electricity_spinner);
        CredentialRun.type(screen, R.id.et_consumer_number, "999999");
        CredentialRun.tap(screen, R.id.btn_confirm);

        assertEquals("No electricity bill found for consumer number 999999",
                AppRun.await(ShadowToast::getTextOfLatestToast));
        // After the refusal no confirmation screen is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void wrongTpinIsRefusedAndNothingMoves() {
        ElectricityConfirmation confirm = electricityBill();
        CredentialRun.type(confirm, R.id.electricity_mpin, "9999");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));
        // The TPIN field is emptied after the refusal.
        assertEquals("", text(confirm, R.id.electricity_mpin));
        assertEquals(new BigDecimal("48250.75"), balance());
        assertEquals("1845.60", outstanding("ConsumerNumber", "110045678"));
    }

    @Test
    public void tooLittleMoneyIsRefusedAndNothingMoves() {
        // 1000.00 is below the 1845.60 bill.
        server.state().setBalance(ACCOUNT, "1000.00");
        ElectricityConfirmation confirm = electricityBill();
        CredentialRun.type(confirm, R.id.electricity_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        assertEquals("Insufficient balance: account 100200301 has BTN 1000.00", AppRun.await(ShadowToast::getTextOfLatestToast));
        assertEquals(new BigDecimal("1000.00"), balance());
        assertEquals("1845.60", outstanding("ConsumerNumber", "110045678"));
    }

    @Test
    public void electricityWithNoRecentPayeeSaysSoAndListsTheConsumerOncePaid() {
        JSONArray recents = server.state().table("recents");
        // Removes every recents row whose Service is BPC, so the electricity screen has no recent
        // payee. The loop runs backwards because removing index i shifts later rows down one
        // place; going forward would skip the row that moves into i.
        for (int i = recents.length() - 1; i >= 0; i--) {
            if ("BPC".equals(recents.optJSONObject(i).optString("Service"))) {
                recents.remove(i);
            }
        }
        Electricity screen = fromDashboard(R.id.electricity_tv, Electricity.class);
        ViewGroup none = screen.findViewById(R.id.ll_no_transaction);
        assertNotNull(AppRun.await(() -> none.isShown() ? true : null));
        // The first child of the empty-state layout holds its message.
        assertEquals("No recent transactions", ((TextView) none.getChildAt(0)).getText().toString());
        assertFalse(screen.findViewById(R.id.lv_recent_bpc_bill).isShown());

        pickAccount(screen, R.id.electricity_spinner);
        CredentialRun.type(screen, R.id.et_consumer_number, "110045678");
        CredentialRun.tap(screen, R.id.btn_confirm);
        ElectricityConfirmation confirm = AppRun.openNext(screen, ElectricityConfirmation.class);
        CredentialRun.type(confirm, R.id.electricity_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        AppRun.openNext(confirm, TransactionResultDisplay.class);

        // After the payment, a second visit lists the paid consumer as the first recent row and
        // hides the empty-state layout.
        Electricity again = fromDashboard(R.id.electricity_tv, Electricity.class);
        ListView recent = again.findViewById(R.id.lv_recent_bpc_bill);
        assertNotNull(AppRun.await(recent::getAdapter));
        assertEquals("110045678", ((ElectricityModel) recent.getAdapter().getItem(0)).getCustomer_id());
        assertTrue(recent.isShown());
        assertFalse(again.findViewById(R.id.ll_no_transaction).isShown());
    }

    @Test
    public void incomeTaxOfAVoucherIsPaidInFull() {
        TaxPayment screen = fromDashboard(R.id.income_tax_tv, TaxPayment.class);
        pickAccount(screen, R.id.tax_payment_spinner);
        // A voucher number alone identifies the tax to pay.
        CredentialRun.type(screen, R.id.et_voucher_number, "PT202612345");
        CredentialRun.tap(screen, R.id.btn_confirm);

        TaxPaymentConfirmation confirm = AppRun.openNext(screen, TaxPaymentConfirmation.class);
        assertEquals("15600.00", text(confirm, R.id.tv_amount));
        assertEquals("TPN12345", text(confirm, R.id.tv_taxpayer_number));
        CredentialRun.type(confirm, R.id.tax_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        String shown = text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("Voucher number: PT202612345") && shown.contains("Amount: BTN 15600.00"));
        // 48250.75 minus the 15600.00 tax leaves 32650.75.
        assertEquals(new BigDecimal("32650.75"), balance());
        assertEquals("0.00", outstanding("VoucherNumber", "PT202612345"));
    }

    @Test
    public void unknownTaxVoucherIsRefusedAndTheFieldCleared() {
        TaxPayment screen = fromDashboard(R.id.income_tax_tv, TaxPayment.class);
        pickAccount(screen, R.id.tax_payment_spinner);
        CredentialRun.type(screen, R.id.et_voucher_number, "PT1");
        CredentialRun.tap(screen, R.id.btn_confirm);

        assertEquals("No tax found for voucher number PT1", AppRun.await(ShadowToast::getTextOfLatestToast));
        // A refused voucher number is cleared from the field.
        assertEquals("", text(screen, R.id.et_voucher_number));
    }

    private CreditCardConfirmation creditCardBill() {
        CreditCard screen = fromDashboard(R.id.credit_card_bill_pay_tv, CreditCard.class);
        Spinner cards = screen.findViewById(R.id.sp_credit_card_number);
        assertNotNull(AppRun.await(cards::getAdapter));
        // The first card is selected without any tap.
        assertEquals("4169875500112233", cards.getSelectedItem().toString());
        pickAccount(screen, R.id.credit_card_spinner);
        CredentialRun.tap(screen, R.id.btn_confirm);
        return AppRun.openNext(screen, CreditCardConfirmation.class);
    }

    @Test
    public void creditCardBillIsPaidInPart() {
        CreditCardConfirmation confirm = creditCardBill();
        assertEquals("8230.40", text(confirm, R.id.tv_bill_amount));
        assertEquals(ACCOUNT, text(confirm, R.id.tv_from_account));
        CredentialRun.type(confirm, R.id.et_amount, "1000");
        CredentialRun.type(confirm, R.id.credit_card_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        String shown = text(AppRun.openNext(confirm, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("Amount: BTN 1000.00") && shown.contains("Outstanding amount: BTN 7230.40"));
        // A part payment of 1000 leaves 47250.75 in the account and 8230.40 minus 1000, which is
        // 7230.40, outstanding on the card.
        assertEquals(new BigDecimal("47250.75"), balance());
        assertEquals("7230.40", outstanding("ConsumerNumber", "4169875500112233"));
    }

    @Test
    public void creditCardAmountAboveTheBillIsStoppedBeforeSending() {
        CreditCardConfirmation confirm = creditCardBill();
        // 9000 is more than the 8230.40 bill.
        CredentialRun.type(confirm, R.id.et_amount, "9000");
        CredentialRun.type(confirm, R.id.credit_card_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        // The error text is matched exactly, trailing space included.
        assertEquals("Amount should be less-than or equal to bill amount ",
                ((EditText) confirm.findViewById(R.id.et_amount)).getError().toString());
        // No CREDITCARDBILLPAYMENT request reached the server.
        assertNull(server.state().lastRequest("CREDITCARDBILLPAYMENT"));
    }

    @Test
    public void creditCardPaymentWithoutTheTpinIsNotSent() {
        CreditCardConfirmation confirm = creditCardBill();
        CredentialRun.type(confirm, R.id.et_amount, "1000");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        // Without a TPIN the payment stops on a toast, and no request is sent.
        assertEquals("Please Enter TPin", AppRun.await(ShadowToast::getTextOfLatestToast));
        assertNull(server.state().lastRequest("CREDITCARDBILLPAYMENT"));
    }

    /** The water screen as an account picker opens it (accountNumber/accountType extras); its recent payee filled in. */
    private WaterBillConfirmation waterBill() {
        // The extras are the ones the water screen reads for the paying account, so no account
        // spinner is picked here.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WaterBillPayment.class)
                .putExtra("accountNumber", ACCOUNT).putExtra("accountType", "SAVING");
        WaterBillPayment screen = CredentialRun.open(WaterBillPayment.class, intent);
        ListView recent = screen.findViewById(R.id.lv_recent_druk_bill);
        assertNotNull(AppRun.await(recent::getAdapter));
        // Tapping the first recent payee fills the customer ID THW20451.
        shadowOf(recent).performItemClick(0);
        assertEquals("THW20451", text(screen, R.id.et_customer_id));
        CredentialRun.tap(screen, R.id.btn_confirm);
        return AppRun.openNext(screen, WaterBillConfirmation.class);
    }

    private Mpin waterPin(String tpin) {
        // Water is paid in two steps: the confirmation opens a separate Mpin screen, where the
        // TPIN is typed and submitted. The Mpin screen is returned so the caller can read what it
        // opened.
        WaterBillConfirmation confirm = waterBill();
        assertEquals("420.00", text(confirm, R.id.tv_grand_total));
        assertEquals("20.00", text(confirm, R.id.tv_penalty_amount));
        // The confirmation lists one bill row for the customer.
        assertEquals(1, ((ListView) confirm.findViewById(R.id.lv_water_bill)).getAdapter().getCount());
        CredentialRun.tap(confirm, R.id.btn_confirm);
        Mpin pin = AppRun.openNext(confirm, Mpin.class);
        CredentialRun.type(pin, R.id.et_mpin, tpin);
        CredentialRun.tap(pin, R.id.btn_Submit_Tpin);
        return pin;
    }

    @Test
    public void waterBillOfARecentPayeeIsPaidOnThePinScreen() {
        Mpin pin = waterPin("1357");

        String shown = text(AppRun.openNext(pin, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("Consumer number: THW20451") && shown.contains("Amount: BTN 420.00"));
        // 48250.75 minus the 420.00 grand total leaves 47830.75.
        assertEquals(new BigDecimal("47830.75"), balance());
        assertEquals("0.00", outstanding("ConsumerNumber", "THW20451"));
    }

    @Test
    public void theKeyboardDoneAfterTheSubmitStartsNoSecondPayment() {
        Mpin pin = waterPin("1357");
        ((TextView) pin.findViewById(R.id.et_mpin)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The payment tasks run one after another: once this marker has run, a second payment would have been sent.
        CountDownLatch sent = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks in the order they are submitted, so this marker runs only
        // after any payment task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(sent::countDown);
        assertNotNull(AppRun.await(() -> sent.getCount() == 0 ? true : null));
        // Idling the main looper delivers the results that the background tasks posted.
        shadowOf(Looper.getMainLooper()).idle();

        String shown = text(AppRun.openNext(pin, TransactionResultDisplay.class), R.id.tv_transaction_detail);
        assertTrue(shown, shown.contains("Amount: BTN 420.00"));
        // Only one result screen was started, the one read above.
        assertNull(shadowOf(pin).getNextStartedActivity());
        // The balance dropped by 420.00 once, not twice.
        assertEquals(new BigDecimal("47830.75"), balance());
    }

    @Test
    public void waterBillWithAWrongTpinShowsTheRefusalAndNothingMoves() {
        Mpin pin = waterPin("2468");

        // The refusal appears on the result screen, not in a toast.
        assertEquals("Invalid TPIN: the TPIN entered is wrong",
                text(AppRun.openNext(pin, TransactionResultDisplay.class), R.id.tv_transaction_detail));
        // The refused TPIN leaves the balance and the water bill's outstanding amount unchanged.
        assertEquals(new BigDecimal("48250.75"), balance());
        assertEquals("420.00", outstanding("ConsumerNumber", "THW20451"));
    }
}
