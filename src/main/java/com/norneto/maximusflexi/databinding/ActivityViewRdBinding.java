/*
 * Binds the activity_view_rd layout to typed fields: a DrawerLayout root holding a confirm Button
 * and a Spinner. inflate produces the tree and bind looks up both children by id, failing on the
 * first that is missing. The drawerLayout field and getRoot return one and the same object.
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

public final class ActivityViewRdBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Not a separate child: bind assigns the cast root here.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Spinner spCustomerId;

  private ActivityViewRdBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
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
  public static ActivityViewRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root as the value passed to bind; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_view_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewRdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, though only once btn_confirm has
      // been found.
      DrawerLayout statusView = (DrawerLayout) rootView;

      id = R.id.sp_customer_id;
      Spinner spCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (spCustomerId == null) {
        break missingId;
      }

      // rootView appears twice, as root and as drawerLayout.
      return new ActivityViewRdBinding((DrawerLayout) rootView, btnConfirm, statusView,
          spCustomerId);
    }
    // Gives the qualified name, e.g. "com.norneto.maximusflexi:id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
