/*
 * Binds activity_act_history, whose root must be a DrawerLayout containing an ExpandableListView
 * with the id expandableListView. inflate builds the tree and passes it to bind, which finds that
 * child and stores it together with the root.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityActHistoryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public static ActivityActHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent decides below whether
    // parent.addView runs, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_act_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  private ActivityActHistoryBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ExpandableListView expandableListView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.expandableListView = expandableListView;
  }

  @NonNull
  public static ActivityActHistoryBinding bind(@NonNull View rootView) {
    // drawerLayout is the root view cast once more, so it and getRoot refer to the same object. A
    // root of another type throws ClassCastException here.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id = R.id.expandableListView;
    ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
    // A missing list view makes bind throw with its resource name, so no binding ever holds a null
    // expandableListView.
    if (expandableListView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ActivityActHistoryBinding((DrawerLayout) rootView, drawerLayout,
        expandableListView);
  }
}
