/*
 * Wraps the activity_balance_enquiry layout so callers can reach its views without calling
 * findViewById. The views are a spinner, a LinearLayout detail block, seven text views for account
 * number, balances, currency and current type, date-time and transaction id, and the DrawerLayout
 * root. inflate creates the tree and calls bind, while bind resolves each id in turn. bind returns
 * a binding only when all nine children exist; otherwise it throws, naming the first missing id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityBalanceEnquiryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is a container, and code that shows or hides the balance details can toggle it as a
   * whole.
   */
  @NonNull
  public final LinearLayout balanceDetailLayout;

  @NonNull
  public final Spinner balanceEnqSpinner;

  /**
   * This refers to the same DrawerLayout instance that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvCurrencyType;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvCurrentType;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTransactionId;

  private ActivityBalanceEnquiryBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout balanceDetailLayout, @NonNull Spinner balanceEnqSpinner,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvCurrencyType,
      @NonNull TextView tvCurrentBalance, @NonNull TextView tvCurrentType,
      @NonNull TextView tvDateTime, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.balanceDetailLayout = balanceDetailLayout;
    this.balanceEnqSpinner = balanceEnqSpinner;
    this.drawerLayout = drawerLayout;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvCurrencyType = tvCurrencyType;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvCurrentType = tvCurrentType;
    this.tvDateTime = tvDateTime;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no container layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself, which bind needs
    // for its lookups.
    View root = inflater.inflate(R.layout.activity_balance_enquiry, parent, false);
    // addView is called on parent, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceEnquiryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.balance_detail_layout;
      LinearLayout balanceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceDetailLayout == null) {
        break missingId;
      }

      id = R.id.balance_enq_spinner;
      Spinner balanceEnqSpinner = ViewBindings.findChildViewById(rootView, id);
      if (balanceEnqSpinner == null) {
        break missingId;
      }

      // The cast sits between lookups but sets no id. If the root is not a DrawerLayout, a
      // ClassCastException is thrown, and the later text views are never checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      // The resource entry name here is tv_currencyType, in mixed case, and that exact name
      // appears in the error message if the view is absent.
      id = R.id.tv_currencyType;
      TextView tvCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyType == null) {
        break missingId;
      }

      id = R.id.tv_current_balance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      // This entry name is also mixed case (tv_currentType), and it is a separate id from
      // tv_currencyType above.
      id = R.id.tv_currentType;
      TextView tvCurrentType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentType == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so each argument is non-null, matching the
      // @NonNull fields.
      return new ActivityBalanceEnquiryBinding((DrawerLayout) rootView, balanceDetailLayout,
          balanceEnqSpinner, drawerLayout, tvAccountNumber, tvAvailableBalance, tvCurrencyType,
          tvCurrentBalance, tvCurrentType, tvDateTime, tvTransactionId);
    }
    // Only the first missing id is reported, named as "package:id/entry", for example
    // "com.norneto.maximusflexi:id/tv_date_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
