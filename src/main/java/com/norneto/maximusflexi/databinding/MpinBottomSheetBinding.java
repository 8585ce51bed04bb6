/*
 * Gives typed access to the mpin_bottom_sheet layout, whose only required child is a PinView from
 * the com.chaos.view library. The inflate overloads create the tree and pass it to bind. bind
 * looks up that one view and wraps it with the LinearLayout root.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class MpinBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinView etMpin;

  @NonNull
  public static MpinBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is the separate addView step. A null
    // parent with true fails there.
    View root = inflater.inflate(R.layout.mpin_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private MpinBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull PinView etMpin) {
    this.rootView = rootView;
    this.etMpin = etMpin;
  }

  @NonNull
  public static MpinBottomSheetBinding bind(@NonNull View rootView) {
    // A single required view means the failing id is already known, so no tracking block is needed
    // before the throw.
    int id = R.id.et_mpin;
    PinView etMpin = ViewBindings.findChildViewById(rootView, id);
    if (etMpin == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a LinearLayout.
    return new MpinBottomSheetBinding((LinearLayout) rootView, etMpin);
  }
}
