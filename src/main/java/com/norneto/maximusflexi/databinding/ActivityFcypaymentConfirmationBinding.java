/*
 * Wraps the view tree of the activity_fcypayment_confirmation layout in one object that holds a
 * typed, non-null reference to each required view: the DrawerLayout root, an ImageView, three
 * LinearLayouts and fourteen TextViews. Callers either use an inflate overload, which builds the
 * views from the layout and hands the root to bind, or call bind directly on a view tree that
 * already exists. bind resolves every id in a fixed order. It either returns a fully filled
 * instance or throws naming the first id it could not find, so no instance ever holds a null view.
 * The instance keeps no other state, and getRoot returns the same root view that bind received.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the view references never change after binding.
 */
public final class ActivityFcypaymentConfirmationBinding implements ViewBinding {
  /**
   * The view that bind received and that getRoot returns; the drawerLayout field refers to this
   * same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView beneficiaryname;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout liniear1;

  @NonNull
  public final LinearLayout llRrn;

  @NonNull
  public final LinearLayout llSuccess;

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
   * Only stores its arguments; all null checks happen in bind before this runs.
   */
  private ActivityFcypaymentConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView beneficiaryname, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imageview, @NonNull LinearLayout liniear1, @NonNull LinearLayout llRrn,
      @NonNull LinearLayout llSuccess, @NonNull TextView tvFailedResponse,
      @NonNull TextView tvFromAccountName, @NonNull TextView tvFromAccountNo,
      @NonNull TextView tvRrn, @NonNull TextView tvToAccountNo, @NonNull TextView tvToBankName,
      @NonNull TextView tvTransDate, @NonNull TextView tvTransName, @NonNull TextView tvTransRemark,
      @NonNull TextView tvTransResponse, @NonNull TextView tvTransRrn,
      @NonNull TextView tvTransTime, @NonNull TextView tvTxnAmount) {
    this.rootView = rootView;
    this.beneficiaryname = beneficiaryname;
    this.drawerLayout = drawerLayout;
    this.imageview = imageview;
    this.liniear1 = liniear1;
    this.llRrn = llRrn;
    this.llSuccess = llSuccess;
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
   * Inflates with no parent, so the root takes no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityFcypaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFcypaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so a parent still supplies
    // layout params for the root while the explicit addView below does the adding; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_fcypayment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing id throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFcypaymentConfirmationBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below, and reaching the
    // return means every required view was found. For example, if tv_rrn is absent, the eight
    // lookups before it succeed, id equals R.id.tv_rrn when the block is left, and the later ids
    // are never checked.
    missingId: {
      id = R.id.beneficiaryname;
      // findChildViewById returns null when no view under rootView has this id; assigning the
      // result to a TextView also casts it, so a view of another type with this id throws
      // ClassCastException.
      TextView beneficiaryname = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryname == null) {
        break missingId;
      }

      // This cast comes after the beneficiaryname lookup, so if that view is found, a root that is
      // not a DrawerLayout throws ClassCastException rather than the missing-id exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.liniear1;
      LinearLayout liniear1 = ViewBindings.findChildViewById(rootView, id);
      if (liniear1 == null) {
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

      // rootView is cast again here and is the same object as drawerLayout, so both fields refer
      // to one view.
      return new ActivityFcypaymentConfirmationBinding((DrawerLayout) rootView, beneficiaryname,
          drawerLayout, imageview, liniear1, llRrn, llSuccess, tvFailedResponse, tvFromAccountName,
          tvFromAccountNo, tvRrn, tvToAccountNo, tvToBankName, tvTransDate, tvTransName,
          tvTransRemark, tvTransResponse, tvTransRrn, tvTransTime, tvTxnAmount);
    }
    // The full resource name, such as "com.norneto.maximusflexi:id/tv_rrn", so the message shows
    // exactly which layout id failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block is left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
