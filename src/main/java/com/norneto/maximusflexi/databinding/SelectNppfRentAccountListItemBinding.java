/*
 * Binds the select_nppf_rent_account_list_item layout, a LinearLayout root with four required text
 * views. inflate creates the tree, attaches it only on request, and always passes it to bind. bind
 * resolves the children one by one and builds the holder only if none is missing. Otherwise it
 * throws a NullPointerException that carries the missing view's resource name.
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

public final class SelectNppfRentAccountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRentAmount;

  @NonNull
  public final TextView tvYear;

  /**
   * Private. bind is the single entry point, so every instance holds four non-null child views.
   */
  private SelectNppfRentAccountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDueDate, @NonNull TextView tvMonth, @NonNull TextView tvRentAmount,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvDueDate = tvDueDate;
    this.tvMonth = tvMonth;
    this.tvRentAmount = tvRentAmount;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNppfRentAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectNppfRentAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. That
    // guarantees bind receives the LinearLayout even when attachToParent is true.
    View root = inflater.inflate(R.layout.select_nppf_rent_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectNppfRentAccountListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // If tv_month is missing, tv_due_date is found, id becomes R.id.tv_month, and tv_rent_amount
      // and tv_year are never looked up.
      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_rent_amount;
      TextView tvRentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRentAmount == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked until here, so a different root type fails only after
      // every child has been found.
      return new SelectNppfRentAccountListItemBinding((LinearLayout) rootView, tvDueDate, tvMonth,
          tvRentAmount, tvYear);
    }
    // Resolves the id that caused the break to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
