/*
 * Binds the recent_transaction_list_layout, whose LinearLayout root contains a RelativeLayout, a
 * nested LinearLayout, four text views and a delete icon. inflate creates the tree and hands its
 * root to bind. bind looks up the seven children one after another and builds a holder of final
 * fields only if every lookup succeeds. All references are fixed at bind time, and an absent id
 * throws a NullPointerException that names it.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class RecentTransactionListLayoutBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; the seven public fields refer to views nested
   * inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recentTransactionAccountNum;

  @NonNull
  public final ImageView recentTransactionDelete;

  @NonNull
  public final RelativeLayout recentTransactionListParent;

  @NonNull
  public final TextView recentTransactionName;

  @NonNull
  public final LinearLayout recentTransactionNameLayout;

  @NonNull
  public final TextView recentTransactionNameTv;

  @NonNull
  public final TextView txtlable;

  /**
   * Private; bind calls it with the seven children in the order their ids are checked, and all of
   * them are known to be non-null.
   */
  private RecentTransactionListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recentTransactionAccountNum, @NonNull ImageView recentTransactionDelete,
      @NonNull RelativeLayout recentTransactionListParent, @NonNull TextView recentTransactionName,
      @NonNull LinearLayout recentTransactionNameLayout,
      @NonNull TextView recentTransactionNameTv, @NonNull TextView txtlable) {
    this.rootView = rootView;
    this.recentTransactionAccountNum = recentTransactionAccountNum;
    this.recentTransactionDelete = recentTransactionDelete;
    this.recentTransactionListParent = recentTransactionListParent;
    this.recentTransactionName = recentTransactionName;
    this.recentTransactionNameLayout = recentTransactionNameLayout;
    this.recentTransactionNameTv = recentTransactionNameTv;
    this.txtlable = txtlable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTransactionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentTransactionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. addView below does that only on request and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.recent_transaction_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTransactionListLayoutBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // The checks follow field order, and the first null lookup decides which id the error names.
      // For example, a layout missing both recent_transaction_delete and txtlable reports
      // recent_transaction_delete.
      id = R.id.recent_transaction_account_num;
      TextView recentTransactionAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionAccountNum == null) {
        break missingId;
      }

      id = R.id.recent_transaction_delete;
      ImageView recentTransactionDelete = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionDelete == null) {
        break missingId;
      }

      // The RelativeLayout and LinearLayout containers are looked up like the text views, so the
      // layout must keep their ids too.
      id = R.id.recent_transaction_list_parent;
      RelativeLayout recentTransactionListParent = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionListParent == null) {
        break missingId;
      }

      id = R.id.recent_transaction_name;
      TextView recentTransactionName = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionName == null) {
        break missingId;
      }

      id = R.id.recent_transaction_name_layout;
      LinearLayout recentTransactionNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionNameLayout == null) {
        break missingId;
      }

      id = R.id.recent_transaction_name_tv;
      TextView recentTransactionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionNameTv == null) {
        break missingId;
      }

      id = R.id.txtlable;
      TextView txtlable = ViewBindings.findChildViewById(rootView, id);
      if (txtlable == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout. Any other type throws a
      // ClassCastException here, after all seven lookups have passed.
      return new RecentTransactionListLayoutBinding((LinearLayout) rootView,
          recentTransactionAccountNum, recentTransactionDelete, recentTransactionListParent,
          recentTransactionName, recentTransactionNameLayout, recentTransactionNameTv, txtlable);
    }
    // id is whichever of the seven was being checked when its lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
