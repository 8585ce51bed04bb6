/*
 * Holds typed references to the views of the activity_transaction_result_display_mcams layout, so
 * callers can read and set them without searching the tree again. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required child in a fixed order and
 * calls the private constructor only once every lookup has succeeded. A returned object therefore
 * has every final field set to a found view. The root must be a DrawerLayout, and that one
 * instance fills both rootView and drawerLayout.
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

public final class ActivityTransactionResultDisplayMcamsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind stores the cast root here and
   * the same instance again in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not found by a child lookup: it is the root itself, so drawerLayout == rootView for every
   * object bind returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView rrnNum;

  @NonNull
  public final TextView tvFailedResponse;

  @NonNull
  public final TextView tvRemiterAccountNumber;

  @NonNull
  public final TextView tvRemittername;

  @NonNull
  public final TextView tvRsebAccount;

  @NonNull
  public final TextView tvRseblName;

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
   * Private so that objects come only from bind, which has already stopped on any missing view
   * before calling it.
   */
  private ActivityTransactionResultDisplayMcamsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView imageview,
      @NonNull LinearLayout llSuccess, @NonNull TextView rrnNum,
      @NonNull TextView tvFailedResponse, @NonNull TextView tvRemiterAccountNumber,
      @NonNull TextView tvRemittername, @NonNull TextView tvRsebAccount,
      @NonNull TextView tvRseblName, @NonNull TextView tvTransDate,
      @NonNull TextView tvTransName, @NonNull TextView tvTransRemark,
      @NonNull TextView tvTransResponse, @NonNull TextView tvTransRrn,
      @NonNull TextView tvTransTime, @NonNull TextView tvTxnAmount) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imageview = imageview;
    this.llSuccess = llSuccess;
    this.rrnNum = rrnNum;
    this.tvFailedResponse = tvFailedResponse;
    this.tvRemiterAccountNumber = tvRemiterAccountNumber;
    this.tvRemittername = tvRemittername;
    this.tvRsebAccount = tvRsebAccount;
    this.tvRseblName = tvRseblName;
    this.tvTransDate = tvTransDate;
    this.tvTransName = tvTransName;
    this.tvTransRemark = tvTransRemark;
    this.tvTransResponse = tvTransResponse;
    this.tvTransRrn = tvTransRrn;
    this.tvTransTime = tvTransTime;
    this.tvTxnAmount = tvTxnAmount;
  }

  /**
   * Declared to return DrawerLayout rather than View, so callers can use drawer methods without a
   * cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater cannot turn the root's layout_ attributes into
   * LayoutParams; the caller attaches the result itself.
   */
  @NonNull
  public static ActivityTransactionResultDisplayMcamsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionResultDisplayMcamsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns this layout's root rather than
    // parent; a given parent only supplies the kind of LayoutParams the root gets.
    View root = inflater.inflate(R.layout.activity_transaction_result_display_mcams, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly;
    // the root is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionResultDisplayMcamsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The cast comes before the first lookup, so a root of any other type fails here with
      // ClassCastException before any missing-view check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Each step sets id before its lookup, so on a null result the break leaves id naming the
      // missing view and every later lookup is skipped.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.rrn_num;
      TextView rrnNum = ViewBindings.findChildViewById(rootView, id);
      if (rrnNum == null) {
        break missingId;
      }

      id = R.id.tv_failedResponse;
      TextView tvFailedResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedResponse == null) {
        break missingId;
      }

      id = R.id.tv_remiterAccountNumber;
      TextView tvRemiterAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRemiterAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_remittername;
      TextView tvRemittername = ViewBindings.findChildViewById(rootView, id);
      if (tvRemittername == null) {
        break missingId;
      }

      id = R.id.tv_rseb_account;
      TextView tvRsebAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRsebAccount == null) {
        break missingId;
      }

      id = R.id.tv_rseblName;
      TextView tvRseblName = ViewBindings.findChildViewById(rootView, id);
      if (tvRseblName == null) {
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

      // Reached only when all fifteen lookups have found their view; rootView is cast again for
      // the first argument, which gives the same object as drawerLayout.
      return new ActivityTransactionResultDisplayMcamsBinding((DrawerLayout) rootView, drawerLayout,
          imageview, llSuccess, rrnNum, tvFailedResponse, tvRemiterAccountNumber, tvRemittername,
          tvRsebAccount, tvRseblName, tvTransDate, tvTransName, tvTransRemark, tvTransResponse,
          tvTransRrn, tvTransTime, tvTxnAmount);
    }
    // Java keeps labels in their own namespace, so this local can share the name missingId. If
    // R.id.tv_trans_date were absent, id would still hold it, and getResourceName would give a
    // name of the form package:id/tv_trans_date.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this exception, whose message is the
    // fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
