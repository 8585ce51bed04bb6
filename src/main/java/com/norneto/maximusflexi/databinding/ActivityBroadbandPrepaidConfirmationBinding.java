/*
 * Binds the broadband prepaid confirmation screen, giving callers typed access to a PinView,
 * cancel and confirm buttons and five text views without repeated findViewById calls. inflate
 * builds the view tree from the layout and passes its root to bind, and bind can also be called on
 * a tree that already exists. bind either returns an instance with every field filled or throws,
 * so callers never see a partly populated binding. The root and the drawerLayout field hold one
 * and the same DrawerLayout.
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

public final class ActivityBroadbandPrepaidConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final PinView btPrePaidMpin;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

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

  private ActivityBroadbandPrepaidConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull PinView btPrePaidMpin, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView tvAccountType,
      @NonNull TextView tvBillAmount, @NonNull TextView tvFromAccount,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btPrePaidMpin = btPrePaidMpin;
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
  public static ActivityBroadbandPrepaidConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without a container's layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadbandPrepaidConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by the addView below, and a true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_broadband_prepaid_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadbandPrepaidConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found; since lookups run in field order, only the first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.bt_pre_paid_mpin;
      PinView btPrePaidMpin = ViewBindings.findChildViewById(rootView, id);
      if (btPrePaidMpin == null) {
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

      // The root itself must be a DrawerLayout; any other root fails this cast with a
      // ClassCastException rather than reaching the missing-view message below.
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

      return new ActivityBroadbandPrepaidConfirmationBinding((DrawerLayout) rootView, btPrePaidMpin,
          btnCancel, btnConfirm, drawerLayout, tvAccountType, tvBillAmount, tvFromAccount,
          tvMobileNumber, tvTransactionId);
    }
    // Gives the full resource name, e.g. "com.norneto.maximusflexi:id/btn_cancel", so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
