/*
 * Binds the transaction history layout. inflate creates R.layout.activity_transaction_history and
 * passes it to bind, which resolves the three required children llHistory, llNoHistory and
 * lvTransactionHistory before the private constructor stores them. The root must be a LinearLayout
 * and is exposed through getRoot. A missing child makes bind throw, naming that child's ID, so a
 * returned binding never holds a null view.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself; unlike the children, it is not found by ID but cast from the
   * view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llNoHistory;

  @NonNull
  public final ListView lvTransactionHistory;

  private ActivityTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llNoHistory,
      @NonNull ListView lvTransactionHistory) {
    this.rootView = rootView;
    this.llHistory = llHistory;
    this.llNoHistory = llNoHistory;
    this.lvTransactionHistory = lvTransactionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout parameters; attaching, if requested,
    // happens just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Children are checked in the order ll_history, ll_no_history, lv_transaction_history; if the
    // first two are both absent, the message names ll_history.
    missingId: {
      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_no_history;
      LinearLayout llNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (llNoHistory == null) {
        break missingId;
      }

      id = R.id.lv_transaction_history;
      ListView lvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvTransactionHistory == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of another type that has
      // all three children fails with ClassCastException; if a child is missing, the missing-view
      // error comes first.
      return new ActivityTransactionHistoryBinding((LinearLayout) rootView, llHistory, llNoHistory,
          lvTransactionHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
