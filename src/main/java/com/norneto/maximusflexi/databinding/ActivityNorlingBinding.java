/*
 * Provides typed handles on the activity_norling layout, all under a DrawerLayout root. The views
 * are a confirm button, three text inputs, a spinner, a list for recent transactions and two
 * LinearLayout containers. Both inflate overloads feed into bind, which resolves the children one
 * at a time in a fixed order. On the first absent id it jumps to a shared error path; otherwise it
 * passes every view to the private constructor. The class only holds final references and sets no
 * adapters or values on any of them.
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

public final class ActivityNorlingBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Refers to the same DrawerLayout as rootView. It is public, while rootView is private and
   * returned only by getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCustomerId;

  @NonNull
  public final EditText etCustomerName;

  /**
   * Paired with llTransaction. Both are bound unconditionally, and this class sets no visibility
   * on either.
   */
  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final ListView lvRecentTransaction;

  @NonNull
  public final Spinner norlingSpinner;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityNorlingBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etCustomerId, @NonNull EditText etCustomerName,
      @NonNull LinearLayout llNoTransaction, @NonNull LinearLayout llTransaction,
      @NonNull ListView lvRecentTransaction, @NonNull Spinner norlingSpinner) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etCustomerId = etCustomerId;
    this.etCustomerName = etCustomerName;
    this.llNoTransaction = llNoTransaction;
    this.llTransaction = llTransaction;
    this.lvRecentTransaction = lvRecentTransaction;
    this.norlingSpinner = norlingSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNorlingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attach false, so parent only supplies layout parameters. addView follows
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityNorlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_norling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNorlingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven id lookups run in field order. The first null breaks out with id still set to that
    // view's id, so the views after it are never looked up.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Root cast instead of a lookup; a root of another type throws ClassCastException here,
      // before the remaining lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.lv_recent_transaction;
      ListView lvRecentTransaction = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentTransaction == null) {
        break missingId;
      }

      id = R.id.norling_spinner;
      Spinner norlingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (norlingSpinner == null) {
        break missingId;
      }

      return new ActivityNorlingBinding((DrawerLayout) rootView, btnConfirm, drawerLayout, etAmount,
          etCustomerId, etCustomerName, llNoTransaction, llTransaction, lvRecentTransaction,
          norlingSpinner);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
