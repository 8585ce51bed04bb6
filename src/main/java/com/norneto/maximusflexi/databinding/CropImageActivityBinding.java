/*
 * Wraps the crop_image_activity layout, whose top element is itself a CropImageView. The root and
 * the cropImageView field therefore refer to the same object. inflate builds the view and passes
 * it to bind, which does no child lookup; it only checks for null and casts.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norneto.maximusflexi.ImageCropper.CropImageView;
import com.norneto.maximusflexi.R;

public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  private final CropImageView rootView;

  @NonNull
  public final CropImageView cropImageView;

  @SuppressWarnings("unused")
  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return rootView;
  }

  private CropImageActivityBinding(@NonNull CropImageView rootView,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CropImageActivityBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, this null check and the cast below are the only ways bind can
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the crop view, so one cast serves both fields; a root of any other type
    // throws ClassCastException here.
    CropImageView cropImageView = (CropImageView) rootView;
    return new CropImageActivityBinding((CropImageView) rootView, cropImageView);
  }
}
