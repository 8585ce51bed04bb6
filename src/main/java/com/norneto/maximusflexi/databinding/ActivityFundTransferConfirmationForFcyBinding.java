/*
 * Binds the activity_fund_transfer_confirmation_for_fcy layout, resolving nine child views by id
 * below a DrawerLayout root into public final fields. inflate creates the view tree detached from
 * any parent and then calls bind. bind can also be called with a root inflated elsewhere. It looks
 * the views up in a fixed order, throws with the name of the first missing one, and constructs the
 * object only when all nine are present. Most ids here are camelCase, such as tvAmount, while
 * tv_account_mobile_number and the two buttons use underscores, so each lookup must use the exact
 * id written in the layout.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityFundTransferConfirmationForFcyBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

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
  public final TextView tvBeneficiary;

  @NonNull
  public final TextView tvRemarks;

  /**
   * Private. bind is the only caller, and it supplies arguments that it has already checked for
   * null.
   */
  private ActivityFundTransferConfirmationForFcyBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView fcyTpinView, @NonNull TextView tvAccountMobileNumber,
      @NonNull TextView tvAccountNo, @NonNull TextView tvAccountType, @NonNull TextView tvAmount,
      @NonNull TextView tvBeneficiary, @NonNull TextView tvRemarks) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.fcyTpinView = fcyTpinView;
    this.tvAccountMobileNumber = tvAccountMobileNumber;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
    this.tvBeneficiary = tvBeneficiary;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundTransferConfirmationForFcyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundTransferConfirmationForFcyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself. Passing parent
    // still lets the root take layout parameters from it.
    View root = inflater.inflate(R.layout.activity_fund_transfer_confirmation_for_fcy, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundTransferConfirmationForFcyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so after a break it names the view that could not be
    // found.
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

      // A root of any other type throws ClassCastException here, after the button checks and
      // before the remaining searches.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      // Unlike the sibling confirmation layouts, which use tv_amount, this layout's id is
      // tvAmount. The field name is the same either way.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBeneficiary;
      TextView tvBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiary == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      // Reached only once all nine views are found. The root fills both rootView and drawerLayout.
      return new ActivityFundTransferConfirmationForFcyBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, fcyTpinView, tvAccountMobileNumber, tvAccountNo, tvAccountType,
          tvAmount, tvBeneficiary, tvRemarks);
    }
    // Example: if tvAccountType is the first id missing in lookup order, the block breaks there,
    // and the exception names tvAccountType even when later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
