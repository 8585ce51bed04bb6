/*
 * Binds the activity_life_annuity_confirmation layout, whose children include two buttons, two
 * text inputs, a PinView, a spinner and six text views, to typed fields. Either inflate method
 * inflates that layout and sends the root to bind; bind looks up the twelve children in a fixed
 * order, stopping at the first missing one with a NullPointerException that names its ID. Only
 * when all twelve are found does the private constructor run, so every public field of a returned
 * instance is non-null. The root must be a DrawerLayout and is exposed both through getRoot and
 * the drawerLayout field.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityLifeAnnuityConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same reference as drawerLayout.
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
  public final EditText etPayableAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final PinView lieAnnuityMpin;

  @NonNull
  public final Spinner spInstallment;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvCid;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvModeOfPayment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutstandingAmount;

  /**
   * Private, so the only way in is bind, which calls it after all twelve lookups succeed.
   */
  private ActivityLifeAnnuityConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etPayableAmount, @NonNull EditText etRemark,
      @NonNull PinView lieAnnuityMpin, @NonNull Spinner spInstallment,
      @NonNull TextView tvAccountType, @NonNull TextView tvCid, @NonNull TextView tvFromAccount,
      @NonNull TextView tvModeOfPayment, @NonNull TextView tvName,
      @NonNull TextView tvOutstandingAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etPayableAmount = etPayableAmount;
    this.etRemark = etRemark;
    this.lieAnnuityMpin = lieAnnuityMpin;
    this.spInstallment = spInstallment;
    this.tvAccountType = tvAccountType;
    this.tvCid = tvCid;
    this.tvFromAccount = tvFromAccount;
    this.tvModeOfPayment = tvModeOfPayment;
    this.tvName = tvName;
    this.tvOutstandingAmount = tvOutstandingAmount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeAnnuityConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAnnuityConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case: a given parent only lends layout parameters,
    // and the explicit addView below does the attaching, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_life_annuity_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAnnuityConfirmationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      // Lookups run in this order and the first failure ends the block, so if both buttons are
      // missing the message names btn_cancel, never btn_confirm.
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

      // No lookup for the root itself; because this cast comes after both button checks, a missing
      // button is reported before a non-DrawerLayout root would raise ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_payable_amount;
      EditText etPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPayableAmount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.lie_annuity_mpin;
      PinView lieAnnuityMpin = ViewBindings.findChildViewById(rootView, id);
      if (lieAnnuityMpin == null) {
        break missingId;
      }

      id = R.id.sp_installment;
      Spinner spInstallment = ViewBindings.findChildViewById(rootView, id);
      if (spInstallment == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_cid;
      TextView tvCid = ViewBindings.findChildViewById(rootView, id);
      if (tvCid == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_mode_of_payment;
      TextView tvModeOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvModeOfPayment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_amount;
      TextView tvOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      // drawerLayout and the cast rootView are the same object; arguments follow the constructor's
      // parameter order, which must stay in step with the field list.
      return new ActivityLifeAnnuityConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, etPayableAmount, etRemark, lieAnnuityMpin, spInstallment,
          tvAccountType, tvCid, tvFromAccount, tvModeOfPayment, tvName, tvOutstandingAmount);
    }
    // Example: tv_outstanding_amount is checked last, so its name reaches this message only when
    // the other eleven children were all found; getResourceName yields a name in
    // package:id/tv_outstanding_amount form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
