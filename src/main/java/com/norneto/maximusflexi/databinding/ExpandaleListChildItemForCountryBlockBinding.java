/*
 * Binds the country-block list child row: a country ListView, a country Spinner, and ATM and POS
 * switches under a LinearLayout root. Inflation always passes through bind. bind checks four child
 * ids in order and raises the missing one by name. parentLayout is not searched for: it is the
 * root cast to LinearLayout, so it is the same object as getRoot().
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ExpandaleListChildItemForCountryBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvCountryList;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final Spinner spCountryList;

  @NonNull
  public final Switch swAtmEnableDisable;

  @NonNull
  public final Switch swPosEnableDisable;

  private ExpandaleListChildItemForCountryBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvCountryList, @NonNull LinearLayout parentLayout,
      @NonNull Spinner spCountryList, @NonNull Switch swAtmEnableDisable,
      @NonNull Switch swPosEnableDisable) {
    this.rootView = rootView;
    this.lvCountryList = lvCountryList;
    this.parentLayout = parentLayout;
    this.spCountryList = spCountryList;
    this.swAtmEnableDisable = swAtmEnableDisable;
    this.swPosEnableDisable = swPosEnableDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandaleListChildItemForCountryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandaleListChildItemForCountryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent's layout params apply without adding the
    // view. A true attachToParent adds it afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.expandale_list_child_item_for_country_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandaleListChildItemForCountryBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each found view is kept in a local, and the shared id is overwritten before each search. On
    // break, id therefore identifies the first absent view, for example sp_country_list if only
    // the ListView was found.
    missingId: {
      id = R.id.lv_country_list;
      ListView lvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (lvCountryList == null) {
        break missingId;
      }

      // The root itself is used rather than a child, so this step cannot break out. A root of
      // another type fails here with ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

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

      return new ExpandaleListChildItemForCountryBlockBinding((LinearLayout) rootView,
          lvCountryList, parentLayout, spCountryList, swAtmEnableDisable, swPosEnableDisable);
    }
    // Reached only through a break. It reports the resource name of the id whose lookup returned
    // null, not the whole set of missing views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
