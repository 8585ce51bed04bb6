/*
 * Holds typed references to the views of the recent_druk_com_list_item layout, a LinearLayout row
 * with a remove icon and two text views. Either inflate method builds the view tree and passes its
 * root to bind. bind finds each child by id and wraps the children and the root in one holder
 * whose fields are final. bind can also be called on its own for a root inflated elsewhere, and it
 * throws a NullPointerException naming the first child id it cannot find.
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

public final class RecentDrukComListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after every child was found, and none of the four
   * fields is null.
   */
  private RecentDrukComListItemBinding(@NonNull LinearLayout rootView,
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
  public static RecentDrukComListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentDrukComListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters. Attaching is done by
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recent_druk_com_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentDrukComListItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups run in this order, so if both text views are missing the message names only
      // tv_customer_id.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new RecentDrukComListItemBinding((LinearLayout) rootView, ivRemove, tvCustomerId,
          tvName);
    }
    // The name has the form package:id/entry, e.g. "com.norneto.maximusflexi:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
