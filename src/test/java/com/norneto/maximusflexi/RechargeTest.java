/*
 * Tests mobile recharge from the scan screen's recharge item through the Recharge form and
 * RechargeConfirmation to the result screen, against a local bank server. Each test signs in the
 * same customer, and confirmation() fills the form with an account, an operator position, a mobile
 * number and an amount. The tests then read the server's balances and last requests to see which
 * accounts were debited and credited. A refused recharge must leave both balances untouched.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.billpayment.Recharge;
import com.norneto.maximusflexi.billpayment.confirmation.RechargeConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Mobile recharge from the scan screen's bottom bar: BTRECHARGE and TCELLPREPAIDRECHARGE debit the account and credit the operator. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * Started before each test and stopped after it.
     */
    private BankServer server;
    /**
     * The server's state: balances and the last request of each kind are read from it.
     */
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bank = server.state();
        // Signs in with mobile, account, customer id and user id before any screen is built.
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The scan screen as the dashboard's scan item opens it, then its recharge item. */
    private RechargeConfirmation confirmation(int operator, String number, String amount) {
        // created only: its onResume asks Environment.isExternalStorageManager, which the host cannot answer
        NewQrActivity scan = Robolectric.buildActivity(NewQrActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewQrActivity.class).putExtra("comingFrom", "mainDashboard")).create().get();
        // The recharge item on the scan screen's bottom bar opens the Recharge form, which
        // BillRun.next returns.
        scan.findViewById(R.id.bottom_recharge_layout).performClick();
        Recharge form = (Recharge) BillRun.next(scan);
        BillRun.pickAccount(form, R.id.recharge_spinner, "100200301");
        ((Spinner) form.findViewById(R.id.sp_operator)).setSelection(operator);
        CredentialRun.type(form, R.id.et_mobile_number, number);
        CredentialRun.type(form, R.id.et_amount, amount);
        // Tapping confirm on a valid form opens RechargeConfirmation, cast here.
        return (RechargeConfirmation) BillRun.tapAndOpen(form, R.id.btn_confirm);
    }

    @Test
    public void tashiCellRechargeDebitsTheAccountAndCreditsTheOperator() {
        // Spinner position 2 is shown as TashiCell on the confirmation, as the next assertion
        // checks.
        RechargeConfirmation confirm = confirmation(2, "77445566", "150");
        assertEquals("TashiCell", BillRun.text(confirm, R.id.tv_operator));
        assertEquals("150", BillRun.text(confirm, R.id.tv_recharge_amount));

        CredentialRun.type(confirm, R.id.recharge_mpin, "1357");
        TransactionResultDisplay result = (TransactionResultDisplay) BillRun.tapAndOpen(confirm, R.id.btn_confirm);

        assertTrue(BillRun.text(result, R.id.tv_transaction_detail)
                .startsWith("Payment of Nu. 150.00 for TashiCell mobile recharge 77445566 is successful."));
        // The account is debited by the amount: 48250.75 before (as the refusal test shows) minus
        // 150 gives 48100.75.
        assertEquals("48100.75", bank.balance("100200301").toPlainString());
        // This account starts at 0.00 (see the refusal test), so 150.00 is exactly this recharge's
        // credit.
        assertEquals("150.00", bank.balance("100900202").toPlainString());
        // The number typed on the form reaches the server's TCELLPREPAIDRECHARGE request
        // unchanged.
        assertEquals("77445566", bank.lastRequest("TCELLPREPAIDRECHARGE").optString("RechargeMobileNumber"));
    }

    @Test
    public void numberOfTheOtherOperatorAndWrongTpinAreRefused() {
        // Position 1 is the BT operator, and 77445566 is refused as not a BT number.
        RechargeConfirmation confirm = confirmation(1, "77445566", "150");
        CredentialRun.type(confirm, R.id.recharge_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("77445566 is not a BT mobile number", AppRun.await(ShadowToast::getTextOfLatestToast));

        RechargeConfirmation bt = confirmation(1, "17234567", "150");
        CredentialRun.type(bt, R.id.recharge_mpin, "2468");
        // Clears the earlier toast so the await below cannot return the previous refusal.
        ShadowToast.reset();
        CredentialRun.tap(bt, R.id.btn_confirm);
        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));

        // Neither refusal moved money: both balances are where they started.
        assertEquals("48250.75", bank.balance("100200301").toPlainString());
        assertEquals("0.00", bank.balance("100900202").toPlainString());
    }

    @Test
    public void formNeedsAnOperatorAndAnAmount() {
        // Built directly rather than through the scan screen, since only the form's own checks are
        // tested.
        Recharge form = Robolectric.buildActivity(Recharge.class).setup().get();
        BillRun.pickAccount(form, R.id.recharge_spinner, "100200301");
        CredentialRun.type(form, R.id.et_mobile_number, "17234567");
        CredentialRun.tap(form, R.id.btn_confirm);
        // Read without waiting because the form's check shows its toast synchronously when the
        // button is tapped.
        assertEquals("Please Select Operator", ShadowToast.getTextOfLatestToast());

        ((Spinner) form.findViewById(R.id.sp_operator)).setSelection(1);
        CredentialRun.tap(form, R.id.btn_confirm);
        // With an operator chosen, the next check is the empty amount, reported as an error on the
        // field rather than as a toast.
        assertEquals("Amount cannot be empty", ((android.widget.EditText) form.findViewById(R.id.et_amount)).getError().toString());
        // No screen was started, so no invalid recharge got past the form.
        assertNull(org.robolectric.Shadows.shadowOf(form).getNextStartedActivity());
    }
}
