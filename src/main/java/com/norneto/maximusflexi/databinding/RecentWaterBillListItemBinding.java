/*
 * Binds the recent_water_bill_list_item row, a LinearLayout with a customer-id text view, a name
 * text view and no image view. Either inflate method ends in bind, which finds the two text views
 * by id. bind then returns a holder of final fields, or throws an exception naming the first id it
 * did not find.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class RecentWaterBillListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind supplies both text views after checking that each is non-null.
   */
  private RecentWaterBillListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomerId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCustomerId = tvCustomerId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentWaterBillListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentWaterBillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent if one is given; attaching waits for the attachToParent
    // check.
    View root = inflater.inflate(R.layout.recent_water_bill_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentWaterBillListItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // With only two lookups, the error names tv_customer_id if it is missing, and tv_name
      // otherwise.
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

      // Reached once both lookups succeed; the cast requires a LinearLayout root.
      return new RecentWaterBillListItemBinding((LinearLayout) rootView, tvCustomerId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
