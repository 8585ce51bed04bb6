/*
 * Drives the dashboard's profile-picture flow end to end against a local bank server, with the
 * database seeded so the dashboard can load accounts. The test taps the picture icon, picks the
 * gallery entry and runs CropImageActivity on the intent the dashboard sent. It answers the crop
 * screen's chooser with a content Uri that yields a generated PNG, then hands the crop result back
 * to the dashboard. It then checks three things: the file recorded under MyPrefs "path", and the
 * bitmaps both image views end up showing.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.ImageCropper.CropImageActivity;
import com.norneto.maximusflexi.database.DatabaseHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The dashboard's profile picture: the picture icon, the camera/gallery choice, the crop screen with
 * an image from the gallery, and the cropped picture kept (MyPrefs "path") and shown on the dashboard
 * and in its drawer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePictureTest {

    /**
     * Started before each test and stopped after it in tearDown.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // The phone number, account and customer/user ids that the dashboard is built on in the
        // test.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber("17111222", "100200301");
        db.setCustomerAndUserId("100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A 300 x 100 gallery image: red in its middle third, blue on both sides. */
    private static byte[] galleryImage() {
        // The picture is three times as wide as it is high, so a centred square crop keeps x 100
        // to 200, exactly the red rectangle drawn below.
        Bitmap image = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // Fills x 100 to 200 across the full height; the blue left and right thirds are what a
        // correct crop must drop.
        new Canvas(image).drawRect(100, 0, 200, 100, red);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    private static boolean red(int pixel) {
        // Loose thresholds (red above 200, green and blue below 60) so a pixel slightly shifted by
        // decoding or scaling still counts as red.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    private static boolean showsRed(ImageView view) {
        Drawable drawable = view.getDrawable();
        // A missing drawable or a placeholder that is not a BitmapDrawable counts as not red, so a
        // polling caller keeps waiting.
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
        // Only the centre pixel is sampled, which is red for the cropped picture and would be red
        // for the whole uncropped image as well.
        return red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void croppedGalleryPictureIsKeptAndShownOnTheDashboardAndInTheDrawer() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<MainDashBoard> controller = Robolectric.buildActivity(MainDashBoard.class).setup();
        MainDashBoard dash = controller.get();
        // Waits until the server has received the dashboard's GetCustomerAccounts request, so its
        // start-up work is done before the icon is tapped.
        AppRun.await(() -> server.state().lastRequest("GetCustomerAccounts"));
        // Drains every activity the dashboard started for a result on its own, so the call after
        // the tap returns the crop screen's intent.
        while (shadowOf(dash).getNextStartedActivityForResult() != null) {
            // what the dashboard opened by itself is not under test here
        }

        dash.findViewById(R.id.iv_profile_pic).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // "Choose from gallery"
        IntentForResult toCrop = shadowOf(dash).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), toCrop.intent.getComponent().getClassName());

        // Built from the dashboard's own intent so whatever extras it put there reach the crop
        // screen.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop.intent).setup().get();
        // On setup the crop screen asks for a picture through a chooser and waits for its result.
        IntentForResult chooser = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/42");
        byte[] image = galleryImage();
        // The supplier returns a new stream on each call, so the picture can be opened more than
        // once while it is decoded and cropped.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(image));
        // Answers the chooser as a system picker would: RESULT_OK with the picked Uri as the data.
        shadowOf(crop).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(crop).clickMenuItem(R.id.crop_image_menu_crop);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());

        // Relays the crop screen's result code and intent under the dashboard's original request
        // intent, so the request it matches is the one it made.
        shadowOf(dash).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Takes the dashboard through pause and resume, the lifecycle a return from another screen
        // causes.
        controller.pause().resume();

        String path = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("path", null);
        assertNotNull(path);
        // The preference holds a Uri string; its path part is the file that is decoded.
        Bitmap saved = BitmapFactory.decodeFile(new File(Uri.parse(path).getPath()).getPath());
        assertEquals(100, saved.getWidth()); // the centred square of the 300 x 100 image: all red
        assertEquals(100, saved.getHeight());
        assertTrue(red(saved.getPixel(2, 2)));
        ImageView onDashboard = dash.findViewById(R.id.iv_profile_pic);
        ImageView inDrawer = dash.findViewById(R.id.iv_profile_image);
        // Both views are polled because the picture may be set on them after the result has been
        // handled.
        assertNotNull(AppRun.await(() -> showsRed(onDashboard) ? true : null));
        assertNotNull(AppRun.await(() -> showsRed(inDrawer) ? true : null));
    }
}
