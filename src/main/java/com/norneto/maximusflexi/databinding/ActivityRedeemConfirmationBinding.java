/*
 * Wraps the redeem-confirmation layout so callers reach its two buttons, its pin entry and five
 * text views through typed final fields instead of repeated lookups. Callers either inflate the
 * layout, which then calls bind, or pass an already inflated root straight to bind. Either way,
 * bind resolves every view once and the constructor only stores the results. Binding fails as a
 * whole with a NullPointerException if any view is absent, so a built instance never holds a null
 * field.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityRedeemConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final PinView fcyTpinView;

  @NonNull
  public final TextView tvAccountMobileNumber;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPoint;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityRedeemConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull PinView fcyTpinView,
      @NonNull TextView tvAccountMobileNumber, @NonNull TextView tvAccountNo,
      @NonNull TextView tvAccountType, @NonNull TextView tvAmount, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.fcyTpinView = fcyTpinView;
    this.tvAccountMobileNumber = tvAccountMobileNumber;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's own layout_ attributes are not applied when it
    // is inflated, so the caller decides where and how the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // leaving the add to the next step. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_redeem_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one tried,
      // starting with btn_cancel, is named in the error.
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

      id = R.id.fcyTpinView;
      PinView fcyTpinView = ViewBindings.findChildViewById(rootView, id);
      if (fcyTpinView == null) {
        break missingId;
      }

      id = R.id.tv_account_mobile_number;
      TextView tvAccountMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new ActivityRedeemConfirmationBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          fcyTpinView, tvAccountMobileNumber, tvAccountNo, tvAccountType, tvAmount, tvPoint);
    }
    // id still holds the last lookup attempted. For example, if the first six views were found, it
    // is R.id.tvAmount, and getResourceName turns it into a package:type/entry string ending in
    // id/tvAmount. The label and this String share a name but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
