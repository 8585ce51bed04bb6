/*
 * Holds the four TextViews of one select_bank_account_list_item row under its LinearLayout root.
 * inflate builds the tree, attaches it only on request, and hands it to bind. bind resolves every
 * child by id before the private constructor runs, so a returned instance has all fields set,
 * while a layout missing any of the four ids makes bind throw instead.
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

public final class SelectBankAccountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvCurrencyCode;

  private SelectBankAccountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountStatus,
      @NonNull TextView tvAccountType, @NonNull TextView tvCurrencyCode) {
    this.rootView = rootView;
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
  public static SelectBankAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBankAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added below only when requested, and a true flag with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.select_bank_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBankAccountListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Four lookups in field order; if tv_account_number and tv_account_status are present but
    // tv_account_type is not, id stays R.id.tv_account_type, tv_currency_code is not searched, and
    // that id is named in the error.
    missingId: {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new SelectBankAccountListItemBinding((LinearLayout) rootView, tvAccountNumber,
          tvAccountStatus, tvAccountType, tvCurrencyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
