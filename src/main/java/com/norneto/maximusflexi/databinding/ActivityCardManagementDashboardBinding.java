/*
 * Binds the activity_card_management_dashboard layout: a drawer root holding three linear layouts.
 * inflate builds the tree from the layout and delegates to bind, which can also wrap a tree the
 * caller inflated. bind casts the root first, then finds the three children by id in a fixed
 * order. It constructs the binding only when all are present, and otherwise throws a
 * NullPointerException naming the first missing id. drawerLayout and getRoot() refer to one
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

public final class ActivityCardManagementDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llActivityHistory;

  @NonNull
  public final LinearLayout llManageCard;

  @NonNull
  public final LinearLayout llManageCountry;

  /**
   * Private; bind passes only children it has already checked against null.
   */
  private ActivityCardManagementDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llActivityHistory,
      @NonNull LinearLayout llManageCard, @NonNull LinearLayout llManageCountry) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llActivityHistory = llActivityHistory;
    this.llManageCard = llManageCard;
    this.llManageCountry = llManageCountry;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardManagementDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardManagementDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false means the inflater never attaches; parent is used only to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_card_management_dashboard, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachment is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardManagementDashboardBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a DrawerLayout throws
      // ClassCastException even if all three layouts exist.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Checked in this order, so if both the history and country layouts are missing, only
      // ll_activity_history is reported.
      id = R.id.ll_activity_history;
      LinearLayout llActivityHistory = ViewBindings.findChildViewById(rootView, id);
      if (llActivityHistory == null) {
        break missingId;
      }

      id = R.id.ll_manage_card;
      LinearLayout llManageCard = ViewBindings.findChildViewById(rootView, id);
      if (llManageCard == null) {
        break missingId;
      }

      id = R.id.ll_manage_country;
      LinearLayout llManageCountry = ViewBindings.findChildViewById(rootView, id);
      if (llManageCountry == null) {
        break missingId;
      }

      return new ActivityCardManagementDashboardBinding((DrawerLayout) rootView, drawerLayout,
          llActivityHistory, llManageCard, llManageCountry);
    }
    // id still holds the failed lookup's id, e.g. R.id.ll_manage_country when only the last layout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
