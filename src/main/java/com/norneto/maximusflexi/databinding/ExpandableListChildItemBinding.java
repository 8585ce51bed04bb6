/*
 * Gives typed access to a list child row with ATM and POS limit inputs, enable switches and
 * availability labels, rooted in a LinearLayout. The inflate overloads funnel into bind, which
 * searches for six child ids in order and stops at the first missing one, throwing with its
 * resource name. The parentLayout field is not searched for: it is the root view itself, so
 * parentLayout and getRoot() return the same object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ExpandableListChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAtmLimit;

  @NonNull
  public final EditText etPosLimit;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final Switch swAtmEnableDisable;

  @NonNull
  public final Switch swPosEnableDisable;

  @NonNull
  public final TextView tvAtmAvailable;

  @NonNull
  public final TextView tvPosAvailable;

  private ExpandableListChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAtmLimit, @NonNull EditText etPosLimit,
      @NonNull LinearLayout parentLayout, @NonNull Switch swAtmEnableDisable,
      @NonNull Switch swPosEnableDisable, @NonNull TextView tvAtmAvailable,
      @NonNull TextView tvPosAvailable) {
    this.rootView = rootView;
    this.etAtmLimit = etAtmLimit;
    this.etPosLimit = etPosLimit;
    this.parentLayout = parentLayout;
    this.swAtmEnableDisable = swAtmEnableDisable;
    this.swPosEnableDisable = swPosEnableDisable;
    this.tvAtmAvailable = tvAtmAvailable;
    this.tvPosAvailable = tvPosAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, for callers that add the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; attaching is done only below, and only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.expandable_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableListChildItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and end at the first null. The id variable is shared, so
    // after a break it holds the id that failed.
    missingId: {
      id = R.id.et_atm_limit;
      EditText etAtmLimit = ViewBindings.findChildViewById(rootView, id);
      if (etAtmLimit == null) {
        break missingId;
      }

      id = R.id.et_pos_limit;
      EditText etPosLimit = ViewBindings.findChildViewById(rootView, id);
      if (etPosLimit == null) {
        break missingId;
      }

      // No lookup is done here, because the root doubles as parentLayout. If this cast fails,
      // ClassCastException is raised instead of the missing-id message, while id still holds
      // et_pos_limit.
      LinearLayout parentLayout = (LinearLayout) rootView;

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

      id = R.id.tv_atm_available;
      TextView tvAtmAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmAvailable == null) {
        break missingId;
      }

      id = R.id.tv_pos_available;
      TextView tvPosAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvPosAvailable == null) {
        break missingId;
      }

      return new ExpandableListChildItemBinding((LinearLayout) rootView, etAtmLimit, etPosLimit,
          parentLayout, swAtmEnableDisable, swPosEnableDisable, tvAtmAvailable, tvPosAvailable);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for instance
    // in id/sw_atm_enable_disable when that switch is absent. That text becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
