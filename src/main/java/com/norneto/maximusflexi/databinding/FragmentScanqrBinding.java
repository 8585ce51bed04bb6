/*
 * Wraps the fragment_scanqr layout, whose root RelativeLayout is the only view held. Both inflate
 * overloads end in bind, which checks the view for null and casts it.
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

public final class FragmentScanqrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentScanqrBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false gives the root layout params for parent without
    // adding it. Attaching is done by hand just below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scanqr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanqrBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a binding with a null root from being
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentScanqrBinding((RelativeLayout) rootView);
  }
}
