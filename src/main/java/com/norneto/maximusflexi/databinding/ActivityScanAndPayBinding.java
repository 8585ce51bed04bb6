/*
 * Gives typed access to the activity_scan_and_pay layout: three EditText inputs, an account
 * Spinner, a PinView, cancel and confirm buttons, four TextViews and an inner LinearLayout.
 * inflate creates the hierarchy and passes it to bind, which finds twelve children by id in a
 * fixed order. bind hands them, together with the root, to the private constructor. The first
 * child not found stops binding with a NullPointerException naming its id, so no instance is built
 * with a missing view. getRoot returns the root LinearLayout.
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

public final class ActivityScanAndPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns; it is not looked up
   * by id.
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
  public final Spinner qrScanAccSpinner;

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

  private ActivityScanAndPayBinding(@NonNull LinearLayout rootView,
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
  public static ActivityScanAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: the layout is inflated with no parent and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true the root is added
    // next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_scan_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAndPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as a field by casting it, before any id is set; a root that is not a
      // LinearLayout throws ClassCastException ahead of every lookup.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      // Lookups run top to bottom and stop at the first miss. For example, if et_merchant_mobile
      // is absent, etAmount is found, id becomes R.id.et_merchant_mobile, the lookup returns null
      // and the break leaves id naming it, so the later ids are never checked.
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

      // Every local here has passed its null check, matching the @NonNull fields; the root is cast
      // again for the rootView field.
      return new ActivityScanAndPayBinding((LinearLayout) rootView, drawerLayout, etAmount,
          etMerchantMobile, etRemark, llMerchantMobile, qrScanAccSpinner, qrScanMpin, scanPayCancel,
          scanPayConfirm, tvAccountNumber, tvBankName, tvCustomerName, tvMobileNumber);
    }
    // Reached only through a break; converts the recorded id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
