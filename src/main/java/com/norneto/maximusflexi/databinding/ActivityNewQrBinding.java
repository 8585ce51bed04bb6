/*
 * Binds the activity_new_qr layout, rooted in a RelativeLayout, to typed fields. These cover three
 * LinearLayout sections, a scanner view from the code scanner library and a nested header binding.
 * Callers inflate through either overload, which ends in bind. bind resolves each child by id,
 * stops at the first one missing and throws naming it. Otherwise it returns an instance whose
 * final fields never change.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.budiyev.android.codescanner.CodeScannerView;

public final class ActivityNewQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout flashLightLayout;

  /**
   * Nested binding for the included header, built from the found header view by
   * MainHeaderBinding.bind.
   */
  @NonNull
  public final MainHeaderBinding newQrHeader;

  @NonNull
  public final CodeScannerView newQrSurface;

  @NonNull
  public final LinearLayout selectSavedLayout;

  private ActivityNewQrBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout flashLightLayout, @NonNull MainHeaderBinding newQrHeader,
      @NonNull CodeScannerView newQrSurface, @NonNull LinearLayout selectSavedLayout) {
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
  public static ActivityNewQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only on request. parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static ActivityNewQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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
      // Fetched as a plain View first, because the nested binding is built from it after the null
      // check.
      View newQrHeader = ViewBindings.findChildViewById(rootView, id);
      if (newQrHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever MainHeaderBinding.bind does with the header
      // view happens before any later missing id is reported.
      MainHeaderBinding binding_newQrHeader = MainHeaderBinding.bind(newQrHeader);

      id = R.id.new_qr_surface;
      CodeScannerView newQrSurface = ViewBindings.findChildViewById(rootView, id);
      if (newQrSurface == null) {
        break missingId;
      }

      id = R.id.select_saved_layout;
      LinearLayout selectSavedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectSavedLayout == null) {
        break missingId;
      }

      return new ActivityNewQrBinding((RelativeLayout) rootView, bottomLayout, flashLightLayout,
          binding_newQrHeader, newQrSurface, selectSavedLayout);
    }
    // Reached only through a break, with id holding the last id assigned, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
