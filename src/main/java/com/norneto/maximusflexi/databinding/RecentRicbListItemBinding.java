/*
 * Binds the recent_ricb_list_item layout. inflate builds the view tree, and bind resolves the
 * remove icon and the customer-id and name text views by id, then stores them with the
 * LinearLayout root in a holder. The first failing lookup ends binding at once, and the exception
 * names that child's id in the form package:id/entry.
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

public final class RecentRicbListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind once all three lookups succeed, so the public fields can be read
   * without null checks.
   */
  private RecentRicbListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemove,
      @NonNull TextView tvCustomerId, @NonNull TextView tvName) {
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
  public static RecentRicbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentRicbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root gets parent's layout parameters here but is added to parent only in the
    // next step.
    View root = inflater.inflate(R.layout.recent_ricb_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentRicbListItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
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

      // Getting here means every lookup returned a view. A root that is not a LinearLayout still
      // fails, with a ClassCastException from the cast.
      return new RecentRicbListItemBinding((LinearLayout) rootView, ivRemove, tvCustomerId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
