/*
 * Binds the green PIN layout, whose root is a DrawerLayout holding card-number, date and OTP
 * inputs with two buttons, to final typed fields. Both inflate methods funnel into bind, which
 * resolves each child id in turn and either returns a complete binding or throws, naming the first
 * id it could not find.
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

public final class ActivityGreenPinBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnOtpSubmit;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final LinearLayout llOtp;

  private ActivityGreenPinBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnOtpSubmit, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etCardNumber, @NonNull EditText etDate, @NonNull EditText etOtp,
      @NonNull LinearLayout llOtp) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnOtpSubmit = btnOtpSubmit;
    this.drawerLayout = drawerLayout;
    this.etCardNumber = etCardNumber;
    this.etDate = etDate;
    this.etOtp = etOtp;
    this.llOtp = llOtp;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true, so a
    // true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_green_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenPinBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest of
      // btn_confirm, btn_otp_submit and the later ids is reported.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_otp_submit;
      Button btnOtpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpSubmit == null) {
        break missingId;
      }

      // The drawer is the root itself rather than a child lookup; this cast runs only after both
      // buttons are found, so a root of another type surfaces as ClassCastException only when
      // those two are present.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_card_number;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_otp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.ll_otp;
      LinearLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      // rootView is cast a second time here, yielding the same object already held in
      // drawerLayout.
      return new ActivityGreenPinBinding((DrawerLayout) rootView, btnConfirm, btnOtpSubmit,
          drawerLayout, etCardNumber, etDate, etOtp, llOtp);
    }
    // id still holds the value set just before the failing lookup, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
