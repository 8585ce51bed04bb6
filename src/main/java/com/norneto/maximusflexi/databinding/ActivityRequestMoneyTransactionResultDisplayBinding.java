/*
 * Binds the request-money transaction result layout: a DrawerLayout root holding one text view for
 * the transaction detail. inflate creates the layout and passes its root to bind. bind finds the
 * text view by id, returning the holder or throwing with that id's name if it is missing.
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

public final class ActivityRequestMoneyTransactionResultDisplayBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * TextView found under id tv_transaction_detail; the binding sets no text on it.
   */
  @NonNull
  public final TextView tvTransactionDetail;

  private ActivityRequestMoneyTransactionResultDisplayBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView tvTransactionDetail) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.tvTransactionDetail = tvTransactionDetail;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestMoneyTransactionResultDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestMoneyTransactionResultDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached hands bind this layout's own root; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_request_money_transaction_result_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestMoneyTransactionResultDisplayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The root cast runs before the lookup, so a wrong root type throws ClassCastException rather
    // than reaching the missing-view path.
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tv_transaction_detail;
      TextView tvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetail == null) {
        break missingId;
      }

      return new ActivityRequestMoneyTransactionResultDisplayBinding((DrawerLayout) rootView,
          drawerLayout, tvTransactionDetail);
    }
    // The only lookup is tv_transaction_detail, so the message always ends in
    // ":id/tv_transaction_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
