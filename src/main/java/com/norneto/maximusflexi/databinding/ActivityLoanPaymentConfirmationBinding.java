/*
 * Binds the loan payment confirmation layout: a DrawerLayout root holding two Buttons, a PinView
 * and six TextViews, each exposed as a final field. The inflate overloads build the tree and pass
 * its root to bind, which returns a holder only when all nine children are found and otherwise
 * throws, naming the first missing id. The root is stored both as rootView, for getRoot, and as
 * drawerLayout.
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

public final class ActivityLoanPaymentConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PinView loanPaymentMpin;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvLoanAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTransactionId;

  private ActivityLoanPaymentConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView loanPaymentMpin, @NonNull TextView tvAccountType,
      @NonNull TextView tvAmount, @NonNull TextView tvFromAccount,
      @NonNull TextView tvLoanAccount, @NonNull TextView tvName,
      @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.loanPaymentMpin = loanPaymentMpin;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
    this.tvFromAccount = tvFromAccount;
    this.tvLoanAccount = tvLoanAccount;
    this.tvName = tvName;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent with attachToRoot false so layout params come from the parent,
   * then adds the root itself only when asked; a null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static ActivityLoanPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loan_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanPaymentConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so the failure names the first absent view in
      // this order: with btn_cancel present and btn_confirm absent, id is R.id.btn_confirm when
      // the block is left.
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

      // Reached only after both buttons are found; a root that is not a DrawerLayout throws
      // ClassCastException here instead of the missing-id exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.loan_payment_mpin;
      PinView loanPaymentMpin = ViewBindings.findChildViewById(rootView, id);
      if (loanPaymentMpin == null) {
        break missingId;
      }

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

      id = R.id.tv_loan_account;
      TextView tvLoanAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      return new ActivityLoanPaymentConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, loanPaymentMpin, tvAccountType, tvAmount, tvFromAccount,
          tvLoanAccount, tvName, tvTransactionId);
    }
    // The root's Resources turn the int id into its full resource name for the message; an
    // exception is thrown rather than null returned, so callers never receive a partly filled
    // holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
