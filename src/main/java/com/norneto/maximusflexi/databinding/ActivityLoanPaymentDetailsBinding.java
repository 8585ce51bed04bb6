/*
 * Binds the loan payment details layout: a DrawerLayout root holding two Buttons, ten TextViews,
 * two EditTexts and a PinView, each exposed as a final field. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up all fifteen children in a fixed order and
 * builds the holder only if none is missing; otherwise it throws with the first missing id's name.
 * getRoot and drawerLayout both return the same root view.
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

public final class ActivityLoanPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView custName;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText payableAmt;

  @NonNull
  public final PinView pinview;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView tvAccountMobileNumber;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvEmi;

  @NonNull
  public final TextView tvFromaccount;

  @NonNull
  public final TextView tvIdentification;

  @NonNull
  public final TextView tvLoanAccountNo;

  @NonNull
  public final TextView tvLoanType;

  @NonNull
  public final TextView tvOutstandingBlc;

  @NonNull
  public final TextView tvTotalDueAmt;

  /**
   * Private and reached only from bind after every lookup succeeded, so none of these arguments is
   * null; rootView and drawerLayout are the same object.
   */
  private ActivityLoanPaymentDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView custName,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText payableAmt, @NonNull PinView pinview,
      @NonNull EditText remark, @NonNull TextView tvAccountMobileNumber,
      @NonNull TextView tvAccountType, @NonNull TextView tvEmi, @NonNull TextView tvFromaccount,
      @NonNull TextView tvIdentification, @NonNull TextView tvLoanAccountNo,
      @NonNull TextView tvLoanType, @NonNull TextView tvOutstandingBlc,
      @NonNull TextView tvTotalDueAmt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.custName = custName;
    this.drawerLayout = drawerLayout;
    this.payableAmt = payableAmt;
    this.pinview = pinview;
    this.remark = remark;
    this.tvAccountMobileNumber = tvAccountMobileNumber;
    this.tvAccountType = tvAccountType;
    this.tvEmi = tvEmi;
    this.tvFromaccount = tvFromaccount;
    this.tvIdentification = tvIdentification;
    this.tvLoanAccountNo = tvLoanAccountNo;
    this.tvLoanType = tvLoanType;
    this.tvOutstandingBlc = tvOutstandingBlc;
    this.tvTotalDueAmt = tvTotalDueAmt;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false uses the parent for layout params while
    // returning the layout's own root; attachment is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loan_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanPaymentDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // id is overwritten before each search, so after a break it holds exactly the id that
      // failed; with btn_cancel present and btn_confirm absent, the message names btn_confirm.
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

      id = R.id.cust_name;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      // Reached only after the two buttons and cust_name are found; a root that is not a
      // DrawerLayout throws ClassCastException here rather than the missing-id exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.payable_amt;
      EditText payableAmt = ViewBindings.findChildViewById(rootView, id);
      if (payableAmt == null) {
        break missingId;
      }

      // findChildViewById infers its return type from this local, so a view of another class under
      // this id fails with ClassCastException at the assignment, not with the missing-id
      // exception.
      id = R.id.pinview;
      PinView pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_account_mobile_number;
      TextView tvAccountMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_emi;
      TextView tvEmi = ViewBindings.findChildViewById(rootView, id);
      if (tvEmi == null) {
        break missingId;
      }

      id = R.id.tv_fromaccount;
      TextView tvFromaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromaccount == null) {
        break missingId;
      }

      // These ids keep their mixed-case spelling, tv_Identification and tv_Loan_Account_No, while
      // the fields are camel-cased, so renaming an id in the layout means renaming the reference
      // here too.
      id = R.id.tv_Identification;
      TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = R.id.tv_Loan_Account_No;
      TextView tvLoanAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_loan_type;
      TextView tvLoanType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanType == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_blc;
      TextView tvOutstandingBlc = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingBlc == null) {
        break missingId;
      }

      id = R.id.tv_total_due_amt;
      TextView tvTotalDueAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDueAmt == null) {
        break missingId;
      }

      return new ActivityLoanPaymentDetailsBinding((DrawerLayout) rootView, btnCancel, btnConfirm,
          custName, drawerLayout, payableAmt, pinview, remark, tvAccountMobileNumber, tvAccountType,
          tvEmi, tvFromaccount, tvIdentification, tvLoanAccountNo, tvLoanType, tvOutstandingBlc,
          tvTotalDueAmt);
    }
    // Only one id is reported even when several views are absent, because the block is left at the
    // first miss; if tv_emi and tv_loan_type are both absent, the message names tv_emi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
