/*
 * Binds a login layout rooted at a LinearLayout that holds a button, a PinView, an image view and
 * a linear layout. inflate creates the view tree and passes it to bind, which looks each view up
 * by id and builds the binding only once all four are found, otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityLoginScanPayBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; unlike the public fields it is not looked up by id but
   * cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final PinView etPassword;

  @NonNull
  public final ImageView ivFingerPrint;

  @NonNull
  public final LinearLayout llFingerprint;

  /**
   * Only bind calls this, so every public field of an instance is non-null.
   */
  private ActivityLoginScanPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull PinView etPassword, @NonNull ImageView ivFingerPrint,
      @NonNull LinearLayout llFingerprint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.ivFingerPrint = ivFingerPrint;
    this.llFingerprint = llFingerprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginScanPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginScanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a given parent just supplies layout params; with attachToParent
    // true the parent must be non-null, since addView runs on it.
    View root = inflater.inflate(R.layout.activity_login_scan_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginScanPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run btn_submit, et_password, iv_finger_print, ll_fingerprint in that order; the first
    // null result decides the id in the error.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_password;
      // The lookup's result type is inferred from the variable, so a view with id et_password that
      // is not a PinView fails with ClassCastException instead of the missing-view error.
      PinView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_finger_print;
      ImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.ll_fingerprint;
      LinearLayout llFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so bind on a root of another type throws
      // ClassCastException after all four lookups succeed.
      return new ActivityLoginScanPayBinding((LinearLayout) rootView, btnSubmit, etPassword,
          ivFingerPrint, llFingerprint);
    }
    // Uses whichever id was assigned last before the break, i.e. the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
