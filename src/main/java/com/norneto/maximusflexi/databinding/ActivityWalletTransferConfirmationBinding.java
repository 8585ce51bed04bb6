/*
 * Binds the transfer-confirmation screen's ten required child views, under a DrawerLayout root, to
 * typed public fields. The views are cancel and confirm buttons, seven text labels and a PinView.
 * inflate creates the tree and passes its root to bind, which checks each ID in turn and builds an
 * instance only if none is missing. The root is exposed both through getRoot and as drawerLayout.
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

public final class ActivityWalletTransferConfirmationBinding implements ViewBinding {
  /**
   * Holds the same DrawerLayout as the public drawerLayout field, typed so getRoot needs no cast.
   */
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

  /**
   * A PinView from the com.chaos.view library; bind needs a view of that class, or a subclass,
   * under with_in_ft_mpin.
   */
  @NonNull
  public final PinView withInFtMpin;

  /**
   * Private, so callers get instances only through bind, which first checks every view.
   */
  private ActivityWalletTransferConfirmationBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityWalletTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and no attachment; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because false is passed; a non-null parent only provides layout
    // params, and the branch below adds the root when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_transfer_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTransferConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each null lookup breaks out here with id set to the ID just tried, skipping the constructor
    // and reaching the throw.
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

      // The root is cast only after both button lookups succeed; a missing button is reported
      // first, and a root of another class then throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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
      // Assigning the generic lookup result to PinView means a view of another class under this ID
      // throws ClassCastException, not the missing-view error.
      PinView withInFtMpin = ViewBindings.findChildViewById(rootView, id);
      if (withInFtMpin == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as drawerLayout.
      return new ActivityWalletTransferConfirmationBinding(drawerLayout, btnCancel,
          btnConfirm, drawerLayout, tvAccountMobileNumber, tvAmount, tvBankName,
          tvMobileNumber, tvName, tvRemark, tvToAccountNumber, withInFtMpin);
    }
    // For example, a layout without tv_remark yields a message ending in the full resource name
    // package:id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
