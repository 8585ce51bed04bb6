/*
 * Binds the instant-pay entry layout to final typed fields: a RelativeLayout root with account and
 * bank spinners, text inputs for amount, beneficiary name, remark and target account, a search
 * image, a confirm button and a title. inflate turns the layout resource into views and passes the
 * root to bind, and bind may also be called directly on an existing root. bind finds each of nine
 * children by id in a fixed order and either builds the binding or throws, naming the first id not
 * found.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

/**
 * Instances are created only by bind through the private constructor; getRoot returns the view
 * that was passed to bind.
 */
public final class ActivityInstantPayScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner instantPayAccountSpinner;

  @NonNull
  public final EditText instantPayAmount;

  @NonNull
  public final Spinner instantPayBankSpinner;

  @NonNull
  public final EditText instantPayBeneficiaryNAme;

  @NonNull
  public final Button instantPayConfirmButton;

  @NonNull
  public final EditText instantPayRemark;

  @NonNull
  public final EditText instantPayToAccEt;

  @NonNull
  public final ImageView instantPayToAccSearch;

  @NonNull
  public final TextView tvTitle;

  private ActivityInstantPayScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner instantPayAccountSpinner, @NonNull EditText instantPayAmount,
      @NonNull Spinner instantPayBankSpinner, @NonNull EditText instantPayBeneficiaryNAme,
      @NonNull Button instantPayConfirmButton, @NonNull EditText instantPayRemark,
      @NonNull EditText instantPayToAccEt, @NonNull ImageView instantPayToAccSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.instantPayAccountSpinner = instantPayAccountSpinner;
    this.instantPayAmount = instantPayAmount;
    this.instantPayBankSpinner = instantPayBankSpinner;
    this.instantPayBeneficiaryNAme = instantPayBeneficiaryNAme;
    this.instantPayConfirmButton = instantPayConfirmButton;
    this.instantPayRemark = instantPayRemark;
    this.instantPayToAccEt = instantPayToAccEt;
    this.instantPayToAccSearch = instantPayToAccSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantPayScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantPayScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching; attachment is done below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_instant_pay_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantPayScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // Nine lookups follow in a fixed order; if several views are missing, only the first in this
      // order is reported, and the ones after it are never searched.
      id = R.id.instant_pay_account_spinner;
      Spinner instantPayAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (instantPayAccountSpinner == null) {
        break missingId;
      }

      id = R.id.instant_pay_amount;
      EditText instantPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (instantPayAmount == null) {
        break missingId;
      }

      id = R.id.instant_pay_bank_spinner;
      Spinner instantPayBankSpinner = ViewBindings.findChildViewById(rootView, id);
      if (instantPayBankSpinner == null) {
        break missingId;
      }

      id = R.id.instant_pay_beneficiaryNAme;
      EditText instantPayBeneficiaryNAme = ViewBindings.findChildViewById(rootView, id);
      if (instantPayBeneficiaryNAme == null) {
        break missingId;
      }

      id = R.id.instant_pay_confirm_button;
      Button instantPayConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (instantPayConfirmButton == null) {
        break missingId;
      }

      id = R.id.instant_pay_remark;
      EditText instantPayRemark = ViewBindings.findChildViewById(rootView, id);
      if (instantPayRemark == null) {
        break missingId;
      }

      id = R.id.instant_pay_to_acc_et;
      EditText instantPayToAccEt = ViewBindings.findChildViewById(rootView, id);
      if (instantPayToAccEt == null) {
        break missingId;
      }

      id = R.id.instant_pay_to_acc_search;
      // A view with this id that is not an ImageView fails at this assignment with
      // ClassCastException, since the generic lookup result is cast to the declared type.
      ImageView instantPayToAccSearch = ViewBindings.findChildViewById(rootView, id);
      if (instantPayToAccSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast to RelativeLayout then fails with
      // ClassCastException if the root is of another type.
      return new ActivityInstantPayScreenBinding((RelativeLayout) rootView,
          instantPayAccountSpinner, instantPayAmount, instantPayBankSpinner,
          instantPayBeneficiaryNAme, instantPayConfirmButton, instantPayRemark, instantPayToAccEt,
          instantPayToAccSearch, tvTitle);
    }
    // Example: if the two spinners and the amount field are found but the beneficiary-name input
    // is missing, id is R.id.instant_pay_beneficiaryNAme and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
