/*
 * Gives typed access to the activity_credit_card_confirmation layout: two buttons, a PinView, an
 * amount field and seven text views under a DrawerLayout root. Views come either from one of the
 * inflate overloads, which inflate the layout and pass its root on to bind, or from bind called on
 * an existing root. bind resolves the eleven children by id one after another. Only when none is
 * missing does it build the binding, and the resulting final fields stay fixed for the binding's
 * lifetime.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityCreditCardConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as com.chaos.view.PinView, so the view behind credit_card_mpin must be that class or a
   * subclass; otherwise bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final PinView creditCardMpin;

  /**
   * Same object as rootView, which getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvCreditCardNumber;

  @NonNull
  public final TextView tvCurrencyCode;

  @NonNull
  public final TextView tvEnterAmount;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvTransactionId;

  private ActivityCreditCardConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull PinView creditCardMpin,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull TextView tvAccountType, @NonNull TextView tvBillAmount,
      @NonNull TextView tvCreditCardNumber, @NonNull TextView tvCurrencyCode,
      @NonNull TextView tvEnterAmount, @NonNull TextView tvFromAccount,
      @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.creditCardMpin = creditCardMpin;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.tvAccountType = tvAccountType;
    this.tvBillAmount = tvBillAmount;
    this.tvCreditCardNumber = tvCreditCardNumber;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvEnterAmount = tvEnterAmount;
    this.tvFromAccount = tvFromAccount;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root view, which bind
    // needs; parent, when present, only provides layout params for it.
    View root = inflater.inflate(R.layout.activity_credit_card_confirmation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for error reporting: a layout lacking both btn_cancel and tv_transaction_id
      // is reported as missing btn_cancel only.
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

      id = R.id.credit_card_mpin;
      PinView creditCardMpin = ViewBindings.findChildViewById(rootView, id);
      if (creditCardMpin == null) {
        break missingId;
      }

      // Casting the root needs no id change, so if it fails, the caller sees a ClassCastException,
      // not the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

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

      id = R.id.tv_credit_card_number;
      TextView tvCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_currency_code;
      TextView tvCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tv_enter_amount;
      TextView tvEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      return new ActivityCreditCardConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, creditCardMpin, drawerLayout, etAmount, tvAccountType, tvBillAmount,
          tvCreditCardNumber, tvCurrencyCode, tvEnterAmount, tvFromAccount, tvTransactionId);
    }
    // Example: with the first ten views present and tv_transaction_id absent, the last check
    // breaks with id set to R.id.tv_transaction_id, which getResourceName converts to its
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
