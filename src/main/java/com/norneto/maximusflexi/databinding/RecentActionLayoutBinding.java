/*
 * Binds the recent_action_layout layout: a LinearLayout root that contains an image and a nested
 * LinearLayout with its own id. Both inflate overloads end in bind, which resolves the two
 * children and returns a holder. If a child is absent, bind throws a NullPointerException naming
 * the first absent id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class RecentActionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recentActionImg;

  /**
   * Found among the root's descendants, so this is a separate LinearLayout from rootView, even if
   * the root carries the same id.
   */
  @NonNull
  public final LinearLayout recentActionLayout;

  private RecentActionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recentActionImg, @NonNull LinearLayout recentActionLayout) {
    this.rootView = rootView;
    this.recentActionImg = recentActionImg;
    this.recentActionLayout = recentActionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recent_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentActionLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The image is looked up first, so when both children are absent the exception names
    // recent_action_img.
    missingId: {
      id = R.id.recent_action_img;
      ImageView recentActionImg = ViewBindings.findChildViewById(rootView, id);
      if (recentActionImg == null) {
        break missingId;
      }

      id = R.id.recent_action_layout;
      LinearLayout recentActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentActionLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new RecentActionLayoutBinding((LinearLayout) rootView, recentActionImg,
          recentActionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
