/*
 * Gives typed access to the add-account confirmation screen: two buttons and eight text views for
 * the account and customer details, plus the root drawer. Callers go through inflate or bind. bind
 * looks up each required child in a fixed order and stops at the first absent one, throwing an
 * exception that names it. The private constructor is only reached once all lookups succeed, so
 * every public field of a built instance is non-null, and rootView and drawerLayout refer to the
 * same view object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityAddAccountConfimationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  /**
   * Same object as rootView: bind fills both from the one root view, so this field needs no lookup
   * of its own.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvCurrencyCode;

  @NonNull
  public final TextView tvCustomerIdMain;

  @NonNull
  public final TextView tvCustomerNameMain;

  @NonNull
  public final TextView tvNewAccountNumber;

  @NonNull
  public final TextView tvNewMobileNumber;

  @NonNull
  public static ActivityAddAccountConfimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountConfimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches below instead, so root is always the layout's top
    // view that bind expects; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_add_account_confimation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  private ActivityAddAccountConfimationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnCancel, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView tvAccountStatus, @NonNull TextView tvAccountType,
      @NonNull TextView tvCurrencyCode, @NonNull TextView tvCustomerIdMain,
      @NonNull TextView tvCustomerNameMain, @NonNull TextView tvNewAccountNumber,
      @NonNull TextView tvNewMobileNumber) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.drawerLayout = drawerLayout;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAccountType = tvAccountType;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvCustomerIdMain = tvCustomerIdMain;
    this.tvCustomerNameMain = tvCustomerNameMain;
    this.tvNewAccountNumber = tvNewAccountNumber;
    this.tvNewMobileNumber = tvNewMobileNumber;
  }

  @NonNull
  public static ActivityAddAccountConfimationBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out to the shared error path after the block,
    // with id left holding the missing view's id; only a full pass reaches the return.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root itself is the drawer, so it is cast rather than looked up; a root that is not a
      // DrawerLayout fails here with a ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tv_account_status;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_currency_code;
      TextView tvCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tv_customer_id_main;
      TextView tvCustomerIdMain = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerIdMain == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_main;
      TextView tvCustomerNameMain = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameMain == null) {
        break missingId;
      }

      id = R.id.tv_new_account_number;
      TextView tvNewAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_new_mobile_number;
      TextView tvNewMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMobileNumber == null) {
        break missingId;
      }

      return new ActivityAddAccountConfimationBinding((DrawerLayout) rootView, btnAdd, btnCancel,
          drawerLayout, tvAccountStatus, tvAccountType, tvCurrencyCode, tvCustomerIdMain,
          tvCustomerNameMain, tvNewAccountNumber, tvNewMobileNumber);
    }
    // Turns the numeric id into its resource name. For example, a missing tv_currency_code stops
    // the checks at that step and the message names that id, so the first absent view in lookup
    // order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
