/*
 * Binds the contestant-details layout: a DrawerLayout root, also exposed as drawerLayout, holding
 * one GridView. inflate creates the hierarchy and passes it to bind. bind checks the grid by ID
 * and throws a NullPointerException naming it if it is missing.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

/**
 * A view binding class for the layout `activity_contestant_details.xml`.
 *
 * Use the static `inflate` functions to get a binding object.
 *
 * See View binding.
 */
public final class ActivityContestantDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same instance as rootView, obtained by a cast rather than by searching children.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final GridView gridview;

  private ActivityContestantDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull GridView gridview) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent affects only layout parameters. The addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contestant_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestantDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast precedes the grid lookup, so a non-DrawerLayout root fails with
      // ClassCastException before gridview is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      return new ActivityContestantDetailsBinding((DrawerLayout) rootView, drawerLayout, gridview);
    }
    // id was set only once, so this always reports gridview when the lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
