/*
 * Binds the cheque book branch layout, R.layout.activity_branch_for_cheque_book. bind finds two
 * Spinners, three Buttons and a PinView from the com.chaos.view library under a DrawerLayout root,
 * then hands them to the private constructor. Inflating and binding are split, so bind can also
 * wrap a tree built elsewhere. The first absent view ends binding with a NullPointerException that
 * names its id, and no partial binding is returned.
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

public final class ActivityBranchForChequeBookBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner branchChequeBookSpinner;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button chequeBookBtnCancel;

  @NonNull
  public final Button chequeBookBtnConfirm;

  /**
   * Must be a com.chaos.view.PinView in the layout; a view of another type under cheque_book_mpin
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final PinView chequeBookMpin;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Spinner spBranchName;

  private ActivityBranchForChequeBookBinding(@NonNull DrawerLayout rootView,
      @NonNull Spinner branchChequeBookSpinner, @NonNull Button btnSubmit,
      @NonNull Button chequeBookBtnCancel, @NonNull Button chequeBookBtnConfirm,
      @NonNull PinView chequeBookMpin, @NonNull DrawerLayout drawerLayout,
      @NonNull Spinner spBranchName) {
    this.rootView = rootView;
    this.branchChequeBookSpinner = branchChequeBookSpinner;
    this.btnSubmit = btnSubmit;
    this.chequeBookBtnCancel = chequeBookBtnCancel;
    this.chequeBookBtnConfirm = chequeBookBtnConfirm;
    this.chequeBookMpin = chequeBookMpin;
    this.drawerLayout = drawerLayout;
    this.spBranchName = spBranchName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchForChequeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchForChequeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent is passed only so the inflater can give the root layout params from it; adding
    // happens below, and only when attachToRoot is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_branch_for_cheque_book, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchForChequeBookBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.branch_cheque_book_spinner;
      Spinner branchChequeBookSpinner = ViewBindings.findChildViewById(rootView, id);
      if (branchChequeBookSpinner == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cheque_book_btn_cancel;
      Button chequeBookBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (chequeBookBtnCancel == null) {
        break missingId;
      }

      id = R.id.cheque_book_btn_confirm;
      Button chequeBookBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (chequeBookBtnConfirm == null) {
        break missingId;
      }

      // Five lookups come before the cast below, so a view missing among them is reported as a
      // NullPointerException even when the root is not a DrawerLayout.
      id = R.id.cheque_book_mpin;
      PinView chequeBookMpin = ViewBindings.findChildViewById(rootView, id);
      if (chequeBookMpin == null) {
        break missingId;
      }

      // The drawer is the root itself, so no id is set and nothing here can break out; a root of
      // another type throws ClassCastException instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.sp_branch_name;
      Spinner spBranchName = ViewBindings.findChildViewById(rootView, id);
      if (spBranchName == null) {
        break missingId;
      }

      // rootView and drawerLayout receive the same cast object, so getRoot() and the drawerLayout
      // field return the same view.
      return new ActivityBranchForChequeBookBinding((DrawerLayout) rootView,
          branchChequeBookSpinner, btnSubmit, chequeBookBtnCancel, chequeBookBtnConfirm,
          chequeBookMpin, drawerLayout, spBranchName);
    }
    // Gives the full resource name of the first missing id, such as
    // "com.norneto.maximusflexi:id/btn_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
