/*
 * Binds the recurring_deposit_fragment layout, a LinearLayout root holding a calculate button, two
 * edit texts, a detail LinearLayout and four text views. inflate builds the tree, and bind
 * resolves each child by id in a fixed order. bind stops with a NullPointerException at the first
 * id it cannot find. drawerLayout is not looked up at all: bind takes it from the root view
 * itself, so drawerLayout and getRoot give the same object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class RecurringDepositFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalculate;

  /**
   * Same object as rootView, set by bind from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final EditText etDepositAmount;

  @NonNull
  public final EditText etMonths;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvInterestRate;

  @NonNull
  public final TextView tvMaturityAmount;

  @NonNull
  public final TextView tvTotalDeposit;

  @NonNull
  public final TextView tvTotalInterest;

  /**
   * Receives the root twice, as rootView and as drawerLayout, because bind passes the same cast
   * view for both.
   */
  private RecurringDepositFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCalculate, @NonNull LinearLayout drawerLayout,
      @NonNull EditText etDepositAmount, @NonNull EditText etMonths,
      @NonNull LinearLayout llDetail, @NonNull TextView tvInterestRate,
      @NonNull TextView tvMaturityAmount, @NonNull TextView tvTotalDeposit,
      @NonNull TextView tvTotalInterest) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.drawerLayout = drawerLayout;
    this.etDepositAmount = etDepositAmount;
    this.etMonths = etMonths;
    this.llDetail = llDetail;
    this.tvInterestRate = tvInterestRate;
    this.tvMaturityAmount = tvMaturityAmount;
    this.tvTotalDeposit = tvTotalDeposit;
    this.tvTotalInterest = tvTotalInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurringDepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecurringDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root keeps parent's layout parameters but is added
    // only through addView when requested.
    View root = inflater.inflate(R.layout.recurring_deposit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurringDepositFragmentBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // The button is checked first, so if it is missing the error names btn_calculate no matter
      // what else is absent.
      id = R.id.btn_calculate;
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root's own view is taken by
      // casting. If the root is not a LinearLayout, this cast throws a ClassCastException before
      // the remaining lookups run.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.et_deposit_amount;
      EditText etDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (etDepositAmount == null) {
        break missingId;
      }

      id = R.id.et_months;
      EditText etMonths = ViewBindings.findChildViewById(rootView, id);
      if (etMonths == null) {
        break missingId;
      }

      // ll_detail is a LinearLayout container looked up by id; a layout missing it fails binding
      // here.
      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_interest_rate;
      TextView tvInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_maturity_amount;
      TextView tvMaturityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_deposit;
      TextView tvTotalDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDeposit == null) {
        break missingId;
      }

      id = R.id.tv_total_interest;
      TextView tvTotalInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInterest == null) {
        break missingId;
      }

      // Every lookup succeeded, and this second cast of rootView yields the same object as
      // drawerLayout.
      return new RecurringDepositFragmentBinding((LinearLayout) rootView, btnCalculate,
          drawerLayout, etDepositAmount, etMonths, llDetail, tvInterestRate, tvMaturityAmount,
          tvTotalDeposit, tvTotalInterest);
    }
    // id holds the last id assigned before the break, since taking drawerLayout from the root did
    // not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
