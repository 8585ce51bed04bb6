/*
 * Connects the activity_emtv layout to typed fields: a button, a Spinner, three EditTexts, two
 * LinearLayouts and a ListView, with a DrawerLayout root. inflate creates the tree and forwards
 * its root to bind, which looks up the eight child views by id in a fixed order. The first absent
 * view ends the binding with a NullPointerException naming it. getRoot and the public drawerLayout
 * field return the same root object.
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

public final class ActivityEmtvBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Filled from the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Spinner emTvSpinner;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCustomerId;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final ListView lvRecentDrukBill;

  /**
   * bind is the only caller, and it calls this only after all eight views are found.
   */
  private ActivityEmtvBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull Spinner emTvSpinner,
      @NonNull EditText etAmount, @NonNull EditText etCustomerId, @NonNull EditText etCustomerName,
      @NonNull LinearLayout llNoTransaction, @NonNull LinearLayout llTransaction,
      @NonNull ListView lvRecentDrukBill) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.emTvSpinner = emTvSpinner;
    this.etAmount = etAmount;
    this.etCustomerId = etCustomerId;
    this.etCustomerName = etCustomerName;
    this.llNoTransaction = llNoTransaction;
    this.llTransaction = llTransaction;
    this.lvRecentDrukBill = lvRecentDrukBill;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmtvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater, so the returned
    // view is the layout's root and bind can search it. addView then attaches it, which needs
    // parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emtv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmtvBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Breaking from this block on any null lookup bypasses the return and reaches the throw.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a DrawerLayout. By then btn_confirm has
      // already been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.em_tv_spinner;
      // As with each lookup, a view with this id of a different type fails with ClassCastException
      // at this assignment instead of yielding null.
      Spinner emTvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (emTvSpinner == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_customer_id;
      EditText etCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerId == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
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

      id = R.id.lv_recent_druk_bill;
      ListView lvRecentDrukBill = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentDrukBill == null) {
        break missingId;
      }

      return new ActivityEmtvBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          emTvSpinner, etAmount, etCustomerId, etCustomerName, llNoTransaction, llTransaction,
          lvRecentDrukBill);
    }
    // id is left at the lookup that failed. For a tree lacking only lv_recent_druk_bill, all seven
    // earlier views are found and the message ends with package:id/lv_recent_druk_bill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
