/*
 * Inflates or wraps the activity_set_forget_mpin layout and holds typed references to its
 * DrawerLayout root, one Button and two PinView fields. Both inflate overloads hand the inflated
 * root to bind. bind looks up btn_confirm, et_new_mpin and et_re_new_mpin in that order and throws
 * a NullPointerException naming the first one not found; otherwise it builds the binding.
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
 * Only bind can construct an instance, through the private constructor, so all its public fields
 * are set and non-null.
 */
public final class ActivitySetForgetMpinBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PinView etNewMpin;

  @NonNull
  public final PinView etReNewMpin;

  private ActivitySetForgetMpinBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull PinView etNewMpin,
      @NonNull PinView etReNewMpin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etNewMpin = etNewMpin;
    this.etReNewMpin = etReNewMpin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetForgetMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetForgetMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_forget_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetForgetMpinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When both PinViews are absent, the et_new_mpin check runs first, so id and the message name
    // et_new_mpin.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast after btn_confirm is found, so a missing button is reported first, while
      // a root of another type fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_new_mpin;
      PinView etNewMpin = ViewBindings.findChildViewById(rootView, id);
      if (etNewMpin == null) {
        break missingId;
      }

      id = R.id.et_re_new_mpin;
      PinView etReNewMpin = ViewBindings.findChildViewById(rootView, id);
      if (etReNewMpin == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; drawerLayout and the private root field
      // receive the same object.
      return new ActivitySetForgetMpinBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etNewMpin, etReNewMpin);
    }
    // Gives "package:type/entry", for example "com.norneto.maximusflexi:id/et_re_new_mpin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
