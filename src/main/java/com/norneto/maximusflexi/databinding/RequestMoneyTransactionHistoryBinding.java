/*
 * Binds a request_money_transaction_history view tree: one ImageView and five TextViews under a
 * LinearLayout root. inflate builds the tree, adds it to the parent only on request, and passes it
 * to bind. bind looks up all six children by id and either constructs the holder with every field
 * set or throws naming the first id it could not find.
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

public final class RequestMoneyTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast from the generic lookup, so the view with id iv_status must be an ImageView or a subclass
   * of it.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRequestedBy;

  @NonNull
  public final TextView tvTransactionId;

  private RequestMoneyTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvAmount, @NonNull TextView tvDateTime,
      @NonNull TextView tvRemark, @NonNull TextView tvRequestedBy,
      @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvAmount = tvAmount;
    this.tvDateTime = tvDateTime;
    this.tvRemark = tvRemark;
    this.tvRequestedBy = tvRequestedBy;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestMoneyTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestMoneyTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; attaching is done by hand below,
    // and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.request_money_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestMoneyTransactionHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Six lookups in a fixed order; if iv_status, tv_amount and tv_date_time are found but
    // tv_remark is not, id stays R.id.tv_remark and tv_requested_by and tv_transaction_id are
    // never searched.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_requested_by;
      TextView tvRequestedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedBy == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; another root type throws
      // ClassCastException.
      return new RequestMoneyTransactionHistoryBinding((LinearLayout) rootView, ivStatus, tvAmount,
          tvDateTime, tvRemark, tvRequestedBy, tvTransactionId);
    }
    // id still holds the failed lookup, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
