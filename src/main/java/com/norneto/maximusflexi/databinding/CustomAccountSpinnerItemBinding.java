/*
 * Binds the custom_account_spinner_item layout, a RelativeLayout with two TextViews,
 * tvAccountNumber1 and tvCurrencyType1, that a spinner row fills in. inflate builds the tree and
 * calls bind, and bind searches the children by ID in a fixed order. A binding is created only
 * when both views exist, so code that uses the fields can skip null checks. If one is missing,
 * bind throws and the message names the first missing ID.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class CustomAccountSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAccountNumber1;

  @NonNull
  public final TextView tvCurrencyType1;

  @SuppressWarnings("unused")
  @NonNull
  public static CustomAccountSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CustomAccountSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call so that root is always the RelativeLayout,
    // whatever the flag.
    View root = inflater.inflate(R.layout.custom_account_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private CustomAccountSpinnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAccountNumber1, @NonNull TextView tvCurrencyType1) {
    this.rootView = rootView;
    this.tvAccountNumber1 = tvAccountNumber1;
    this.tvCurrencyType1 = tvCurrencyType1;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CustomAccountSpinnerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The account-number view is looked up first, so it is the one reported if both are absent.
      id = R.id.tv_account_number1;
      TextView tvAccountNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber1 == null) {
        break missingId;
      }

      // This lookup runs only after tv_account_number1 was found.
      id = R.id.tv_currencyType1;
      TextView tvCurrencyType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyType1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new CustomAccountSpinnerItemBinding((RelativeLayout) rootView, tvAccountNumber1,
          tvCurrencyType1);
    }
    // For example, if tv_account_number1 is present but tv_currencyType1 is missing, id still
    // holds R.id.tv_currencyType1 and the message ends in id/tv_currencyType1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
