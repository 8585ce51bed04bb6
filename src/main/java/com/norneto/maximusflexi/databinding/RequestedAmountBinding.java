/*
 * Binds requested_amount, a LinearLayout holding one required EditText, etComments. inflate builds
 * the tree and bind checks for that single child, so callers get the typed field or an exception
 * naming the missing id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class RequestedAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComments;

  private RequestedAmountBinding(@NonNull LinearLayout rootView, @NonNull EditText etComments) {
    this.rootView = rootView;
    this.etComments = etComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestedAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestedAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.requested_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestedAmountBinding bind(@NonNull View rootView) {
    // With one required view the lookup and throw sit inline; no labeled block is needed because
    // id is never reassigned.
    int id = R.id.etComments;
    EditText etComments = ViewBindings.findChildViewById(rootView, id);
    if (etComments == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new RequestedAmountBinding((LinearLayout) rootView, etComments);
  }
}
