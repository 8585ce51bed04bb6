/*
 * Holds typed references to the views of the activity_b__ngul layout. The layout has a spinner, an
 * amount field, a mobile number field, a confirm button, a contact image and a DrawerLayout root.
 * inflate builds the layout and passes its root to bind, and bind can also be called directly on a
 * view tree that already exists. bind looks up every child by id and throws a NullPointerException
 * naming the first id it cannot find, so any binding it returns has every field set.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityBNgulBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner bNgulSpinner;

  @NonNull
  public final Button btnConfirm;

  /**
   * This is the same object as rootView, because bind casts the root to fill both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ImageView ivContactOpen;

  private ActivityBNgulBinding(@NonNull DrawerLayout rootView, @NonNull Spinner bNgulSpinner,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etMobileNumber, @NonNull ImageView ivContactOpen) {
    this.rootView = rootView;
    this.bNgulSpinner = bNgulSpinner;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.ivContactOpen = ivContactOpen;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBNgulBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBNgulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a given parent only supplies layout params.
    // If it were told to attach, inflate would return the parent instead of the layout's own root,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_b__ngul, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBNgulBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.b_ngul_spinner;
      Spinner bNgulSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bNgulSpinner == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // No lookup is needed here because the root is the drawer. A root of any other type fails at
      // this cast with a ClassCastException, not with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.iv_contact_open;
      ImageView ivContactOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivContactOpen == null) {
        break missingId;
      }

      return new ActivityBNgulBinding((DrawerLayout) rootView, bNgulSpinner, btnConfirm,
          drawerLayout, etAmount, etMobileNumber, ivContactOpen);
    }
    // id still holds the first lookup that failed, so only that view is named, for example
    // "com.norneto.maximusflexi:id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
