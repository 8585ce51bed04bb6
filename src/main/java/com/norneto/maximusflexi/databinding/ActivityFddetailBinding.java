/*
 * Gives typed access to the views of the activity_fddetail layout: the DrawerLayout root and seven
 * TextViews. Either inflate overload builds the tree from the layout and calls bind, and bind can
 * also be used on an existing tree. bind checks tv_account_number, tv_account_open_date,
 * tv_current_balance, tv_interest_rate, tv_maturity_amount, tv_maturity_date and tv_title in that
 * order. It stops at the first id that is absent and throws with its resource name, so a returned
 * instance has no null fields. getRoot and drawerLayout both yield the root view.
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

/**
 * Only bind creates instances, and the final fields stay fixed afterwards.
 */
public final class ActivityFddetailBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not found by id: bind casts the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountOpenDate;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvInterestRate;

  @NonNull
  public final TextView tvMaturityAmount;

  @NonNull
  public final TextView tvMaturityDate;

  @NonNull
  public final TextView tvTitle;

  private ActivityFddetailBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountOpenDate, @NonNull TextView tvCurrentBalance,
      @NonNull TextView tvInterestRate, @NonNull TextView tvMaturityAmount,
      @NonNull TextView tvMaturityDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountOpenDate = tvAccountOpenDate;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvInterestRate = tvInterestRate;
    this.tvMaturityAmount = tvMaturityAmount;
    this.tvMaturityDate = tvMaturityDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFddetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFddetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so a parent, if given, only sets layout params; adding happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fddetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFddetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it is the missing one. For example, if
    // tv_interest_rate is absent, the first three lookups pass and id is R.id.tv_interest_rate
    // when the throw runs.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a DrawerLayout throws ClassCastException
      // before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tv_account_number;
      // A view with this id that is not a TextView throws ClassCastException on assignment; only a
      // null result reaches the break.
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_open_date;
      TextView tvAccountOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountOpenDate == null) {
        break missingId;
      }

      id = R.id.tv_current_balance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tv_interest_rate;
      TextView tvInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_maturity_amount;
      TextView tvMaturityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityAmount == null) {
        break missingId;
      }

      id = R.id.tv_maturity_date;
      TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFddetailBinding((DrawerLayout) rootView, drawerLayout, tvAccountNumber,
          tvAccountOpenDate, tvCurrentBalance, tvInterestRate, tvMaturityAmount, tvMaturityDate,
          tvTitle);
    }
    // The full name, such as "com.norneto.maximusflexi:id/tv_title", identifies which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; ids after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
