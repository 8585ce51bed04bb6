package com.norneto.maximusflexi.ImageCropper;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.databinding.CropImageActivityBinding;
import com.norneto.maximusflexi.utility.ImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop screen started by CropImage.activity().start(activity). Without an image Uri in the
 * Intent data it first opens a chooser between the gallery and the camera. The picked image is
 * shown in the CropImageView; the menu rotates or flips it, and "Crop" writes the part inside
 * the crop window as a JPEG into the cache directory and returns its file Uri under
 * CropImage.CROP_IMAGE_EXTRA_RESULT with RESULT_OK. Back, or cancelling the chooser, returns
 * RESULT_CANCELED.
 */
public class CropImageActivity extends AppCompatActivity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;
    private static final String STATE_CAMERA_URI = "camera_uri";
    private static final String STATE_SOURCE_URI = "source_uri";
    private static final String AUTHORITY = "com.norneto.maximusflexi.provider";

    private CropImageView cropImageView;
    /**
     * Cache file the camera writes to, if the user picks the camera.
     */
    private Uri cameraUri;
    /**
     * The image being cropped.
     */
    private Uri sourceUri;

    /**
     * A chooser offering the gallery (any image/* content) plus the camera, which writes into a
     * new cache file served by the FileProvider (cameraUri).
     */
    private Intent pickImageChooser() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");

        File photo = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        cameraUri = FileProvider.getUriForFile(this, AUTHORITY, photo);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // The ClipData carries the write grant to the camera app.
        cameraIntent.setClipData(ClipData.newRawUri("", cameraUri));
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(galleryIntent, "Select source");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        return chooser;
    }

    /**
     * Writes the cropped image to the cache directory and finishes with its Uri.
     */
    private void cropAndFinish() {
        Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped == null) {
            return;
        }
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream output = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, output);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to save the cropped image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(file));
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Shows the image at uri, or ends the screen as cancelled when it cannot be read.
     */
    private void showImage(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = ImagePickerActivity.decodeImage(getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            Toast.makeText(this, "Unable to load the image", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropImageView.setImageBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The gallery returns the image as data; the camera returns nothing and has
                // written to cameraUri.
                sourceUri = data != null && data.getData() != null ? data.getData() : cameraUri;
                showImage(sourceUri);
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The crop menu lives in the action bar, so this screen always uses AppTheme (which has
        // one), whatever theme the manifest gives it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        CropImageActivityBinding binding = CropImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cropImageView = binding.cropImageView;
        setTitle("Crop");

        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            sourceUri = savedInstanceState.getParcelable(STATE_SOURCE_URI);
        } else {
            sourceUri = getIntent().getData();
        }

        if (sourceUri != null) {
            showImage(sourceUri);
        } else if (savedInstanceState == null) {
            // When recreated while the chooser is open, its result is still on the way.
            startActivityForResult(pickImageChooser(), PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.crop_image_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.crop_image_menu_crop) {
            cropAndFinish();
        } else if (id == R.id.crop_image_menu_rotate_left) {
            cropImageView.rotateImage(-90);
        } else if (id == R.id.crop_image_menu_rotate_right) {
            cropImageView.rotateImage(90);
        } else if (id == R.id.crop_image_menu_flip_horizontally) {
            cropImageView.flipImageHorizontally();
        } else if (id == R.id.crop_image_menu_flip_vertically) {
            cropImageView.flipImageVertically();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
        outState.putParcelable(STATE_SOURCE_URI, sourceUri);
    }
}
