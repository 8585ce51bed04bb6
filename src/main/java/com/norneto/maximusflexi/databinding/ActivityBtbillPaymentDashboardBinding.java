/*
 * Gives typed access to the bill payment dashboard: the DrawerLayout root and five LinearLayout
 * rows. inflate turns the layout into a view tree and hands its root to bind, which finds each row
 * by id in declaration order. If every row is present the instance is built; the first one missing
 * stops the search and raises a NullPointerException naming its resource.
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

public final class ActivityBtbillPaymentDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llBngul;

  @NonNull
  public final LinearLayout llBroadband;

  @NonNull
  public final LinearLayout llLandlineBill;

  @NonNull
  public final LinearLayout llLeasedlineBill;

  @NonNull
  public final LinearLayout llPostpaidBill;

  private ActivityBtbillPaymentDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llBngul,
      @NonNull LinearLayout llBroadband, @NonNull LinearLayout llLandlineBill,
      @NonNull LinearLayout llLeasedlineBill, @NonNull LinearLayout llPostpaidBill) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llBngul = llBngul;
    this.llBroadband = llBroadband;
    this.llLandlineBill = llLandlineBill;
    this.llLeasedlineBill = llLeasedlineBill;
    this.llPostpaidBill = llPostpaidBill;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtbillPaymentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtbillPaymentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // it from attaching, so the addView below is the only place the root joins a parent.
    View root = inflater.inflate(R.layout.activity_btbill_payment_dashboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtbillPaymentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the error path, with id still
    // holding the id just tried.
    missingId: {
      // Cast first, before any lookup: the root must itself be a DrawerLayout, and this reference
      // is the same object later returned by getRoot.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_bngul;
      LinearLayout llBngul = ViewBindings.findChildViewById(rootView, id);
      if (llBngul == null) {
        break missingId;
      }

      id = R.id.ll_broadband;
      LinearLayout llBroadband = ViewBindings.findChildViewById(rootView, id);
      if (llBroadband == null) {
        break missingId;
      }

      id = R.id.ll_landline_bill;
      LinearLayout llLandlineBill = ViewBindings.findChildViewById(rootView, id);
      if (llLandlineBill == null) {
        break missingId;
      }

      id = R.id.ll_leasedline_bill;
      LinearLayout llLeasedlineBill = ViewBindings.findChildViewById(rootView, id);
      if (llLeasedlineBill == null) {
        break missingId;
      }

      id = R.id.ll_postpaid_bill;
      LinearLayout llPostpaidBill = ViewBindings.findChildViewById(rootView, id);
      if (llPostpaidBill == null) {
        break missingId;
      }

      return new ActivityBtbillPaymentDashboardBinding((DrawerLayout) rootView, drawerLayout,
          llBngul, llBroadband, llLandlineBill, llLeasedlineBill, llPostpaidBill);
    }
    // getResourceName turns the numeric id into a package:type/name string so the message shows
    // which row was missing; for example, a tree without the leased line row reports the
    // ll_leasedline_bill id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
