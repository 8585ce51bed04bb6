/*
 * Holds typed references to the five text views of the emi_calculator_layout row, whose root must
 * be a LinearLayout. Both inflate overloads end in bind, and callers with a view that is already
 * inflated can call bind directly. bind looks up each child id in a fixed order. It either returns
 * a binding whose public fields are all non-null or throws with the name of the first id it could
 * not find.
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

public final class EmiCalculatorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvInstallment;

  @NonNull
  public final TextView tvInterestPaid;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPrinciplePaid;

  private EmiCalculatorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalance,
      @NonNull TextView tvInstallment, @NonNull TextView tvInterestPaid, @NonNull TextView tvMonth,
      @NonNull TextView tvPrinciplePaid) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvInstallment = tvInstallment;
    this.tvInterestPaid = tvInterestPaid;
    this.tvMonth = tvMonth;
    this.tvPrinciplePaid = tvPrinciplePaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmiCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmiCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below means parent is used here only for layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.emi_calculator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmiCalculatorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the absent
    // view. For example, if tv_balance and tv_installment are found but tv_interest_paid is not,
    // id ends as tv_interest_paid.
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_installment;
      TextView tvInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallment == null) {
        break missingId;
      }

      id = R.id.tv_interest_paid;
      TextView tvInterestPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestPaid == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_principle_paid;
      TextView tvPrinciplePaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinciplePaid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new EmiCalculatorLayoutBinding((LinearLayout) rootView, tvBalance, tvInstallment,
          tvInterestPaid, tvMonth, tvPrinciplePaid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
