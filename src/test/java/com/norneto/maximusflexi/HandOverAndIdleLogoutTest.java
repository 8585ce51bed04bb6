package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import bankstandin.BankServer;

import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view.FDAccountNumber;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view.ViewFD;
import com.norneto.maximusflexi.session.AppManager;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.DataHolder;

import java.lang.reflect.Field;
import java.time.Duration;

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
 * DataHolder handing a task's reply to the screen it opens (View FD: ViewFD -> FetchFDNumberAsync ->
 * FDAccountNumber), and AppManager's idle logout through its Waiter.
 */
@RunWith(RobolectricTestRunner.class)
public class HandOverAndIdleLogoutTest {

    private static final long IDLE_PERIOD = 5 * 60 * 1000L;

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

    private static void signIn(String customerId, String account, String mobile) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber(mobile, account);
        db.setCustomerAndUserId(customerId, "U" + customerId);
    }

    /** ViewFD with its customer-ID spinner filled from GetListofCustomerid, then Confirm tapped. */
    private ViewFD confirmOnViewFd() {
        ViewFD viewFd = Robolectric.buildActivity(ViewFD.class).setup().get();
        Spinner customerIds = viewFd.findViewById(R.id.sp_customer_id);
        assertNotNull(AppRun.await(() -> customerIds.getAdapter()));
        viewFd.findViewById(R.id.btn_confirm).performClick();
        return viewFd;
    }

    @Test
    public void termDepositsAreHandedToTheNextScreenOnceAndClearedForTheNextFlow() {
        signIn("100102", "100200411", "77333444");
        ViewFD viewFd = confirmOnViewFd();

        Intent next = AppRun.awaitNextActivity(viewFd);
        assertEquals(FDAccountNumber.class.getName(), next.getComponent().getClassName());
        assertEquals("100102", server.state().lastRequest("GetCustomerAccounts").optString("CustomerBaseNumber"));
        assertTrue(viewFd.isFinishing());

        // The screen lists what the task handed over: Pema's one term deposit, and the holder is left empty.
        FDAccountNumber accounts = Robolectric.buildActivity(FDAccountNumber.class, next).setup().get();
        ListView list = accounts.findViewById(R.id.lv_select_bank_account);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("600400201", ((SelectAccount) list.getAdapter().getItem(0)).getAccountNumber());
        assertEquals("", DataHolder.getInstance().getData());

        // A later flow that opens the screen without a hand-over sees nothing of this one.
        FDAccountNumber again = Robolectric.buildActivity(FDAccountNumber.class).setup().get();
        assertNull(((ListView) again.findViewById(R.id.lv_select_bank_account)).getAdapter());
    }

    @Test
    public void refusedAccountListShowsTheReasonAndHandsNothingOver() {
        signIn("100101", "100200301", "17111222"); // Karma holds no term deposit
        ViewFD viewFd = confirmOnViewFd();

        assertNotNull(AppRun.await(() -> viewFd.isFinishing() ? true : null));
        assertNull(shadowOf(viewFd).getNextStartedActivity());
        assertEquals("No such account found for customer 100101", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idleLogoutOpensLoginOnlyAfterTheIdlePeriod() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        AppManager manager = AppManager.getInstance();
        stop(waiter(manager)); // one left running by an earlier test belongs to another application
        manager.enableDefaultAppLockIfAvailable(app); // as MainDashBoard's touch() does
        manager.updateTouch();
        Thread waiter = waiter(manager);
        // Its run() takes its first touch before its first 2-second sleep: only then may the test move lastUsed.
        assertNotNull(AppRun.await(() -> waiter.getState() == Thread.State.TIMED_WAITING ? true : null));

        // Idle for 20 s less than the period, across two of the Waiter's 2-second polls: still signed in.
        setLastUsed(waiter, System.currentTimeMillis() - IDLE_PERIOD + 20_000);
        Thread.sleep(4500);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(waiter.isAlive());

        // Idle past the period: ApplicationLogin opens on a cleared task and the Waiter ends.
        setLastUsed(waiter, System.currentTimeMillis() - IDLE_PERIOD - 1000);
        Intent login = AppRun.await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull(login);
        assertEquals(ApplicationLogin.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        waiter.join(5000);
        assertFalse(waiter.isAlive());

        // The next dashboard after logging in again starts a fresh Waiter.
        manager.enableDefaultAppLockIfAvailable(app);
        assertNotSame(waiter, waiter(manager));
        assertTrue(waiter(manager).isAlive());
        stop(waiter(manager));
    }

    private static Thread waiter(AppManager manager) throws Exception {
        Field field = AppManager.class.getDeclaredField("waiter");
        field.setAccessible(true);
        return (Thread) field.get(manager);
    }

    private static void setLastUsed(Thread waiter, long millis) throws Exception {
        Field field = waiter.getClass().getDeclaredField("lastUsed");
        field.setAccessible(true);
        synchronized (waiter) {
            field.setLong(waiter, millis);
        }
    }

    private static void stop(Thread waiter) throws Exception {
        if (waiter != null && waiter.isAlive()) {
            waiter.getClass().getMethod("closeThread").invoke(waiter);
            waiter.interrupt();
            waiter.join(5000);
        }
    }
}
