package com.norneto.maximusflexi.commonclasses;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a screenshot into a shareable content Uri. Callers use it the way Kotlin code uses a
 * companion object: SaveAndShare.Companion.getImageUri(...).
 */
public class SaveAndShare {

    /**
     * The one Companion instance; SaveAndShare.Companion in an expression names this field.
     */
    public static final Companion Companion = new Companion();

    /**
     * Holder of getImageUri; only the Companion field creates one.
     */
    public static final class Companion {

        /**
         * Authority of the app's FileProvider, as declared in the manifest.
         */
        private static final String AUTHORITY = "com.norneto.maximusflexi.provider";

        private Companion() {
        }

        /**
         * Writes bitmap as JPEG to cache/receipts/&lt;name&gt;.jpg (replacing a file of the same
         * name) and returns its FileProvider content Uri, ready for an ACTION_SEND EXTRA_STREAM.
         * Returns null when the file cannot be written.
         */
        public Uri getImageUri(String name, AppCompatActivity activity, Bitmap bitmap) {
            File directory = new File(activity.getCacheDir(), "receipts");
            directory.mkdirs();
            File file = new File(directory, name + ".jpg");
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return FileProvider.getUriForFile(activity, AUTHORITY, file);
        }
    }
}
