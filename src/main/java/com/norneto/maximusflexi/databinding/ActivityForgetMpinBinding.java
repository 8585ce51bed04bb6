/*
 * Inflates or wraps the activity_forget_mpin layout and exposes its drawer root, a confirm button
 * and three EditText fields as final fields. bind checks each required child in a fixed order and
 * stops at the first one missing. The inflate overloads inflate without attaching and then call
 * bind.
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

public final class ActivityForgetMpinBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every field here refers to a view inside the single tree under rootView, so all of them stay
   * valid only as long as that tree is in use.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etMpin;

  private ActivityForgetMpinBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etCardNumber, @NonNull EditText etDate,
      @NonNull EditText etMpin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etCardNumber = etCardNumber;
    this.etDate = etDate;
    this.etMpin = etMpin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand lets parent supply layout params even when
    // the caller does not want the view attached.
    View root = inflater.inflate(R.layout.activity_forget_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetMpinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the view that was not found. For
    // example, if et_date is missing, btn_confirm and et_card_number have already passed, and id
    // equals R.id.et_date at the throw.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast falls after the btn_confirm check, so a missing button is reported before a wrong
      // root type is.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_card_number;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_mpin;
      EditText etMpin = ViewBindings.findChildViewById(rootView, id);
      if (etMpin == null) {
        break missingId;
      }

      return new ActivityForgetMpinBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etCardNumber, etDate, etMpin);
    }
    // getResourceName expands the failing ID into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
