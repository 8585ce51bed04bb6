/*
 * Gives typed access to the activity_debit_card_select_type layout: three buttons, a PinView and
 * three spinners under a DrawerLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the seven children by id in a fixed order and builds the binding
 * only if none is missing; otherwise it throws, naming the first absent id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityDebitCardSelectTypeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button debitCardBtnCancel;

  @NonNull
  public final Button debitCardBtnConfirm;

  /**
   * Typed as PinView, so the view under debit_card_mpin must be a PinView or subclass, or bind
   * throws ClassCastException on assignment.
   */
  @NonNull
  public final PinView debitCardMpin;

  @NonNull
  public final Spinner debitCardTypeSpinner;

  /**
   * Same object as rootView, the value getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Spinner spBranchName;

  @NonNull
  public final Spinner spDebitCardType;

  private ActivityDebitCardSelectTypeBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnSubmit, @NonNull Button debitCardBtnCancel,
      @NonNull Button debitCardBtnConfirm, @NonNull PinView debitCardMpin,
      @NonNull Spinner debitCardTypeSpinner, @NonNull DrawerLayout drawerLayout,
      @NonNull Spinner spBranchName, @NonNull Spinner spDebitCardType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.debitCardBtnCancel = debitCardBtnCancel;
    this.debitCardBtnConfirm = debitCardBtnConfirm;
    this.debitCardMpin = debitCardMpin;
    this.debitCardTypeSpinner = debitCardTypeSpinner;
    this.drawerLayout = drawerLayout;
    this.spBranchName = spBranchName;
    this.spDebitCardType = spDebitCardType;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebitCardSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitCardSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; parent, if supplied,
    // only contributes layout params, and the optional attach is done by addView.
    View root = inflater.inflate(R.layout.activity_debit_card_select_type, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebitCardSelectTypeBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups are ordered; a layout missing both btn_submit and sp_debit_card_type is reported
      // only as missing btn_submit.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.debit_card_btn_cancel;
      Button debitCardBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (debitCardBtnCancel == null) {
        break missingId;
      }

      id = R.id.debit_card_btn_confirm;
      Button debitCardBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (debitCardBtnConfirm == null) {
        break missingId;
      }

      id = R.id.debit_card_mpin;
      PinView debitCardMpin = ViewBindings.findChildViewById(rootView, id);
      if (debitCardMpin == null) {
        break missingId;
      }

      id = R.id.debit_card_type_spinner;
      Spinner debitCardTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (debitCardTypeSpinner == null) {
        break missingId;
      }

      // The root doubles as the drawer, so there is no lookup or id change; a non-drawer root
      // throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.sp_branch_name;
      Spinner spBranchName = ViewBindings.findChildViewById(rootView, id);
      if (spBranchName == null) {
        break missingId;
      }

      id = R.id.sp_debit_card_type;
      Spinner spDebitCardType = ViewBindings.findChildViewById(rootView, id);
      if (spDebitCardType == null) {
        break missingId;
      }

      return new ActivityDebitCardSelectTypeBinding((DrawerLayout) rootView, btnSubmit,
          debitCardBtnCancel, debitCardBtnConfirm, debitCardMpin, debitCardTypeSpinner, drawerLayout,
          spBranchName, spDebitCardType);
    }
    // Example: if sp_branch_name is absent while the five views before it exist, id holds
    // R.id.sp_branch_name and the message ends in its package:id/name resource name;
    // sp_debit_card_type is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
