/*
 * Binds the activity_npff_dash_board layout, a DrawerLayout root holding two LinearLayout
 * sections, to a holder of typed references. inflate creates the view tree and passes its root to
 * bind. bind casts the root, finds the two sections by ID, and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class ActivityNpffDashBoardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llLoanPayment;

  @NonNull
  public final LinearLayout llRentPayment;

  private ActivityNpffDashBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llLoanPayment,
      @NonNull LinearLayout llRentPayment) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llLoanPayment = llLoanPayment;
    this.llRentPayment = llRentPayment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNpffDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNpffDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_npff_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNpffDashBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any search: the root doubles as the drawer, so a root of another type fails
      // with ClassCastException before any ID is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Order matters for the error: with both sections missing, id still equals
      // R.id.ll_loan_payment at the break, so that name is reported.
      id = R.id.ll_loan_payment;
      LinearLayout llLoanPayment = ViewBindings.findChildViewById(rootView, id);
      if (llLoanPayment == null) {
        break missingId;
      }

      id = R.id.ll_rent_payment;
      LinearLayout llRentPayment = ViewBindings.findChildViewById(rootView, id);
      if (llRentPayment == null) {
        break missingId;
      }

      return new ActivityNpffDashBoardBinding((DrawerLayout) rootView, drawerLayout, llLoanPayment,
          llRentPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
