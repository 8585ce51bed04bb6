/*
 * Binds the request-money MPIN layout: a DrawerLayout root with cancel and submit buttons and a
 * PinView for the MPIN. inflate creates the layout and passes its root to bind, which finds the
 * three children by id in order. It returns the holder when all are found, and otherwise throws
 * naming the first id it could not find.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityRequestMoneyMpinBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * PinView found under id et_mpin; reading or clearing its digits is left to the caller.
   */
  @NonNull
  public final PinView etMpin;

  private ActivityRequestMoneyMpinBinding(@NonNull DrawerLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull DrawerLayout drawerLayout, @NonNull PinView etMpin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.drawerLayout = drawerLayout;
    this.etMpin = etMpin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestMoneyMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestMoneyMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root for bind; addView then attaches it if asked,
    // and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_request_money_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestMoneyMpinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is set before each lookup so that a break leaves the failing id for the message; the
    // buttons are checked before the PinView.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root is used as the drawer directly; a root of another type throws ClassCastException
      // rather than the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_mpin;
      PinView etMpin = ViewBindings.findChildViewById(rootView, id);
      if (etMpin == null) {
        break missingId;
      }

      return new ActivityRequestMoneyMpinBinding((DrawerLayout) rootView, btnCancel, btnSubmit,
          drawerLayout, etMpin);
    }
    // A missing btn_submit, for example, gives a message ending in ":id/btn_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
