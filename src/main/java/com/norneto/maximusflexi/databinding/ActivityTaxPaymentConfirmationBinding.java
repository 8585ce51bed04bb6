/*
 * Gives typed access to the confirmation screen of the activity_tax_payment_confirmation layout: a
 * DrawerLayout root with cancel and confirm buttons, a PinView and six text views for the payment
 * details. inflate creates the tree and passes its root to bind. bind looks up the nine children
 * one by one, and the first that is absent stops the sequence and raises an exception carrying its
 * resource name. Because the constructor is private, every instance comes from bind with all
 * fields non-null.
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

public final class ActivityTaxPaymentConfirmationBinding implements ViewBinding {
  /**
   * Identical to drawerLayout, since bind supplies the same root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A PinView from the com.chaos.view library. It is resolved through the same generic
   * findChildViewById as the standard widgets, so the layout must declare exactly this type under
   * tax_mpin.
   */
  @NonNull
  public final PinView taxMpin;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDebitAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaxpayerNumber;

  @NonNull
  public final TextView tvVoucherDate;

  @NonNull
  public final TextView tvVoucherNumber;

  private ActivityTaxPaymentConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView taxMpin, @NonNull TextView tvAmount, @NonNull TextView tvDebitAccount,
      @NonNull TextView tvName, @NonNull TextView tvTaxpayerNumber,
      @NonNull TextView tvVoucherDate, @NonNull TextView tvVoucherNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.taxMpin = taxMpin;
    this.tvAmount = tvAmount;
    this.tvDebitAccount = tvDebitAccount;
    this.tvName = tvName;
    this.tvTaxpayerNumber = tvTaxpayerNumber;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherNumber = tvVoucherNumber;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the return value is the inflated root; attaching happens manually just
    // below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tax_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxPaymentConfirmationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first null ends the block, so only one missing
      // id is reported even when several are absent.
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

      // This is a cast of the root, not a search, so a root of any other type throws
      // ClassCastException once both buttons have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tax_mpin;
      PinView taxMpin = ViewBindings.findChildViewById(rootView, id);
      if (taxMpin == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_debit_account;
      TextView tvDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_taxpayer_number;
      TextView tvTaxpayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerNumber == null) {
        break missingId;
      }

      id = R.id.tv_voucher_date;
      TextView tvVoucherDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDate == null) {
        break missingId;
      }

      id = R.id.tv_voucher_number;
      TextView tvVoucherNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is passed both as rootView and,
      // through the earlier cast, as drawerLayout.
      return new ActivityTaxPaymentConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, taxMpin, tvAmount, tvDebitAccount, tvName, tvTaxpayerNumber,
          tvVoucherDate, tvVoucherNumber);
    }
    // Runs only after a break, when id names the child that was not found, for example tv_amount
    // when the PinView exists but the amount text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
