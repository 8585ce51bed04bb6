/*
 * Gives typed access to the ministatement_detail_list_item layout: four text views for amount,
 * date, debit/credit marker and transaction type under a LinearLayout root. Either inflate
 * overload builds one instance of the layout and hands it to bind. bind resolves all four children
 * once and stores them in final fields. Each inflated copy therefore gets its own binding whose
 * fields point only into that copy, and filling the text is left to the caller.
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

public final class MinistatementDetailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMiniStatementAmount;

  @NonNull
  public final TextView tvMiniStatementDate;

  @NonNull
  public final TextView tvMiniStatementDebitCredit;

  @NonNull
  public final TextView tvMiniStatementTransactionType;

  @NonNull
  public static MinistatementDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, so any layout
    // dimensions declared on the root element are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinistatementDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies the container's layout params to the root without
    // attaching it. Callers that attach later themselves should pass false.
    View root = inflater.inflate(R.layout.ministatement_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is private, so only bind can create instances, and bind checks all four views
   * before calling it.
   */
  private MinistatementDetailListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMiniStatementAmount, @NonNull TextView tvMiniStatementDate,
      @NonNull TextView tvMiniStatementDebitCredit,
      @NonNull TextView tvMiniStatementTransactionType) {
    this.rootView = rootView;
    this.tvMiniStatementAmount = tvMiniStatementAmount;
    this.tvMiniStatementDate = tvMiniStatementDate;
    this.tvMiniStatementDebitCredit = tvMiniStatementDebitCredit;
    this.tvMiniStatementTransactionType = tvMiniStatementTransactionType;
  }

  @NonNull
  public static MinistatementDetailListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    // Lookups go amount, date, debit/credit, then transaction type. For example, if the date view
    // is missing, id holds tv_mini_statement_date at the break, and the last two views are not
    // searched.
    missingId: {
      id = R.id.tv_mini_statement_amount;
      TextView tvMiniStatementAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniStatementAmount == null) {
        break missingId;
      }

      id = R.id.tv_mini_statement_date;
      TextView tvMiniStatementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniStatementDate == null) {
        break missingId;
      }

      id = R.id.tv_mini_statement_debit_credit;
      TextView tvMiniStatementDebitCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniStatementDebitCredit == null) {
        break missingId;
      }

      id = R.id.tv_mini_statement_transaction_type;
      TextView tvMiniStatementTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniStatementTransactionType == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new MinistatementDetailListItemBinding((LinearLayout) rootView,
          tvMiniStatementAmount, tvMiniStatementDate, tvMiniStatementDebitCredit,
          tvMiniStatementTransactionType);
    }
    // The message carries the full resource name of the first missing id, which points to the
    // layout element that needs it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
