/*
 * Binds the activity_fund_transfer_confirmation_for_bnb layout: it resolves ten child views by id
 * under a DrawerLayout root and exposes each one as a public final field. Both inflate overloads
 * funnel into bind, which is also the entry point for a root inflated elsewhere. bind checks the
 * views one at a time in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. Only after every check passes does it call the private constructor,
 * so every field of a returned object is set.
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

public final class ActivityFundTransferConfirmationForBnbBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAccountMobileNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvToAccountNumber;

  @NonNull
  public final PinView withInFtMpin;

  /**
   * Reachable only from bind, after each view has been found. It assigns the fields once, and they
   * stay final for the object's lifetime.
   */
  private ActivityFundTransferConfirmationForBnbBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView tvAccountMobileNumber, @NonNull TextView tvAmount,
      @NonNull TextView tvBankName, @NonNull TextView tvMobileNumber, @NonNull TextView tvName,
      @NonNull TextView tvRemark, @NonNull TextView tvToAccountNumber,
      @NonNull PinView withInFtMpin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.tvAccountMobileNumber = tvAccountMobileNumber;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvToAccountNumber = tvToAccountNumber;
    this.withInFtMpin = withInFtMpin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundTransferConfirmationForBnbBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent. No layout parameters are taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundTransferConfirmationForBnbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned View is this layout's root, which bind
    // needs. Attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_fund_transfer_confirmation_for_bnb, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundTransferConfirmationForBnbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each search, it still identifies the failing view when control
    // breaks out of this block.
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

      // Throws ClassCastException when the root is not a DrawerLayout. The cast does not depend on
      // ids, so it needs no null check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Each search returns null when no view carries the id, and that null ends the block at
      // once.
      id = R.id.tv_account_mobile_number;
      TextView tvAccountMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_to_account_number;
      TextView tvToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccountNumber == null) {
        break missingId;
      }

      id = R.id.with_in_ft_mpin;
      PinView withInFtMpin = ViewBindings.findChildViewById(rootView, id);
      if (withInFtMpin == null) {
        break missingId;
      }

      // Runs only when all ten lookups returned views. The root is passed twice, as rootView and
      // as drawerLayout.
      return new ActivityFundTransferConfirmationForBnbBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, tvAccountMobileNumber, tvAmount, tvBankName, tvMobileNumber,
          tvName, tvRemark, tvToAccountNumber, withInFtMpin);
    }
    // Example: a layout lacking only with_in_ft_mpin passes the first nine checks and then fails
    // with a message that names with_in_ft_mpin in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
