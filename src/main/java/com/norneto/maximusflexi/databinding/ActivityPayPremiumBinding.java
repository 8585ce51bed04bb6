/*
 * Binds the activity_pay_premium layout, whose root is a DrawerLayout, to typed fields for a
 * Spinner, an EditText, two LinearLayouts, a RecyclerView and a Button. Both inflate overloads
 * funnel into bind. bind resolves the six child ids in a fixed order and throws
 * NullPointerException naming the first one it cannot find. The drawerLayout field is not looked
 * up: it is the root view itself, so it and rootView refer to the same object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityPayPremiumBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner accountNumber;

  /**
   * Same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etPolicyNumber;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final RecyclerView rvRecentBpcBill;

  @NonNull
  public final Button submitbtn;

  private ActivityPayPremiumBinding(@NonNull DrawerLayout rootView,
      @NonNull Spinner accountNumber, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etPolicyNumber, @NonNull LinearLayout llNoTransaction,
      @NonNull LinearLayout llTransaction, @NonNull RecyclerView rvRecentBpcBill,
      @NonNull Button submitbtn) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.drawerLayout = drawerLayout;
    this.etPolicyNumber = etPolicyNumber;
    this.llNoTransaction = llNoTransaction;
    this.llTransaction = llTransaction;
    this.rvRecentBpcBill = rvRecentBpcBill;
    this.submitbtn = submitbtn;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root for bind; a parent,
    // if given, still shapes its layout params. attachToParent true with a null parent would reach
    // parent.addView on null, so it requires a parent.
    View root = inflater.inflate(R.layout.activity_pay_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.account_number;
      Spinner accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the given view, so the root cannot be
      // found by id and is cast instead. Because this cast sits after the first lookup, a root
      // that is not a DrawerLayout throws ClassCastException before the remaining ids are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_policy_number;
      EditText etPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyNumber == null) {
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

      id = R.id.rv_recent_bpc_bill;
      RecyclerView rvRecentBpcBill = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentBpcBill == null) {
        break missingId;
      }

      id = R.id.submitbtn;
      Button submitbtn = ViewBindings.findChildViewById(rootView, id);
      if (submitbtn == null) {
        break missingId;
      }

      // Casts rootView again for the private root field; this cast and the earlier one either both
      // succeed or the earlier one has already thrown.
      return new ActivityPayPremiumBinding((DrawerLayout) rootView, accountNumber, drawerLayout,
          etPolicyNumber, llNoTransaction, llTransaction, rvRecentBpcBill, submitbtn);
    }
    // For example, with every view present except submitbtn, five checks pass, id holds
    // R.id.submitbtn, and getResourceName turns it into a name ending in id/submitbtn for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
