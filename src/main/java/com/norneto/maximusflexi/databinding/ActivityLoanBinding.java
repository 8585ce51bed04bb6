/*
 * Binds a loan screen layout whose root is a DrawerLayout and exposes two LinearLayout children as
 * final fields. Both inflate overloads end in bind, which looks up each child by id and either
 * builds the holder or throws, naming the first id it could not find. The root is kept twice: as
 * the private rootView returned by getRoot and as the public drawerLayout, both pointing to one
 * object.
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

public final class ActivityLoanBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llLoanPayment;

  @NonNull
  public final LinearLayout llViewLoan;

  private ActivityLoanBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llLoanPayment, @NonNull LinearLayout llViewLoan) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llLoanPayment = llLoanPayment;
    this.llViewLoan = llViewLoan;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view; the add happens only on request below.
    View root = inflater.inflate(R.layout.activity_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException before a missing child could be reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_loan_payment;
      LinearLayout llLoanPayment = ViewBindings.findChildViewById(rootView, id);
      if (llLoanPayment == null) {
        break missingId;
      }

      id = R.id.ll_view_loan;
      LinearLayout llViewLoan = ViewBindings.findChildViewById(rootView, id);
      if (llViewLoan == null) {
        break missingId;
      }

      return new ActivityLoanBinding((DrawerLayout) rootView, drawerLayout, llLoanPayment,
          llViewLoan);
    }
    // id still holds the last id tried, so the message names, for example,
    // "com.norneto.maximusflexi:id/ll_view_loan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
