/*
 * Exposes the views of the activity_display_loan_detail layout as typed fields. These are a
 * DrawerLayout root, a title TextView, and fifteen TextViews for the loan's amounts, rates, dates
 * and overdue figures. The inflate methods build the tree from the layout and pass its root to
 * bind; bind is also the entry point for a tree inflated elsewhere. bind casts the root to
 * DrawerLayout, then resolves sixteen child ids one after another. It hands them to the private
 * constructor, which only stores them. If any lookup fails, no binding is made and a
 * NullPointerException names the id that was not found. A caller therefore never receives a partly
 * filled binding.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityDisplayLoanDetailBinding implements ViewBinding {
  /**
   * Same object as drawerLayout. The two are kept apart only because getRoot is declared by
   * ViewBinding while drawerLayout is a public field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Field names come from the layout ids in camel case. For example, tv_over_due_day becomes
   * tvOverDueDay, and title keeps its name.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAmountFinanced;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvExpectedInterest;

  @NonNull
  public final TextView tvInterestOutstanding;

  @NonNull
  public final TextView tvInterestOverdue;

  @NonNull
  public final TextView tvInterestRate;

  @NonNull
  public final TextView tvLoanDisbursement;

  @NonNull
  public final TextView tvLoanNumber;

  @NonNull
  public final TextView tvMaturityDate;

  @NonNull
  public final TextView tvOverDueDay;

  @NonNull
  public final TextView tvPenaltyAmount;

  @NonNull
  public final TextView tvPrincipalOutstanding;

  @NonNull
  public final TextView tvPrincipalOverdue;

  @NonNull
  public final TextView tvTotalOutstanding;

  @NonNull
  public final TextView tvTotalOverdueAmount;

  /**
   * Private, so instances come only from bind. Argument order must match the call in bind, since
   * every parameter after title shares the TextView type and a swap would still compile.
   */
  private ActivityDisplayLoanDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView title,
      @NonNull TextView tvAmountFinanced, @NonNull TextView tvEmiAmount,
      @NonNull TextView tvExpectedInterest, @NonNull TextView tvInterestOutstanding,
      @NonNull TextView tvInterestOverdue, @NonNull TextView tvInterestRate,
      @NonNull TextView tvLoanDisbursement, @NonNull TextView tvLoanNumber,
      @NonNull TextView tvMaturityDate, @NonNull TextView tvOverDueDay,
      @NonNull TextView tvPenaltyAmount, @NonNull TextView tvPrincipalOutstanding,
      @NonNull TextView tvPrincipalOverdue, @NonNull TextView tvTotalOutstanding,
      @NonNull TextView tvTotalOverdueAmount) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.title = title;
    this.tvAmountFinanced = tvAmountFinanced;
    this.tvEmiAmount = tvEmiAmount;
    this.tvExpectedInterest = tvExpectedInterest;
    this.tvInterestOutstanding = tvInterestOutstanding;
    this.tvInterestOverdue = tvInterestOverdue;
    this.tvInterestRate = tvInterestRate;
    this.tvLoanDisbursement = tvLoanDisbursement;
    this.tvLoanNumber = tvLoanNumber;
    this.tvMaturityDate = tvMaturityDate;
    this.tvOverDueDay = tvOverDueDay;
    this.tvPenaltyAmount = tvPenaltyAmount;
    this.tvPrincipalOutstanding = tvPrincipalOutstanding;
    this.tvPrincipalOverdue = tvPrincipalOverdue;
    this.tvTotalOutstanding = tvTotalOutstanding;
    this.tvTotalOverdueAmount = tvTotalOverdueAmount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayLoanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Adding to parent happens in the branch below, only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_display_loan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayLoanDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // ViewBindings.findChildViewById looks among the root's descendants, so a view whose id is
      // title only on the root would not count.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_amount_financed;
      TextView tvAmountFinanced = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFinanced == null) {
        break missingId;
      }

      id = R.id.tv_emi_amount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tv_expected_interest;
      TextView tvExpectedInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedInterest == null) {
        break missingId;
      }

      id = R.id.tv_interest_outstanding;
      TextView tvInterestOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_interest_overdue;
      TextView tvInterestOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestOverdue == null) {
        break missingId;
      }

      id = R.id.tv_interest_rate;
      TextView tvInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_loan_disbursement;
      TextView tvLoanDisbursement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanDisbursement == null) {
        break missingId;
      }

      id = R.id.tv_loan_number;
      TextView tvLoanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanNumber == null) {
        break missingId;
      }

      id = R.id.tv_maturity_date;
      TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityDate == null) {
        break missingId;
      }

      // Each step first stores the id it is about to search for. That way, if the search comes
      // back null, the break leaves that exact id behind for the message.
      id = R.id.tv_over_due_day;
      TextView tvOverDueDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDueDay == null) {
        break missingId;
      }

      id = R.id.tv_penalty_amount;
      TextView tvPenaltyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyAmount == null) {
        break missingId;
      }

      id = R.id.tv_principal_outstanding;
      TextView tvPrincipalOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipalOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_principal_overdue;
      TextView tvPrincipalOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipalOverdue == null) {
        break missingId;
      }

      id = R.id.tv_total_outstanding;
      TextView tvTotalOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOutstanding == null) {
        break missingId;
      }

      // Last of the sixteen lookups; reaching the return below means every one found a view.
      id = R.id.tv_total_overdue_amount;
      TextView tvTotalOverdueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOverdueAmount == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as drawerLayout.
      return new ActivityDisplayLoanDetailBinding((DrawerLayout) rootView, drawerLayout, title,
          tvAmountFinanced, tvEmiAmount, tvExpectedInterest, tvInterestOutstanding,
          tvInterestOverdue, tvInterestRate, tvLoanDisbursement, tvLoanNumber, tvMaturityDate,
          tvOverDueDay, tvPenaltyAmount, tvPrincipalOutstanding, tvPrincipalOverdue,
          tvTotalOutstanding, tvTotalOverdueAmount);
    }
    // Example: if tv_interest_rate is missing, the lookups for title through tv_interest_overdue
    // succeed first, and id still equals R.id.tv_interest_rate. The message then names that entry
    // in the form package:id/tv_interest_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
