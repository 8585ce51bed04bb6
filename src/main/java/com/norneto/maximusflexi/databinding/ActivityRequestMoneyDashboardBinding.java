/*
 * Binds the request-money dashboard layout: a DrawerLayout root with four LinearLayout entries for
 * block request, request, split bill and transaction history. Both inflate overloads create the
 * layout and pass its root to bind, which finds each entry by id. bind returns the holder only
 * when all four are present, and otherwise throws with the name of the first missing id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityRequestMoneyDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the root itself; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llBlockRequest;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final LinearLayout llSplitBill;

  @NonNull
  public final LinearLayout llTransactionHistory;

  private ActivityRequestMoneyDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llBlockRequest,
      @NonNull LinearLayout llRequest, @NonNull LinearLayout llSplitBill,
      @NonNull LinearLayout llTransactionHistory) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llBlockRequest = llBlockRequest;
    this.llRequest = llRequest;
    this.llSplitBill = llSplitBill;
    this.llTransactionHistory = llTransactionHistory;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestMoneyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestMoneyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the inflated root, not the parent, reaches bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_money_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestMoneyDashboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The cast comes before any lookup, so a wrong root type fails with ClassCastException before
    // id is ever set; every break below happens after id was assigned.
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_block_request;
      LinearLayout llBlockRequest = ViewBindings.findChildViewById(rootView, id);
      if (llBlockRequest == null) {
        break missingId;
      }

      id = R.id.ll_request;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.ll_split_bill;
      LinearLayout llSplitBill = ViewBindings.findChildViewById(rootView, id);
      if (llSplitBill == null) {
        break missingId;
      }

      id = R.id.ll_transaction_history;
      LinearLayout llTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionHistory == null) {
        break missingId;
      }

      // Only reached once every lookup returned a view, so all fields are non-null.
      return new ActivityRequestMoneyDashboardBinding((DrawerLayout) rootView, drawerLayout,
          llBlockRequest, llRequest, llSplitBill, llTransactionHistory);
    }
    // Builds the message from the resource name, e.g. a missing ll_split_bill gives one ending in
    // ":id/ll_split_bill".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
