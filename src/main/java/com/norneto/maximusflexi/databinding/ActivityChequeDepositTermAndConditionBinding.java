/*
 * Binds the cheque-deposit terms layout under a LinearLayout root. It holds the accept and cancel
 * buttons and the text view for the terms. Both inflate methods end in bind, which checks the
 * three children in order and throws on the first absent one, naming it in the message.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

/**
 * A view binding class for the layout `activity_cheque_deposit_term_and_condition.xml`.
 *
 * Use the static `inflate` functions to get a binding object.
 *
 * See View binding.
 */
public final class ActivityChequeDepositTermAndConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvTermAndCondition;

  private ActivityChequeDepositTermAndConditionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel, @NonNull TextView tvTermAndCondition) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.tvTermAndCondition = tvTermAndCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChequeDepositTermAndConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this form can never reach the
    // addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChequeDepositTermAndConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. It must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_cheque_deposit_term_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChequeDepositTermAndConditionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all three failures one exit. A break skips the return and leaves id
    // at the ID that could not be found.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_term_and_condition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type surfaces as
      // ClassCastException only when all three children exist.
      return new ActivityChequeDepositTermAndConditionBinding((LinearLayout) rootView, btnAccept,
          btnCancel, tvTermAndCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
