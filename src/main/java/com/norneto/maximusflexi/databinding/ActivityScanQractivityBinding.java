/*
 * Gives typed access to the activity_scan_qractivity layout, whose RelativeLayout root holds three
 * LinearLayouts, a CameraX PreviewView and an included header. bind looks each one up by id, wraps
 * the header in a MainHeaderBinding and builds the instance. The first missing id ends binding
 * with a NullPointerException that names it.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityScanQractivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout flashLightLayout;

  /**
   * Header held as its own binding, so its inner views are reached through this object instead of
   * being searched for again from the root.
   */
  @NonNull
  public final MainHeaderBinding newQrHeader;

  /**
   * CameraX preview surface, found by id new_qr_surface.
   */
  @NonNull
  public final PreviewView newQrSurface;

  @NonNull
  public final LinearLayout selectSavedLayout;

  private ActivityScanQractivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout flashLightLayout,
      @NonNull MainHeaderBinding newQrHeader, @NonNull PreviewView newQrSurface,
      @NonNull LinearLayout selectSavedLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.flashLightLayout = flashLightLayout;
    this.newQrHeader = newQrHeader;
    this.newQrSurface = newQrSurface;
    this.selectSavedLayout = selectSavedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching happens separately and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_scan_qractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQractivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.flash_light_layout;
      LinearLayout flashLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLightLayout == null) {
        break missingId;
      }

      id = R.id.new_qr_header;
      // Looked up as a plain View; MainHeaderBinding.bind then finds the header's own children
      // inside it.
      View newQrHeader = ViewBindings.findChildViewById(rootView, id);
      if (newQrHeader == null) {
        break missingId;
      }
      MainHeaderBinding binding_newQrHeader = MainHeaderBinding.bind(newQrHeader);

      id = R.id.new_qr_surface;
      PreviewView newQrSurface = ViewBindings.findChildViewById(rootView, id);
      if (newQrSurface == null) {
        break missingId;
      }

      id = R.id.select_saved_layout;
      LinearLayout selectSavedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectSavedLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityScanQractivityBinding((RelativeLayout) rootView, bottomLayout,
          flashLightLayout, binding_newQrHeader, newQrSurface, selectSavedLayout);
    }
    // id still holds the value assigned just before the break, which is the id of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
