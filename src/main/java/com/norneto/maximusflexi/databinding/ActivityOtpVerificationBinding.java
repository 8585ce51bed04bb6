/*
 * Binds the views of the activity_otp_verification layout to typed final fields: a
 * ConstraintLayout root holding an included header, a Button, a PinView and two TextViews. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and throws on
 * the first one absent. A view that is already inflated can also be passed to bind directly.
 * getRoot hands back the root for the caller to attach or show.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainHeaderBinding include;

  @NonNull
  public final Button pvSamuhButton;

  @NonNull
  public final PinView pvSamuhOtp;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private ActivityOtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainHeaderBinding include, @NonNull Button pvSamuhButton,
      @NonNull PinView pvSamuhOtp, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.include = include;
    this.pvSamuhButton = pvSamuhButton;
    this.pvSamuhOtp = pvSamuhOtp;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself while a
    // non-null parent still supplies its layout params; attaching is left to addView, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is wrapped by MainHeaderBinding.bind, so the header's own children are
      // reached through this nested binding.
      MainHeaderBinding binding_include = MainHeaderBinding.bind(include);

      id = R.id.pv_samuh_button;
      Button pvSamuhButton = ViewBindings.findChildViewById(rootView, id);
      if (pvSamuhButton == null) {
        break missingId;
      }

      id = R.id.pv_samuh_otp;
      PinView pvSamuhOtp = ViewBindings.findChildViewById(rootView, id);
      if (pvSamuhOtp == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, so a missing view is reported before a wrong
      // root type; the cast then needs the layout root to be a ConstraintLayout.
      return new ActivityOtpVerificationBinding((ConstraintLayout) rootView, binding_include,
          pvSamuhButton, pvSamuhOtp, textView, textView2);
    }
    // For example, if only the PinView is missing, id still holds R.id.pv_samuh_otp and the
    // message ends with id/pv_samuh_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
