/*
 * Gives typed access to the views of the activity_top_use_reward layout: a LinearLayout root with
 * a CardView and six text views. inflate builds the tree and delegates to bind. bind checks seven
 * children in a fixed order and either returns a binding with every reference set or throws,
 * naming the first id that is absent. Unlike the snake_case ids used elsewhere, these ids are
 * camelCase, so the field names match the resource names directly.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityTopUseRewardBinding implements ViewBinding {
  /**
   * Returned by getRoot; there is no separate container field, because the root is a plain
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView advancedCardView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView txtCongrats;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtRank;

  private ActivityTopUseRewardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView advancedCardView, @NonNull TextView descriptionTextView,
      @NonNull TextView header, @NonNull TextView titleTextView, @NonNull TextView txtCongrats,
      @NonNull TextView txtDesc, @NonNull TextView txtRank) {
    this.rootView = rootView;
    this.advancedCardView = advancedCardView;
    this.descriptionTextView = descriptionTextView;
    this.header = header;
    this.titleTextView = titleTextView;
    this.txtCongrats = txtCongrats;
    this.txtDesc = txtDesc;
    this.txtRank = txtRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopUseRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUseRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root, which is what bind casts to
    // LinearLayout below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_top_use_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopUseRewardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The CardView comes from the androidx cardview library, and the layout must declare that
      // type under this id for the generic lookup to match.
      id = R.id.advancedCardView;
      CardView advancedCardView = ViewBindings.findChildViewById(rootView, id);
      if (advancedCardView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.txtCongrats;
      TextView txtCongrats = ViewBindings.findChildViewById(rootView, id);
      if (txtCongrats == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtRank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTopUseRewardBinding((LinearLayout) rootView, advancedCardView,
          descriptionTextView, header, titleTextView, txtCongrats, txtDesc, txtRank);
    }
    // After a break, id names the first child not found in the order above, for example header
    // when the card and the description exist but header does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
