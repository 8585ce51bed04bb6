/*
 * Gives typed access to the views of the activity_mpin layout, whose root is a DrawerLayout.
 * Inflation goes through bind, which checks that both buttons and the PinView exist before it
 * builds the instance. Otherwise it throws, naming the first absent id.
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

public final class ActivityMpinBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmitTpin;

  /**
   * Holds the same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PinView etMpin;

  private ActivityMpinBinding(@NonNull DrawerLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmitTpin, @NonNull DrawerLayout drawerLayout, @NonNull PinView etMpin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmitTpin = btnSubmitTpin;
    this.drawerLayout = drawerLayout;
    this.etMpin = etMpin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. When attachToParent is true the parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static ActivityMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If btn_cancel is found but btn_Submit_Tpin is not, the break
    // leaves id set to btn_Submit_Tpin and the exception names that view.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_Submit_Tpin;
      Button btnSubmitTpin = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTpin == null) {
        break missingId;
      }

      // No lookup is needed here because the drawer is the root itself. The cast throws
      // ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_mpin;
      PinView etMpin = ViewBindings.findChildViewById(rootView, id);
      if (etMpin == null) {
        break missingId;
      }

      return new ActivityMpinBinding((DrawerLayout) rootView, btnCancel, btnSubmitTpin,
          drawerLayout, etMpin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
