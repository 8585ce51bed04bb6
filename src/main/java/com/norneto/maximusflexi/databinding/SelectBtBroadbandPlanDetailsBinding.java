/*
 * Binds the select_bt_broadband_plan_details layout, whose LinearLayout root holds three required
 * text views. inflate builds the tree and hands it to bind. bind finds the three children in order
 * and throws a NullPointerException naming the first one missing. If all are present it returns an
 * instance whose fields stay fixed.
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

public final class SelectBtBroadbandPlanDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlanDescription;

  @NonNull
  public final TextView tvPrepaidAmount;

  @NonNull
  public final TextView tvValidity;

  /**
   * Called only from bind once all three views are non-null, so the fields never hold null.
   */
  private SelectBtBroadbandPlanDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlanDescription, @NonNull TextView tvPrepaidAmount,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.tvPlanDescription = tvPlanDescription;
    this.tvPrepaidAmount = tvPrepaidAmount;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBtBroadbandPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBtBroadbandPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters
    // here, and the addView below does the attaching. A null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.select_bt_broadband_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBtBroadbandPlanDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // If only tv_validity is missing, the first two lookups succeed, id ends as
      // R.id.tv_validity, and the break skips the constructor.
      id = R.id.tv_plan_description;
      TextView tvPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription == null) {
        break missingId;
      }

      id = R.id.tv_prepaid_amount;
      TextView tvPrepaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // The cast comes after the lookups. A root that is not a LinearLayout but has all three
      // children still fails here with a ClassCastException.
      return new SelectBtBroadbandPlanDetailsBinding((LinearLayout) rootView, tvPlanDescription,
          tvPrepaidAmount, tvValidity);
    }
    // Turns the numeric id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
