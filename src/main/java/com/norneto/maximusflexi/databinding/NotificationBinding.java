/*
 * Gives typed access to the notification layout: a bell image and a count text view under a
 * FrameLayout root. Both inflate overloads build the tree and pass it to bind. bind looks up both
 * children once and stores them in final fields. Setting the count text is left to whoever holds
 * the binding.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and addView below attaches it on request. A true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private NotificationBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBell,
      @NonNull TextView notificationCount) {
    this.rootView = rootView;
    this.ivBell = ivBell;
    this.notificationCount = notificationCount;
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    // If iv_bell is missing, the break keeps id at iv_bell, and notification_count is never
    // searched; the error names iv_bell.
    missingId: {
      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new NotificationBinding((FrameLayout) rootView, ivBell, notificationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
