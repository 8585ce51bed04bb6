/*
 * Binds the activity_nppf layout, a DrawerLayout root holding a confirm button, a text input and a
 * spinner, to a holder of typed references. inflate builds the views and passes the root to bind.
 * bind finds the button first, then casts the root, then finds the input and the spinner. It
 * throws a NullPointerException naming the first missing ID, or returns a holder whose fields
 * never change.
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

public final class ActivityNppfBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etCitizenshipNumber;

  @NonNull
  public final Spinner nppfAccountSpinner;

  /**
   * Only bind calls this, after every required view was found.
   */
  private ActivityNppfBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etCitizenshipNumber,
      @NonNull Spinner nppfAccountSpinner) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etCitizenshipNumber = etCitizenshipNumber;
    this.nppfAccountSpinner = nppfAccountSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNppfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNppfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is returned; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_nppf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNppfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is searched before the root cast, so a missing btn_confirm is reported by name
      // even when the root is not a DrawerLayout.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // No search; the root is reused as drawerLayout, and a wrong root type throws
      // ClassCastException here, but only after the button was found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_citizenship_number;
      EditText etCitizenshipNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenshipNumber == null) {
        break missingId;
      }

      // Last lookup: if the input was found but the spinner is missing, id equals
      // R.id.nppf_account_spinner at the break and that name is reported.
      id = R.id.nppf_account_spinner;
      Spinner nppfAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (nppfAccountSpinner == null) {
        break missingId;
      }

      return new ActivityNppfBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etCitizenshipNumber, nppfAccountSpinner);
    }
    // getResourceName converts the ID held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
