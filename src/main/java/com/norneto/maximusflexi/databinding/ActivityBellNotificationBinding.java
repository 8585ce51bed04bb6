/*
 * Binds the activity_bell_notification layout, whose root is a LinearLayout. It exposes a confirm
 * text view, two LinearLayout sections, a ListView and a RecyclerView. inflate builds the layout
 * and hands the root to bind. bind finds each child by id and throws a NullPointerException for
 * the first id it cannot find.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityBellNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field type is TextView, so the view under btn_confirm must be a TextView or a subclass of
   * it. A mismatch throws a ClassCastException in bind.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * This holds the root LinearLayout under the name drawerLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final LinearLayout llNoNotification;

  @NonNull
  public final LinearLayout llNotificationCount;

  /**
   * Both this ListView and notificationRecycler below are required, so the layout must contain
   * both, or bind throws.
   */
  @NonNull
  public final ListView lvSelectBellNotification;

  @NonNull
  public final RecyclerView notificationRecycler;

  private ActivityBellNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull LinearLayout drawerLayout,
      @NonNull LinearLayout llNoNotification, @NonNull LinearLayout llNotificationCount,
      @NonNull ListView lvSelectBellNotification, @NonNull RecyclerView notificationRecycler) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.llNoNotification = llNoNotification;
    this.llNotificationCount = llNotificationCount;
    this.lvSelectBellNotification = lvSelectBellNotification;
    this.notificationRecycler = notificationRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller is responsible for attaching the returned root, since this overload attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root; parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_bell_notification, parent, false);
    // A null parent with attachToParent set to true would fail at addView, so callers pair true
    // only with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast takes no lookup and sets no id. A root that is not a LinearLayout fails with a
      // ClassCastException instead of the missing-view message.
      LinearLayout drawerLayout = (LinearLayout) rootView;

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

      id = R.id.lv_select_bell_notification;
      ListView lvSelectBellNotification = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectBellNotification == null) {
        break missingId;
      }

      id = R.id.notificationRecycler;
      RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycler == null) {
        break missingId;
      }

      // The root appears twice, cast once for rootView and passed again as drawerLayout.
      return new ActivityBellNotificationBinding((LinearLayout) rootView, btnConfirm, drawerLayout,
          llNoNotification, llNotificationCount, lvSelectBellNotification, notificationRecycler);
    }
    // The message names only the first missing id in lookup order, for example
    // "com.norneto.maximusflexi:id/ll_no_notification".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
