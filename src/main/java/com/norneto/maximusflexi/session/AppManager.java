package com.norneto.maximusflexi.session;

/**
 * Owns the idle logout: one Waiter thread that opens ApplicationLogin once the user has not
 * touched the dashboard for IDLE_PERIOD. MainDashBoard calls enableDefaultAppLockIfAvailable and
 * then updateTouch on create and on every user interaction.
 */
public class AppManager {

    /**
     * Idle time before the automatic logout: 5 minutes.
     */
    private static final long IDLE_PERIOD = 5 * 60 * 1000L;

    private static AppManager instance;

    private Waiter waiter;

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Starts the Waiter unless one is already running. A Waiter ends after it has logged the user
     * out, so the next call (from the dashboard after the next login) starts a fresh one.
     */
    public synchronized void enableDefaultAppLockIfAvailable(BaseApplication application) {
        if (waiter == null || !waiter.isAlive()) {
            waiter = new Waiter(application, IDLE_PERIOD);
            waiter.start();
        }
    }

    /**
     * Restarts the idle period from now. Must follow enableDefaultAppLockIfAvailable.
     */
    public synchronized void updateTouch() {
        waiter.touchLastUsed();
    }
}
