/*
 * Binds the activity_card_list layout: a drawer root holding one expandable list view. inflate
 * builds the tree and passes it to bind. bind casts the root and finds the list by id, throwing
 * with the resource name if it is absent. drawerLayout and getRoot() return the same root.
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

public final class ActivityCardListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView lvCardListExpandable;

  /**
   * Only bind constructs instances, after the list has been found.
   */
  private ActivityCardListBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ExpandableListView lvCardListExpandable) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lvCardListExpandable = lvCardListExpandable;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attachment is done separately, if asked for.
    View root = inflater.inflate(R.layout.activity_card_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardListBinding bind(@NonNull View rootView) {
    // A root that is not a DrawerLayout throws ClassCastException here, before the list is
    // searched for.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id = R.id.lv_card_list_expandable;
    ExpandableListView lvCardListExpandable = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labelled block; the error is built and thrown in
    // place, e.g. naming com.norneto.maximusflexi:id/lv_card_list_expandable.
    if (lvCardListExpandable == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityCardListBinding((DrawerLayout) rootView, drawerLayout, lvCardListExpandable);
  }
}
