/*
 * Inflates or wraps a layout whose root must be a DrawerLayout and exposes nine of its views as
 * final public fields, so callers never look these IDs up themselves. Both inflate overloads end
 * in bind, which resolves every required child once and hands them to the private constructor. The
 * object keeps no state beyond these references. Because the fields point at the live views, any
 * change made through them shows on screen.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityWaterBillConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ListView lvWaterBill;

  @NonNull
  public final TextView tvDebitAccount;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvPenaltyAmount;

  @NonNull
  public final TextView tvTotalAmount;

  private ActivityWaterBillConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivGoBack, @NonNull ListView lvWaterBill,
      @NonNull TextView tvDebitAccount, @NonNull TextView tvGrandTotal,
      @NonNull TextView tvPenaltyAmount, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.ivGoBack = ivGoBack;
    this.lvWaterBill = lvWaterBill;
    this.tvDebitAccount = tvDebitAccount;
    this.tvGrandTotal = tvGrandTotal;
    this.tvPenaltyAmount = tvPenaltyAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterBillConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root element's layout parameters are not resolved
    // against any container and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterBillConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the add is done by hand afterwards, so parent
    // still supplies layout parameters; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_water_bill_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterBillConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the absent
    // view; lookups run in a fixed order and the first absence wins.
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

      // The root is cast, not searched for, so a root of any other type throws ClassCastException
      // here instead of reaching the missing-view error below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.lv_water_bill;
      ListView lvWaterBill = ViewBindings.findChildViewById(rootView, id);
      if (lvWaterBill == null) {
        break missingId;
      }

      id = R.id.tv_debit_account;
      TextView tvDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitAccount == null) {
        break missingId;
      }

      id = R.id.tv_grand_total;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tv_penalty_amount;
      TextView tvPenaltyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new ActivityWaterBillConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, ivGoBack, lvWaterBill, tvDebitAccount, tvGrandTotal,
          tvPenaltyAmount, tvTotalAmount);
    }
    // Reached only by a break; for example, if btn_confirm is absent, id still holds
    // R.id.btn_confirm and the message ends with its full resource name in package:id/btn_confirm
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
