/*
 * Gives typed access to the views of a row holding two image toggles and two labels under a
 * LinearLayout root. Both inflate overloads create R.layout.atm_pos_block_unblock and pass the
 * root to bind. bind finds each child in order and builds the binding, or throws naming the first
 * absent id. The class only finds views and sets no images or text; owning code updates the fields
 * it exposes.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class AtmPosBlockUnblockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is kept; which image it shows is set by code outside this class.
   */
  @NonNull
  public final ImageView ivAtmEnableDisable;

  @NonNull
  public final ImageView ivPosEnableDisable;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPrepaidAmount;

  /**
   * Private, so the four views passed in have always been checked by bind first.
   */
  private AtmPosBlockUnblockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAtmEnableDisable, @NonNull ImageView ivPosEnableDisable,
      @NonNull TextView tvCountry, @NonNull TextView tvPrepaidAmount) {
    this.rootView = rootView;
    this.ivAtmEnableDisable = ivAtmEnableDisable;
    this.ivPosEnableDisable = ivPosEnableDisable;
    this.tvCountry = tvCountry;
    this.tvPrepaidAmount = tvPrepaidAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmPosBlockUnblockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmPosBlockUnblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at this point; attaching is a separate step so that
    // bind gets this row's root.
    View root = inflater.inflate(R.layout.atm_pos_block_unblock, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmPosBlockUnblockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookups run in field order, so if both images are missing, iv_atm_enable_disable is
      // the id reported.
      id = R.id.iv_atm_enable_disable;
      ImageView ivAtmEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivAtmEnableDisable == null) {
        break missingId;
      }

      id = R.id.iv_pos_enable_disable;
      ImageView ivPosEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivPosEnableDisable == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_prepaid_amount;
      TextView tvPrepaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaidAmount == null) {
        break missingId;
      }

      // Cast happens only after all four children are found; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new AtmPosBlockUnblockBinding((LinearLayout) rootView, ivAtmEnableDisable,
          ivPosEnableDisable, tvCountry, tvPrepaidAmount);
    }
    // The resource name, such as com.norneto.maximusflexi:id/tv_country, identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
