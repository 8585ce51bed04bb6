/*
 * Binds a layout with a DrawerLayout root that holds two input fields, a confirm button, a back
 * image, a list and a title, and keeps each one as a final public field. Both inflate overloads
 * end in bind, which finds every required child by ID and passes them to the private constructor.
 * If any child is absent, construction stops with an exception. The object stores only these view
 * references.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityWaterBillPaymentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Refers to the same view as rootView, because bind reuses the cast root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etCustomerId;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ListView lvRecentDrukBill;

  @NonNull
  public final TextView tvTitle;

  private ActivityWaterBillPaymentBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etCustomerId,
      @NonNull EditText etCustomerName, @NonNull ImageView ivGoBack,
      @NonNull ListView lvRecentDrukBill, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etCustomerId = etCustomerId;
    this.etCustomerName = etCustomerName;
    this.ivGoBack = ivGoBack;
    this.lvRecentDrukBill = lvRecentDrukBill;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to place getRoot() in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done afterwards by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_water_bill_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterBillPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code, with id left at
    // the ID of the view that could not be found.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Cast without a check: a root that is not a DrawerLayout fails here with ClassCastException
      // before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.lv_recent_druk_bill;
      ListView lvRecentDrukBill = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentDrukBill == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWaterBillPaymentBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etCustomerId, etCustomerName, ivGoBack, lvRecentDrukBill, tvTitle);
    }
    // Example: if et_customer_name is absent while btn_confirm and et_customer_id were found, id
    // holds R.id.et_customer_name and that resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
