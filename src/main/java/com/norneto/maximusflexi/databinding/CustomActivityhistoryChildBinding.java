/*
 * Binds the custom_activityhistory_child layout, a LinearLayout with four TextViews for an
 * activity-history row: activity, channel, daily limit and date. The inflate overloads create the
 * tree, optionally add it to a parent, and then hand it to bind. bind searches the four IDs in
 * that order and builds the binding only if every one is found. A layout missing any of them makes
 * bind throw, naming the first ID that was missing. The fields are final and set once in the
 * private constructor, so a binding keeps pointing at the same views for its lifetime.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class CustomActivityhistoryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHistoryChildActivityElement;

  @NonNull
  public final TextView tvHistoryChildChannelElement;

  @NonNull
  public final TextView tvHistoryChildDailylimitElement;

  @NonNull
  public final TextView tvHistoryChildDateElement;

  @SuppressWarnings("unused")
  @NonNull
  public static CustomActivityhistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CustomActivityhistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; whether it holds the view is decided
    // by the flag below.
    View root = inflater.inflate(R.layout.custom_activityhistory_child, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so the returned binding still wraps the row and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CustomActivityhistoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHistoryChildActivityElement,
      @NonNull TextView tvHistoryChildChannelElement,
      @NonNull TextView tvHistoryChildDailylimitElement,
      @NonNull TextView tvHistoryChildDateElement) {
    this.rootView = rootView;
    this.tvHistoryChildActivityElement = tvHistoryChildActivityElement;
    this.tvHistoryChildChannelElement = tvHistoryChildChannelElement;
    this.tvHistoryChildDailylimitElement = tvHistoryChildDailylimitElement;
    this.tvHistoryChildDateElement = tvHistoryChildDateElement;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static CustomActivityhistoryChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order sets which ID the error names: activity, then channel, then daily limit,
      // then date.
      id = R.id.tv_history_child_activity_element;
      TextView tvHistoryChildActivityElement = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryChildActivityElement == null) {
        break missingId;
      }

      id = R.id.tv_history_child_channel_element;
      TextView tvHistoryChildChannelElement = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryChildChannelElement == null) {
        break missingId;
      }

      // Reached only when the activity and channel views were found.
      id = R.id.tv_history_child_dailylimit_element;
      TextView tvHistoryChildDailylimitElement = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryChildDailylimitElement == null) {
        break missingId;
      }

      // This is the last check; when it passes, all four views exist.
      id = R.id.tv_history_child_date_element;
      TextView tvHistoryChildDateElement = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryChildDateElement == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the return type of getRoot.
      return new CustomActivityhistoryChildBinding((LinearLayout) rootView,
          tvHistoryChildActivityElement, tvHistoryChildChannelElement,
          tvHistoryChildDailylimitElement, tvHistoryChildDateElement);
    }
    // For example, if only tv_history_child_date_element is missing, the first three lookups
    // succeed, id holds the date ID, and the message ends in id/tv_history_child_date_element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
