/*
 * Holds direct references to the views of the activity_requested_money_payment_confirmation
 * layout, so callers can reach them without searching the view tree again. A caller gets an
 * instance either from an inflate overload, which inflates the layout and passes its root to bind,
 * or by calling bind on a tree that was inflated elsewhere. bind looks up seven children by ID in
 * a fixed order and passes them to the private constructor, so a returned instance never holds a
 * null view. The layout root must be a DrawerLayout, and it is stored both as the root and as
 * drawerLayout.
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

public final class ActivityRequestedMoneyPaymentConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as drawerLayout, because bind casts the root rather
   * than searching for a child.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ActivityRequestedMoneyPaymentConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAmount, @NonNull TextView tvHeader,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvHeader = tvHeader;
    this.tvMobileNumber = tvMobileNumber;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestedMoneyPaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes of the root, so the caller
    // attaches the root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestedMoneyPaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the returned view is the layout
    // root itself. A non-null parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_requested_money_payment_confirmation, parent, false);
    if (attachToParent) {
      // The root is added by hand only when asked. If attachToParent is true and parent is null,
      // this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestedMoneyPaymentConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a break leaves the block, id still names the view that
    // was not found. The lookups run in this order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns a generic type. If the view with this ID is of another class,
      // the assignment throws ClassCastException instead of breaking out of the block.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root itself is the drawer, so it is cast rather than looked up. A root of any other
      // type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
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

      return new ActivityRequestedMoneyPaymentConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, tvAccountNumber, tvAmount, tvHeader, tvMobileNumber,
          tvTransactionId);
    }
    // The resource name has the form package:id/entry, for example
    // "com.norneto.maximusflexi:id/btn_confirm" when the confirm button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
