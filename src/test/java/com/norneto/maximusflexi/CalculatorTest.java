/*
 * Checks the drawer's three calculator tabs end to end against a BankServer started before each
 * test and stopped after it. Each test signs in, opens the Calculator screen from the drawer, and
 * uses tab() to find the view of the fragment on the chosen tab. It types figures into that view,
 * clicks calculate, and polls until the result field fills. The empty-field test instead checks
 * the field's error text and that the server recorded no LoanCalculator request.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bankstandin.BankServer;

import com.norneto.maximusflexi.calculator.Calculator;
import com.norneto.maximusflexi.calculator.fragment.EMICalculator;
import com.norneto.maximusflexi.calculator.fragment.FixedDepositFragment;
import com.norneto.maximusflexi.calculator.fragment.RecurringDepositFragment;
import com.norneto.maximusflexi.getterandsetter.EmiGS;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The drawer's calculators: EMI with its amortisation rows, fixed and recurring deposit maturity at the
 * products' rates, each computed by the stand-in from the figures typed; an empty field is refused by the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The drawer's Calculator row opens the three tabs; the view of the fragment of that class, once on its tab. */
    private View tab(int position, Class<? extends Fragment> type) {
        // Drawer row 3 must start Calculator, and the next line asserts it before the intent is
        // used to build the screen.
        Intent next = CredentialRun.fromDrawer(3);
        assertEquals(Calculator.class.getName(), next.getComponent().getClassName());
        Calculator calculator = CredentialRun.open(Calculator.class, next);
        ViewPager pager = calculator.findViewById(R.id.vp_fragment_holder);
        assertEquals(3, pager.getAdapter().getCount());
        // Pager positions as used below are 0 EMI, 1 recurring deposit and 2 fixed deposit.
        pager.setCurrentItem(position);
        // Idling the main looper lets the pager create and attach the page's fragment before the
        // fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The manager can also hold the neighbouring pages' fragments, so the match is made by
        // class and not by position.
        for (Fragment f : calculator.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String awaitText(View root, int id) {
        // An empty text maps to null, so the await keeps polling until the server's answer fills
        // the field.
        return AppRun.await(() -> text(root, id).isEmpty() ? null : text(root, id));
    }

    @Test
    public void emiTabShowsTheMonthlyPaymentAndTheSchedule() {
        View emi = tab(0, EMICalculator.class);
        type(emi, R.id.et_loan_amount, "100000");
        type(emi, R.id.et_interest, "12");
        type(emi, R.id.et_months, "12");
        emi.findViewById(R.id.btn_calculate).performClick();

        // 8884.88 equals the annuity formula at a monthly rate of 1%: 100000 × 0.01 × 1.01^12 /
        // (1.01^12 − 1).
        assertEquals("8884.88", awaitText(emi, R.id.et_monthly_installment));
        ListView rows = emi.findViewById(R.id.lv_emi);
        assertEquals(12, rows.getAdapter().getCount());
        // Row 11 is the twelfth and last instalment, which must bring the balance to zero.
        assertEquals("0.00", ((EmiGS) rows.getAdapter().getItem(11)).getBalance());
    }

    @Test
    public void fixedDepositTabCompoundsAtTheTermProductsRate() {
        View fd = tab(2, FixedDepositFragment.class);
        type(fd, R.id.et_deposit_amount, "100000");
        type(fd, R.id.et_months, "365");
        fd.findViewById(R.id.btn_calculate).performClick();

        // 107185.90 equals 100000 × (1 + 0.07/4)^4, that is 7% compounded quarterly over one year.
        assertEquals("107185.90", awaitText(fd, R.id.tv_maturity_amount));
        assertEquals("7.00 % per year", text(fd, R.id.tv_interest_rate));
        // The interest shown is maturity minus deposit: 107185.90 − 100000 = 7185.90.
        assertEquals("7185.90", text(fd, R.id.tv_total_interest));
    }

    @Test
    public void recurringDepositTabCompoundsEachInstallment() {
        View rd = tab(1, RecurringDepositFragment.class);
        type(rd, R.id.et_deposit_amount, "1000");
        type(rd, R.id.et_months, "12");
        rd.findViewById(R.id.btn_calculate).performClick();

        assertEquals("12395.23", awaitText(rd, R.id.tv_maturity_amount));
        // Total deposit is 12 instalments × 1000, and the interest below is 12395.23 − 12000 =
        // 395.23.
        assertEquals("12000.00", text(rd, R.id.tv_total_deposit));
        assertEquals("395.23", text(rd, R.id.tv_total_interest));
    }

    @Test
    public void anEmptyFieldIsRefusedByTheScreen() {
        View emi = tab(0, EMICalculator.class);
        type(emi, R.id.et_loan_amount, "100000");
        // The interest field is left empty on purpose.
        type(emi, R.id.et_months, "12");
        emi.findViewById(R.id.btn_calculate).performClick();
        // The looper is idled because the check runs on the main thread, and there is no result
        // field to wait for.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Interest rate cannot be empty", String.valueOf(((EditText) emi.findViewById(R.id.et_interest)).getError()));
        // A null last request proves the screen refused the input before any call reached the
        // server.
        assertNull(server.state().lastRequest("LoanCalculator"));
        assertNotNull(emi);
    }
}
