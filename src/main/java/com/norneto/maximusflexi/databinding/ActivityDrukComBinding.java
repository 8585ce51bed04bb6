/*
 * Binds the views of the activity_druk_com layout to typed fields on a DrawerLayout root. A caller
 * creates the binding through inflate or bind, reads the public fields to fill or read the form,
 * and uses getRoot as the screen content. The two inflate overloads only produce a view tree. bind
 * does all the checking: it resolves each required child in turn and stops at the first one that
 * is absent. No partially filled binding is ever returned.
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

public final class ActivityDrukComBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same reference as rootView; the root view doubles as the drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Spinner drunkComSpinner;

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
   * Private, so the all-non-null guarantee of the fields rests on bind being the only caller.
   */
  private ActivityDrukComBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull Spinner drunkComSpinner,
      @NonNull EditText etAmount, @NonNull EditText etCustomerId, @NonNull EditText etCustomerName,
      @NonNull LinearLayout llNoTransaction, @NonNull LinearLayout llTransaction,
      @NonNull ListView lvRecentDrukBill) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.drunkComSpinner = drunkComSpinner;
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
  public static ActivityDrukComBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits a root handed straight to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrukComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, while parent still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_druk_com, parent, false);
    if (attachToParent) {
      // Attaching after inflation is equivalent to letting the inflater attach, but the returned
      // value stays the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrukComBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    // Exiting this block with break skips the constructor and falls through to the error path.
    // Reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Runs only if btn_confirm was found. If btn_confirm is missing, the missing-view error is
      // thrown even when the root is not a DrawerLayout, because this cast is never reached.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drunk_com_spinner;
      Spinner drunkComSpinner = ViewBindings.findChildViewById(rootView, id);
      if (drunkComSpinner == null) {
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

      // Last lookup. If only lv_recent_druk_bill is absent, id still holds
      // R.id.lv_recent_druk_bill when the block is left, and that name appears in the message.
      id = R.id.lv_recent_druk_bill;
      ListView lvRecentDrukBill = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentDrukBill == null) {
        break missingId;
      }

      return new ActivityDrukComBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          drunkComSpinner, etAmount, etCustomerId, etCustomerName, llNoTransaction, llTransaction,
          lvRecentDrukBill);
    }
    // getResourceName turns the int id back into text, e.g. com.norneto.maximusflexi:id/et_amount. For
    // an id unknown to these resources it throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
