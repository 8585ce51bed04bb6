/*
 * Inflates or wraps the activity_set_green_pin layout and holds typed references to its
 * DrawerLayout root, two Buttons and three PinView fields. Both inflate overloads finish in bind,
 * which checks btn_cancel, btn_confirm, et_confirmGreenPin, et_greenPin and et_old_mpin under the
 * root, in that order. It throws a NullPointerException naming the first id not found; otherwise
 * it builds the binding, with drawerLayout and getRoot referring to the same object.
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

/**
 * Fields are final and filled once by bind through the private constructor.
 */
public final class ActivitySetGreenPinBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PinView etConfirmGreenPin;

  @NonNull
  public final PinView etGreenPin;

  @NonNull
  public final PinView etOldMpin;

  private ActivitySetGreenPinBinding(@NonNull DrawerLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView etConfirmGreenPin, @NonNull PinView etGreenPin,
      @NonNull PinView etOldMpin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etConfirmGreenPin = etConfirmGreenPin;
    this.etGreenPin = etGreenPin;
    this.etOldMpin = etOldMpin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetGreenPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetGreenPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_green_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetGreenPinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With et_greenPin and et_old_mpin both missing, et_greenPin is checked first, so it is the id
    // reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast, not searched for; once both buttons are found, a root of another type
      // fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_confirmGreenPin;
      PinView etConfirmGreenPin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmGreenPin == null) {
        break missingId;
      }

      id = R.id.et_greenPin;
      PinView etGreenPin = ViewBindings.findChildViewById(rootView, id);
      if (etGreenPin == null) {
        break missingId;
      }

      id = R.id.et_old_mpin;
      PinView etOldMpin = ViewBindings.findChildViewById(rootView, id);
      if (etOldMpin == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeed.
      return new ActivitySetGreenPinBinding((DrawerLayout) rootView, btnCancel, btnConfirm,
          drawerLayout, etConfirmGreenPin, etGreenPin, etOldMpin);
    }
    // Builds a qualified name such as com.norneto.maximusflexi:id/et_old_mpin from the id left by
    // the failing check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
