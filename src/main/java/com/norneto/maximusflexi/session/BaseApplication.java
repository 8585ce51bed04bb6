/*
 * Sets up process-wide state when the app starts. onCreate stores the application context in a
 * static field and pins the font scale. The static helpers then read and write strings in the
 * default shared preferences through that context. They must only be called after onCreate has
 * run, because until then the stored context is null.
 */
package com.norneto.maximusflexi.session;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

public class BaseApplication extends Application {

    static Context appContext;

    public static void writePref(String key,
                                 String val) {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();

        editor.putString(key, val);

        editor.apply();
    }

    public static String readPref(String key) {

        // A key that was never written reads back as an empty string.
        return PreferenceManager.getDefaultSharedPreferences(appContext).getString(key, "");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = BaseApplication.this;

        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;

        // keep the normal font size regardless of the system setting
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        getResources().updateConfiguration(configuration, metrics);

    }


}
