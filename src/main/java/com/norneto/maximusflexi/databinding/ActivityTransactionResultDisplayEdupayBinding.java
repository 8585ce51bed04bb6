/*
 * Binds the Edupay transaction result layout, a DrawerLayout root holding an image view, a success
 * container and eleven TextViews. The inflate overloads build
 * R.layout.activity_transaction_result_display_edupay and pass the root to bind. bind casts the
 * root to DrawerLayout, looks up the thirteen children by ID in a fixed order and gives them all
 * to the private constructor. Either every field is set to a found view or bind throws, naming the
 * first missing ID, so no binding is ever only partly filled.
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

public final class ActivityTransactionResultDisplayEdupayBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout and the value returned by getRoot; drawerLayout refers
   * to the same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvFailedResponse;

  @NonNull
  public final TextView tvRemittername;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStudentId;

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
   * Called only by bind once all thirteen lookups have succeeded; it stores the references and
   * does no checking of its own.
   */
  private ActivityTransactionResultDisplayEdupayBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView imageview,
      @NonNull LinearLayout llSuccess, @NonNull TextView tvFailedResponse,
      @NonNull TextView tvRemittername, @NonNull TextView tvSchoolName,
      @NonNull TextView tvStudentId, @NonNull TextView tvTransDate, @NonNull TextView tvTransName,
      @NonNull TextView tvTransRemark, @NonNull TextView tvTransResponse,
      @NonNull TextView tvTransRrn, @NonNull TextView tvTransTime, @NonNull TextView tvTxnAmount) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imageview = imageview;
    this.llSuccess = llSuccess;
    this.tvFailedResponse = tvFailedResponse;
    this.tvRemittername = tvRemittername;
    this.tvSchoolName = tvSchoolName;
    this.tvStudentId = tvStudentId;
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
   * Convenience form with no parent: the root gets no container layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityTransactionResultDisplayEdupayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionResultDisplayEdupayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater create layout parameters for it
    // without adding the view; addView below attaches only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_transaction_result_display_edupay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionResultDisplayEdupayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // drawerLayout is the root cast, not a found child; a root of another class fails here with
      // ClassCastException before any child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups start with imageview and end with tv_txnAmount; when several views are missing,
      // the earliest in this order is named in the error, for instance imageview rather than
      // ll_success.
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

      // tv_failedResponse is required like every other child here; bind has no optional views, so
      // the layout must define all of them.
      id = R.id.tv_failedResponse;
      TextView tvFailedResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedResponse == null) {
        break missingId;
      }

      id = R.id.tv_remittername;
      TextView tvRemittername = ViewBindings.findChildViewById(rootView, id);
      if (tvRemittername == null) {
        break missingId;
      }

      id = R.id.tv_schoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_studentId;
      TextView tvStudentId = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentId == null) {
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

      // The root is cast a second time for the rootView argument; both casts act on the same
      // object, so rootView and drawerLayout end up identical.
      return new ActivityTransactionResultDisplayEdupayBinding((DrawerLayout) rootView, drawerLayout,
          imageview, llSuccess, tvFailedResponse, tvRemittername, tvSchoolName, tvStudentId,
          tvTransDate, tvTransName, tvTransRemark, tvTransResponse, tvTransRrn, tvTransTime,
          tvTxnAmount);
    }
    // id still holds the ID whose lookup returned null; getResourceName converts it to the full
    // resource name, so a missing tv_trans_rrn produces a message ending in id/tv_trans_rrn.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's name is appended to the message, and the caller receives this exception
    // instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
