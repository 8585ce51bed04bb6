/*
 * Connects the activity_electricity layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up six required child views by id and stops at the first
 * one that is absent. The root must be a DrawerLayout, and it is kept both as rootView, returned
 * by getRoot, and as the public drawerLayout field. Every field is final, so one binding stays
 * tied to one view tree.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityElectricityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Refers to the same DrawerLayout object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Spinner electricitySpinner;

  @NonNull
  public final EditText etConsumerNumber;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final ListView lvRecentBpcBill;

  /**
   * Reached only from bind, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private ActivityElectricityBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull Spinner electricitySpinner,
      @NonNull EditText etConsumerNumber, @NonNull LinearLayout llNoTransaction,
      @NonNull LinearLayout llTransaction, @NonNull ListView lvRecentBpcBill) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.electricitySpinner = electricitySpinner;
    this.etConsumerNumber = etConsumerNumber;
    this.llNoTransaction = llNoTransaction;
    this.llTransaction = llTransaction;
    this.lvRecentBpcBill = lvRecentBpcBill;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to addView below, so bind always gets the layout's own root. Calling with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_electricity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw at its
    // end.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Casts the root to DrawerLayout. A root of any other type throws ClassCastException here,
      // after btn_confirm has already been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.electricity_spinner;
      Spinner electricitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (electricitySpinner == null) {
        break missingId;
      }

      id = R.id.et_consumer_number;
      EditText etConsumerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerNumber == null) {
        break missingId;
      }

      id = R.id.ll_no_transaction;
      LinearLayout llNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llNoTransaction == null) {
        break missingId;
      }

      id = R.id.ll_transaction;
      LinearLayout llTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llTransaction == null) {
        break missingId;
      }

      id = R.id.lv_recent_bpc_bill;
      ListView lvRecentBpcBill = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentBpcBill == null) {
        break missingId;
      }

      return new ActivityElectricityBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          electricitySpinner, etConsumerNumber, llNoTransaction, llTransaction,
          lvRecentBpcBill);
    }
    // Reached only after a break, so id is the first id in lookup order that was missing. If
    // btn_confirm is found but electricity_spinner is not, the message ends with a name of the
    // form package:id/electricity_spinner, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
