/*
 * Binds the activity_beneficiary_addition_selection layout, exposing its LinearLayout root and two
 * text views for account number and mobile number. inflate creates the views and calls bind, which
 * returns the binding only when both text views are found, and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class ActivityBeneficiaryAdditionSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvMobileNumber;

  private ActivityBeneficiaryAdditionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvMobileNumber) {
    this.rootView = rootView;
    this.tvAccountNumber = tvAccountNumber;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeneficiaryAdditionSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is returned unattached, so the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeneficiaryAdditionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beneficiary_addition_selection, parent, false);
    // This step expects a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeneficiaryAdditionSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws a ClassCastException
      // here.
      return new ActivityBeneficiaryAdditionSelectionBinding((LinearLayout) rootView,
          tvAccountNumber, tvMobileNumber);
    }
    // For example, a missing mobile number view gives
    // "com.norneto.maximusflexi:id/tv_mobile_number", because account number is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
