/*
 * Binds the dashboard layout, rooted in a DrawerLayout, to typed references for two LinearLayout
 * sections. inflate creates the tree from R.layout.activity_tashi_cell_dash_board, and bind checks
 * both sections, throwing a NullPointerException that names the first one missing.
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

public final class ActivityTashiCellDashBoardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llLeasedline;

  @NonNull
  public final LinearLayout llPostpaid;

  private ActivityTashiCellDashBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llLeasedline,
      @NonNull LinearLayout llPostpaid) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llLeasedline = llLeasedline;
    this.llPostpaid = llPostpaid;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTashiCellDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTashiCellDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tashi_cell_dash_board, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTashiCellDashBoardBinding bind(@NonNull View rootView) {
    // Because the cast comes first, a wrong root type fails before either lookup runs.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id = R.id.ll_leasedline;
    LinearLayout llLeasedline = ViewBindings.findChildViewById(rootView, id);
    if (llLeasedline == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // id is reused for the second lookup. ll_leasedline is checked first, so if both sections are
    // absent the message names ll_leasedline.
    id = R.id.ll_postpaid;
    LinearLayout llPostpaid = ViewBindings.findChildViewById(rootView, id);
    if (llPostpaid == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityTashiCellDashBoardBinding((DrawerLayout) rootView, drawerLayout, llLeasedline,
        llPostpaid);
  }
}
