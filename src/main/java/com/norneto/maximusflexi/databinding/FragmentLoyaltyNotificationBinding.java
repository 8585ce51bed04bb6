/*
 * Wraps fragment_loyalty_notification, whose root FrameLayout is the only view held. inflate
 * builds the tree and passes it to bind.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norneto.maximusflexi.R;

public final class FragmentLoyaltyNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLoyaltyNotificationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. The
    // manual addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loyalty_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyNotificationBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with a null root could be
    // returned. The cast below still throws ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLoyaltyNotificationBinding((FrameLayout) rootView);
  }
}
