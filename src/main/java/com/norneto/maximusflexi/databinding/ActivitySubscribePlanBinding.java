/*
 * Binds the plan-subscription screen layout to typed, non-null references to its views, so callers
 * reach each widget through a field instead of looking it up by id. Either inflate overload
 * creates the view tree from R.layout.activity_subscribe_plan and hands it to bind. bind finds
 * each required child, wraps the nested header in a MainHeaderBinding and builds the object. If
 * any child is absent, bind throws instead of returning a partly filled binding, so every public
 * field is set once an instance exists.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

/**
 * Instances come only from bind, since the constructor is private and bind is its one caller.
 */
public final class ActivitySubscribePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton basicPlan;

  @NonNull
  public final TextView choosePlanHeader;

  @NonNull
  public final TextView planDurationTitle;

  @NonNull
  public final RadioGroup planRadioGroup;

  @NonNull
  public final Spinner planSpinner;

  @NonNull
  public final RadioButton premiumPlan;

  @NonNull
  public final CardView spinnerCard;

  @NonNull
  public final RadioButton standardPlan;

  /**
   * Holds a binding for the included header rather than a raw view, so the header's own widgets
   * are reached through that binding.
   */
  @NonNull
  public final MainHeaderBinding subscribePlanLayoutHeader;

  @NonNull
  public final RecyclerView subscribePlanList;

  @NonNull
  public final TextView subscribePlanTitle;

  private ActivitySubscribePlanBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton basicPlan, @NonNull TextView choosePlanHeader,
      @NonNull TextView planDurationTitle, @NonNull RadioGroup planRadioGroup,
      @NonNull Spinner planSpinner, @NonNull RadioButton premiumPlan, @NonNull CardView spinnerCard,
      @NonNull RadioButton standardPlan, @NonNull MainHeaderBinding subscribePlanLayoutHeader,
      @NonNull RecyclerView subscribePlanList, @NonNull TextView subscribePlanTitle) {
    this.rootView = rootView;
    this.basicPlan = basicPlan;
    this.choosePlanHeader = choosePlanHeader;
    this.planDurationTitle = planDurationTitle;
    this.planRadioGroup = planRadioGroup;
    this.planSpinner = planSpinner;
    this.premiumPlan = premiumPlan;
    this.spinnerCard = spinnerCard;
    this.standardPlan = standardPlan;
    this.subscribePlanLayoutHeader = subscribePlanLayoutHeader;
    this.subscribePlanList = subscribePlanList;
    this.subscribePlanTitle = subscribePlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the view from getRoot itself, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done in the next step. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_subscribe_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribePlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, then breaks out of this block on a null result, so
    // the code after the block reports the first missing view in the order listed. Example: if
    // plan_spinner is absent, the four earlier lookups succeed and id still holds
    // R.id.plan_spinner when the exception is built.
    missingId: {
      id = R.id.basic_plan;
      RadioButton basicPlan = ViewBindings.findChildViewById(rootView, id);
      if (basicPlan == null) {
        break missingId;
      }

      id = R.id.choose_plan_header;
      TextView choosePlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (choosePlanHeader == null) {
        break missingId;
      }

      id = R.id.plan_duration_title;
      TextView planDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (planDurationTitle == null) {
        break missingId;
      }

      id = R.id.plan_radio_group;
      RadioGroup planRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (planRadioGroup == null) {
        break missingId;
      }

      id = R.id.plan_spinner;
      Spinner planSpinner = ViewBindings.findChildViewById(rootView, id);
      if (planSpinner == null) {
        break missingId;
      }

      id = R.id.premium_plan;
      RadioButton premiumPlan = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlan == null) {
        break missingId;
      }

      id = R.id.spinner_card;
      CardView spinnerCard = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCard == null) {
        break missingId;
      }

      id = R.id.standard_plan;
      RadioButton standardPlan = ViewBindings.findChildViewById(rootView, id);
      if (standardPlan == null) {
        break missingId;
      }

      id = R.id.subscribe_plan_layout_header;
      View subscribePlanLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (subscribePlanLayoutHeader == null) {
        break missingId;
      }
      // The header is found as a plain View and only then handed to MainHeaderBinding.bind, so a
      // missing header stops at the null check before that call.
      MainHeaderBinding binding_subscribePlanLayoutHeader = MainHeaderBinding.bind(subscribePlanLayoutHeader);

      id = R.id.subscribe_plan_list;
      RecyclerView subscribePlanList = ViewBindings.findChildViewById(rootView, id);
      if (subscribePlanList == null) {
        break missingId;
      }

      id = R.id.subscribe_plan_title;
      TextView subscribePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribePlanTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivitySubscribePlanBinding((LinearLayout) rootView, basicPlan, choosePlanHeader,
          planDurationTitle, planRadioGroup, planSpinner, premiumPlan, spinnerCard, standardPlan,
          binding_subscribePlanLayoutHeader, subscribePlanList, subscribePlanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so callers never hold one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
