/*
 * Binds header_mpay: a LinearLayout root with three ImageViews and a view under id count, which is
 * wrapped in its own NotificationBinding. inflate builds the tree and passes it to bind. bind
 * resolves the children in order and creates the nested binding as soon as count is found, before
 * the image lookups.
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

public final class HeaderMpayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the NotificationBinding made from the view with id count, not that view itself.
   */
  @NonNull
  public final NotificationBinding count;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivNavDrawer;

  private HeaderMpayBinding(@NonNull LinearLayout rootView, @NonNull NotificationBinding count,
      @NonNull ImageView imgReward, @NonNull ImageView ivLogout, @NonNull ImageView ivNavDrawer) {
    this.rootView = rootView;
    this.count = count;
    this.imgReward = imgReward;
    this.ivLogout = ivLogout;
    this.ivNavDrawer = ivNavDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is added to it manually below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_mpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMpayBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    missingId: {
      id = R.id.count;
      // Looked up as a plain View because its concrete type is left to NotificationBinding.bind,
      // which receives it next.
      View count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }
      // Any exception from NotificationBinding.bind propagates from here, ahead of the checks for
      // imgReward, iv_logout and iv_nav_drawer. The id-based error path is not used for it.
      NotificationBinding binding_count = NotificationBinding.bind(count);

      id = R.id.imgReward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_nav_drawer;
      ImageView ivNavDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivNavDrawer == null) {
        break missingId;
      }

      return new HeaderMpayBinding((LinearLayout) rootView, binding_count, imgReward, ivLogout,
          ivNavDrawer);
    }
    // Names the last id tried. For example, if iv_logout is absent, the message ends with
    // id/iv_logout and iv_nav_drawer is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
