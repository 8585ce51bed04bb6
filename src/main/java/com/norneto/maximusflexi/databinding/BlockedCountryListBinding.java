/*
 * Gives typed access to a row of the blocked_country_list layout: a country name TextView plus two
 * Switch views. inflate builds the tree and goes through bind. bind checks the three ids in order
 * and either returns the binding or throws for the first missing one.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class BlockedCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two switches are separate fields, so each row's two states can be read or changed
   * independently.
   */
  @NonNull
  public final Switch swAtmEnableDisable;

  @NonNull
  public final Switch swPosEnableDisable;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Private: only bind creates instances, after confirming all three views exist.
   */
  private BlockedCountryListBinding(@NonNull LinearLayout rootView,
      @NonNull Switch swAtmEnableDisable, @NonNull Switch swPosEnableDisable,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.swAtmEnableDisable = swAtmEnableDisable;
    this.swPosEnableDisable = swPosEnableDisable;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand only when asked. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.blocked_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order. If sw_pos_enable_disable is missing, bind stops there and
      // tv_country_name is not looked up.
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

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a row whose top view has another type throws
      // ClassCastException here.
      return new BlockedCountryListBinding((LinearLayout) rootView, swAtmEnableDisable,
          swPosEnableDisable, tvCountryName);
    }
    // Only a break reaches this line, and id then holds the missing view, which the thrown message
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
