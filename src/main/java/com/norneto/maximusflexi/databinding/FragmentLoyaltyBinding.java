/*
 * Binds the fragment_loyalty layout, a LinearLayout root whose login and loyalty sections,
 * notification containers and notification list become final fields. inflate creates the view tree
 * and defers to bind. bind resolves each required child in a fixed order and stops at the first
 * one that is not found. The root itself doubles as drawerLayout, so that field and getRoot return
 * the same object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class FragmentLoyaltyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with id btn_confirm may be any TextView, including a Button,
   * since Button extends TextView.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final Button btnLogin;

  /**
   * Not found by id: it holds the same object as rootView.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final LinearLayout linearLoyalty;

  @NonNull
  public final LinearLayout llNoNotification;

  @NonNull
  public final LinearLayout llNotificationCount;

  @NonNull
  public final RecyclerView notificationRecycler;

  private FragmentLoyaltyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull Button btnLogin, @NonNull LinearLayout drawerLayout,
      @NonNull LinearLayout linearLogin, @NonNull LinearLayout linearLoyalty,
      @NonNull LinearLayout llNoNotification, @NonNull LinearLayout llNotificationCount,
      @NonNull RecyclerView notificationRecycler) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLogin = btnLogin;
    this.drawerLayout = drawerLayout;
    this.linearLogin = linearLogin;
    this.linearLoyalty = linearLoyalty;
    this.llNoNotification = llNoNotification;
    this.llNotificationCount = llNotificationCount;
    this.notificationRecycler = notificationRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params. The view is added to parent by
    // hand below when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so a break leaves id
    // holding the first view that was not found. For example, if btn_confirm exists but btnLogin
    // does not, id is R.id.btnLogin, the message names btnLogin, and the later ids are never
    // tried.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // There is no id lookup here: the root is reused, so this step cannot trigger the error path
      // and does not change id. A root that is not a LinearLayout throws ClassCastException at
      // this point.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.linearLogin;
      LinearLayout linearLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLogin == null) {
        break missingId;
      }

      id = R.id.linearLoyalty;
      LinearLayout linearLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (linearLoyalty == null) {
        break missingId;
      }

      id = R.id.ll_no_notification;
      LinearLayout llNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNoNotification == null) {
        break missingId;
      }

      id = R.id.ll_notification_count;
      LinearLayout llNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationCount == null) {
        break missingId;
      }

      id = R.id.notificationRecycler;
      RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycler == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned non-null views.
      return new FragmentLoyaltyBinding((LinearLayout) rootView, btnConfirm, btnLogin, drawerLayout,
          linearLogin, linearLoyalty, llNoNotification, llNotificationCount, notificationRecycler);
    }
    // getResourceName gives the full name of the last id tried, such as one ending in
    // id/ll_no_notification, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
