/*
 * Gives typed access to the main_header_without_nav_drawer layout, whose only required child is
 * the go-back image view. The inflate overloads create the tree and pass it to bind. bind performs
 * a single lookup and wraps the LinearLayout root together with that child.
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

public final class MainHeaderWithoutNavDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public static MainHeaderWithoutNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderWithoutNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens below when requested. A null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.main_header_without_nav_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private MainHeaderWithoutNavDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoBack) {
    this.rootView = rootView;
    this.ivGoBack = ivGoBack;
  }

  @NonNull
  public static MainHeaderWithoutNavDrawerBinding bind(@NonNull View rootView) {
    // With one required view, the id is known at the throw, so no labeled block is needed to track
    // which lookup failed.
    int id = R.id.iv_go_back;
    ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
    if (ivGoBack == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new MainHeaderWithoutNavDrawerBinding((LinearLayout) rootView, ivGoBack);
  }
}
