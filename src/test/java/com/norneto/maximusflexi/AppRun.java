package com.norneto.maximusflexi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import bankstandin.BankServer;

import com.blankj.utilcode.util.Utils;

import com.norneto.maximusflexi.serverutility.ServerUtility;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

/**
 * The app as the tests run it: the bank stand-in on this machine, the app pointed at it, and a
 * main looper that is run while the app's async tasks talk to it.
 */
final class AppRun {

    private AppRun() {
    }

    static BankServer startServer() throws IOException {
        // The utility library keeps the application in a static; each test has a new one.
        Utils.init(RuntimeEnvironment.getApplication());
        BankServer server = BankServer.start();
        ServerUtility.SERVER_ADDRESS = server.baseUrl();
        return server;
    }

    /** Runs the main looper until the activity starts another screen; null after 10 s. */
    static Intent awaitNextActivity(Activity activity) {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** Runs the main looper until the condition gives a value; null after 10 s. */
    static <T> T await(java.util.function.Supplier<T> condition) {
        long end = System.currentTimeMillis() + 10_000;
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
