/*
 * Holds typed references to the views of the activity_final_receipt layout: its DrawerLayout root
 * and five TextViews. inflate builds the tree from the layout and passes the root to bind, which
 * can also be called on an existing tree. bind casts the root and looks up each TextView in turn.
 * It either returns a complete instance or throws naming the first missing id, so every field of a
 * returned instance is non-null.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityFinalReceiptBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView and the result of getRoot; bind sets it by casting, not by id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeaderStatus;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransactionDetail;

  private ActivityFinalReceiptBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView tvDate,
      @NonNull TextView tvHeaderStatus, @NonNull TextView tvRemarks, @NonNull TextView tvTime,
      @NonNull TextView tvTransactionDetail) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.tvDate = tvDate;
    this.tvHeaderStatus = tvHeaderStatus;
    this.tvRemarks = tvRemarks;
    this.tvTime = tvTime;
    this.tvTransactionDetail = tvTransactionDetail;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no parent supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only sets layout params; a true attachToParent with a null
    // parent makes the addView below throw.
    View root = inflater.inflate(R.layout.activity_final_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out here to the throw. For example, with tv_remarks absent, id is
    // R.id.tv_remarks when the block is left and tv_time is never checked.
    missingId: {
      // Runs before any lookup, so a root of the wrong type throws ClassCastException ahead of the
      // missing-id checks.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_headerStatus;
      TextView tvHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStatus == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail;
      TextView tvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetail == null) {
        break missingId;
      }

      // The root and drawerLayout arguments are the same view.
      return new ActivityFinalReceiptBinding((DrawerLayout) rootView, drawerLayout, tvDate,
          tvHeaderStatus, tvRemarks, tvTime, tvTransactionDetail);
    }
    // The full name, such as "com.norneto.maximusflexi:id/tv_date", shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
