/*
 * Holds the views of the loan payment detail form: a DrawerLayout root, a confirm Button, two
 * EditTexts, two LinearLayouts, four Spinners and a TextView. Every instance comes from bind. The
 * inflate overloads build the view tree and hand its root to bind, which returns only when all ten
 * children are found and otherwise throws, naming the first missing id. The root reference lives
 * in two fields, rootView for getRoot and the public drawerLayout.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityLoanPaymentDetailBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etLoanAccount;

  @NonNull
  public final LinearLayout llSpCustomerId;

  @NonNull
  public final LinearLayout llSpLoanAccount;

  @NonNull
  public final Spinner loanPaymentAccSpinner;

  @NonNull
  public final Spinner spCustomerId;

  @NonNull
  public final Spinner spLoanAccount;

  @NonNull
  public final Spinner spLoanPaymentType;

  @NonNull
  public final TextView tvLoanAccount;

  private ActivityLoanPaymentDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etLoanAccount, @NonNull LinearLayout llSpCustomerId,
      @NonNull LinearLayout llSpLoanAccount, @NonNull Spinner loanPaymentAccSpinner,
      @NonNull Spinner spCustomerId, @NonNull Spinner spLoanAccount,
      @NonNull Spinner spLoanPaymentType, @NonNull TextView tvLoanAccount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etLoanAccount = etLoanAccount;
    this.llSpCustomerId = llSpCustomerId;
    this.llSpLoanAccount = llSpLoanAccount;
    this.loanPaymentAccSpinner = loanPaymentAccSpinner;
    this.spCustomerId = spCustomerId;
    this.spLoanAccount = spLoanAccount;
    this.spLoanPaymentType = spLoanPaymentType;
    this.tvLoanAccount = tvLoanAccount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attachment is done by addView below, so the inflater
    // always returns the layout's own root rather than the parent, and bind receives the
    // DrawerLayout it casts.
    View root = inflater.inflate(R.layout.activity_loan_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanPaymentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast is unchecked: a root of another type throws ClassCastException here, but only
      // once btn_confirm has been found, since that lookup runs first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Each lookup reassigns id before searching, so the first missing view in this order is the
      // one reported; with et_amount present and et_loan_account absent, id equals
      // R.id.et_loan_account when control leaves the block.
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_loan_account;
      EditText etLoanAccount = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAccount == null) {
        break missingId;
      }

      // Every lookup searches from the root, not from a view found earlier, so these layouts are
      // stored for callers but never used as search scopes for the spinners after them.
      id = R.id.ll_sp_customer_id;
      LinearLayout llSpCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (llSpCustomerId == null) {
        break missingId;
      }

      id = R.id.ll_sp_loan_account;
      LinearLayout llSpLoanAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSpLoanAccount == null) {
        break missingId;
      }

      id = R.id.loan_payment_acc_spinner;
      Spinner loanPaymentAccSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loanPaymentAccSpinner == null) {
        break missingId;
      }

      id = R.id.sp_customer_id;
      Spinner spCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (spCustomerId == null) {
        break missingId;
      }

      id = R.id.sp_loan_account;
      Spinner spLoanAccount = ViewBindings.findChildViewById(rootView, id);
      if (spLoanAccount == null) {
        break missingId;
      }

      id = R.id.sp_loan_payment_type;
      Spinner spLoanPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spLoanPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_loan_account;
      TextView tvLoanAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAccount == null) {
        break missingId;
      }

      return new ActivityLoanPaymentDetailBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etAmount, etLoanAccount, llSpCustomerId, llSpLoanAccount, loanPaymentAccSpinner,
          spCustomerId, spLoanAccount, spLoanPaymentType, tvLoanAccount);
    }
    // Views found before the miss are discarded. The message names the single absent id, for
    // example "com.norneto.maximusflexi:id/sp_loan_payment_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
