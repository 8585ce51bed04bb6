/*
 * Binds the activity_tv_recharge_dash_board layout, a DrawerLayout root holding three LinearLayout
 * children, to typed fields. inflate builds the tree and passes its root to bind. bind checks each
 * child by id and throws on the first one that is absent. getRoot and drawerLayout return the same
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

public final class ActivityTvRechargeDashBoardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same instance as rootView; both are filled from the one cast root in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llDrukCom;

  @NonNull
  public final LinearLayout llEmNorling;

  @NonNull
  public final LinearLayout llEmTv;

  private ActivityTvRechargeDashBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llDrukCom,
      @NonNull LinearLayout llEmNorling, @NonNull LinearLayout llEmTv) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llDrukCom = llDrukCom;
    this.llEmNorling = llEmNorling;
    this.llEmTv = llEmTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvRechargeDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvRechargeDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_tv_recharge_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvRechargeDashBoardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      // Unlike the other lookups, this cast runs first, so a root that is not a DrawerLayout fails
      // with ClassCastException before any child is searched.
      DrawerLayout statusView = (DrawerLayout) rootView;

      // The children are searched in declaration order. For example, with ll_em_norling and
      // ll_em_tv both absent, the message names ll_em_norling, because the search stops at the
      // first miss.
      id = R.id.ll_druk_com;
      LinearLayout llDrukCom = ViewBindings.findChildViewById(rootView, id);
      if (llDrukCom == null) {
        break missingId;
      }

      id = R.id.ll_em_norling;
      LinearLayout llEmNorling = ViewBindings.findChildViewById(rootView, id);
      if (llEmNorling == null) {
        break missingId;
      }

      id = R.id.ll_em_tv;
      LinearLayout llEmTv = ViewBindings.findChildViewById(rootView, id);
      if (llEmTv == null) {
        break missingId;
      }

      // rootView fills both the root and the drawerLayout slots.
      return new ActivityTvRechargeDashBoardBinding((DrawerLayout) rootView, statusView, llDrukCom,
          llEmNorling, llEmTv);
    }
    // getResourceName yields e.g. "com.norneto.maximusflexi:id/ll_druk_com".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
