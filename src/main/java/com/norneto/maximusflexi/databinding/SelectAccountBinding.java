/*
 * Binds select_account, a RelativeLayout holding one required TextSwitcher, tsCount. inflate
 * builds the tree and bind looks up that single child, returning the holder or throwing with the
 * missing id's resource name.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class SelectAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextSwitcher tsCount;

  private SelectAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextSwitcher tsCount) {
    this.rootView = rootView;
    this.tsCount = tsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it is added below and
    // must not be null.
    View root = inflater.inflate(R.layout.select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAccountBinding bind(@NonNull View rootView) {
    int id = R.id.ts_count;
    // The generic result is cast to TextSwitcher, so a view with this id of another type throws
    // ClassCastException.
    TextSwitcher tsCount = ViewBindings.findChildViewById(rootView, id);
    if (tsCount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a RelativeLayout.
    return new SelectAccountBinding((RelativeLayout) rootView, tsCount);
  }
}
