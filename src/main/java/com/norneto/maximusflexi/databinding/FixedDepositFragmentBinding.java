/*
 * Binds the fixed_deposit_fragment screen: deposit amount and month inputs, a calculate button, a
 * detail container and four result labels under a LinearLayout root. The inflate overloads end in
 * bind, which searches for eight child ids in order and throws on the first that is absent.
 * drawerLayout is not searched for: it is the root itself, so drawerLayout and getRoot() refer to
 * the same view. Every public field is non-null on any returned instance.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class FixedDepositFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final EditText etDepositAmount;

  @NonNull
  public final EditText etMonths;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvInterestRate;

  @NonNull
  public final TextView tvMaturityAmount;

  @NonNull
  public final TextView tvTotalDeposit;

  @NonNull
  public final TextView tvTotalInterest;

  private FixedDepositFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalculate,
      @NonNull LinearLayout drawerLayout, @NonNull EditText etDepositAmount,
      @NonNull EditText etMonths, @NonNull LinearLayout llDetail, @NonNull TextView tvInterestRate,
      @NonNull TextView tvMaturityAmount, @NonNull TextView tvTotalDeposit,
      @NonNull TextView tvTotalInterest) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.drawerLayout = drawerLayout;
    this.etDepositAmount = etDepositAmount;
    this.etMonths = etMonths;
    this.llDetail = llDetail;
    this.tvInterestRate = tvInterestRate;
    this.tvMaturityAmount = tvMaturityAmount;
    this.tvTotalDeposit = tvTotalDeposit;
    this.tvTotalInterest = tvTotalInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedDepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the view is never attached by the inflater. Attaching happens only
    // below, and a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.fixed_deposit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixedDepositFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order follows the field order. The id variable is reassigned before each search,
    // so a break leaves it set to the view that failed.
    missingId: {
      id = R.id.btn_calculate;
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      // The root is taken as drawerLayout without any lookup. This step cannot break, but a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.et_deposit_amount;
      EditText etDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (etDepositAmount == null) {
        break missingId;
      }

      id = R.id.et_months;
      EditText etMonths = ViewBindings.findChildViewById(rootView, id);
      if (etMonths == null) {
        break missingId;
      }

      // ll_detail is searched as a child and must be a LinearLayout; only the root is exempt from
      // lookup.
      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_interest_rate;
      TextView tvInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_maturity_amount;
      TextView tvMaturityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_deposit;
      TextView tvTotalDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDeposit == null) {
        break missingId;
      }

      id = R.id.tv_total_interest;
      TextView tvTotalInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInterest == null) {
        break missingId;
      }

      // The constructor receives the root twice, as rootView and again as drawerLayout, both cast
      // to LinearLayout.
      return new FixedDepositFragmentBinding((LinearLayout) rootView, btnCalculate, drawerLayout,
          etDepositAmount, etMonths, llDetail, tvInterestRate, tvMaturityAmount, tvTotalDeposit,
          tvTotalInterest);
    }
    // If, say, every view up to tv_total_deposit is found but tv_total_interest is not, id still
    // holds tv_total_interest and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
