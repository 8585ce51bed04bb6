/*
 * Binds the activity_npff_confirmation layout to typed fields: its root must be a DrawerLayout,
 * and it holds two buttons, two text inputs, a PinView and five text labels. inflate turns the
 * layout into views and hands the root to bind. bind checks each required child in a fixed order,
 * stops at the first one that is absent and throws a NullPointerException naming it; otherwise it
 * builds one holder whose fields never change. The drawerLayout field and getRoot return the same
 * object.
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

public final class ActivityNpffConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final PinView nppfPaymentMpin;

  @NonNull
  public final TextView tvDebitAccount;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvLoanAccount;

  @NonNull
  public final TextView tvLoanProduct;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no argument is
   * checked here.
   */
  private ActivityNpffConfirmationBinding(@NonNull DrawerLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etRemark, @NonNull PinView nppfPaymentMpin,
      @NonNull TextView tvDebitAccount, @NonNull TextView tvEmiAmount,
      @NonNull TextView tvLoanAccount, @NonNull TextView tvLoanProduct,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.nppfPaymentMpin = nppfPaymentMpin;
    this.tvDebitAccount = tvDebitAccount;
    this.tvEmiAmount = tvEmiAmount;
    this.tvLoanAccount = tvLoanAccount;
    this.tvLoanProduct = tvLoanProduct;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNpffConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller then adds getRoot to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNpffConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_npff_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNpffConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so after a break it holds the ID of the view that was
    // not found. Example: if both buttons are found but et_amount is missing, the break happens
    // with id equal to R.id.et_amount, and the seven later IDs are never searched.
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

      // The root itself is the drawer, so no search is made and this step cannot break; the cast
      // throws ClassCastException if the layout root is some other type, but only after both
      // buttons were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.nppf_payment_mpin;
      // findChildViewById is generic, so the result is cast to PinView on assignment; a view with
      // this ID but of another class throws ClassCastException rather than yielding null.
      PinView nppfPaymentMpin = ViewBindings.findChildViewById(rootView, id);
      if (nppfPaymentMpin == null) {
        break missingId;
      }

      id = R.id.tv_debit_account;
      TextView tvDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitAccount == null) {
        break missingId;
      }

      id = R.id.tv_emi_amount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tv_loan_account;
      TextView tvLoanAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAccount == null) {
        break missingId;
      }

      id = R.id.tv_loan_product;
      TextView tvLoanProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanProduct == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as drawerLayout, after all nine child
      // lookups have succeeded.
      return new ActivityNpffConfirmationBinding((DrawerLayout) rootView, btnCancel, btnConfirm,
          drawerLayout, etAmount, etRemark, nppfPaymentMpin, tvDebitAccount, tvEmiAmount,
          tvLoanAccount, tvLoanProduct, tvName);
    }
    // The name has the form package:type/entry, e.g. "com.norneto.maximusflexi:id/et_amount" when that
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
