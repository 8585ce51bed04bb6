/*
 * Holds typed references to the children of the activity_quick_pay layout, whose root is a
 * LinearLayout, not a DrawerLayout as in the other bindings here. Both inflate methods create the
 * view tree and pass it to bind, which looks up each child by id in a fixed order. bind builds an
 * instance through the private constructor only when all of them exist, and throws otherwise.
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

public final class ActivityQuickPayBinding implements ViewBinding {
  /**
   * bind stores the same LinearLayout here and in drawerLayout, so getRoot and drawerLayout return
   * one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * Typed as a LinearLayout and filled with the root itself, not with a child found by id.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMerchantMobile;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llMerchantMobile;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvMerchantLocation;

  @NonNull
  public final TextView tvMobileNumber;

  /**
   * Private and reached only from bind, so each argument has already been checked for null.
   */
  private ActivityQuickPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull LinearLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etMerchantMobile, @NonNull EditText etRemark,
      @NonNull LinearLayout llMerchantMobile, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBankName, @NonNull TextView tvCustomerName,
      @NonNull TextView tvMerchantLocation, @NonNull TextView tvMobileNumber) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etMerchantMobile = etMerchantMobile;
    this.etRemark = etRemark;
    this.llMerchantMobile = llMerchantMobile;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvCustomerName = tvCustomerName;
    this.tvMerchantLocation = tvMerchantLocation;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value; parent, if given, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.activity_quick_pay, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null here, since it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so a null result breaks out with that id still
    // in id. For example, if et_merchant_mobile is missing, btn_pay and et_amount are found, the
    // search stops there, and the message names et_merchant_mobile.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // The root fills this field directly, so no search occurs and id keeps the previous value; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_merchant_mobile;
      EditText etMerchantMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMerchantMobile == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_merchant_mobile;
      LinearLayout llMerchantMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantMobile == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_merchant_location;
      TextView tvMerchantLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantLocation == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned views.
      return new ActivityQuickPayBinding((LinearLayout) rootView, btnPay, drawerLayout, etAmount,
          etMerchantMobile, etRemark, llMerchantMobile, tvAccountNumber, tvBankName, tvCustomerName,
          tvMerchantLocation, tvMobileNumber);
    }
    // Runs only after a break, turning the id of the failed lookup into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
