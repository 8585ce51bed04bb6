/*
 * Holds typed references to the views of the activity_transaction_result_display_new layout, and
 * follows an inflate-then-bind path. inflate builds the tree, and bind finds each required child
 * in a fixed order before calling the private constructor. The root must be a DrawerLayout and is
 * kept as both rootView and drawerLayout. The root cast runs only after the beneficiaryname
 * lookup, so the failure a wrong layout produces depends on that order. All fields are final and
 * set once, so a returned object never holds a null view.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityTransactionResultDisplayNewBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; the same instance is also stored in
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView beneficiaryname;

  /**
   * Filled from the root cast in bind, not from a child search, so it is the same object as
   * rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageview;

  /**
   * llRrn (R.id.ll_rrn) and rrnNumberParent (R.id.rrn_number_parent) are separate LinearLayouts;
   * changing one, for example its visibility, leaves the other as it was.
   */
  @NonNull
  public final LinearLayout llRrn;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView referenceNumber;

  /**
   * Bound to R.id.rrn. tvRrn (R.id.tv_rrn) and tvTransRrn (R.id.tv_trans_rrn) are different views,
   * so text set on one does not appear in the others.
   */
  @NonNull
  public final TextView rrn;

  @NonNull
  public final LinearLayout rrnNumberParent;

  @NonNull
  public final TextView tvFailedResponse;

  @NonNull
  public final TextView tvFromAccountName;

  @NonNull
  public final TextView tvFromAccountNo;

  @NonNull
  public final TextView tvRrn;

  @NonNull
  public final TextView tvToAccountNo;

  @NonNull
  public final TextView tvToBankName;

  @NonNull
  public final TextView tvTransDate;

  @NonNull
  public final TextView tvTransName;

  @NonNull
  public final TextView tvTransRemark;

  @NonNull
  public final TextView tvTransResponse;

  @NonNull
  public final TextView tvTransRrn;

  @NonNull
  public final TextView tvTransTime;

  @NonNull
  public final TextView tvTxnAmount;

  /**
   * Private so that only bind can create an object, and only after every lookup has succeeded; the
   * argument order must match the call in bind.
   */
  private ActivityTransactionResultDisplayNewBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView beneficiaryname, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imageview, @NonNull LinearLayout llRrn, @NonNull LinearLayout llSuccess,
      @NonNull TextView referenceNumber, @NonNull TextView rrn,
      @NonNull LinearLayout rrnNumberParent, @NonNull TextView tvFailedResponse,
      @NonNull TextView tvFromAccountName, @NonNull TextView tvFromAccountNo,
      @NonNull TextView tvRrn, @NonNull TextView tvToAccountNo, @NonNull TextView tvToBankName,
      @NonNull TextView tvTransDate, @NonNull TextView tvTransName, @NonNull TextView tvTransRemark,
      @NonNull TextView tvTransResponse, @NonNull TextView tvTransRrn,
      @NonNull TextView tvTransTime, @NonNull TextView tvTxnAmount) {
    this.rootView = rootView;
    this.beneficiaryname = beneficiaryname;
    this.drawerLayout = drawerLayout;
    this.imageview = imageview;
    this.llRrn = llRrn;
    this.llSuccess = llSuccess;
    this.referenceNumber = referenceNumber;
    this.rrn = rrn;
    this.rrnNumberParent = rrnNumberParent;
    this.tvFailedResponse = tvFailedResponse;
    this.tvFromAccountName = tvFromAccountName;
    this.tvFromAccountNo = tvFromAccountNo;
    this.tvRrn = tvRrn;
    this.tvToAccountNo = tvToAccountNo;
    this.tvToBankName = tvToBankName;
    this.tvTransDate = tvTransDate;
    this.tvTransName = tvTransName;
    this.tvTransRemark = tvTransRemark;
    this.tvTransResponse = tvTransResponse;
    this.tvTransRrn = tvTransRrn;
    this.tvTransTime = tvTransTime;
    this.tvTxnAmount = tvTxnAmount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes give no LayoutParams; the caller
   * adds the root to a container itself.
   */
  @NonNull
  public static ActivityTransactionResultDisplayNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionResultDisplayNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root rather than parent; a
    // given parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_transaction_result_display_new, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionResultDisplayNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // This lookup comes before the root cast: if beneficiaryname is absent, the method throws
      // the missing-view exception even when the root is not a DrawerLayout.
      id = R.id.beneficiaryname;
      TextView beneficiaryname = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryname == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, but only after
      // beneficiaryname has been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Every step sets id first, so a null result leaves id naming the view that caused the
      // break, and no later lookup runs.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.ll_rrn;
      LinearLayout llRrn = ViewBindings.findChildViewById(rootView, id);
      if (llRrn == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.referenceNumber;
      TextView referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.rrn;
      TextView rrn = ViewBindings.findChildViewById(rootView, id);
      if (rrn == null) {
        break missingId;
      }

      id = R.id.rrn_number_parent;
      LinearLayout rrnNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (rrnNumberParent == null) {
        break missingId;
      }

      id = R.id.tv_failedResponse;
      TextView tvFailedResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedResponse == null) {
        break missingId;
      }

      id = R.id.tv_fromAccountName;
      TextView tvFromAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccountName == null) {
        break missingId;
      }

      id = R.id.tv_fromAccountNo;
      TextView tvFromAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_rrn;
      TextView tvRrn = ViewBindings.findChildViewById(rootView, id);
      if (tvRrn == null) {
        break missingId;
      }

      id = R.id.tv_toAccountNo;
      TextView tvToAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_toBankName;
      TextView tvToBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvToBankName == null) {
        break missingId;
      }

      id = R.id.tv_trans_date;
      TextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tv_trans_name;
      TextView tvTransName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransName == null) {
        break missingId;
      }

      id = R.id.tv_trans_remark;
      TextView tvTransRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTransRemark == null) {
        break missingId;
      }

      id = R.id.tv_transResponse;
      TextView tvTransResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvTransResponse == null) {
        break missingId;
      }

      id = R.id.tv_trans_rrn;
      TextView tvTransRrn = ViewBindings.findChildViewById(rootView, id);
      if (tvTransRrn == null) {
        break missingId;
      }

      id = R.id.tv_trans_time;
      TextView tvTransTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransTime == null) {
        break missingId;
      }

      id = R.id.tv_txnAmount;
      TextView tvTxnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnAmount == null) {
        break missingId;
      }

      // Reached only after all twenty lookups have succeeded; the first argument casts rootView
      // again and is the same object as drawerLayout.
      return new ActivityTransactionResultDisplayNewBinding((DrawerLayout) rootView,
          beneficiaryname, drawerLayout, imageview, llRrn, llSuccess, referenceNumber, rrn,
          rrnNumberParent, tvFailedResponse, tvFromAccountName, tvFromAccountNo, tvRrn,
          tvToAccountNo, tvToBankName, tvTransDate, tvTransName, tvTransRemark, tvTransResponse,
          tvTransRrn, tvTransTime, tvTxnAmount);
    }
    // If R.id.tv_toBankName is not under the root, id still holds it, and getResourceName gives a
    // name of the form package:id/tv_toBankName. This local shares the label's name without
    // conflict, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name; bind never returns null and never
    // returns a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
