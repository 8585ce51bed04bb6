/*
 * Gives typed access to the views of the activity_credit_and_payment layout, whose root is
 * expected to be a DrawerLayout. Both inflate overloads end in bind, and bind can also be called
 * directly with a root that is already inflated. bind fetches the six required children by id in a
 * fixed order. It constructs the binding only if every one is found; otherwise it throws, naming
 * the first absent id.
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

public final class ActivityCreditAndPaymentBinding implements ViewBinding {
  /**
   * Refers to the same object as drawerLayout; getRoot is the only way out for this reference.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Spinner creditPaymentSpinner;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etLoanAccountNumber;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final ListView lvRecentBpcBill;

  private ActivityCreditAndPaymentBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull Spinner creditPaymentSpinner, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etLoanAccountNumber, @NonNull LinearLayout llNoTransaction,
      @NonNull LinearLayout llTransaction, @NonNull ListView lvRecentBpcBill) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.creditPaymentSpinner = creditPaymentSpinner;
    this.drawerLayout = drawerLayout;
    this.etLoanAccountNumber = etLoanAccountNumber;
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
  public static ActivityCreditAndPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditAndPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_credit_and_payment, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditAndPaymentBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are absent
      // only the earliest, such as btn_confirm, is reported.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.credit_payment_spinner;
      Spinner creditPaymentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (creditPaymentSpinner == null) {
        break missingId;
      }

      // The root serves as the drawer itself; a root of another type throws ClassCastException
      // here instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_loan_account_number;
      EditText etLoanAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAccountNumber == null) {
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

      return new ActivityCreditAndPaymentBinding((DrawerLayout) rootView, btnConfirm,
          creditPaymentSpinner, drawerLayout, etLoanAccountNumber, llNoTransaction, llTransaction,
          lvRecentBpcBill);
    }
    // Reached only by a break. If btn_confirm exists but credit_payment_spinner does not, id still
    // holds R.id.credit_payment_spinner, and getResourceName turns it into its package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
