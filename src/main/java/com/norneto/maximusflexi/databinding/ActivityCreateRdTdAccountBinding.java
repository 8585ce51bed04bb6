/*
 * Binds the activity_create_rd_td_account layout, which carries two sets of inputs: plain-named
 * ones and Rd-prefixed ones, each with its own confirm button, plus the llFdLayout and llRdLayout
 * containers and two further spinners. inflate builds the tree and passes it to bind. bind
 * resolves fifteen required children under a DrawerLayout root in alphabetical field order and
 * stops at the first one missing. Only a complete set reaches the private constructor, so a
 * binding never holds a null view.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityCreateRdTdAccountBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnRdConfirm;

  /**
   * This is the same object as rootView. The layout's root serves as both the drawer and the
   * binding's root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etLoanTenure;

  @NonNull
  public final EditText etRdAmount;

  @NonNull
  public final EditText etRdLoanTenure;

  /**
   * bind requires both llFdLayout and llRdLayout, so the layout must contain both containers for
   * binding to succeed at all.
   */
  @NonNull
  public final LinearLayout llFdLayout;

  @NonNull
  public final LinearLayout llRdLayout;

  @NonNull
  public final Spinner openRdTdAccSpinner;

  @NonNull
  public final Spinner spAccountType;

  @NonNull
  public final Spinner spCustomerId;

  @NonNull
  public final Spinner spProductCategory;

  @NonNull
  public final Spinner spProductType;

  @NonNull
  public final Spinner spRdCustomerId;

  @NonNull
  public final Spinner spRdProductType;

  /**
   * The seventeen parameters repeat a few types, so a swapped pair of Spinners or EditTexts would
   * still compile but store the wrong view in a field. Argument order must follow the parameter
   * list exactly.
   */
  private ActivityCreateRdTdAccountBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnRdConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etAmount, @NonNull EditText etLoanTenure, @NonNull EditText etRdAmount,
      @NonNull EditText etRdLoanTenure, @NonNull LinearLayout llFdLayout,
      @NonNull LinearLayout llRdLayout, @NonNull Spinner openRdTdAccSpinner,
      @NonNull Spinner spAccountType, @NonNull Spinner spCustomerId,
      @NonNull Spinner spProductCategory, @NonNull Spinner spProductType,
      @NonNull Spinner spRdCustomerId, @NonNull Spinner spRdProductType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRdConfirm = btnRdConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etLoanTenure = etLoanTenure;
    this.etRdAmount = etRdAmount;
    this.etRdLoanTenure = etRdLoanTenure;
    this.llFdLayout = llFdLayout;
    this.llRdLayout = llRdLayout;
    this.openRdTdAccSpinner = openRdTdAccSpinner;
    this.spAccountType = spAccountType;
    this.spCustomerId = spCustomerId;
    this.spProductCategory = spProductCategory;
    this.spProductType = spProductType;
    this.spRdCustomerId = spRdCustomerId;
    this.spRdProductType = spRdProductType;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRdTdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRdTdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for LayoutParams and never attaches the root. attachToParent
    // set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_create_rd_td_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRdTdAccountBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_rd_confirm;
      Button btnRdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnRdConfirm == null) {
        break missingId;
      }

      // The cast comes after the two button lookups. A root missing either button throws
      // NullPointerException naming it, before its type is checked.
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

      id = R.id.et_rd_amount;
      EditText etRdAmount = ViewBindings.findChildViewById(rootView, id);
      if (etRdAmount == null) {
        break missingId;
      }

      id = R.id.et_rd_loan_tenure;
      EditText etRdLoanTenure = ViewBindings.findChildViewById(rootView, id);
      if (etRdLoanTenure == null) {
        break missingId;
      }

      id = R.id.ll_fd_layout;
      LinearLayout llFdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFdLayout == null) {
        break missingId;
      }

      id = R.id.ll_rd_layout;
      LinearLayout llRdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRdLayout == null) {
        break missingId;
      }

      // From here on there are six spinner lookups. Since they share one type, only the id tells
      // them apart in the failure message.
      id = R.id.open_rd_td_acc_spinner;
      Spinner openRdTdAccSpinner = ViewBindings.findChildViewById(rootView, id);
      if (openRdTdAccSpinner == null) {
        break missingId;
      }

      id = R.id.sp_account_type;
      Spinner spAccountType = ViewBindings.findChildViewById(rootView, id);
      if (spAccountType == null) {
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

      id = R.id.sp_rd_customer_id;
      Spinner spRdCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (spRdCustomerId == null) {
        break missingId;
      }

      id = R.id.sp_rd_product_type;
      Spinner spRdProductType = ViewBindings.findChildViewById(rootView, id);
      if (spRdProductType == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing drawerLayout, and both refer to the same
      // object.
      return new ActivityCreateRdTdAccountBinding((DrawerLayout) rootView, btnConfirm,
          btnRdConfirm, drawerLayout, etAmount, etLoanTenure, etRdAmount, etRdLoanTenure,
          llFdLayout, llRdLayout, openRdTdAccSpinner, spAccountType, spCustomerId,
          spProductCategory, spProductType, spRdCustomerId, spRdProductType);
    }
    // For example, with both sp_rd_customer_id and sp_rd_product_type absent, only
    // sp_rd_customer_id is named, because the break leaves at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
