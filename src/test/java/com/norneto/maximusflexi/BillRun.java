package com.norneto.maximusflexi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.norneto.maximusflexi.billpayment.BillPaymentDashBoard;

import org.robolectric.Robolectric;

/** Walking the bill payment screens: the dashboard's payments icon, the next screen each one starts, the account spinner. */
final class BillRun {

    private BillRun() {
    }

    /** Opens the dashboard, taps its payments icon and opens the bill payment hub it starts. */
    static BillPaymentDashBoard billPayments() {
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        dashboard.findViewById(R.id.iv_payments).performClick();
        return (BillPaymentDashBoard) next(dashboard);
    }

    /** Waits for the screen the activity starts and opens it with the intent it was given. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity activity) {
        Intent intent = AppRun.awaitNextActivity(activity);
        assertNotNull("no next screen from " + activity.getClass().getSimpleName(), intent);
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view (after the double-tap guard) and opens the screen it starts. */
    static Activity tapAndOpen(Activity screen, int view) {
        CredentialRun.tap(screen, view);
        return next(screen);
    }

    /** Waits for the account spinner to be filled from the stand-in and selects the account. */
    static void pickAccount(Activity screen, int spinnerId, String account) {
        Spinner spinner = screen.findViewById(spinnerId);
        assertNotNull("accounts not loaded", AppRun.await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1 ? true : null));
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().contains(account)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(account + " not in the account list");
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
