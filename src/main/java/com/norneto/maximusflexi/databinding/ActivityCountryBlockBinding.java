/*
 * Binds the activity_country_block layout to typed fields. Both inflate overloads end in bind,
 * which looks up seven required child views by id under a DrawerLayout root and passes them to the
 * private constructor. bind either returns a binding with every field set or throws before any
 * object exists. The lookups run in alphabetical order of field names, and that order decides
 * which view is reported when several are absent.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityCountryBlockBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView, because the layout's root is itself the drawer, so bind
   * makes no child lookup for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llBlockedCountry;

  @NonNull
  public final LinearLayout llCountryName;

  @NonNull
  public final ListView lvCardList;

  @NonNull
  public final Spinner spCountryList;

  @NonNull
  public final Switch swAtmEnableDisable;

  @NonNull
  public final Switch swPosEnableDisable;

  private ActivityCountryBlockBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivNext,
      @NonNull LinearLayout llBlockedCountry, @NonNull LinearLayout llCountryName,
      @NonNull ListView lvCardList, @NonNull Spinner spCountryList,
      @NonNull Switch swAtmEnableDisable, @NonNull Switch swPosEnableDisable) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivNext = ivNext;
    this.llBlockedCountry = llBlockedCountry;
    this.llCountryName = llCountryName;
    this.lvCardList = lvCardList;
    this.spCountryList = spCountryList;
    this.swAtmEnableDisable = swAtmEnableDisable;
    this.swPosEnableDisable = swPosEnableDisable;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent is still used to
    // build its LayoutParams. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_country_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBlockBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException even if every child exists.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_blocked_country;
      LinearLayout llBlockedCountry = ViewBindings.findChildViewById(rootView, id);
      if (llBlockedCountry == null) {
        break missingId;
      }

      id = R.id.ll_country_name;
      LinearLayout llCountryName = ViewBindings.findChildViewById(rootView, id);
      if (llCountryName == null) {
        break missingId;
      }

      id = R.id.lv_card_list;
      ListView lvCardList = ViewBindings.findChildViewById(rootView, id);
      if (lvCardList == null) {
        break missingId;
      }

      id = R.id.sp_country_list;
      Spinner spCountryList = ViewBindings.findChildViewById(rootView, id);
      if (spCountryList == null) {
        break missingId;
      }

      id = R.id.sw_atm_enable_disable;
      Switch swAtmEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (swAtmEnableDisable == null) {
        break missingId;
      }

      id = R.id.sw_pos_enable_disable;
      Switch swPosEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (swPosEnableDisable == null) {
        break missingId;
      }

      return new ActivityCountryBlockBinding((DrawerLayout) rootView, drawerLayout,
          ivNext, llBlockedCountry, llCountryName, lvCardList, spCountryList, swAtmEnableDisable,
          swPosEnableDisable);
    }
    // For example, if iv_next and ll_blocked_country exist but ll_country_name does not, id is
    // left at R.id.ll_country_name, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
