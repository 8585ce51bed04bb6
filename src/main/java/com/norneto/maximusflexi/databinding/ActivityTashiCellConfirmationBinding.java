/*
 * Binds the confirmation screen layout, rooted in a DrawerLayout, to typed references: two
 * buttons, an amount field, a PinView and five text views. inflate builds the tree from
 * R.layout.activity_tashi_cell_confirmation and passes it to bind. bind looks up each required
 * child in turn and creates the binding only when all nine are found. The drawerLayout field and
 * getRoot return the same root object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityTashiCellConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same instance as rootView, exposed under the drawer's name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  /**
   * A PinView from the com.chaos.view library; bind requires it to be present like any other
   * child.
   */
  @NonNull
  public final PinView tashiCellLeasedLineMpin;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvTransactionId;

  private ActivityTashiCellConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etAmount, @NonNull PinView tashiCellLeasedLineMpin,
      @NonNull TextView tvAccountType, @NonNull TextView tvBillAmount,
      @NonNull TextView tvFromAccount, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.tashiCellLeasedLineMpin = tashiCellLeasedLineMpin;
    this.tvAccountType = tvAccountType;
    this.tvBillAmount = tvBillAmount;
    this.tvFromAccount = tvFromAccount;
    this.tvMobileNumber = tvMobileNumber;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTashiCellConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, attaching the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTashiCellConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it in the
    // next step.
    View root = inflater.inflate(R.layout.activity_tashi_cell_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTashiCellConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check leaves id holding the id just searched for, which the code after
    // the block turns into its error message.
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

      // The root is cast here, between lookups. A non-DrawerLayout root therefore throws
      // ClassCastException only after both buttons were found, and a missing button is reported
      // first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tashi_cell_leased_line_mpin;
      PinView tashiCellLeasedLineMpin = ViewBindings.findChildViewById(rootView, id);
      if (tashiCellLeasedLineMpin == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_bill_amount;
      TextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Reached only when every check passed, so every field of the new binding is non-null.
      return new ActivityTashiCellConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, etAmount, tashiCellLeasedLineMpin, tvAccountType, tvBillAmount,
          tvFromAccount, tvMobileNumber, tvTransactionId);
    }
    // The message uses the full resource name, for example "com.norneto.maximusflexi:id/et_amount"
    // when the amount field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves the method before the constructor runs, so no binding exists for a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
