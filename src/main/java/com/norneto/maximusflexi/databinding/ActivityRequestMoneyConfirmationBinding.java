/*
 * Holds typed references to the views of the request-money confirmation layout: a DrawerLayout
 * root, cancel and confirm buttons, and text views for amount, mobile number, remark, requester
 * name and transaction id. Both inflate overloads build the layout and hand its root to bind. bind
 * looks up each child by id and either builds the holder or throws on the first id it cannot find.
 * The fields are final and set once in the private constructor, so a caller only ever gets an
 * instance with every view present.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityRequestMoneyConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same object as rootView: bind casts the root itself instead of looking this view up by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRequesterName;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Private so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityRequestMoneyConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvMobileNumber, @NonNull TextView tvRemark,
      @NonNull TextView tvRequesterName, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.tvAmount = tvAmount;
    this.tvMobileNumber = tvMobileNumber;
    this.tvRemark = tvRemark;
    this.tvRequesterName = tvRequesterName;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestMoneyConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestMoneyConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which is what bind needs; attaching is then done by hand. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_request_money_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestMoneyConfirmationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the view that failed; only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Unchecked cast: a root of any other type throws ClassCastException here instead of the
      // missing-view exception below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_requester_name;
      TextView tvRequesterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequesterName == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      return new ActivityRequestMoneyConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, tvAmount, tvMobileNumber, tvRemark, tvRequesterName,
          tvTransactionId);
    }
    // Turns the numeric id into its full resource name, so a missing tv_remark gives a message
    // ending in ":id/tv_remark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
