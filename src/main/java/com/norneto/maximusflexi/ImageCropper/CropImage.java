package com.norneto.maximusflexi.ImageCropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Entry point of the image cropper: CropImage.activity().start(activity) opens CropImageActivity
 * for a result with CROP_IMAGE_ACTIVITY_REQUEST_CODE, and getActivityResult reads the cropped
 * image's Uri back from the returned Intent.
 */
public final class CropImage {

    /**
     * Request code of the crop screen; MainDashBoard checks for it.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /**
     * Result Intent extra holding the Uri of the cropped image file.
     */
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    /**
     * A builder for a crop screen that first lets the user pick the image (camera or gallery).
     */
    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /**
     * The result carried by data, or null when data is null (the crop screen was cancelled).
     */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
        return new CropImageView.CropResult(uri);
    }

    /**
     * Starts the crop screen.
     */
    public static final class ActivityBuilder {

        private ActivityBuilder() {
        }

        /**
         * Starts CropImageActivity from activity; the result arrives in its onActivityResult with
         * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
