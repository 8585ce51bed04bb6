/*
 * Binds the transaction result layout, whose root is a DrawerLayout holding two required
 * TextViews. inflate builds R.layout.activity_transaction_result_display and delegates to bind.
 * bind casts the root, finds tv_headerStatus and tv_transaction_detail, and hands all three views
 * to the private constructor. If either text view is missing, bind throws and names its ID instead
 * of returning.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityTransactionResultDisplayBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvHeaderStatus;

  @NonNull
  public final TextView tvTransactionDetail;

  private ActivityTransactionResultDisplayBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView tvHeaderStatus,
      @NonNull TextView tvTransactionDetail) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.tvHeaderStatus = tvHeaderStatus;
    this.tvTransactionDetail = tvTransactionDetail;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionResultDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionResultDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by addView when requested,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_transaction_result_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionResultDisplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a DrawerLayout throws ClassCastException
      // before any child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tv_headerStatus;
      TextView tvHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStatus == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail;
      TextView tvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetail == null) {
        break missingId;
      }

      return new ActivityTransactionResultDisplayBinding((DrawerLayout) rootView, drawerLayout,
          tvHeaderStatus, tvTransactionDetail);
    }
    // id holds whichever of the two IDs failed; tv_headerStatus is tried first, so it is the one
    // reported when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
