/*
 * Inflates or wraps the activity_fixed_deposit layout and keeps typed references to its drawer
 * root and two linear-layout children, so callers can reach them without their own lookups. Both
 * inflate overloads end in bind, which checks that each required child exists and then builds the
 * object through the private constructor. getRoot returns the view that is shown on screen.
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

public final class ActivityFixedDepositBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llCreateDepositAccount;

  @NonNull
  public final LinearLayout llViewDepositAccount;

  private ActivityFixedDepositBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llCreateDepositAccount,
      @NonNull LinearLayout llViewDepositAccount) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llCreateDepositAccount = llCreateDepositAccount;
    this.llViewDepositAccount = llViewDepositAccount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to work out layout params for the new
    // view. Attaching happens just below and only when asked for, so a non-null parent is needed
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_fixed_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedDepositBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
    // ClassCastException before missing views are checked. This same object later fills both
    // rootView and drawerLayout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // Each step writes its ID into id before searching, so a break leaves id on the first view not
    // found. For example, if only ll_view_deposit_account is absent, id holds that ID when control
    // reaches the throw below.
    missingId: {
      id = R.id.ll_create_deposit_account;
      LinearLayout llCreateDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCreateDepositAccount == null) {
        break missingId;
      }

      id = R.id.ll_view_deposit_account;
      LinearLayout llViewDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (llViewDepositAccount == null) {
        break missingId;
      }

      return new ActivityFixedDepositBinding((DrawerLayout) rootView, drawerLayout,
          llCreateDepositAccount, llViewDepositAccount);
    }
    // getResourceName gives the full "package:type/entry" form of the ID that failed, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
