/*
 * Binds the activity_nppf_rent layout to a holder of typed references: a DrawerLayout root with a
 * confirm button, a text input and a spinner. inflate creates the view tree and passes its root to
 * bind. bind checks the button, casts the root, and then checks the input and the spinner,
 * stopping at the first absent view with a NullPointerException. On success the same root serves
 * as getRoot and as drawerLayout.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityNppfRentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etCitizenshipNumber;

  @NonNull
  public final Spinner nppfRentAccountSpinner;

  /**
   * Private; bind calls it only after all three child lookups have returned views, so none of the
   * NonNull fields is null.
   */
  private ActivityNppfRentBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etCitizenshipNumber,
      @NonNull Spinner nppfRentAccountSpinner) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etCitizenshipNumber = etCitizenshipNumber;
    this.nppfRentAccountSpinner = nppfRentAccountSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNppfRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNppfRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the manual addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nppf_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNppfRentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the root cast, so a missing button is reported as a missing ID even if the
      // root has the wrong type.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is the drawer, so there is nothing to search; a root of another type throws
      // ClassCastException at this cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_citizenship_number;
      EditText etCitizenshipNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenshipNumber == null) {
        break missingId;
      }

      // With the button and the input both found, a missing spinner leaves id at
      // R.id.nppf_rent_account_spinner when the block is left.
      id = R.id.nppf_rent_account_spinner;
      Spinner nppfRentAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (nppfRentAccountSpinner == null) {
        break missingId;
      }

      return new ActivityNppfRentBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etCitizenshipNumber, nppfRentAccountSpinner);
    }
    // getResourceName gives package:type/entry, e.g.
    // "com.norneto.maximusflexi:id/nppf_rent_account_spinner".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here, in bind, so no holder with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
