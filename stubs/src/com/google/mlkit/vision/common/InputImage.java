// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which the registry here does not serve.
// An image to scan: from a bitmap, from a file or content Uri (decoded to a bitmap), or from a camera media image
// (kept without a bitmap, so the scanner finds nothing in it).
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int width, int height, int rotationDegrees) {
        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180 && rotationDegrees != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported.");
        }
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    @NonNull
    public static InputImage fromBitmap(@NonNull Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    @NonNull
    public static InputImage fromMediaImage(@NonNull Image image, int rotationDegrees) {
        return new InputImage(null, image.getWidth(), image.getHeight(), rotationDegrees);
    }

    /** Decodes the image at the Uri; throws IOException when it cannot be opened or decoded. */
    @NonNull
    public static InputImage fromFilePath(@NonNull Context context, @NonNull Uri imageUri) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            if (in == null) {
                throw new IOException("Cannot open " + imageUri);
            }
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + imageUri);
        }
        return fromBitmap(bitmap, 0);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    /** The bitmap the scanner reads, or null for a media image. */
    @Nullable
    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
