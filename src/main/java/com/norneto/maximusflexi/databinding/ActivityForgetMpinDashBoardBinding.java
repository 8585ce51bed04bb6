/*
 * Inflates or wraps the activity_forget_mpin_dash_board layout and exposes its drawer root along
 * with two LinearLayout children, llWithAtmCard and llWithoutAtmCard. bind first casts the root,
 * then requires both children, and builds the binding through the private constructor. getRoot
 * returns the view that a caller places on screen.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityForgetMpinDashBoardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llWithAtmCard;

  @NonNull
  public final LinearLayout llWithoutAtmCard;

  private ActivityForgetMpinDashBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llWithAtmCard,
      @NonNull LinearLayout llWithoutAtmCard) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llWithAtmCard = llWithAtmCard;
    this.llWithoutAtmCard = llWithoutAtmCard;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetMpinDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetMpinDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens below only on request. This means
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_mpin_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetMpinDashBoardBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a DrawerLayout fails before any child lookup.
    // The result is passed in as both rootView and drawerLayout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // The lookups run in order, ll_with_atm_card then ll_without_atm_card. id keeps the ID being
    // searched for, so the exception names the first one absent.
    missingId: {
      id = R.id.ll_with_atm_card;
      LinearLayout llWithAtmCard = ViewBindings.findChildViewById(rootView, id);
      if (llWithAtmCard == null) {
        break missingId;
      }

      id = R.id.ll_without_atm_card;
      LinearLayout llWithoutAtmCard = ViewBindings.findChildViewById(rootView, id);
      if (llWithoutAtmCard == null) {
        break missingId;
      }

      return new ActivityForgetMpinDashBoardBinding((DrawerLayout) rootView, drawerLayout,
          llWithAtmCard, llWithoutAtmCard);
    }
    // Runs only after a break. The message carries the full resource name of the ID held in id at
    // that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
