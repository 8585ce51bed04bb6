/*
 * Binds the statement screen layout, a DrawerLayout root holding an account spinner, from and to
 * date fields, a confirm button and a disclaimer text, to typed non-null fields. Either inflate
 * overload creates the view tree and hands it to bind, and bind can also be called directly on an
 * existing root. bind checks the five child IDs in declaration order and throws
 * NullPointerException naming the first absent one. The drawer field is the root view itself, so
 * it is never looked up by ID.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityStatementBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner accStatementSpinner;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final TextView tvDisclaimer;

  private ActivityStatementBinding(@NonNull DrawerLayout rootView,
      @NonNull Spinner accStatementSpinner, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etFromDate, @NonNull EditText etToDate,
      @NonNull TextView tvDisclaimer) {
    this.rootView = rootView;
    this.accStatementSpinner = accStatementSpinner;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.tvDisclaimer = tvDisclaimer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places the root,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root returned here is the layout
    // root and not the parent. A non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_statement, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatementBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.acc_statement_spinner;
      Spinner accStatementSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accStatementSpinner == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Taking the root as the drawer skips both lookup and null check. If the layout root is not
      // a DrawerLayout, this throws ClassCastException rather than reporting a missing ID.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_from_date;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.et_to_date;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. etFromDate and etToDate share a type,
      // so swapping them would still compile but would bind each field to the other view.
      return new ActivityStatementBinding((DrawerLayout) rootView, accStatementSpinner, btnConfirm,
          drawerLayout, etFromDate, etToDate, tvDisclaimer);
    }
    // For example, if et_to_date and tv_disclaimer are both absent, id was last set to et_to_date,
    // so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
