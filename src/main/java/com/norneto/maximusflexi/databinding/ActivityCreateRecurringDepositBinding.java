/*
 * Binds the activity_create_recurring_deposit layout. bind finds a confirm button, two text inputs
 * and two spinners under a DrawerLayout root and builds a binding only if all five exist. Both
 * inflate overloads end in bind, so every route to an instance passes through the same checks.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityCreateRecurringDepositBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * This holds the same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etLoanTenure;

  @NonNull
  public final Spinner spCustomerId;

  @NonNull
  public final Spinner spProductType;

  /**
   * Only bind calls this, after all five lookups succeed.
   */
  private ActivityCreateRecurringDepositBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etLoanTenure, @NonNull Spinner spCustomerId,
      @NonNull Spinner spProductType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etLoanTenure = etLoanTenure;
    this.spCustomerId = spCustomerId;
    this.spProductType = spProductType;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRecurringDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRecurringDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, the root is attached only through addView, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_recurring_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRecurringDepositBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast after btn_confirm is found. A missing button is reported before a wrong
      // root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_loan_tenure;
      EditText etLoanTenure = ViewBindings.findChildViewById(rootView, id);
      if (etLoanTenure == null) {
        break missingId;
      }

      id = R.id.sp_customer_id;
      Spinner spCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (spCustomerId == null) {
        break missingId;
      }

      id = R.id.sp_product_type;
      Spinner spProductType = ViewBindings.findChildViewById(rootView, id);
      if (spProductType == null) {
        break missingId;
      }

      // The root is cast a second time, and it is passed as both rootView and drawerLayout.
      return new ActivityCreateRecurringDepositBinding((DrawerLayout) rootView, btnConfirm,
          drawerLayout, etAmount, etLoanTenure, spCustomerId, spProductType);
    }
    // id still holds the failed lookup. For example, a layout lacking et_loan_tenure gives a
    // message with its full resource name, and the two spinners after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
