package com.norneto.maximusflexi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Spinner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * QR codes as the camera-less scanner reads them: a picture in the gallery. The app's gallery pick
 * (NewQrActivity's "select saved" button) gets the picture's Uri back, as the system picker would give it.
 */
final class QrRun {

    private QrRun() {
    }

    /**
     * The app as a phone holds it: the camera allowed, which the scanner asks for, and the device's shared storage,
     * one volume, to whose DCIM folder the QR screens save.
     */
    static void installApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        File storage = org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
    }

    /** A PNG of the QR code of text, drawn with zxing. */
    static File qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return png(bitmap);
    }

    /** A PNG of a bitmap (e.g. what a screen shows), in the app's cache. */
    static File png(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("qrcode", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps "select saved" on the scanner and picks the picture; the screen the scan leads to, or null. */
    static Intent scanFromGallery(NewQrActivity scanner, File picture) {
        pick(scanner, picture);
        return AppRun.awaitNextActivity(scanner);
    }

    /** Taps "select saved" on the scanner and picks the picture. */
    static void pick(NewQrActivity scanner, File picture) {
        scanner.findViewById(R.id.select_saved_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(scanner).getNextStartedActivity(); // the picker itself, also listed as started
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Waits for the account spinner the screen fills from GetCustomerAccounts and picks an account. */
    static void chooseAccount(Activity screen, int spinnerId, String account) {
        Spinner spinner = screen.findViewById(spinnerId);
        AppRun.await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1 ? true : null);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(account)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("account " + account + " not offered");
    }
}
