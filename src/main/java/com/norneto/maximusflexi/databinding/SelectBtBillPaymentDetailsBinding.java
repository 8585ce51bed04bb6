/*
 * Gives typed access to the views of the select_bt_bill_payment_details layout, which are a
 * pay-selection check box and four text views under a LinearLayout root. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each required child by id and throws a
 * NullPointerException naming the first one that is absent. Otherwise it wraps the root and the
 * five children in a new instance, whose fields never change after construction.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class SelectBtBillPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPaySelection;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvBillNumber;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvOutstandingAmount;

  /**
   * Private, so instances come only from bind, and only after every child has been found non-null.
   */
  private SelectBtBillPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPaySelection, @NonNull TextView tvBillAmount,
      @NonNull TextView tvBillNumber, @NonNull TextView tvDueDate,
      @NonNull TextView tvOutstandingAmount) {
    this.rootView = rootView;
    this.cbPaySelection = cbPaySelection;
    this.tvBillAmount = tvBillAmount;
    this.tvBillNumber = tvBillNumber;
    this.tvDueDate = tvDueDate;
    this.tvOutstandingAmount = tvOutstandingAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBtBillPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBtBillPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent without adding the view. The addView below does the attaching, so the same root
    // reaches bind in both cases. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.select_bt_bill_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBtBillPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If tv_bill_amount is absent,
      // id still holds R.id.tv_bill_amount, the three later lookups are skipped, and the message
      // names that id.
      id = R.id.cb_pay_selection;
      CheckBox cbPaySelection = ViewBindings.findChildViewById(rootView, id);
      if (cbPaySelection == null) {
        break missingId;
      }

      id = R.id.tv_bill_amount;
      TextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_bill_number;
      TextView tvBillNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNumber == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_amount;
      TextView tvOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      return new SelectBtBillPaymentDetailsBinding((LinearLayout) rootView, cbPaySelection,
          tvBillAmount, tvBillNumber, tvDueDate, tvOutstandingAmount);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
