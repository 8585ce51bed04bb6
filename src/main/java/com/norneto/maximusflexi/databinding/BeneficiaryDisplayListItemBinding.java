/*
 * Gives typed access to one row of the beneficiary_display_list_item layout: a delete ImageView
 * plus four TextViews. inflate builds the row, attaches it only on request and calls bind. bind
 * resolves the five ids in field order and returns a binding only when all are present; otherwise
 * it throws, naming the first one missing. Callers reach the row's top view through getRoot.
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

public final class BeneficiaryDisplayListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text view in the row. Its lookup is typed as ImageView, so a layout that gives
   * iv_delete_beneficiary another widget type makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivDeleteBeneficiary;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvMobileAccountNumber;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so every instance passes through bind's checks, and all five fields are non-null once
   * the object exists.
   */
  private BeneficiaryDisplayListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteBeneficiary, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBankName, @NonNull TextView tvMobileAccountNumber,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivDeleteBeneficiary = ivDeleteBeneficiary;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvMobileAccountNumber = tvMobileAccountNumber;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryDisplayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaryDisplayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without being attached and added by hand only when attachToParent is
    // true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.beneficiary_display_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryDisplayListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. A layout missing both tv_bank_name
      // and tv_nick_name reports tv_bank_name.
      id = R.id.iv_delete_beneficiary;
      ImageView ivDeleteBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBeneficiary == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_mobile_account_number;
      TextView tvMobileAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new BeneficiaryDisplayListItemBinding((LinearLayout) rootView, ivDeleteBeneficiary,
          tvAccountNumber, tvBankName, tvMobileAccountNumber, tvNickName);
    }
    // The numeric id left by the failed lookup is turned into its resource name for the message,
    // so no binding is returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
