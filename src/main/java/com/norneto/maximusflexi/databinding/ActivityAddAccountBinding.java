/*
 * Gives typed access to the add-account screen's submit button and account-number field. Callers
 * inflate the layout, which passes the new tree to bind, or call bind on an existing tree. bind
 * finds each required child before the private constructor stores it, so no built instance holds a
 * null view.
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

public final class ActivityAddAccountBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand below, so bind gets the layout's own root
    // rather than the parent; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  private ActivityAddAccountBinding(@NonNull DrawerLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAccountNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccountNumber = etAccountNumber;
  }

  @NonNull
  public static ActivityAddAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      return new ActivityAddAccountBinding((DrawerLayout) rootView, btnSubmit, etAccountNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
