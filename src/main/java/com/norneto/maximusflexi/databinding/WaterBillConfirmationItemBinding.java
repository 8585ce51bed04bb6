/*
 * Binds one row of the water_bill_confirmation_item layout: text views for the bill month, the
 * sewer charges and the water charges under a LinearLayout root. Callers obtain a binding from
 * inflate or bind, then write values into the three final text fields. bind checks the children in
 * declaration order and throws NullPointerException naming the first absent one, so an incomplete
 * layout fails when binding rather than later when a field is used.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class WaterBillConfirmationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBillMonth;

  @NonNull
  public final TextView tvSewerCharges;

  @NonNull
  public final TextView tvWaterCharges;

  /**
   * Private, so a binding cannot be built with null views; bind is the only caller.
   */
  private WaterBillConfirmationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBillMonth, @NonNull TextView tvSewerCharges,
      @NonNull TextView tvWaterCharges) {
    this.rootView = rootView;
    this.tvBillMonth = tvBillMonth;
    this.tvSewerCharges = tvSewerCharges;
    this.tvWaterCharges = tvWaterCharges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterBillConfirmationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterBillConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is measured against parent's layout parameters without being added to it. Adding it
    // is left to attachToParent, which must not be true with a null parent.
    View root = inflater.inflate(R.layout.water_bill_confirmation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterBillConfirmationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: with both tv_bill_month and tv_water_charges
      // absent, the error names tv_bill_month.
      id = R.id.tv_bill_month;
      TextView tvBillMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBillMonth == null) {
        break missingId;
      }

      id = R.id.tv_sewer_charges;
      TextView tvSewerCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvSewerCharges == null) {
        break missingId;
      }

      id = R.id.tv_water_charges;
      TextView tvWaterCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterCharges == null) {
        break missingId;
      }

      return new WaterBillConfirmationItemBinding((LinearLayout) rootView, tvBillMonth,
          tvSewerCharges, tvWaterCharges);
    }
    // For example, if tv_sewer_charges is missing, id still holds R.id.tv_sewer_charges after the
    // break, and getResourceName turns it into a package-qualified name such as one ending in
    // id/tv_sewer_charges.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
