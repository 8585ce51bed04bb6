/*
 * Inflates or wraps the activity_forgot_password_otp layout and exposes its LinearLayout root, a
 * submit button and a PinView. bind requires both children and builds the binding through the
 * private constructor. The inflate overloads inflate without attaching and then hand the view to
 * bind.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityForgotPasswordOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Although it is named drawerLayout, this is a LinearLayout and is the same object as rootView,
   * because bind passes the cast root in for both.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final PinView pvOtp;

  private ActivityForgotPasswordOtpBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout drawerLayout, @NonNull PinView pvOtp) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.drawerLayout = drawerLayout;
    this.pvOtp = pvOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast follows the btn_submit check, so a missing button is reported ahead of a wrong
      // root type.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.pv_otp;
      PinView pvOtp = ViewBindings.findChildViewById(rootView, id);
      if (pvOtp == null) {
        break missingId;
      }

      return new ActivityForgotPasswordOtpBinding((LinearLayout) rootView, btnSubmit, linearLayout,
          pvOtp);
    }
    // Reached after a break, with id set to btn_submit or pv_otp, whichever lookup failed first.
    // Its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
