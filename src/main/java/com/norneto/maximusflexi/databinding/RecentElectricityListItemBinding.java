/*
 * Wraps the recent_electricity_list_item row, a LinearLayout holding a remove icon and two text
 * views, in typed final fields. Inflation through either inflate method ends in bind, so freshly
 * inflated roots and existing roots go through the same id checks. A missing child stops binding
 * with a NullPointerException that carries its resource name.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class RecentElectricityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvName;

  private RecentElectricityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemove, @NonNull TextView tvCustomerId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvCustomerId = tvCustomerId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentElectricityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentElectricityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_electricity_list_item, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent would throw on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentElectricityListItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them has the id.
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_customer_id;
      TextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RecentElectricityListItemBinding((LinearLayout) rootView, ivRemove, tvCustomerId,
          tvName);
    }
    // The exception is built from the id of the one child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
