/*
 * Gives typed access to the subscription_item layout: an image view, an inner LinearLayout and a
 * detail text view, each held in a final field. The inflate overloads create the tree and pass its
 * root to bind. bind finds each child by id in a fixed order and fails at once, naming the first
 * child that is missing.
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

public final class SubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final TextView tvDetail;

  private SubscriptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llContact, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContact = llContact;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * added to any view group.
   */
  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout parameters here. Adding the root to parent is left
    // to the flag below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // llContact is its own field, separate from the root LinearLayout that getRoot returns.
      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new SubscriptionItemBinding((LinearLayout) rootView, ivImage, llContact, tvDetail);
    }
    // If only tv_detail is missing, the image and contact lookups pass, id ends at R.id.tv_detail,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
