/*
 * Exposes the views of the activity_no_notification layout as final typed fields: a DrawerLayout
 * root holding a title, a back image and a confirm text view. Both inflate overloads end in bind.
 * bind checks each id in turn and either builds the binding or throws an exception naming the
 * first missing view.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityNoNotificationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Same object as rootView, taken directly from the root instead of looked up by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityNoNotificationBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivGoBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.ivGoBack = ivGoBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent must be non-null whenever attachToParent is true, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static ActivityNoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With btn_confirm present but iv_go_back absent, the break leaves id at iv_go_back, and the
    // exception message carries that resource name.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException before the remaining lookups if the root is not a
      // DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityNoNotificationBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          ivGoBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
