/*
 * Binds the activity_view_fd layout, a DrawerLayout root with one confirm Button and one Spinner,
 * to typed fields. inflate creates the tree and bind resolves the two children, throwing if either
 * is absent. getRoot and drawerLayout return the same root object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityViewFdBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the root again, because bind fills it from the cast rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Spinner spCustomerId;

  private ActivityViewFdBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull Spinner spCustomerId) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.spCustomerId = spCustomerId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewFdBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params, which the caller places on screen
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewFdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind gets the root rather than the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_view_fd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewFdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing btn_confirm is reported as
      // NullPointerException before a wrong root type can raise ClassCastException.
      DrawerLayout statusView = (DrawerLayout) rootView;

      id = R.id.sp_customer_id;
      Spinner spCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (spCustomerId == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and drawerLayout slots.
      return new ActivityViewFdBinding((DrawerLayout) rootView, btnConfirm, statusView,
          spCustomerId);
    }
    // Example message: "Missing required view with ID: com.norneto.maximusflexi:id/sp_customer_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
