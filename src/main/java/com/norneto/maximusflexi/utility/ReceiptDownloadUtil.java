package com.norneto.maximusflexi.utility;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norneto.maximusflexi.commonclasses.SaveAndShare;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Save and share buttons of the transaction result screens. The receipt is a picture of the
 * screen's root DrawerLayout as it is currently drawn.
 */
public class ReceiptDownloadUtil {

    /**
     * Folder under the shared Pictures directory that receives saved receipts.
     */
    private static final String RECEIPT_FOLDER = "Receipts";

    private ReceiptDownloadUtil() {
    }

    /**
     * Draws view onto a white bitmap of its current size.
     */
    private static Bitmap receiptBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the receipt to Pictures/Receipts as &lt;fileName&gt;_&lt;time in ms&gt;.jpg, so repeated
     * saves with the same fileName (every caller passes "filename") keep earlier receipts. From
     * Android 10 the picture goes through MediaStore; before that it is written to the public
     * Pictures directory (WRITE_EXTERNAL_STORAGE) and handed to the media scanner. A toast reports
     * the outcome.
     */
    public static void saveReceipt_(DrawerLayout drawerLayout, AppCompatActivity activity, String fileName) {
        String displayName = fileName + "_" + System.currentTimeMillis() + ".jpg";
        try {
            Bitmap bitmap = receiptBitmap(drawerLayout);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + RECEIPT_FOLDER);
                // Hidden from other apps until the bytes are written.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IllegalStateException("No media store entry");
                }
                try (OutputStream outputStream = activity.getContentResolver().openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                }
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                activity.getContentResolver().update(uri, values, null, null);
            } else {
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), RECEIPT_FOLDER);
                directory.mkdirs();
                File file = new File(directory, displayName);
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                }
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            }
            Toast.makeText(activity, "Receipt saved to Pictures/" + RECEIPT_FOLDER, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to save the receipt", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a share chooser with the receipt as a JPEG served by the app's FileProvider. The
     * chooser is started with startActivity, not for a result, so the result screens'
     * onActivityResult (which deletes the image of their own sendData) is not triggered.
     */
    public static void sendReceipt(DrawerLayout drawerLayout, AppCompatActivity activity) {
        try {
            Uri receiptUri = SaveAndShare.Companion.getImageUri("receipt_" + System.currentTimeMillis(), activity,
                    receiptBitmap(drawerLayout));
            if (receiptUri == null) {
                throw new IllegalStateException("Receipt not written");
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, receiptUri);
            // Lets the receiving app read the FileProvider Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(shareIntent, "Share receipt"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app available to share the receipt", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to share the receipt", Toast.LENGTH_SHORT).show();
        }
    }
}
