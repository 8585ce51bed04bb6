/*
 * Holds the views of one remove_bank_account_list_item row: an ImageView and four TextViews under
 * a LinearLayout root. Callers inflate, optionally with a parent, and bind resolves every child by
 * id before the private constructor runs, so each public field is set once and final. A layout
 * missing any of the five ids makes bind throw instead of returning a partial holder.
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

public final class RemoveBankAccountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to ImageView, so the view with id iv_remove must be an ImageView or
   * a subclass of it.
   */
  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvCurrencyCode;

  private RemoveBankAccountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemove, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountStatus, @NonNull TextView tvAccountType,
      @NonNull TextView tvCurrencyCode) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAccountType = tvAccountType;
    this.tvCurrencyCode = tvCurrencyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveBankAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveBankAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.remove_bank_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveBankAccountListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // iv_remove is checked first, so a layout lacking both iv_remove and tv_account_type reports
    // only iv_remove and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_status;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_currency_code;
      TextView tvCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCode == null) {
        break missingId;
      }

      return new RemoveBankAccountListItemBinding((LinearLayout) rootView, ivRemove,
          tvAccountNumber, tvAccountStatus, tvAccountType, tvCurrencyCode);
    }
    // Reached only after a break, when id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
