/*
 * Gives typed access to the recent_tashi_fixed_line_list_item row, a LinearLayout with a remove
 * icon, an amount text view and a customer-id text view. The inflate methods produce the root and
 * delegate to bind. bind finds the three children by id in a fixed order and fails on the first
 * one that is absent.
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

public final class RecentTashiFixedLineListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustomerId;

  /**
   * The fields are assigned once here and are final; bind passes them in the order icon, amount,
   * customer id.
   */
  private RecentTashiFixedLineListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemove, @NonNull TextView tvAmount, @NonNull TextView tvCustomerId) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvAmount = tvAmount;
    this.tvCustomerId = tvCustomerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTashiFixedLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentTashiFixedLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always goes through bind, so a layout lacking one of the three ids fails here
    // rather than later, when a field is used.
    View root = inflater.inflate(R.layout.recent_tashi_fixed_line_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTashiFixedLineListItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // Checked before tv_customer_id, so when both are gone the error reports tv_amount.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_customer_id;
      TextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      return new RecentTashiFixedLineListItemBinding((LinearLayout) rootView, ivRemove, tvAmount,
          tvCustomerId);
    }
    // Turns the numeric id into its resource name for a readable message, and a
    // NullPointerException is thrown instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
