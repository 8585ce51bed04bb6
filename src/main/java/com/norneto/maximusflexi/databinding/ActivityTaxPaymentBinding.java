/*
 * Gives typed access to the views of the activity_tax_payment layout: a DrawerLayout root with a
 * confirm button, a voucher-number field and a spinner. inflate builds the tree and delegates to
 * bind. bind resolves the children in a fixed order and either returns a fully populated binding
 * or throws for the first id it cannot find.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityTaxPaymentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etVoucherNumber;

  @NonNull
  public final Spinner taxPaymentSpinner;

  private ActivityTaxPaymentBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etVoucherNumber,
      @NonNull Spinner taxPaymentSpinner) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etVoucherNumber = etVoucherNumber;
    this.taxPaymentSpinner = taxPaymentSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params, so the caller is responsible
    // for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root, which bind
    // requires. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_tax_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxPaymentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is the drawer, so this is a cast rather than a lookup, and it throws
      // ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_voucher_number;
      EditText etVoucherNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVoucherNumber == null) {
        break missingId;
      }

      id = R.id.tax_payment_spinner;
      Spinner taxPaymentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentSpinner == null) {
        break missingId;
      }

      return new ActivityTaxPaymentBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etVoucherNumber, taxPaymentSpinner);
    }
    // id still holds the last id that was tried, which is the one that was missing, and
    // getResourceName turns it into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
