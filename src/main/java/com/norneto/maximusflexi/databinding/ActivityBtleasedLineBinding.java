/*
 * Wraps the activity_btleased_line layout in one object with typed references to its drawer root,
 * spinner, confirm button, number field, two linear layouts and list. inflate builds the view tree
 * and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * six children by id in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws, naming the first absent id. The root has to be a DrawerLayout, and
 * drawerLayout and getRoot() return that same object.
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

public final class ActivityBtleasedLineBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner btLeasedLineSppinner;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final ListView lvRecentBpcBill;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private ActivityBtleasedLineBinding(@NonNull DrawerLayout rootView,
      @NonNull Spinner btLeasedLineSppinner, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etMobileNumber,
      @NonNull LinearLayout llNoTransaction, @NonNull LinearLayout llTransaction,
      @NonNull ListView lvRecentBpcBill) {
    this.rootView = rootView;
    this.btLeasedLineSppinner = btLeasedLineSppinner;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etMobileNumber = etMobileNumber;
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
  public static ActivityBtleasedLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtleasedLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can derive the root's layout params from it, but the literal
    // false means it never attaches here; the addView below does that instead.
    View root = inflater.inflate(R.layout.activity_btleased_line, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException, so
      // callers must give a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtleasedLineBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_leased_line_sppinner;
      Spinner btLeasedLineSppinner = ViewBindings.findChildViewById(rootView, id);
      if (btLeasedLineSppinner == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout root is not a DrawerLayout. It runs
      // only after the spinner and button lookups, so a missing spinner or button is reported
      // first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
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

      // rootView is cast again for the private root field, so drawerLayout and getRoot() hand out
      // one object.
      return new ActivityBtleasedLineBinding((DrawerLayout) rootView, btLeasedLineSppinner,
          btnConfirm, drawerLayout, etMobileNumber, llNoTransaction, llTransaction,
          lvRecentBpcBill);
    }
    // Names the first checked id that was absent, e.g. "Missing required view with ID:
    // com.norneto.maximusflexi:id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
