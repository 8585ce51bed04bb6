/*
 * Binds R.layout.activity_broadband_plan_details, a DrawerLayout root holding one ListView found
 * by the id lv_prepaid_plans. inflate builds the tree and calls bind, which returns a binding only
 * when the list is present and otherwise throws a NullPointerException that names the id.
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

public final class ActivityBroadbandPlanDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Found by lv_prepaid_plans, an id this class shares with the Old binding, so each layout needs
   * that id for its binding to succeed.
   */
  @NonNull
  public final ListView lvPrepaidPlans;

  private ActivityBroadbandPlanDetailsBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityBroadbandPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadbandPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_broadband_plan_details, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadbandPlanDetailsBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with id set to the first view that is not found.
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a DrawerLayout throws ClassCastException
      // before the list is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_prepaid_plans;
      ListView lvPrepaidPlans = ViewBindings.findChildViewById(rootView, id);
      if (lvPrepaidPlans == null) {
        break missingId;
      }

      return new ActivityBroadbandPlanDetailsBinding((DrawerLayout) rootView, drawerLayout,
          lvPrepaidPlans);
    }
    // With only one lookup, the only name reported here is
    // "com.norneto.maximusflexi:id/lv_prepaid_plans".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
