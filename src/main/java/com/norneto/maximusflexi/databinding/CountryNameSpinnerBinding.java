/*
 * Binds the country_name_spinner layout, a LinearLayout root with one TextView child, so adapter
 * code can reach the text view without its own lookup. inflate creates the tree and passes it to
 * bind. bind either returns a binding holding both views or throws when the child is missing.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class CountryNameSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountryText;

  @SuppressWarnings("unused")
  @NonNull
  public static CountryNameSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached row view, which suits adapters that return the view rather than adding it
    // themselves.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CountryNameSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind needs
    // for its cast and child search.
    View root = inflater.inflate(R.layout.country_name_spinner, parent, false);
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

  private CountryNameSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountryText) {
    this.rootView = rootView;
    this.tvCountryText = tvCountryText;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CountryNameSpinnerBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // A single child still uses the labeled block, so a missing view leads to the same exception
    // path as in the larger layouts.
    missingId: {
      id = R.id.tv_country_text;
      TextView tvCountryText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; getRoot returns it with that type.
      return new CountryNameSpinnerBinding((LinearLayout) rootView, tvCountryText);
    }
    // The message names tv_country_text, the only ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
