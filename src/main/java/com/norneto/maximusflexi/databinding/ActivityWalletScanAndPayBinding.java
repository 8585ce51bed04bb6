/*
 * Gives the scan-and-pay screen typed references to its twelve required child views, with a
 * LinearLayout as root. The views cover amount, merchant mobile and remark fields, an account
 * spinner, a PinView, confirm and cancel buttons and four text labels. inflate creates the tree
 * and delegates to bind. bind casts the root, looks up each child by ID in declaration order and
 * constructs the binding only if all are found; otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityWalletScanAndPayBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the same object as the drawerLayout field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the name, this is the LinearLayout root itself, not a child looked up by ID.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMerchantMobile;

  @NonNull
  public final EditText etRemark;

  /**
   * A child LinearLayout found by ID, separate from the root; bind requires it to exist.
   */
  @NonNull
  public final LinearLayout llMerchantMobile;

  @NonNull
  public final Spinner qrScanAccSpinner;

  /**
   * PinView comes from the com.chaos.view library, so bind needs the layout to hold that class, or
   * a subclass, under qr_scan_mpin.
   */
  @NonNull
  public final PinView qrScanMpin;

  @NonNull
  public final Button scanPayCancel;

  @NonNull
  public final Button scanPayConfirm;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvMobileNumber;

  private ActivityWalletScanAndPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etMerchantMobile, @NonNull EditText etRemark,
      @NonNull LinearLayout llMerchantMobile, @NonNull Spinner qrScanAccSpinner,
      @NonNull PinView qrScanMpin, @NonNull Button scanPayCancel, @NonNull Button scanPayConfirm,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBankName,
      @NonNull TextView tvCustomerName, @NonNull TextView tvMobileNumber) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etMerchantMobile = etMerchantMobile;
    this.etRemark = etRemark;
    this.llMerchantMobile = llMerchantMobile;
    this.qrScanAccSpinner = qrScanAccSpinner;
    this.qrScanMpin = qrScanMpin;
    this.scanPayCancel = scanPayCancel;
    this.scanPayConfirm = scanPayConfirm;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvCustomerName = tvCustomerName;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletScanAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place getRoot() somewhere to make
    // it visible.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletScanAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only shapes the root's layout
    // params, and addView below attaches when requested. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_wallet_scan_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletScanAndPayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Any lookup that returns null jumps past the constructor call to the throw, with id naming
    // the view that failed.
    missingId: {
      // Unlike the DrawerLayout bindings, this cast comes before any lookup, so a root of another
      // class throws ClassCastException before any missing child can be reported.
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

      id = R.id.qr_scan_acc_spinner;
      Spinner qrScanAccSpinner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanAccSpinner == null) {
        break missingId;
      }

      id = R.id.qr_scan_mpin;
      // The lookup's generic result is assigned to PinView here, so a plain EditText with this ID
      // would fail with ClassCastException rather than the missing-view error.
      PinView qrScanMpin = ViewBindings.findChildViewById(rootView, id);
      if (qrScanMpin == null) {
        break missingId;
      }

      id = R.id.scan_pay_cancel;
      Button scanPayCancel = ViewBindings.findChildViewById(rootView, id);
      if (scanPayCancel == null) {
        break missingId;
      }

      id = R.id.scan_pay_confirm;
      Button scanPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (scanPayConfirm == null) {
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

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      // The cast root fills both the rootView and the drawerLayout arguments.
      return new ActivityWalletScanAndPayBinding(drawerLayout, drawerLayout, etAmount,
          etMerchantMobile, etRemark, llMerchantMobile, qrScanAccSpinner, qrScanMpin, scanPayCancel,
          scanPayConfirm, tvAccountNumber, tvBankName, tvCustomerName, tvMobileNumber);
    }
    // If tv_bank_name is absent, for instance, the thrown message ends with a name of the form
    // package:id/tv_bank_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
