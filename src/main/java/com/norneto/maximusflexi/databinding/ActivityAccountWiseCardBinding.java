/*
 * Binds activity_account_wise_card, whose root must be a DrawerLayout containing a GridView with
 * the id gridview. inflate creates the tree and passes it to bind, which checks for the child and
 * wraps both in the binding.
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

public final class ActivityAccountWiseCardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final GridView gridview;

  @NonNull
  public static ActivityAccountWiseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountWiseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_wise_card, parent, false);
    // Adding the view here, instead of through the inflater, keeps one path for both cases.
    // Passing true with a null parent ends in NullPointerException.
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

  private ActivityAccountWiseCardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull GridView gridview) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.gridview = gridview;
  }

  @NonNull
  public static ActivityAccountWiseCardBinding bind(@NonNull View rootView) {
    // The cast makes drawerLayout the same object as rootView. A root that is not a DrawerLayout
    // throws ClassCastException before the child lookup runs.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id = R.id.gridview;
    GridView gridview = ViewBindings.findChildViewById(rootView, id);
    // If the GridView is absent, bind fails at once, and the message carries the resource name for
    // the gridview id.
    if (gridview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ActivityAccountWiseCardBinding((DrawerLayout) rootView, drawerLayout, gridview);
  }
}
