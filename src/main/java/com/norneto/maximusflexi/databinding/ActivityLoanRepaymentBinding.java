/*
 * Wraps the loan repayment layout, whose root is a DrawerLayout, and hands out typed references to
 * its spinner, text field, two linear layouts, recycler view and button. Callers go through either
 * inflate overload, which inflates the layout and passes the root to bind, or call bind on a view
 * inflated elsewhere. bind resolves each view by id before the private constructor runs, so an
 * instance exists only once every field has a view.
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

public final class ActivityLoanRepaymentBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; kept private and exposed through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner accountNumber;

  /**
   * Not found by id: bind fills it with the cast root, so it is the root view itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etLoanaccountNumber;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final RecyclerView lvRecentTrns;

  @NonNull
  public final Button submitbtn;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityLoanRepaymentBinding(@NonNull DrawerLayout rootView, @NonNull Spinner accountNumber,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etLoanaccountNumber,
      @NonNull LinearLayout llNoTransaction, @NonNull LinearLayout llTransaction,
      @NonNull RecyclerView lvRecentTrns, @NonNull Button submitbtn) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.drawerLayout = drawerLayout;
    this.etLoanaccountNumber = etLoanaccountNumber;
    this.llNoTransaction = llNoTransaction;
    this.llTransaction = llTransaction;
    this.lvRecentTrns = lvRecentTrns;
    this.submitbtn = submitbtn;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so a given parent only supplies layout params; when attachToParent
    // is true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_loan_repayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanRepaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one id is reported: a
    // layout lacking both et_loanaccount_number and submitbtn reports et_loanaccount_number.
    missingId: {
      id = R.id.account_number;
      Spinner accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      // The cast follows the first lookup, so a root that is not a DrawerLayout throws
      // ClassCastException only when account_number was found; otherwise the missing-view error
      // comes first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_loanaccount_number;
      EditText etLoanaccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLoanaccountNumber == null) {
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

      id = R.id.lv_recent_trns;
      RecyclerView lvRecentTrns = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentTrns == null) {
        break missingId;
      }

      id = R.id.submitbtn;
      Button submitbtn = ViewBindings.findChildViewById(rootView, id);
      if (submitbtn == null) {
        break missingId;
      }

      return new ActivityLoanRepaymentBinding((DrawerLayout) rootView, accountNumber, drawerLayout,
          etLoanaccountNumber, llNoTransaction, llTransaction, lvRecentTrns, submitbtn);
    }
    // Reached only by a break; getResourceName turns the int id into a full name such as
    // com.norneto.maximusflexi:id/submitbtn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
