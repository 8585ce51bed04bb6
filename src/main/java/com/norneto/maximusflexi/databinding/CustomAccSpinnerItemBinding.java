/*
 * Binds the custom_acc_spinner_item layout, a LinearLayout row with an icon ImageView and a text
 * TextView, for use as a spinner item. Both inflate overloads send the new tree through bind. bind
 * checks the two IDs in order and builds the binding only if both are found, so spinnerIcon and
 * spinnerText are always set. A row missing either view makes bind throw with that view's ID.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class CustomAccSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final TextView spinnerText;

  @SuppressWarnings("unused")
  @NonNull
  public static CustomAccSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row detached; no parent is used for its layout params.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CustomAccSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so the inflater returns the row itself and not the parent.
    View root = inflater.inflate(R.layout.custom_acc_spinner_item, parent, false);
    if (attachToParent) {
      // The view is added to parent only after inflation; bind then runs on the row, not on the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CustomAccSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView spinnerIcon, @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.spinnerIcon = spinnerIcon;
    this.spinnerText = spinnerText;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CustomAccSpinnerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The icon is checked first; if both views are missing, only spinnerIcon is named in the
      // error.
      id = R.id.spinnerIcon;
      ImageView spinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIcon == null) {
        break missingId;
      }

      id = R.id.spinnerText;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      // Both views are known to exist at this point; the cast requires a LinearLayout root.
      return new CustomAccSpinnerItemBinding((LinearLayout) rootView, spinnerIcon, spinnerText);
    }
    // For example, a layout with the icon but no text view fails here with a name ending in
    // id/spinnerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
