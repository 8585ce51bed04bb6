/*
 * Gives typed access to the add-fund screen: the drawer root and two linear layouts. bind casts
 * the root to a DrawerLayout, then finds both layouts, throwing a NullPointerException that names
 * the first missing id. inflate builds the tree detached and calls bind on it.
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

public final class ActivityAddFundMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llMcams;

  @NonNull
  public final LinearLayout llMypay;

  @NonNull
  public static ActivityAddFundMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps root pointing at this layout, not at parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_fund_main, parent, false);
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

  private ActivityAddFundMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llMcams,
      @NonNull LinearLayout llMypay) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llMcams = llMcams;
    this.llMypay = llMypay;
  }

  @NonNull
  public static ActivityAddFundMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is set: a wrong root type throws ClassCastException here, and id only
      // matters once a later lookup breaks out.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_mcams;
      LinearLayout llMcams = ViewBindings.findChildViewById(rootView, id);
      if (llMcams == null) {
        break missingId;
      }

      id = R.id.ll_mypay;
      LinearLayout llMypay = ViewBindings.findChildViewById(rootView, id);
      if (llMypay == null) {
        break missingId;
      }

      return new ActivityAddFundMainBinding((DrawerLayout) rootView, drawerLayout, llMcams,
          llMypay);
    }
    // For example, if ll_mcams exists but ll_mypay does not, id still holds the ll_mypay value and
    // its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
