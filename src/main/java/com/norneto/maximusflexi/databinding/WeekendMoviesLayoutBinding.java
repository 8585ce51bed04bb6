/*
 * Gives typed access to the weekend_movies_layout tree under a ConstraintLayout root: a card, text
 * views for the amount, title and movie id, and a payment button. Both inflate overloads end in
 * bind, which looks up all five children by id and builds the binding only when none is missing.
 * Fields are final and public, so callers read and change the views directly without further
 * lookups.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class WeekendMoviesLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed to ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView materialCardView;

  @NonNull
  public final TextView movieAmount;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final TextView subscribeMovieId;

  @NonNull
  public final Button weekendVideosPayment;

  /**
   * Reachable only through bind, which has already confirmed that each view exists.
   */
  private WeekendMoviesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView materialCardView, @NonNull TextView movieAmount,
      @NonNull TextView movieTitle, @NonNull TextView subscribeMovieId,
      @NonNull Button weekendVideosPayment) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.movieAmount = movieAmount;
    this.movieTitle = movieTitle;
    this.subscribeMovieId = subscribeMovieId;
    this.weekendVideosPayment = weekendVideosPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekendMoviesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekendMoviesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached. The flag below decides whether to add it to
    // parent, and parent must then be non-null.
    View root = inflater.inflate(R.layout.weekend_movies_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekendMoviesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card is looked up first, so a layout lacking every child reports materialCardView.
      id = R.id.materialCardView;
      CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.movie_amount;
      TextView movieAmount = ViewBindings.findChildViewById(rootView, id);
      if (movieAmount == null) {
        break missingId;
      }

      id = R.id.movie_title;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_movie_id;
      TextView subscribeMovieId = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMovieId == null) {
        break missingId;
      }

      id = R.id.weekend_videos_payment;
      Button weekendVideosPayment = ViewBindings.findChildViewById(rootView, id);
      if (weekendVideosPayment == null) {
        break missingId;
      }

      // All five lookups succeeded by this point; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new WeekendMoviesLayoutBinding((ConstraintLayout) rootView, materialCardView,
          movieAmount, movieTitle, subscribeMovieId, weekendVideosPayment);
    }
    // If weekend_videos_payment alone is missing, the first four lookups pass and id holds
    // R.id.weekend_videos_payment when the break leaves the block, so the message names that
    // button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
