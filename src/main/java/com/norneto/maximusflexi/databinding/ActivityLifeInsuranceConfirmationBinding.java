/*
 * Gives typed access to the views of the activity_life_insurance_confirmation layout: two buttons,
 * two text inputs, a PinView, a spinner and six text views under a DrawerLayout root. The inflate
 * methods produce the view tree and pass its root to bind, which checks the twelve children one at
 * a time in a set order. A missing child aborts with a NullPointerException naming its ID, so the
 * private constructor, and with it every public field, only ever receives real views. getRoot and
 * the drawerLayout field both give back the root.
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

public final class ActivityLifeInsuranceConfirmationBinding implements ViewBinding {
  /**
   * Shared with drawerLayout: both are filled with the one root passed to bind.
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
  public final PinView lifeInsuranceMpin;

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
   * Callable only from bind, once all twelve lookups have returned views.
   */
  private ActivityLifeInsuranceConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etPayableAmount, @NonNull EditText etRemark,
      @NonNull PinView lifeInsuranceMpin, @NonNull Spinner spInstallment,
      @NonNull TextView tvAccountType, @NonNull TextView tvCid, @NonNull TextView tvFromAccount,
      @NonNull TextView tvModeOfPayment, @NonNull TextView tvName,
      @NonNull TextView tvOutstandingAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etPayableAmount = etPayableAmount;
    this.etRemark = etRemark;
    this.lifeInsuranceMpin = lifeInsuranceMpin;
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
  public static ActivityLifeInsuranceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeInsuranceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a given parent only shapes layout parameters, and
    // attaching happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_life_insurance_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeInsuranceConfirmationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      // The order here decides what a failure reports: with btn_cancel and et_remark both absent,
      // the block exits at btn_cancel and et_remark is never checked.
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

      // The root is cast rather than searched; this sits after the two button checks, so those are
      // reported first if the root is also not a DrawerLayout.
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

      id = R.id.life_insurance_mpin;
      PinView lifeInsuranceMpin = ViewBindings.findChildViewById(rootView, id);
      if (lifeInsuranceMpin == null) {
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

      // rootView and drawerLayout arrive as the same object; argument order has to match the
      // constructor's parameters exactly.
      return new ActivityLifeInsuranceConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, etPayableAmount, etRemark, lifeInsuranceMpin, spInstallment,
          tvAccountType, tvCid, tvFromAccount, tvModeOfPayment, tvName, tvOutstandingAmount);
    }
    // Example: a layout lacking only life_insurance_mpin passes the first four lookups, breaks
    // with id at R.id.life_insurance_mpin, and the message ends with that ID's
    // package:id/life_insurance_mpin name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
