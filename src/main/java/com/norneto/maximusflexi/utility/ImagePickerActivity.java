package com.norneto.maximusflexi.utility;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.norneto.maximusflexi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks an image and returns it, prepared, as a file Uri under the result extra "path".
 * <p>
 * Started for a result with these extras:
 * <ul>
 * <li>"image_picker_option": 0 takes a photo with the camera, 1 picks from the gallery;</li>
 * <li>"lock_aspect_ratio" with "aspect_ratio_x" and "aspect_ratio_Y": the image is cut to the
 * largest centred rectangle of that ratio;</li>
 * <li>"set_bitmap_max_width_height" with "max_width" and "max_height": the image is scaled down
 * to fit within that size.</li>
 * </ul>
 * The result is a new JPEG in the cache directory, so the caller never depends on a gallery
 * permission that ends with this screen. Cancelling the camera or gallery returns
 * RESULT_CANCELED.
 * <p>
 * showImagePickerOptions is the dialog a screen shows first to let the user choose between
 * camera and gallery.
 */
public class ImagePickerActivity extends AppCompatActivity {

    private static final String INTENT_IMAGE_PICKER_OPTION = "image_picker_option";
    private static final String INTENT_ASPECT_RATIO_X = "aspect_ratio_x";
    private static final String INTENT_ASPECT_RATIO_Y = "aspect_ratio_Y";
    private static final String INTENT_LOCK_ASPECT_RATIO = "lock_aspect_ratio";
    private static final String INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT = "set_bitmap_max_width_height";
    private static final String INTENT_BITMAP_MAX_WIDTH = "max_width";
    private static final String INTENT_BITMAP_MAX_HEIGHT = "max_height";
    private static final int REQUEST_IMAGE_CAPTURE = 0;
    private static final int REQUEST_GALLERY_IMAGE = 1;

    private static final String STATE_CAMERA_URI = "camera_uri";
    /**
     * Longest side the picked image is decoded to before any cut or scaling.
     */
    private static final int MAX_IMAGE_SIDE = 2048;
    private static final String AUTHORITY = "com.norneto.maximusflexi.provider";

    /**
     * Cache file the camera writes to.
     */
    private Uri cameraUri;

    /**
     * Shows a dialog offering "Take a picture" and "Choose from gallery" and reports the choice to
     * listener. Dismissing the dialog reports nothing.
     */
    public static void showImagePickerOptions(Context context, final PickerOptionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Set profile picture");
        String[] options = {"Take a picture", "Choose from gallery"};
        builder.setItems(options, (dialog, which) -> {
            if (which == 0) {
                listener.onTakeCameraSelected();
            } else {
                listener.onChooseGallerySelected();
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Decodes uri scaled down by a power of two until its longest side is at most MAX_IMAGE_SIDE,
     * turned upright according to its EXIF orientation. Returns null when it cannot be decoded.
     * CropImageActivity decodes what it crops with it too.
     */
    public static Bitmap decodeImage(ContentResolver resolver, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream input = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, options);
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_IMAGE_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream input = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(input, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        // An image whose EXIF data cannot be read is taken as upright.
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try (InputStream input = resolver.openInputStream(uri)) {
            orientation = new ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Applies the aspect-ratio cut and the size limit the Intent asks for.
     */
    private Bitmap prepare(Bitmap bitmap) {
        Intent intent = getIntent();
        if (intent.getBooleanExtra(INTENT_LOCK_ASPECT_RATIO, false)) {
            int ratioX = intent.getIntExtra(INTENT_ASPECT_RATIO_X, 1);
            int ratioY = intent.getIntExtra(INTENT_ASPECT_RATIO_Y, 1);
            int width = bitmap.getWidth();
            int height = width * ratioY / ratioX;
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = height * ratioX / ratioY;
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        if (intent.getBooleanExtra(INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, false)) {
            int maxWidth = intent.getIntExtra(INTENT_BITMAP_MAX_WIDTH, bitmap.getWidth());
            int maxHeight = intent.getIntExtra(INTENT_BITMAP_MAX_HEIGHT, bitmap.getHeight());
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            if (scale < 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
        }
        return bitmap;
    }

    /**
     * Prepares the picked image, writes it to the cache directory and finishes with its Uri under
     * "path"; finishes as cancelled when the image cannot be read or written.
     */
    private void returnImage(Uri pickedUri) {
        try {
            Bitmap bitmap = decodeImage(getContentResolver(), pickedUri);
            if (bitmap == null) {
                throw new IOException("Not an image: " + pickedUri);
            }
            File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream output = new FileOutputStream(file)) {
                prepare(bitmap).compress(Bitmap.CompressFormat.JPEG, 90, output);
            }
            Intent result = new Intent();
            result.putExtra("path", Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to load the image", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void takeCameraImage() {
        File photo = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        cameraUri = FileProvider.getUriForFile(this, AUTHORITY, photo);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // The ClipData carries the write grant to the camera app.
        cameraIntent.setClipData(ClipData.newRawUri("", cameraUri));
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
    }

    private void chooseImageFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, REQUEST_GALLERY_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            returnImage(cameraUri);
        } else if (requestCode == REQUEST_GALLERY_IMAGE) {
            returnImage(data.getData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);

        if (savedInstanceState != null) {
            // Recreated while the camera or gallery is open: its result is still on the way.
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        int option = getIntent().getIntExtra(INTENT_IMAGE_PICKER_OPTION, -1);
        if (option == REQUEST_IMAGE_CAPTURE) {
            takeCameraImage();
        } else if (option == REQUEST_GALLERY_IMAGE) {
            chooseImageFromGallery();
        } else {
            Toast.makeText(this, "Unknown image picker option", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    /**
     * Receives the choice made in showImagePickerOptions.
     */
    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }
}
