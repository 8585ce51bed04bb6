/*
 * Binds the landline entry layout to a spinner, a confirm button and an edit text, with the
 * DrawerLayout root also exposed as drawerLayout. inflate builds the tree and passes it to bind.
 * bind checks each child in turn and throws naming the first absent id, so a returned binding
 * never holds a null view.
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

public final class ActivityBtlandlineBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner btLandLineSpinner;

  @NonNull
  public final Button btnConfirm;

  /**
   * This is the root cast, so it and getRoot() are the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etMobileNumber;

  private ActivityBtlandlineBinding(@NonNull DrawerLayout rootView,
      @NonNull Spinner btLandLineSpinner, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etMobileNumber) {
    this.rootView = rootView;
    this.btLandLineSpinner = btLandLineSpinner;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etMobileNumber = etMobileNumber;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtlandlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtlandlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than through inflate, so the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_btlandline, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtlandlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.bt_land_line_spinner;
      Spinner btLandLineSpinner = ViewBindings.findChildViewById(rootView, id);
      if (btLandLineSpinner == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout fails here with ClassCastException, once the spinner and
      // button have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      return new ActivityBtlandlineBinding((DrawerLayout) rootView, btLandLineSpinner, btnConfirm,
          drawerLayout, etMobileNumber);
    }
    // id names the lookup that failed, for example R.id.et_mobile_number when the edit text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
