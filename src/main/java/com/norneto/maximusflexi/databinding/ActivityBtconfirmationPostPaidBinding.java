/*
 * Binds the postpaid confirmation layout to typed fields: a PIN entry, cancel and confirm buttons
 * and five text views, with a DrawerLayout as the root. Both inflate overloads create the tree and
 * end in bind. bind finds each required child by id in a fixed order and either builds the
 * instance or throws with the name of the first missing id. Every field is final and set once, so
 * the binding is a fixed set of references to one view tree.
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
 * The constructor is private, so bind is the only way an instance is made and its checks always
 * run first.
 */
public final class ActivityBtconfirmationPostPaidBinding implements ViewBinding {
  /**
   * This holds the same object as drawerLayout, because bind passes the cast root twice.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final PinView btPostPaidMpin;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * This is the root view itself rather than a child found by id.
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

  private ActivityBtconfirmationPostPaidBinding(@NonNull DrawerLayout rootView,
      @NonNull PinView btPostPaidMpin, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView tvAccountType,
      @NonNull TextView tvBillAmount, @NonNull TextView tvFromAccount,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btPostPaidMpin = btPostPaidMpin;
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
  public static ActivityBtconfirmationPostPaidBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag mean the root is left unattached, with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtconfirmationPostPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the parent, if any, only shapes layout params, and
    // attachment happens by hand below.
    View root = inflater.inflate(R.layout.activity_btconfirmation_post_paid, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtconfirmationPostPaidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.bt_post_paid_mpin;
      PinView btPostPaidMpin = ViewBindings.findChildViewById(rootView, id);
      if (btPostPaidMpin == null) {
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

      // A root that is not a DrawerLayout throws ClassCastException here, but only after the PIN
      // view and both buttons were found.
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

      // This is reached only if all eight lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityBtconfirmationPostPaidBinding((DrawerLayout) rootView, btPostPaidMpin,
          btnCancel, btnConfirm, drawerLayout, tvAccountType, tvBillAmount, tvFromAccount,
          tvMobileNumber, tvTransactionId);
    }
    // This runs only through a break. For example, a missing tv_transaction_id lets the seven
    // earlier lookups pass and leaves R.id.tv_transaction_id in id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
