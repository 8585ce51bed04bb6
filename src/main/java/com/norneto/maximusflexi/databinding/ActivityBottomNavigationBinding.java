/*
 * Binds R.layout.activity_bottom_navigation, whose DrawerLayout root holds a SlidingTabLayout and
 * a ViewPager found by id in bind. Both inflate overloads lead to bind, and the private
 * constructor runs only when both views are found, so every field is non-null.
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
import com.norneto.maximusflexi.calculator.SlidingTabLayout;

public final class ActivityBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The view under R.id.tab_layout must be a SlidingTabLayout from this app's calculator package;
   * a view of another type fails with ClassCastException in bind.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vpFragmentHolder;

  private ActivityBottomNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull SlidingTabLayout tabLayout,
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
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with id set to the first view that is not found.
    int id;
    missingId: {
      // Here the cast comes before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException before either id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_fragment_holder;
      ViewPager vpFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentHolder == null) {
        break missingId;
      }

      return new ActivityBottomNavigationBinding((DrawerLayout) rootView, drawerLayout, tabLayout,
          vpFragmentHolder);
    }
    // Gives the full resource name of the first missing id, such as
    // "com.norneto.maximusflexi:id/tab_layout" when the tab strip is absent; vp_fragment_holder is
    // then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
