/*
 * Gives typed access to a card row in the card_detail_list_item layout: a Switch and a card number
 * TextView. inflate builds the tree and calls bind, which looks up both ids in order and either
 * returns the binding or throws for the first one missing.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class CardDetailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A framework Switch. A layout that declares sw_enable_disable as another widget type fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final Switch swEnableDisable;

  @NonNull
  public final TextView tvCardNumber;

  private CardDetailListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Switch swEnableDisable, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.swEnableDisable = swEnableDisable;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is looked up first. If it is missing, tv_card_number is never checked and the
      // error names sw_enable_disable.
      id = R.id.sw_enable_disable;
      Switch swEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (swEnableDisable == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new CardDetailListItemBinding((LinearLayout) rootView, swEnableDisable, tvCardNumber);
    }
    // Turns the id left from the failed lookup into its resource name, so the exception identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
