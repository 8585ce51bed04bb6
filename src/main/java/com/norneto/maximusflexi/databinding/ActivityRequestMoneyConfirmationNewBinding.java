/*
 * Binds the newer request-money confirmation layout, whose DrawerLayout root holds cancel and
 * confirm buttons, a details container, an MPIN PinView, a spinner and text views for account
 * number, amount, header, mobile number and transaction id. An inflate overload creates the view
 * tree and passes its root to bind. bind resolves each child by id in a fixed order and builds the
 * holder only when all are found; otherwise it throws naming the first absent id. A caller
 * therefore either gets every field non-null or no instance at all.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityRequestMoneyConfirmationNewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Container looked up by the id ll_conformationDetails; the field name follows that id's
   * spelling.
   */
  @NonNull
  public final LinearLayout llConformationDetails;

  /**
   * PinView holding the MPIN entry; the binding only exposes it and reads no digits itself.
   */
  @NonNull
  public final PinView requestMoneyMpin;

  /**
   * Spinner found under id requestMoney_spinner; any adapter or selection handling is set by the
   * caller.
   */
  @NonNull
  public final Spinner requestMoneySpinner;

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

  private ActivityRequestMoneyConfirmationNewBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llConformationDetails, @NonNull PinView requestMoneyMpin,
      @NonNull Spinner requestMoneySpinner, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAmount, @NonNull TextView tvHeader, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.llConformationDetails = llConformationDetails;
    this.requestMoneyMpin = requestMoneyMpin;
    this.requestMoneySpinner = requestMoneySpinner;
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
  public static ActivityRequestMoneyConfirmationNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestMoneyConfirmationNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns this layout's root, not the parent; the manual
    // addView afterwards does the attaching. Passing attachToParent true requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_request_money_confirmation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestMoneyConfirmationNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block: a null lookup jumps past the return to the throw, with id still holding the
    // id that failed.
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

      // The root doubles as the drawer, so no lookup is done; a root that is not a DrawerLayout
      // throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_conformationDetails;
      LinearLayout llConformationDetails = ViewBindings.findChildViewById(rootView, id);
      if (llConformationDetails == null) {
        break missingId;
      }

      id = R.id.request_money_mpin;
      PinView requestMoneyMpin = ViewBindings.findChildViewById(rootView, id);
      if (requestMoneyMpin == null) {
        break missingId;
      }

      id = R.id.requestMoney_spinner;
      Spinner requestMoneySpinner = ViewBindings.findChildViewById(rootView, id);
      if (requestMoneySpinner == null) {
        break missingId;
      }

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

      // Reached only when all ten lookups succeeded; rootView is passed both as root and as
      // drawerLayout.
      return new ActivityRequestMoneyConfirmationNewBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, llConformationDetails, requestMoneyMpin, requestMoneySpinner,
          tvAccountNumber, tvAmount, tvHeader, tvMobileNumber, tvTransactionId);
    }
    // Converts the id to its package-qualified name, e.g. a missing tv_header yields a message
    // ending in ":id/tv_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
