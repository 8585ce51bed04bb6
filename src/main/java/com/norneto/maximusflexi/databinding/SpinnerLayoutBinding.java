/*
 * Binds the spinner_layout layout, a LinearLayout root with one required Spinner. inflate builds
 * the tree and hands it to bind. bind finds the spinner or throws a NullPointerException naming
 * its resource id, and otherwise returns a holder for the root and the spinner.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spTransferType;

  /**
   * Private, so spTransferType is always a Spinner that bind has already found non-null.
   */
  private SpinnerLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner spTransferType) {
    this.rootView = rootView;
    this.spTransferType = spTransferType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root even when a parent is given.
    // The parent contributes only layout parameters until addView attaches the root.
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The only required child. If it is missing, id stays R.id.sp_transfer_type for the error.
      id = R.id.sp_transfer_type;
      Spinner spTransferType = ViewBindings.findChildViewById(rootView, id);
      if (spTransferType == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException for any other root type.
      return new SpinnerLayoutBinding((LinearLayout) rootView, spTransferType);
    }
    // Looks up the resource name of sp_transfer_type, the only id that can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
