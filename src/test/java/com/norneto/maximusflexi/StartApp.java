/*
 * A runnable entry point rather than a test. main runs this class through JUnitCore so the
 * Robolectric runner and native graphics mode apply, prints each failure's trace, and exits with 0
 * on success or 1 otherwise. The single test starts the bank server, sets up SplashScreen and
 * builds whichever screen its intent names. It then prints the visible texts and image
 * descriptions of that screen's view tree and draws the tree into a PNG. The server is stopped in
 * a finally block, so it shuts down even when the splash never moves on.
 */
package com.norneto.maximusflexi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bankstandin.BankServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test): runs the bank stand-in, opens SplashScreen under Robolectric,
 * follows it to the screen it reaches, prints that screen's visible texts and saves its picture
 * to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // Running through JUnitCore instead of calling start() directly puts the class under
        // RobolectricTestRunner; a plain call would have no Android environment.
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BankServer server = AppRun.startServer();
        try {
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            Intent next = AppRun.awaitNextActivity(splash);
            if (next == null) {
                throw new IllegalStateException("SplashScreen did not move on");
            }
            // The target class is loaded by the name in the intent, so whichever screen the splash
            // picks can be built without naming it here.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity reached = Robolectric.buildActivity(screen, next).setup().get();
            View root = reached.getWindow().getDecorView();
            System.out.println("Reached: " + screen.getSimpleName());
            printTexts(root);
            save(root, new File("target/start-screen.png"));
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text print nothing, and image views print only when they have a
        // content description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("  image: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        // createBitmap refuses a zero width or height, so a view that has not been laid out is
        // drawn into a 1 by 1 bitmap instead of failing.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates the target folder on a first run and just returns false when it already
        // exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
