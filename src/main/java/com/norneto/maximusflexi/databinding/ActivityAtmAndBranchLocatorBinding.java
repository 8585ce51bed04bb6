/*
 * Gives typed access to the ATM and branch locator screen, whose layout exposes only its
 * LinearLayout root, published both through getRoot and as drawerLayout.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norneto.maximusflexi.R;

public final class ActivityAtmAndBranchLocatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public static ActivityAtmAndBranchLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtmAndBranchLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_atm_and_branch_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityAtmAndBranchLocatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
  }

  @NonNull
  public static ActivityAtmAndBranchLocatorBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root; without it
    // the cast below would pass null through and build a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here rather than the missing-view
    // NullPointerException.
    LinearLayout drawerLayout = (LinearLayout) rootView;

    return new ActivityAtmAndBranchLocatorBinding((LinearLayout) rootView, drawerLayout);
  }
}
