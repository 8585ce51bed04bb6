/*
 * Connects the activity_emicalculator layout to typed fields: a button, four EditTexts, a
 * LinearLayout and a ListView, plus the root. inflate builds the tree and passes its root to bind,
 * which finds the seven child views by id in order. If one is missing, bind throws
 * NullPointerException naming the first one it could not find. The root must be a LinearLayout,
 * and the drawerLayout field holds that same root.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityEmicalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalculate;

  /**
   * Holds the root LinearLayout, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final EditText etInterest;

  @NonNull
  public final EditText etLoanAmount;

  @NonNull
  public final EditText etMonthlyInstallment;

  @NonNull
  public final EditText etMonths;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final ListView lvEmi;

  /**
   * Only bind constructs this, and only once all seven lookups have found their views, so every
   * field is non-null.
   */
  private ActivityEmicalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCalculate, @NonNull LinearLayout drawerLayout,
      @NonNull EditText etInterest, @NonNull EditText etLoanAmount,
      @NonNull EditText etMonthlyInstallment, @NonNull EditText etMonths,
      @NonNull LinearLayout llDetail, @NonNull ListView lvEmi) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.drawerLayout = drawerLayout;
    this.etInterest = etInterest;
    this.etLoanAmount = etLoanAmount;
    this.etMonthlyInstallment = etMonthlyInstallment;
    this.etMonths = etMonths;
    this.llDetail = llDetail;
    this.lvEmi = lvEmi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmicalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmicalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the
    // container while still returning the layout's own root for bind. addView attaches it
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emicalculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmicalculatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Any break leaves this block early, skipping the constructor call and landing on the throw
    // below.
    missingId: {
      id = R.id.btn_calculate;
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.et_interest;
      EditText etInterest = ViewBindings.findChildViewById(rootView, id);
      if (etInterest == null) {
        break missingId;
      }

      id = R.id.et_loan_amount;
      EditText etLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAmount == null) {
        break missingId;
      }

      id = R.id.et_monthly_installment;
      EditText etMonthlyInstallment = ViewBindings.findChildViewById(rootView, id);
      if (etMonthlyInstallment == null) {
        break missingId;
      }

      id = R.id.et_months;
      EditText etMonths = ViewBindings.findChildViewById(rootView, id);
      if (etMonths == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.lv_emi;
      ListView lvEmi = ViewBindings.findChildViewById(rootView, id);
      if (lvEmi == null) {
        break missingId;
      }

      return new ActivityEmicalculatorBinding((LinearLayout) rootView, btnCalculate, drawerLayout,
          etInterest, etLoanAmount, etMonthlyInstallment, etMonths, llDetail, lvEmi);
    }
    // Reached only through a break, with id set to the missing view. If et_interest and
    // et_loan_amount exist but et_monthly_installment does not, the message ends with
    // package:id/et_monthly_installment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
