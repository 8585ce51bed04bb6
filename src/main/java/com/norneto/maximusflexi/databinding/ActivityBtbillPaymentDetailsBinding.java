/*
 * Gives typed access to the bill payment details screen: a confirm button, a select-all CheckBox
 * and a ListView of bills under a DrawerLayout root. Callers inflate the layout or bind an
 * existing tree; bind returns a complete instance or throws, so no field is null on a returned
 * object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityBtbillPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvSelectBillDetails;

  private ActivityBtbillPaymentDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbSelectAll, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView lvSelectBillDetails) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbSelectAll = cbSelectAll;
    this.drawerLayout = drawerLayout;
    this.lvSelectBillDetails = lvSelectBillDetails;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtbillPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtbillPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_btbill_payment_details, parent, false);
    // attachToParent true with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtbillPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup breaks out of this block the code after
    // it reports exactly the view that was searched for last.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // The drawer comes from casting the root, so it is the same object as rootView; a root that
      // is not a DrawerLayout throws ClassCastException here, after the button and checkbox
      // lookups have already succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_select_bill_details;
      ListView lvSelectBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectBillDetails == null) {
        break missingId;
      }

      return new ActivityBtbillPaymentDetailsBinding((DrawerLayout) rootView, btnConfirm, cbSelectAll, drawerLayout, lvSelectBillDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
