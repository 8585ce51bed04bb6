/*
 * Binds fragment_cardless, whose root must be a RelativeLayout, and exposes no child views. bind
 * only rejects null and casts, so there is no missing-id path.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norneto.maximusflexi.R;

public final class FragmentCardlessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentCardlessBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cardless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardlessBinding bind(@NonNull View rootView) {
    // This explicit null check is the only failure besides the cast. It raises
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root other than a RelativeLayout.
    return new FragmentCardlessBinding((RelativeLayout) rootView);
  }
}
