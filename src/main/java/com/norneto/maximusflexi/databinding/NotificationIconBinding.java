/*
 * Binds the notification_icon layout: a FrameLayout root holding a bell ImageView and a badge
 * TextView. Both inflate overloads create the view tree and then call bind, and callers with an
 * existing root call bind directly. bind looks up each child by id and builds a holder whose
 * fields are final. A missing child stops binding with a NullPointerException naming that id.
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

public final class NotificationIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bellIcon;

  @NonNull
  public final TextView notificationBadge;

  private NotificationIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView bellIcon,
      @NonNull TextView notificationBadge) {
    this.rootView = rootView;
    this.bellIcon = bellIcon;
    this.notificationBadge = notificationBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attachToParent is applied
    // by the addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.notification_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationIconBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups run in field order; the first one that returns null leaves the block with id still
    // set to it, so only that id is reported.
    missingId: {
      id = R.id.bell_icon;
      ImageView bellIcon = ViewBindings.findChildViewById(rootView, id);
      if (bellIcon == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new NotificationIconBinding((FrameLayout) rootView, bellIcon, notificationBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
