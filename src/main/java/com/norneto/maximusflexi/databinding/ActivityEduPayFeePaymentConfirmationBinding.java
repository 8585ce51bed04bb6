/*
 * Binds the views of the activity_edu_pay_fee_payment_confirmation layout to typed fields under a
 * DrawerLayout root. Creation goes through inflate, which builds the tree and calls bind, or
 * through bind on a tree the caller already has. bind resolves every required child in a fixed
 * order and builds the object only when all of them exist. Otherwise it throws an exception naming
 * the first missing id. getRoot exposes the root for use as the content view.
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

public final class ActivityEduPayFeePaymentConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Shares its object with rootView; bind obtains it by casting the root, not by lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Looked up under the mixed-case id feePayment_mpin. Resource names are case-sensitive, so the
   * layout must spell the id exactly that way.
   */
  @NonNull
  public final PinView feePaymentMpin;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvClassSection;

  @NonNull
  public final TextView tvDebitAccount;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStudName;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so every field is non-null for
   * the life of the binding.
   */
  private ActivityEduPayFeePaymentConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView feePaymentMpin, @NonNull TextView tvAccountType, @NonNull TextView tvAmount,
      @NonNull TextView tvClassSection, @NonNull TextView tvDebitAccount,
      @NonNull TextView tvSchoolName, @NonNull TextView tvStudName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.feePaymentMpin = feePaymentMpin;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
    this.tvClassSection = tvClassSection;
    this.tvDebitAccount = tvDebitAccount;
    this.tvSchoolName = tvSchoolName;
    this.tvStudName = tvStudName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduPayFeePaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduPayFeePaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here, so the value returned is always the inflated layout root, even
    // when parent is given.
    View root = inflater.inflate(R.layout.activity_edu_pay_fee_payment_confirmation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduPayFeePaymentConfirmationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    // Leaving this labelled block with break is the only way to reach the error path. The return
    // inside it is the only success exit.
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

      // Runs after both buttons are found. If the root is not a DrawerLayout, this throws
      // ClassCastException, not the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.feePayment_mpin;
      PinView feePaymentMpin = ViewBindings.findChildViewById(rootView, id);
      if (feePaymentMpin == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The id keeps its mixed case, tv_class_Section, while the field is tvClassSection. Renaming
      // the id in the layout must be matched here or the lookup fails.
      id = R.id.tv_class_Section;
      TextView tvClassSection = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSection == null) {
        break missingId;
      }

      id = R.id.tv_debit_account;
      TextView tvDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitAccount == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // Final lookup. If only tv_studName is absent, every earlier view was found, id is left as
      // R.id.tv_studName, and that id is reported.
      id = R.id.tv_studName;
      TextView tvStudName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudName == null) {
        break missingId;
      }

      return new ActivityEduPayFeePaymentConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, feePaymentMpin, tvAccountType, tvAmount, tvClassSection,
          tvDebitAccount, tvSchoolName, tvStudName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource in full, e.g. com.norneto.maximusflexi:id/tv_studName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
