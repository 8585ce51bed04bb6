/*
 * Binds the select_nppf_loan_account_list_item layout, which is a LinearLayout root with four
 * required text views. Both inflate overloads end in bind. bind looks the children up in a fixed
 * order and reports the first absent one by resource name through a NullPointerException.
 * Otherwise it builds a holder whose public fields are read directly and never reassigned.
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

public final class SelectNppfLoanAccountListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and set once from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvProductType;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private SelectNppfLoanAccountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvDueDate, @NonNull TextView tvEmiAmount,
      @NonNull TextView tvProductType) {
    this.rootView = rootView;
    this.tvAccountNumber = tvAccountNumber;
    this.tvDueDate = tvDueDate;
    this.tvEmiAmount = tvEmiAmount;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNppfLoanAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectNppfLoanAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout parameters because attachToRoot is false.
    // Attaching happens in the next step, so the same root goes to bind either way.
    View root = inflater.inflate(R.layout.select_nppf_loan_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectNppfLoanAccountListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides which id the error names. With both tv_due_date and tv_product_type missing,
      // the block breaks at tv_due_date and only that id is reported.
      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_emi_amount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here rather than the
      // missing-view error.
      return new SelectNppfLoanAccountListItemBinding((LinearLayout) rootView, tvAccountNumber,
          tvDueDate, tvEmiAmount, tvProductType);
    }
    // id is never stale here, because every break comes right after the assignment to the id whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
