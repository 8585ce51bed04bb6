package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import bankstandin.BankServer;

import com.blankj.utilcode.util.Utils;

import com.norneto.maximusflexi.serverutility.ServerUtility;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app as the tests run it: the bank stand-in on this machine, the app pointed at it, and a
 * main looper that is run while the app's async tasks talk to it.
 */
final class AppRun {

    private AppRun() {
    }

    static BankServer startServer() throws IOException {
        // The utility library and FileProvider keep the application and its folders in statics;
        // each test has a new application with new folders.
        Utils.init(RuntimeEnvironment.getApplication());
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BankServer server = BankServer.start();
        ServerUtility.SERVER_ADDRESS = server.baseUrl();
        return server;
    }

    /** Runs the main looper until the activity starts another screen; null after 30 s. */
    static Intent awaitNextActivity(Activity activity) {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** Waits for the screen the activity starts, checks that it is the one expected and opens it with its intent. */
    static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        Intent intent = awaitNextActivity(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the latest alert dialog's message holds the text (a progress dialog is one too). */
    static AlertDialog awaitDialogSaying(String text) {
        return await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && String.valueOf(shadowOf(latest).getMessage()).contains(text) ? latest : null;
        });
    }

    /** Runs the main looper until the condition gives a value; null after 30 s. */
    static <T> T await(java.util.function.Supplier<T> condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }
}
