/*
 * Gives typed access to the activity_display_balance_details layout: a DrawerLayout root, a back
 * ImageView, and five TextViews for account number, balances, date-time and transaction id.
 * inflate builds the tree and always goes through bind. bind casts the root, then resolves each
 * child id in turn, in the same order as the constructor's parameters. If any lookup returns null,
 * the labelled block is left early, and the id of the view that was not found becomes the subject
 * of a NullPointerException. Because of this, every public field of a returned binding is
 * non-null.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityDisplayBalanceDetailsBinding implements ViewBinding {
  /**
   * The root view returned by getRoot. bind sets it and drawerLayout to the same cast object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTransactionId;

  private ActivityDisplayBalanceDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivGoBack,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvCurrentBalance, @NonNull TextView tvDateTime,
      @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivGoBack = ivGoBack;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvDateTime = tvDateTime;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attaching happens only in the branch
    // below, so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_display_balance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayBalanceDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The root itself is the drawer, so it needs no lookup. A root of any other type fails here
      // with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // ViewBindings.findChildViewById searches below the root, not the root itself. A view with
      // this id must therefore sit inside the drawer.
      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_current_balance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // The last lookup. Only after all six have passed is the binding built below.
      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      return new ActivityDisplayBalanceDetailsBinding((DrawerLayout) rootView, drawerLayout, ivGoBack,
          tvAccountNumber, tvAvailableBalance, tvCurrentBalance, tvDateTime, tvTransactionId);
    }
    // Example: if tv_current_balance is absent, the block ends after tv_available_balance was
    // found. id is still R.id.tv_current_balance, and the exception names that entry, not a later
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
