/*
 * Inflates or wraps the activity_fixed_deposit_confirmation layout and exposes its drawer root,
 * cancel and confirm buttons, a PinView and eight text views as final fields. Construction always
 * goes through bind, which looks up each child in a fixed order and throws on the first one that
 * is missing. The inflate overloads only differ in whether a parent is used for layout params and
 * attachment.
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

/**
 * Instances are immutable holders: every field is final and set once in the constructor, which is
 * private, so a binding can only come from bind or inflate.
 */
public final class ActivityFixedDepositConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PinView fdAccOpenMpin;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvDebitAccount;

  @NonNull
  public final TextView tvMaturityDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTenureDay;

  @NonNull
  public final TextView tvTotalInterest;

  /**
   * The order of arguments must match the call at the end of bind. Because several parameters
   * share the TextView type, swapping two of them would still compile but would wire the wrong
   * fields.
   */
  private ActivityFixedDepositConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView fdAccOpenMpin, @NonNull TextView tvAmount, @NonNull TextView tvCustomerId,
      @NonNull TextView tvDebitAccount, @NonNull TextView tvMaturityDate, @NonNull TextView tvName,
      @NonNull TextView tvProduct, @NonNull TextView tvTenureDay,
      @NonNull TextView tvTotalInterest) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.fdAccOpenMpin = fdAccOpenMpin;
    this.tvAmount = tvAmount;
    this.tvCustomerId = tvCustomerId;
    this.tvDebitAccount = tvDebitAccount;
    this.tvMaturityDate = tvMaturityDate;
    this.tvName = tvName;
    this.tvProduct = tvProduct;
    this.tvTenureDay = tvTenureDay;
    this.tvTotalInterest = tvTotalInterest;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedDepositConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedDepositConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view itself, while parent still
    // supplies layout params. A caller that passes attachToParent true with a null parent gets a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_fixed_deposit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedDepositConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id always
    // holds the last ID tried, so the exception names the first missing view in the order
    // btn_cancel, btn_confirm, fd_acc_open_mpin, then the text views.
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

      // This cast comes after the two button lookups, so a layout that lacks btn_cancel reports
      // the missing view, not a ClassCastException, even when its root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fd_acc_open_mpin;
      PinView fdAccOpenMpin = ViewBindings.findChildViewById(rootView, id);
      if (fdAccOpenMpin == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_customer_id;
      TextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tv_debit_account;
      TextView tvDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitAccount == null) {
        break missingId;
      }

      id = R.id.tv_maturity_date;
      TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_tenure_day;
      TextView tvTenureDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTenureDay == null) {
        break missingId;
      }

      id = R.id.tv_total_interest;
      TextView tvTotalInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInterest == null) {
        break missingId;
      }

      return new ActivityFixedDepositConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, fdAccOpenMpin, tvAmount, tvCustomerId, tvDebitAccount,
          tvMaturityDate, tvName, tvProduct, tvTenureDay, tvTotalInterest);
    }
    // Runs only after a break. getResourceName turns the integer ID into its "package:type/entry"
    // name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
