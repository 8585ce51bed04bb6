/*
 * Binds the broadband postpaid confirmation layout to typed fields: a PIN entry, cancel and
 * confirm buttons and five text views, all under a DrawerLayout root. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by id and either returns a
 * filled instance or throws, naming the first id it could not find. An instance holds nothing but
 * these final references, so callers read the views through it for as long as the screen lives.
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
import com.chaos.view.PinView;

/**
 * Only bind can create instances, because the constructor is private, so each field is set once
 * and is non-null by the time a caller sees it.
 */
public final class ActivityBtbroadbandPostpaidConfirmationBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final PinView btBroadbandPostpaidMpin;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * This is not a looked-up child but the root view itself, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvTransactionId;

  private ActivityBtbroadbandPostpaidConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull PinView btBroadbandPostpaidMpin, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView tvAccountType, @NonNull TextView tvBillAmount,
      @NonNull TextView tvFromAccount, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btBroadbandPostpaidMpin = btBroadbandPostpaidMpin;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.tvAccountType = tvAccountType;
    this.tvBillAmount = tvBillAmount;
    this.tvFromAccount = tvFromAccount;
    this.tvMobileNumber = tvMobileNumber;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtbroadbandPostpaidConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtbroadbandPostpaidConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and attaching
    // is done below by hand, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_btbroadband_postpaid_confirmation, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtbroadbandPostpaidConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.bt_broadband_postpaid_mpin;
      PinView btBroadbandPostpaidMpin = ViewBindings.findChildViewById(rootView, id);
      if (btBroadbandPostpaidMpin == null) {
        break missingId;
      }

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

      // The root is cast rather than searched for; if the layout root is not a DrawerLayout, this
      // throws ClassCastException after the first three lookups have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_bill_amount;
      TextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // This is reached only when all eight lookups found their view, so no field of the result is
      // null.
      return new ActivityBtbroadbandPostpaidConfirmationBinding((DrawerLayout) rootView,
          btBroadbandPostpaidMpin, btnCancel, btnConfirm, drawerLayout, tvAccountType,
          tvBillAmount, tvFromAccount, tvMobileNumber, tvTransactionId);
    }
    // This runs only after a break. For example, if tv_bill_amount is absent, the four lookups
    // before it succeed and id holds R.id.tv_bill_amount, whose full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
