/*
 * Binds the weekend_videos layout, a ConstraintLayout holding a card and text views for a
 * transaction id, a valid-until value, a user date and a video title. inflate creates the tree and
 * delegates to bind, which resolves each of the five children in turn and either returns a
 * complete binding or throws NullPointerException naming the first gap. The binding holds the
 * found views in final fields and does not look them up again.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class WeekendVideosBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView materialCardView;

  @NonNull
  public final TextView transactionId;

  @NonNull
  public final TextView usageValidUntil;

  @NonNull
  public final TextView userDate;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so each instance comes from bind with every view present.
   */
  private WeekendVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView materialCardView, @NonNull TextView transactionId,
      @NonNull TextView usageValidUntil, @NonNull TextView userDate,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.transactionId = transactionId;
    this.usageValidUntil = usageValidUntil;
    this.userDate = userDate;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekendVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekendVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still using parent for layout
    // parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.weekend_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekendVideosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so after a break id holds the id that was not
      // found.
      id = R.id.materialCardView;
      CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      id = R.id.usage_valid_until;
      TextView usageValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (usageValidUntil == null) {
        break missingId;
      }

      id = R.id.user_date;
      TextView userDate = ViewBindings.findChildViewById(rootView, id);
      if (userDate == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast is the last check; a root of any type other than ConstraintLayout throws
      // ClassCastException here.
      return new WeekendVideosBinding((ConstraintLayout) rootView, materialCardView, transactionId,
          usageValidUntil, userDate, videoTitle);
    }
    // For example, if usage_valid_until is absent, the card and transaction_id lookups pass, id
    // stays at R.id.usage_valid_until, and the message names that text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
