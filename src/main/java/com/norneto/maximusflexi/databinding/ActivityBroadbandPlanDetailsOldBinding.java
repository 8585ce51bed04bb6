/*
 * Binds R.layout.activity_broadband_plan_details_old the same way as the non-Old binding, with a
 * DrawerLayout root and one ListView under lv_prepaid_plans. The two classes are separate types,
 * so a binding from one layout cannot be passed where the other is expected, even though their
 * fields match.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityBroadbandPlanDetailsOldBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvPrepaidPlans;

  private ActivityBroadbandPlanDetailsOldBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView lvPrepaidPlans) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lvPrepaidPlans = lvPrepaidPlans;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadbandPlanDetailsOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadbandPlanDetailsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_broadband_plan_details_old, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadbandPlanDetailsOldBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with id set to the first view that is not found.
    int id;
    missingId: {
      // The root serves as the drawer, and a root of another type throws ClassCastException before
      // the list lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_prepaid_plans;
      ListView lvPrepaidPlans = ViewBindings.findChildViewById(rootView, id);
      if (lvPrepaidPlans == null) {
        break missingId;
      }

      return new ActivityBroadbandPlanDetailsOldBinding((DrawerLayout) rootView, drawerLayout,
          lvPrepaidPlans);
    }
    // The thrown message names the one id checked, for example "Missing required view with ID:
    // com.norneto.maximusflexi:id/lv_prepaid_plans".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
