/*
 * Binds the activity_credit_and_investment_confirmation layout. bind resolves ten required
 * children under a DrawerLayout root: two buttons, a PinView, two EditTexts and five TextViews. It
 * builds the binding through the private constructor only when all ten are present. The lookups
 * run in alphabetical field order, and the first absent view ends bind with a NullPointerException
 * naming it. Both inflate overloads funnel into bind, so any binding returned is complete.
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

public final class ActivityCreditAndInvestmentConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * PinView comes from the com.chaos.view library. A view of another class under
   * card_investment_mpin would fail with ClassCastException when assigned in bind, not with the
   * missing-view message.
   */
  @NonNull
  public final PinView cardInvestmentMpin;

  /**
   * This is the same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvCid;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutstandingAmount;

  /**
   * Called only from bind with every view already found. Argument order must match the parameter
   * list, since several parameters share a type.
   */
  private ActivityCreditAndInvestmentConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull PinView cardInvestmentMpin,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount, @NonNull EditText etRemark,
      @NonNull TextView tvAccountType, @NonNull TextView tvCid, @NonNull TextView tvFromAccount,
      @NonNull TextView tvName, @NonNull TextView tvOutstandingAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardInvestmentMpin = cardInvestmentMpin;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.tvAccountType = tvAccountType;
    this.tvCid = tvCid;
    this.tvFromAccount = tvFromAccount;
    this.tvName = tvName;
    this.tvOutstandingAmount = tvOutstandingAmount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditAndInvestmentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditAndInvestmentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does so only when attachToParent is true, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_credit_and_investment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditAndInvestmentConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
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

      id = R.id.card_investment_mpin;
      PinView cardInvestmentMpin = ViewBindings.findChildViewById(rootView, id);
      if (cardInvestmentMpin == null) {
        break missingId;
      }

      // The cast follows three lookups. A root missing btn_cancel, btn_confirm or
      // card_investment_mpin reports that view before its own type is checked.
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

      // rootView is cast once more and fills both the rootView and the drawerLayout arguments.
      return new ActivityCreditAndInvestmentConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, cardInvestmentMpin, drawerLayout, etAmount, etRemark, tvAccountType, tvCid,
          tvFromAccount, tvName, tvOutstandingAmount);
    }
    // For example, if tv_cid and tv_name are both absent, id is left at R.id.tv_cid and only that
    // view is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
