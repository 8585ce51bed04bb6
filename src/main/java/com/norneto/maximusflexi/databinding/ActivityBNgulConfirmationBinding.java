/*
 * Binds the activity_b__ngul_confirmation layout to typed fields. The fields are a PinView from
 * the com.chaos.view library, cancel and confirm buttons, and five text views for account type,
 * amount, source account, mobile number and transaction id. The DrawerLayout root is exposed both
 * through getRoot and through the drawerLayout field. inflate creates the views and delegates to
 * bind, which fills every field or throws, so callers never see a partly filled binding.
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

public final class ActivityBNgulConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Declared as PinView, so the view under b_ngul_mpin must be a PinView or a subclass of it. Any
   * other type fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final PinView bNgulMpin;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * This is the root again, under a second name, and not a separate child view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvTransactionId;

  private ActivityBNgulConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull PinView bNgulMpin, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView tvAccountType,
      @NonNull TextView tvAmount, @NonNull TextView tvFromAccount,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.bNgulMpin = bNgulMpin;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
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
  public static ActivityBNgulConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves attaching to the caller, for example by passing getRoot() to an
    // activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBNgulConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens afterwards by hand, so that bind
    // always receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_b__ngul_confirmation, parent, false);
    if (attachToParent) {
      // This step assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBNgulConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent view in that order decides which id the
      // error message names.
      id = R.id.b_ngul_mpin;
      PinView bNgulMpin = ViewBindings.findChildViewById(rootView, id);
      if (bNgulMpin == null) {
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

      // The cast needs the layout root to be a DrawerLayout, and any other type throws a
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      // The root is passed twice, once as rootView for getRoot and once as drawerLayout.
      return new ActivityBNgulConfirmationBinding((DrawerLayout) rootView, bNgulMpin, btnCancel,
          btnConfirm, drawerLayout, tvAccountType, tvAmount, tvFromAccount, tvMobileNumber,
          tvTransactionId);
    }
    // getResourceName turns the numeric id into a readable name such as
    // "com.norneto.maximusflexi:id/tv_amount" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
