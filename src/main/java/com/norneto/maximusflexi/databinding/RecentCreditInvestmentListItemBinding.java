/*
 * Binds the recent_credit_investment_list_item layout, a LinearLayout row with a remove icon and
 * two labels for a customer id and a name. Both inflate overloads end in bind, which looks up
 * those three children. bind either wraps them in a holder of final fields or throws a
 * NullPointerException naming the first missing id. The one-argument inflate uses no parent, so
 * the row is neither attached nor given parent layout params.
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

public final class RecentCreditInvestmentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvName;

  private RecentCreditInvestmentListItemBinding(@NonNull LinearLayout rootView,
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
  public static RecentCreditInvestmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentCreditInvestmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; doing it through addView keeps the row as the returned root,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_credit_investment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentCreditInvestmentListItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_remove;
      // Only descendants of the root are searched, so an id set on the root itself does not
      // satisfy this lookup.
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

      return new RecentCreditInvestmentListItemBinding((LinearLayout) rootView, ivRemove,
          tvCustomerId, tvName);
    }
    // Reached only through a break, with id holding the lookup that returned null; for example, it
    // is R.id.tv_name when the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
