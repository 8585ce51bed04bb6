/*
 * Wraps the image-picker layout, whose root is a ConstraintLayout with no id-bound children, so
 * bind does no lookups and only checks and casts the root.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norneto.maximusflexi.R;

public final class ActivityImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityImagePickerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root, and it
    // throws before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed is not a ConstraintLayout.
    return new ActivityImagePickerBinding((ConstraintLayout) rootView);
  }
}
