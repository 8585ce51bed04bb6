/*
 * Gives typed access to the views of the years-in-bank screen: a card, a nested rank row, a
 * rewards list and several labels and images under a LinearLayout root. Both inflate overloads
 * create the tree from R.layout.activity_years_in_bank and pass its root to bind. bind finds all
 * eight children, then casts the root and builds an immutable binding. No view is configured here;
 * the calling code fills in text, images and list content.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityYearsInBankBinding implements ViewBinding {
  /**
   * This is the top of the layout, distinct from rankLayout, which is a LinearLayout found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView advancedCardView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imgBronze;

  @NonNull
  public final LinearLayout rankLayout;

  /**
   * Only found here; the caller must attach an adapter and layout manager before any rewards are
   * shown.
   */
  @NonNull
  public final RecyclerView rewardsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView txtBronze;

  @NonNull
  public final TextView txtJourney;

  /**
   * Private, so bind is the only way to obtain an instance, and it has already verified every
   * view.
   */
  private ActivityYearsInBankBinding(@NonNull LinearLayout rootView,
      @NonNull CardView advancedCardView, @NonNull TextView descriptionTextView,
      @NonNull ImageView imgBronze, @NonNull LinearLayout rankLayout,
      @NonNull RecyclerView rewardsRecyclerView, @NonNull TextView titleTextView,
      @NonNull TextView txtBronze, @NonNull TextView txtJourney) {
    this.rootView = rootView;
    this.advancedCardView = advancedCardView;
    this.descriptionTextView = descriptionTextView;
    this.imgBronze = imgBronze;
    this.rankLayout = rankLayout;
    this.rewardsRecyclerView = rewardsRecyclerView;
    this.titleTextView = titleTextView;
    this.txtBronze = txtBronze;
    this.txtJourney = txtJourney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearsInBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearsInBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater; parent still supplies layout params, and
    // attaching happens just below if requested.
    View root = inflater.inflate(R.layout.activity_years_in_bank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearsInBankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookups start with advancedCardView; the order decides which id is named when several
      // are missing.
      id = R.id.advancedCardView;
      CardView advancedCardView = ViewBindings.findChildViewById(rootView, id);
      if (advancedCardView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imgBronze;
      ImageView imgBronze = ViewBindings.findChildViewById(rootView, id);
      if (imgBronze == null) {
        break missingId;
      }

      id = R.id.rankLayout;
      LinearLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rewardsRecyclerView;
      RecyclerView rewardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.txtBronze;
      TextView txtBronze = ViewBindings.findChildViewById(rootView, id);
      if (txtBronze == null) {
        break missingId;
      }

      id = R.id.txtJourney;
      TextView txtJourney = ViewBindings.findChildViewById(rootView, id);
      if (txtJourney == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children are found. A missing child is
      // therefore reported before a root that is not a LinearLayout, which then throws
      // ClassCastException.
      return new ActivityYearsInBankBinding((LinearLayout) rootView, advancedCardView,
          descriptionTextView, imgBronze, rankLayout, rewardsRecyclerView, titleTextView, txtBronze,
          txtJourney);
    }
    // id holds the lookup that broke out of the block, so the message names that view, for example
    // com.norneto.maximusflexi:id/txtJourney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
