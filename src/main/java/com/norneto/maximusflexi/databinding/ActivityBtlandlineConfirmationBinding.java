/*
 * Binds the landline confirmation layout to typed fields: a PIN entry, cancel and confirm buttons
 * and five text views under a DrawerLayout root. Both inflate overloads create the view tree and
 * delegate to bind. bind resolves every required child by id in order and returns a complete
 * instance, or throws with the resource name of the first id it did not find. The binding keeps
 * only these final references and no other state.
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
 * Instances come only from bind, because the constructor is private, so each public field is
 * non-null once a caller holds one.
 */
public final class ActivityBtlandlineConfirmationBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout; both come from the one cast of the root.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final PinView btLandLineMpin;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * This is not found by id: it is the root view itself, as returned by getRoot().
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

  private ActivityBtlandlineConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull PinView btLandLineMpin, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView tvAccountType,
      @NonNull TextView tvBillAmount, @NonNull TextView tvFromAccount,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btLandLineMpin = btLandLineMpin;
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
  public static ActivityBtlandlineConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtlandlineConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only sets layout params and attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_btlandline_confirmation, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtlandlineConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.bt_land_line_mpin;
      PinView btLandLineMpin = ViewBindings.findChildViewById(rootView, id);
      if (btLandLineMpin == null) {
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

      // The root is cast, not searched; a non-DrawerLayout root throws ClassCastException here
      // after the first three lookups succeed.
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

      // This runs only when all eight lookups returned a view, so no argument is null.
      return new ActivityBtlandlineConfirmationBinding((DrawerLayout) rootView, btLandLineMpin,
          btnCancel, btnConfirm, drawerLayout, tvAccountType, tvBillAmount, tvFromAccount,
          tvMobileNumber, tvTransactionId);
    }
    // This is reached only by a break. For example, a missing tv_account_type stops the chain
    // after the buttons, leaving R.id.tv_account_type in id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
