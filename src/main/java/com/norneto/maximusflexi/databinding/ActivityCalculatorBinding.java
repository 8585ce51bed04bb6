/*
 * Binds the activity_calculator layout: a drawer root holding a TabLayout and a ViewPager. inflate
 * builds the tree from the layout and hands it to bind, and bind can wrap an existing tree
 * directly. bind casts the root first and then finds the two children by id, throwing a
 * NullPointerException that names the first one missing. drawerLayout and getRoot() are the same
 * object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norneto.maximusflexi.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCalculatorBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpFragmentHolder;

  /**
   * Called only from bind, once both children have been found.
   */
  private ActivityCalculatorBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager vpFragmentHolder) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.tabLayout = tabLayout;
    this.vpFragmentHolder = vpFragmentHolder;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params, and attaching happens
    // in the addView below.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException even when both
      // children would be present.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_fragment_holder;
      ViewPager vpFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentHolder == null) {
        break missingId;
      }

      return new ActivityCalculatorBinding((DrawerLayout) rootView, drawerLayout, tabLayout,
          vpFragmentHolder);
    }
    // id is the tab layout's id if that lookup failed, and the pager's id otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
