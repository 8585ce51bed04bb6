/*
 * Binds the custom_activityhistory_expandable layout, a LinearLayout that holds a ListView and
 * four TextViews: activity, channel, daily limit and date. inflate builds the tree and calls bind,
 * which looks up the five children in a fixed order. The binding is created only when all five are
 * found, so each public field is non-null. A missing child makes bind throw, and the message names
 * the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class CustomActivityhistoryExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvActivityHistory;

  @NonNull
  public final TextView tvHistoryChildActivity;

  @NonNull
  public final TextView tvHistoryChildChannel;

  @NonNull
  public final TextView tvHistoryChildDailylimit;

  @NonNull
  public final TextView tvHistoryChildDate;

  @SuppressWarnings("unused")
  @NonNull
  public static CustomActivityhistoryExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant; the caller adds getRoot to a container when needed.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CustomActivityhistoryExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's LinearLayout, which the cast in bind
    // expects.
    View root = inflater.inflate(R.layout.custom_activityhistory_expandable, parent, false);
    if (attachToParent) {
      // Attaching afterwards gives the same tree as inflating with the flag, but the binding still
      // wraps the layout and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CustomActivityhistoryExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvActivityHistory, @NonNull TextView tvHistoryChildActivity,
      @NonNull TextView tvHistoryChildChannel, @NonNull TextView tvHistoryChildDailylimit,
      @NonNull TextView tvHistoryChildDate) {
    this.rootView = rootView;
    this.lvActivityHistory = lvActivityHistory;
    this.tvHistoryChildActivity = tvHistoryChildActivity;
    this.tvHistoryChildChannel = tvHistoryChildChannel;
    this.tvHistoryChildDailylimit = tvHistoryChildDailylimit;
    this.tvHistoryChildDate = tvHistoryChildDate;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CustomActivityhistoryExpandableBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The list is checked before the four text views, so it is reported first if several are
      // missing.
      id = R.id.lvActivityHistory;
      ListView lvActivityHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvActivityHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_child_activity;
      TextView tvHistoryChildActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryChildActivity == null) {
        break missingId;
      }

      id = R.id.tv_history_child_channel;
      TextView tvHistoryChildChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryChildChannel == null) {
        break missingId;
      }

      id = R.id.tv_history_child_dailylimit;
      TextView tvHistoryChildDailylimit = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryChildDailylimit == null) {
        break missingId;
      }

      // The date view is checked last; passing here means all five children exist.
      id = R.id.tv_history_child_date;
      TextView tvHistoryChildDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryChildDate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new CustomActivityhistoryExpandableBinding((LinearLayout) rootView, lvActivityHistory,
          tvHistoryChildActivity, tvHistoryChildChannel, tvHistoryChildDailylimit,
          tvHistoryChildDate);
    }
    // For example, if the ListView is found but tv_history_child_activity is not, the block exits
    // at the second check and the message ends in id/tv_history_child_activity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
