/*
 * Binds the instant-pay confirmation layout to final typed fields: a RelativeLayout root holding
 * beneficiary, account, amount, bank and remark text views, a PinView from the com.chaos.view
 * library, and confirm and cancel buttons. Views come either from inflate, which inflates the
 * layout and hands the root to bind, or from bind on a root the caller already has. bind resolves
 * ten child ids one after another and returns only when every one is found; otherwise it throws a
 * NullPointerException naming the first id that was absent.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

/**
 * Built only through bind; every public field is set once in the private constructor and never
 * changes.
 */
public final class ActivityInstantPayConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout beneficiaryNameLayout;

  @NonNull
  public final TextView beneficiaryname;

  @NonNull
  public final Button instantPayCancelTv;

  @NonNull
  public final Button instantPayConfirmationBtn;

  /**
   * Typed as PinView, so a view with this id of another class fails at its assignment in bind with
   * ClassCastException, because the generic lookup result is cast to the declared type.
   */
  @NonNull
  public final PinView instantPayPinview;

  @NonNull
  public final TextView instantPayToAccTv;

  @NonNull
  public final TextView instantPayToAmtTv;

  @NonNull
  public final TextView instantPayToBankNameTv;

  @NonNull
  public final TextView instantPayToRemarkTv;

  @NonNull
  public final TextView tvAccountMobileNumber;

  private ActivityInstantPayConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout beneficiaryNameLayout, @NonNull TextView beneficiaryname,
      @NonNull Button instantPayCancelTv, @NonNull Button instantPayConfirmationBtn,
      @NonNull PinView instantPayPinview, @NonNull TextView instantPayToAccTv,
      @NonNull TextView instantPayToAmtTv, @NonNull TextView instantPayToBankNameTv,
      @NonNull TextView instantPayToRemarkTv, @NonNull TextView tvAccountMobileNumber) {
    this.rootView = rootView;
    this.beneficiaryNameLayout = beneficiaryNameLayout;
    this.beneficiaryname = beneficiaryname;
    this.instantPayCancelTv = instantPayCancelTv;
    this.instantPayConfirmationBtn = instantPayConfirmationBtn;
    this.instantPayPinview = instantPayPinview;
    this.instantPayToAccTv = instantPayToAccTv;
    this.instantPayToAmtTv = instantPayToAmtTv;
    this.instantPayToBankNameTv = instantPayToBankNameTv;
    this.instantPayToRemarkTv = instantPayToRemarkTv;
    this.tvAccountMobileNumber = tvAccountMobileNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantPayConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantPayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added by hand when asked, and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_instant_pay_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantPayConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so the exception below names the earliest missing id in
      // this sequence, not every missing one.
      id = R.id.beneficiary_name_layout;
      LinearLayout beneficiaryNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNameLayout == null) {
        break missingId;
      }

      id = R.id.beneficiaryname;
      TextView beneficiaryname = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryname == null) {
        break missingId;
      }

      id = R.id.instant_pay_cancel_tv;
      Button instantPayCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (instantPayCancelTv == null) {
        break missingId;
      }

      id = R.id.instant_pay_confirmation_btn;
      Button instantPayConfirmationBtn = ViewBindings.findChildViewById(rootView, id);
      if (instantPayConfirmationBtn == null) {
        break missingId;
      }

      id = R.id.instant_pay_pinview;
      PinView instantPayPinview = ViewBindings.findChildViewById(rootView, id);
      if (instantPayPinview == null) {
        break missingId;
      }

      id = R.id.instant_pay_to_acc_tv;
      TextView instantPayToAccTv = ViewBindings.findChildViewById(rootView, id);
      if (instantPayToAccTv == null) {
        break missingId;
      }

      id = R.id.instant_pay_to_amt_tv;
      TextView instantPayToAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (instantPayToAmtTv == null) {
        break missingId;
      }

      id = R.id.instant_pay_to_bank_name_tv;
      TextView instantPayToBankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (instantPayToBankNameTv == null) {
        break missingId;
      }

      id = R.id.instant_pay_to_remark_tv;
      TextView instantPayToRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (instantPayToRemarkTv == null) {
        break missingId;
      }

      id = R.id.tv_account_mobile_number;
      TextView tvAccountMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMobileNumber == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all ten lookups, so a wrong root type
      // shows up as ClassCastException only when every child exists.
      return new ActivityInstantPayConfirmationBinding((RelativeLayout) rootView,
          beneficiaryNameLayout, beneficiaryname, instantPayCancelTv, instantPayConfirmationBtn,
          instantPayPinview, instantPayToAccTv, instantPayToAmtTv, instantPayToBankNameTv,
          instantPayToRemarkTv, tvAccountMobileNumber);
    }
    // Example: if beneficiary_name_layout and beneficiaryname are found but instant_pay_cancel_tv
    // is not, id still holds instant_pay_cancel_tv and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
