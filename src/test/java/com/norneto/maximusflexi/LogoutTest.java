package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import bankstandin.BankServer;

import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.samuhModule.subscribePlan;
import com.norneto.maximusflexi.session.AppManager;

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

/** Every way out of a session (dashboard icon and Back, toolbar, idle timer) ends on ApplicationLogin. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private static final long FIVE_MINUTES = 5 * 60 * 1000L;

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        stopIdleTimer(); // one left by an earlier test would hold that test's application
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        DashboardTest.signInAsKarma();
        LoginAsync.IS_LOGIN = true;
    }

    @After
    public void tearDown() throws Exception {
        stopIdleTimer();
        server.stop();
    }

    private static Thread idleTimer() throws Exception {
        Field waiter = AppManager.class.getDeclaredField("waiter");
        waiter.setAccessible(true);
        return (Thread) waiter.get(AppManager.getInstance());
    }

    /** Ends the dashboard's idle timer thread, which outlives the test that started it. */
    static void stopIdleTimer() throws Exception {
        Thread waiter = idleTimer();
        if (waiter != null && waiter.isAlive()) {
            waiter.getClass().getMethod("closeThread").invoke(waiter);
            waiter.interrupt();
            waiter.join(5000);
        }
    }

    /** Moves the idle timer's last touch back by the given time, as if the user had left then. */
    private static void idleFor(long millis) throws Exception {
        Thread waiter = idleTimer();
        // Its run() takes its first touch before its first 2-second sleep: only then may lastUsed move.
        AppRun.await(() -> waiter.getState() == Thread.State.TIMED_WAITING ? true : null);
        Field lastUsed = waiter.getClass().getDeclaredField("lastUsed");
        lastUsed.setAccessible(true);
        synchronized (waiter) {
            lastUsed.setLong(waiter, lastUsed.getLong(waiter) - millis);
        }
    }

    private static void assertLoginOnNewTask(Intent intent) {
        assertNotNull("no screen was started", intent);
        assertEquals(ApplicationLogin.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void anIdleDashboardLogsOutAfterFiveMinutes() throws Exception {
        MainDashBoard dashboard = DashboardTest.openAfterLogin();
        assertTrue(idleTimer().isAlive());

        idleFor(FIVE_MINUTES + 1000);

        // The timer polls every 2 s on its own thread and opens the login screen itself.
        Intent next = AppRun.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertLoginOnNewTask(next);
        idleTimer().join(5000);
        assertFalse("the timer ends once it has logged out", idleTimer().isAlive());
    }

    @Test
    public void aTouchOnTheDashboardRestartsTheIdlePeriod() throws Exception {
        MainDashBoard dashboard = DashboardTest.openAfterLogin();
        idleFor(FIVE_MINUTES - 1000); // a second short of the period, so only the touch keeps the session

        long now = SystemClock.uptimeMillis();
        dashboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(5500); // past the period, and a poll after it

        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(idleTimer().isAlive());
    }

    @Test
    public void logoutIconAndBackEndTheSessionOnLogin() {
        MainDashBoard dashboard = DashboardTest.openAfterLogin();

        dashboard.findViewById(R.id.iv_logout).performClick();

        assertLoginOnNewTask(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(dashboard.isFinishing());
        assertFalse(LoginAsync.IS_LOGIN);

        // Back first closes an open drawer; only then does it log out.
        MainDashBoard second = DashboardTest.openAfterLogin();
        DrawerLayout drawer = second.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        second.onBackPressed();
        assertNull(shadowOf(second).getNextStartedActivity());
        assertFalse(second.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false); // the slide Back started, finished at once
        second.onBackPressed();
        assertLoginOnNewTask(shadowOf(second).getNextStartedActivity());
        assertTrue(second.isFinishing());
    }

    @Test
    public void toolbarLogoutOfAScreenEndsOnLogin() {
        // subscribePlan is the screen that registers GoBackButton and shows the logout icon (it also
        // wires the icon itself, to the same Utility.logoutUser).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), subscribePlan.class)
                .putExtra("subscribePlan", "{\"ResponseCode\":\"00\",\"MonthlyPlan\":[],\"QuarterlyPlan\":[],"
                        + "\"HalfYearlyPlan\":[],\"YearlyPlan\":[]}");
        Activity screen = Robolectric.buildActivity(subscribePlan.class, intent).setup().get();

        screen.findViewById(R.id.iv_logout).performClick();

        assertLoginOnNewTask(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
        assertFalse(LoginAsync.IS_LOGIN);
    }
}
