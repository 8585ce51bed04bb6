/*
 * Gives typed access to the main_header_new layout: its go-back and home image views under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind looks up both
 * children once and stores them in final fields. The ids match those used by the main_header
 * layout, but each bind searches only its own root, so the two bindings never pick up each other's
 * views.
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

public final class MainHeaderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainGoBack;

  @NonNull
  public final ImageView ivMainHome;

  @NonNull
  public static MainHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, and addView below attaches it. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.main_header_new, parent, false);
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

  private MainHeaderNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMainGoBack,
      @NonNull ImageView ivMainHome) {
    this.rootView = rootView;
    this.ivMainGoBack = ivMainGoBack;
    this.ivMainHome = ivMainHome;
  }

  @NonNull
  public static MainHeaderNewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    // If iv_main_go_back is missing, id still holds it when the block breaks, and iv_main_home is
    // not searched.
    missingId: {
      id = R.id.iv_main_go_back;
      ImageView ivMainGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMainGoBack == null) {
        break missingId;
      }

      id = R.id.iv_main_home;
      ImageView ivMainHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHome == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new MainHeaderNewBinding((LinearLayout) rootView, ivMainGoBack, ivMainHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
