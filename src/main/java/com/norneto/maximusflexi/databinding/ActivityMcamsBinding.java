/*
 * Binds a layout rooted at a DrawerLayout holding two buttons and an EditText bound as
 * etCidNumber. inflate creates the view tree and passes it to bind, which finds both buttons,
 * casts the root, then finds the text field, and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityMcamsBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same view as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etCidNumber;

  /**
   * btnCancel and btnSubmit share the Button type, so swapping them in the call from bind would
   * compile yet attach each field to the other button.
   */
  private ActivityMcamsBinding(@NonNull DrawerLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull DrawerLayout drawerLayout, @NonNull EditText etCidNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.drawerLayout = drawerLayout;
    this.etCidNumber = etCidNumber;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMcamsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMcamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the parent only supplies layout params; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_mcams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMcamsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is btn_cancel, btn_submit, the root cast, then et_cid_number; a layout missing both
    // buttons reports btn_cancel.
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

      // Runs only after both buttons were found, so a non-DrawerLayout root throws
      // ClassCastException only in that case.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_cid_number;
      EditText etCidNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCidNumber == null) {
        break missingId;
      }

      // rootView and drawerLayout are passed as the same object, cast twice.
      return new ActivityMcamsBinding((DrawerLayout) rootView, btnCancel, btnSubmit, drawerLayout,
          etCidNumber);
    }
    // Reached only by a break; the id from the failed lookup becomes a full name such as
    // com.norneto.maximusflexi:id/et_cid_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
