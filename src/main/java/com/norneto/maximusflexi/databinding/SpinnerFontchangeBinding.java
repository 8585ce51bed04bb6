/*
 * Binds the spinner_fontchange layout, a LinearLayout root with one required text view. inflate
 * creates the tree and passes it to bind. bind finds the text view or throws a
 * NullPointerException carrying its resource name, and otherwise returns an instance holding both
 * views.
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

public final class SpinnerFontchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView someTextView;

  /**
   * Private, so someTextView is set only by bind and only once it has been found non-null.
   */
  private SpinnerFontchangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView someTextView) {
    this.rootView = rootView;
    this.someTextView = someTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerFontchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerFontchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here, because attaching is done afterwards by
    // addView. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.spinner_fontchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFontchangeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The single required lookup. A miss breaks out with id still set to R.id.some_text_view.
      id = R.id.some_text_view;
      TextView someTextView = ViewBindings.findChildViewById(rootView, id);
      if (someTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new SpinnerFontchangeBinding((LinearLayout) rootView, someTextView);
    }
    // The only way here is the break above, so the message always names some_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
