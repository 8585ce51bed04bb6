/*
 * Holds typed references to the activity_other_payment_dash_board layout: a DrawerLayout root, an
 * ImageView, five LinearLayouts and a TextView. inflate builds the tree and hands it to bind. bind
 * casts the root first, then looks up the seven children in the order of its checks. Any child
 * that is not found stops the process with a NullPointerException naming its id.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityOtherPaymentDashBoardBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * No listeners are attached in this class; any click handling for this view and the
   * LinearLayouts below is left to the code that holds the binding.
   */
  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final LinearLayout llDonationPayment;

  @NonNull
  public final LinearLayout llMiscellaneousPayment;

  @NonNull
  public final LinearLayout llNpff;

  @NonNull
  public final LinearLayout llRoyalInsurance;

  @NonNull
  public final LinearLayout llTvRecharge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all seven lookups are non-null; rootView and drawerLayout get the
   * same object.
   */
  private ActivityOtherPaymentDashBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivGoBack,
      @NonNull LinearLayout llDonationPayment, @NonNull LinearLayout llMiscellaneousPayment,
      @NonNull LinearLayout llNpff, @NonNull LinearLayout llRoyalInsurance,
      @NonNull LinearLayout llTvRecharge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivGoBack = ivGoBack;
    this.llDonationPayment = llDonationPayment;
    this.llMiscellaneousPayment = llMiscellaneousPayment;
    this.llNpff = llNpff;
    this.llRoyalInsurance = llRoyalInsurance;
    this.llTvRecharge = llTvRecharge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherPaymentDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherPaymentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand below, not in the inflater; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_other_payment_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a failed bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ActivityOtherPaymentDashBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_go_back;
      // findChildViewById searches only below this root and returns null when nothing matches;
      // that null exits the block.
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.ll_donation_payment;
      LinearLayout llDonationPayment = ViewBindings.findChildViewById(rootView, id);
      if (llDonationPayment == null) {
        break missingId;
      }

      id = R.id.ll_miscellaneous_payment;
      LinearLayout llMiscellaneousPayment = ViewBindings.findChildViewById(rootView, id);
      if (llMiscellaneousPayment == null) {
        break missingId;
      }

      id = R.id.ll_npff;
      LinearLayout llNpff = ViewBindings.findChildViewById(rootView, id);
      if (llNpff == null) {
        break missingId;
      }

      id = R.id.ll_royal_insurance;
      LinearLayout llRoyalInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llRoyalInsurance == null) {
        break missingId;
      }

      id = R.id.ll_tv_recharge;
      LinearLayout llTvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llTvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The tv_title id is also used by another screen's binding, but each lookup searches only
      // its own root, so the two do not interfere.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the root fills both rootView and drawerLayout.
      return new ActivityOtherPaymentDashBoardBinding((DrawerLayout) rootView, drawerLayout,
          ivGoBack, llDonationPayment, llMiscellaneousPayment, llNpff, llRoyalInsurance,
          llTvRecharge, tvTitle);
    }
    // id holds the first id that was not found; getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
