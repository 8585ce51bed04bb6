/*
 * Wraps the subscribe_plan layout so callers reach its card, the amount, country and plan id text
 * views and the payment button through typed fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and hand its root to bind, which resolves every required child
 * once and then constructs the binding. bind can also take a tree that was inflated elsewhere. All
 * fields are final, so a binding keeps the views found at bind time even if the tree changes
 * later.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class SubscribePlanBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView materialCardView;

  @NonNull
  public final TextView subscribeAmount;

  @NonNull
  public final TextView subscribeCountry;

  @NonNull
  public final Button subscribePayment;

  @NonNull
  public final TextView subscribePlanId;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private SubscribePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView materialCardView, @NonNull TextView subscribeAmount,
      @NonNull TextView subscribeCountry, @NonNull Button subscribePayment,
      @NonNull TextView subscribePlanId) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.subscribeAmount = subscribeAmount;
    this.subscribeCountry = subscribeCountry;
    this.subscribePayment = subscribePayment;
    this.subscribePlanId = subscribePlanId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater derive layout parameters for the root from parent,
    // while attaching happens separately below. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.subscribe_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribePlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.materialCardView;
      CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.subscribe_amount;
      TextView subscribeAmount = ViewBindings.findChildViewById(rootView, id);
      if (subscribeAmount == null) {
        break missingId;
      }

      id = R.id.subscribe_country;
      TextView subscribeCountry = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCountry == null) {
        break missingId;
      }

      id = R.id.subscribe_payment;
      Button subscribePayment = ViewBindings.findChildViewById(rootView, id);
      if (subscribePayment == null) {
        break missingId;
      }

      id = R.id.subscribe_plan_id;
      TextView subscribePlanId = ViewBindings.findChildViewById(rootView, id);
      if (subscribePlanId == null) {
        break missingId;
      }

      // The cast runs only after all five children were found, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new SubscribePlanBinding((ConstraintLayout) rootView, materialCardView,
          subscribeAmount, subscribeCountry, subscribePayment, subscribePlanId);
    }
    // For example, if subscribe_amount is absent, the card lookup succeeds and the break leaves id
    // at R.id.subscribe_amount. getResourceName then gives a package-qualified name ending in
    // id/subscribe_amount for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
