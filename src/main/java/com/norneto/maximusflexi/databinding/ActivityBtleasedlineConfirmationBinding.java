/*
 * Binds the activity_btleasedline_confirmation layout: a drawer root, a PinView, cancel and
 * confirm buttons, and five text views. inflate creates the tree from the layout resource and
 * passes it to bind. bind also accepts a tree the caller inflated. bind resolves eight children by
 * id in a fixed order and returns a binding only when every lookup succeeds; the first failure
 * ends the search and turns into a NullPointerException that carries the resource name.
 * drawerLayout and getRoot() both refer to the root view.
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

public final class ActivityBtleasedlineConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final PinView btLeasedLineMpin;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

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

  /**
   * Only bind calls this, after checking all eight children for null, so every public field here
   * is non-null.
   */
  private ActivityBtleasedlineConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull PinView btLeasedLineMpin, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView tvAccountType,
      @NonNull TextView tvBillAmount, @NonNull TextView tvFromAccount,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btLeasedLineMpin = btLeasedLineMpin;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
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
  public static ActivityBtleasedlineConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the root is left detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtleasedlineConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to compute layout params; attaching is left to the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.activity_btleasedline_confirmation, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attaching is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtleasedlineConfirmationBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent only the earliest one here,
      // starting with the PIN view, is named in the exception.
      id = R.id.bt_leased_line_mpin;
      PinView btLeasedLineMpin = ViewBindings.findChildViewById(rootView, id);
      if (btLeasedLineMpin == null) {
        break missingId;
      }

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

      // The root itself serves as the drawer; a root of any other type makes this cast throw
      // ClassCastException once the PIN view and both buttons have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      return new ActivityBtleasedlineConfirmationBinding((DrawerLayout) rootView, btLeasedLineMpin,
          btnCancel, btnConfirm, drawerLayout, tvAccountType, tvBillAmount, tvFromAccount,
          tvMobileNumber, tvTransactionId);
    }
    // getResourceName turns the int id back into package:type/entry form, e.g.
    // com.norneto.maximusflexi:id/tv_bill_amount when the bill-amount text view is the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
