/*
 * Binds the activity_create_fixed_deposit layout. inflate builds the tree and hands it to bind,
 * which finds a confirm button, two text inputs and three spinners under a DrawerLayout root. Only
 * when all six are found does the private constructor store them. Otherwise bind throws and no
 * binding is returned.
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

public final class ActivityCreateFixedDepositBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * This refers to the same view as rootView, taken from the cast in bind rather than from a child
   * lookup.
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
  public final Spinner spProductCategory;

  @NonNull
  public final Spinner spProductType;

  private ActivityCreateFixedDepositBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etLoanTenure, @NonNull Spinner spCustomerId,
      @NonNull Spinner spProductCategory, @NonNull Spinner spProductType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etLoanTenure = etLoanTenure;
    this.spCustomerId = spCustomerId;
    this.spProductCategory = spProductCategory;
    this.spProductType = spProductType;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFixedDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFixedDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching is done by addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_fixed_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFixedDepositBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    missingId: {
      // btn_confirm is checked before the root is cast, so a missing button is reported before the
      // root's type is ever tested.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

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

      id = R.id.sp_product_category;
      Spinner spProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (spProductCategory == null) {
        break missingId;
      }

      id = R.id.sp_product_type;
      Spinner spProductType = ViewBindings.findChildViewById(rootView, id);
      if (spProductType == null) {
        break missingId;
      }

      // The root is cast again here instead of reusing drawerLayout, and both arguments end up as
      // the same object.
      return new ActivityCreateFixedDepositBinding((DrawerLayout) rootView, btnConfirm,
          drawerLayout, etAmount, etLoanTenure, spCustomerId, spProductCategory, spProductType);
    }
    // id still holds the lookup that failed. getResourceName gives its package:type/name form, so
    // a missing sp_product_type yields a message ending in id/sp_product_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
