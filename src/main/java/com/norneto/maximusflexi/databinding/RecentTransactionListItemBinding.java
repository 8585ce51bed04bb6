/*
 * Binds the recent_transaction_list_item row, a LinearLayout with a remove icon and text views for
 * a loan number and a name. inflate produces the root, and bind resolves each child by id. bind
 * either returns a holder of final fields or throws an exception naming the first missing id.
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

public final class RecentTransactionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvLoanNo;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after each of the three lookups returned a view.
   */
  private RecentTransactionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemove, @NonNull TextView tvLoanNo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvLoanNo = tvLoanNo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTransactionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentTransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. With attachToParent true, the root is then added as
    // the last child of parent.
    View root = inflater.inflate(R.layout.recent_transaction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTransactionListItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The lookup uses R.id.tvLoanNo, so the layout must declare that exact id or binding fails
      // here.
      id = R.id.tvLoanNo;
      TextView tvLoanNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RecentTransactionListItemBinding((LinearLayout) rootView, ivRemove, tvLoanNo,
          tvName);
    }
    // Reached only by a break, with id set to the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
