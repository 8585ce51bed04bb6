/*
 * Binds the activity_via_beneficiary layout to typed fields. The layout has two buttons, two
 * EditText inputs, a PinView, a Spinner and four TextView labels under a DrawerLayout root.
 * inflate creates the tree and hands the root to bind. bind resolves ten required children by id
 * and builds the instance only if all ten exist. The root is exposed both through getRoot and
 * through the drawerLayout field, which hold the same reference.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityViaBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Points to the root itself, not to a separate child view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final PinView pinview;

  @NonNull
  public final Spinner spListBeneficiaryBy;

  @NonNull
  public final TextView tvAccountMobileNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToAccountNumber;

  private ActivityViaBeneficiaryBinding(@NonNull DrawerLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etRemark, @NonNull PinView pinview, @NonNull Spinner spListBeneficiaryBy,
      @NonNull TextView tvAccountMobileNumber, @NonNull TextView tvBankName, @NonNull TextView tvName,
      @NonNull TextView tvToAccountNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.pinview = pinview;
    this.spListBeneficiaryBy = spListBeneficiaryBy;
    this.tvAccountMobileNumber = tvAccountMobileNumber;
    this.tvBankName = tvBankName;
    this.tvName = tvName;
    this.tvToAccountNumber = tvToAccountNumber;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViaBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is neither attached nor given a container's layout params; the caller must
    // add it to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViaBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself, whatever
    // attachToParent says; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_via_beneficiary, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViaBeneficiaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out, id names exactly the view
    // that was not found.
    missingId: {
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

      // The cast runs after the two button lookups. A non-DrawerLayout root with both buttons
      // present throws ClassCastException; one missing a button throws the NullPointerException
      // below first.
      DrawerLayout statusView = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.pinview;
      PinView pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      // The Spinner is only located here; its adapter and entries are not set by this class.
      id = R.id.sp_list_beneficiary_by;
      Spinner spListBeneficiaryBy = ViewBindings.findChildViewById(rootView, id);
      if (spListBeneficiaryBy == null) {
        break missingId;
      }

      id = R.id.tv_account_mobile_number;
      TextView tvAccountMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_to_account_number;
      TextView tvToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccountNumber == null) {
        break missingId;
      }

      // rootView is passed as both root and drawerLayout, after being checked by the earlier cast.
      return new ActivityViaBeneficiaryBinding((DrawerLayout) rootView, btnCancel, btnConfirm,
          statusView, etAmount, etRemark, pinview, spListBeneficiaryBy, tvAccountMobileNumber,
          tvBankName, tvName, tvToAccountNumber);
    }
    // The name is the full resource form, e.g. "com.norneto.maximusflexi:id/et_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
