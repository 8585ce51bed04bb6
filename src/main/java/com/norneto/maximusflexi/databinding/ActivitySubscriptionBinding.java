/*
 * Binds the subscription layout, whose root is a DrawerLayout, to typed references for the drawer
 * and the subscription-menu RecyclerView. inflate creates the tree from
 * R.layout.activity_subscription, and bind checks the one required child, throwing if it is
 * absent.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView: bind casts the root and stores it in both fields.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView rvSubscriptionMenu;

  private ActivitySubscriptionBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView rvSubscriptionMenu) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.rvSubscriptionMenu = rvSubscriptionMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a DrawerLayout fails with
    // ClassCastException even when the menu list exists.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id = R.id.rv_subscription_menu;
    RecyclerView rvSubscriptionMenu = ViewBindings.findChildViewById(rootView, id);
    if (rvSubscriptionMenu == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivitySubscriptionBinding((DrawerLayout) rootView, drawerLayout,
        rvSubscriptionMenu);
  }
}
