/*
 * Gives typed access to the main_header layout: a ShapeableImageView and the go-back and home
 * image views, all under a RelativeLayout root. The inflate overloads create the views and hand
 * them to bind. bind finds each child once and freezes the references in final fields, so a
 * binding always reflects the tree it was built from. getRoot returns exactly the view passed to
 * bind.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MainHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ImageView ivMainGoBack;

  @NonNull
  public final ImageView ivMainHome;

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches the view and gives it no parent layout params; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is done separately below. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private MainHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView imageView,
      @NonNull ImageView ivMainGoBack, @NonNull ImageView ivMainHome) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivMainGoBack = ivMainGoBack;
    this.ivMainHome = ivMainHome;
  }

  @NonNull
  public static MainHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    // The first missing id in the order imageView, iv_main_go_back, iv_main_home is the one
    // reported. If imageView is absent, the other two are never searched.
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      // Any root that is not a RelativeLayout makes this cast throw ClassCastException rather than
      // the missing-view error.
      return new MainHeaderBinding((RelativeLayout) rootView, imageView, ivMainGoBack, ivMainHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
