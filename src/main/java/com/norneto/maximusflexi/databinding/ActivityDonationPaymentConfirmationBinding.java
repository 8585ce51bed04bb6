/*
 * Binds the views of the activity_donation_payment_confirmation layout, whose root is a
 * DrawerLayout, to typed final fields. Callers either create the tree from the layout with
 * inflate, or hand an existing tree to bind. Both paths end in bind, which looks up each required
 * child by id and passes them all to the private constructor. getRoot then returns the
 * DrawerLayout root. A binding exists only once every required view was found; otherwise bind
 * throws before any object is made.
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

public final class ActivityDonationPaymentConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final PinView donationMpin;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDebitAccount;

  @NonNull
  public final TextView tvDonationId;

  @NonNull
  public final TextView tvRemark;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field is set once
   * and is never null.
   */
  private ActivityDonationPaymentConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull PinView donationMpin,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView tvAccountType,
      @NonNull TextView tvAmount, @NonNull TextView tvDebitAccount, @NonNull TextView tvDonationId,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.donationMpin = donationMpin;
    this.drawerLayout = drawerLayout;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
    this.tvDebitAccount = tvDebitAccount;
    this.tvDonationId = tvDonationId;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationPaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only to build layout parameters and the
    // returned root is the layout root itself; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_donation_payment_confirmation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationPaymentConfirmationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in this order
    // is reported. For example, with both btn_cancel and tv_remark missing, the error names
    // btn_cancel.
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

      id = R.id.donation_mpin;
      PinView donationMpin = ViewBindings.findChildViewById(rootView, id);
      if (donationMpin == null) {
        break missingId;
      }

      // This cast runs only after the first three lookups have succeeded. If rootView is not a
      // DrawerLayout, it throws ClassCastException rather than the missing-view error.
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

      id = R.id.tv_debit_account;
      TextView tvDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitAccount == null) {
        break missingId;
      }

      id = R.id.tv_donation_id;
      TextView tvDonationId = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationId == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ActivityDonationPaymentConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, donationMpin, drawerLayout, tvAccountType, tvAmount, tvDebitAccount,
          tvDonationId, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.norneto.maximusflexi:id/btn_cancel, not the
    // raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
