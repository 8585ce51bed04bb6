/*
 * Inflates or wraps the activity_forget_mpin_without_atm_card layout and exposes its drawer root,
 * two buttons, three EditText fields, a PinView and a LinearLayout as final fields. bind checks
 * each of the seven child IDs in turn and throws on the first one missing, so an instance exists
 * only when all of them are found. Both inflate overloads delegate to bind.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityForgetMpinWithoutAtmCardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etCitizenshipNumber;

  @NonNull
  public final EditText etMobileNumber;

  /**
   * Though named like the EditText fields, this is a PinView, so code that uses it must rely on
   * PinView's API.
   */
  @NonNull
  public final PinView etOtp;

  @NonNull
  public final LinearLayout linearOtpLayout;

  private ActivityForgetMpinWithoutAtmCardBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnContinue, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etAccountNumber, @NonNull EditText etCitizenshipNumber,
      @NonNull EditText etMobileNumber, @NonNull PinView etOtp,
      @NonNull LinearLayout linearOtpLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnContinue = btnContinue;
    this.drawerLayout = drawerLayout;
    this.etAccountNumber = etAccountNumber;
    this.etCitizenshipNumber = etCitizenshipNumber;
    this.etMobileNumber = etMobileNumber;
    this.etOtp = etOtp;
    this.linearOtpLayout = linearOtpLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetMpinWithoutAtmCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetMpinWithoutAtmCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps parent's layout params
    // while leaving attachment up to the caller.
    View root = inflater.inflate(R.layout.activity_forget_mpin_without_atm_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetMpinWithoutAtmCardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it holds the first missing ID in the
    // order btn_confirm, btn_continue, et_account_number, et_citizenship_number, et_mobile_number,
    // et_otp, linearOtpLayout.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast sits between the button checks and the EditText checks, so a missing button is
      // reported ahead of a wrong root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_account_number;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_citizenship_number;
      EditText etCitizenshipNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenshipNumber == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_otp;
      PinView etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike the others, and must match the layout exactly as
      // written here.
      id = R.id.linearOtpLayout;
      LinearLayout linearOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearOtpLayout == null) {
        break missingId;
      }

      return new ActivityForgetMpinWithoutAtmCardBinding((DrawerLayout) rootView, btnConfirm,
          btnContinue, drawerLayout, etAccountNumber, etCitizenshipNumber, etMobileNumber, etOtp,
          linearOtpLayout);
    }
    // getResourceName turns the last ID tried into a readable "package:type/entry" name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
