/*
 * Binds the years_in_bank_item layout, an icon image view and a reward text view under a
 * LinearLayout root, to final typed fields. inflate builds the tree and bind checks both children,
 * so callers either receive a complete binding or get a NullPointerException that names the
 * missing view.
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

public final class YearsInBankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView rewardTextView;

  private YearsInBankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView,
      @NonNull TextView rewardTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.rewardTextView = rewardTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root carries no container
   * layout parameters.
   */
  @NonNull
  public static YearsInBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearsInBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, and only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.years_in_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearsInBankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon is looked up before the reward text, so when both views are absent the error
      // names iconImageView.
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.rewardTextView;
      TextView rewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      // Both children exist at this point; the root cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new YearsInBankItemBinding((LinearLayout) rootView, iconImageView, rewardTextView);
    }
    // If rewardTextView is missing, id holds R.id.rewardTextView and the message ends with its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
