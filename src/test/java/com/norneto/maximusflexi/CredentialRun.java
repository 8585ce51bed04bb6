package com.norneto.maximusflexi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** A signed-in customer on this device, the dashboard drawer, and typing and tapping on the password screens. */
final class CredentialRun {

    private CredentialRun() {
    }

    /** Stores what registration leaves on the device, and fetches the device's key from the stand-in. */
    static void signIn(String mobile, String account, String customerId, String userId) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber(mobile, account);
        db.setCustomerAndUserId(customerId, userId);
        db.setIsUerSignedIn(1);
        SplashScreen any = Robolectric.buildActivity(SplashScreen.class).get();
        Utility.getEncryptionKey(any);
        AppRun.await(() -> Utility.getEncryptionKey(any).isEmpty() ? null : true);
    }

    /** Opens the dashboard and taps a row of its drawer; the screen the row starts. */
    static Intent fromDrawer(int row) {
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        ListView drawer = dashboard.findViewById(R.id.lv_drawer);
        shadowOf(drawer).populateItems();
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself are not the drawer's
        }
        shadowOf(drawer).performItemClick(row);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /** Taps a button after the screens' double-tap guard has passed. */
    static void tap(Activity screen, int button) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        screen.findViewById(button).performClick();
    }
}
