/*
 * Binds the fund-transfer dashboard layout to typed fields so callers reach its views without
 * their own findViewById calls. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and builds the object only when all are found; the
 * first absent id stops the search and is reported by its resource name. Every field is final and
 * set once in the private constructor, so an instance always holds the full set.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot hands back the same
 * DrawerLayout object that the drawerLayout field holds.
 */
public final class ActivityFundTransferDashBoardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llAddBeneficiary;

  @NonNull
  public final LinearLayout llLimitControl;

  @NonNull
  public final LinearLayout llManageBeneficiary;

  @NonNull
  public final LinearLayout llOtherBank;

  @NonNull
  public final LinearLayout llToOwnAccount;

  @NonNull
  public final LinearLayout llTourPayment;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llWithinBnb;

  @NonNull
  public final TextView tvDisclaimer;

  private ActivityFundTransferDashBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llAddBeneficiary,
      @NonNull LinearLayout llLimitControl, @NonNull LinearLayout llManageBeneficiary,
      @NonNull LinearLayout llOtherBank, @NonNull LinearLayout llToOwnAccount,
      @NonNull LinearLayout llTourPayment, @NonNull LinearLayout llWallet,
      @NonNull LinearLayout llWithinBnb, @NonNull TextView tvDisclaimer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llAddBeneficiary = llAddBeneficiary;
    this.llLimitControl = llLimitControl;
    this.llManageBeneficiary = llManageBeneficiary;
    this.llOtherBank = llOtherBank;
    this.llToOwnAccount = llToOwnAccount;
    this.llTourPayment = llTourPayment;
    this.llWallet = llWallet;
    this.llWithinBnb = llWithinBnb;
    this.tvDisclaimer = tvDisclaimer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundTransferDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not built for any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundTransferDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root by hand afterwards; with
    // attachToParent true the parent must not be null, or addView throws NullPointerException.
    // Passing parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_fund_transfer_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundTransferDashBoardBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // The root itself is the drawer, so no lookup is made for it; the cast throws
      // ClassCastException before any child is searched if the layout's root is another view type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_add_beneficiary;
      LinearLayout llAddBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (llAddBeneficiary == null) {
        break missingId;
      }

      id = R.id.ll_limit_control;
      LinearLayout llLimitControl = ViewBindings.findChildViewById(rootView, id);
      if (llLimitControl == null) {
        break missingId;
      }

      id = R.id.ll_manage_beneficiary;
      LinearLayout llManageBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (llManageBeneficiary == null) {
        break missingId;
      }

      id = R.id.ll_other_bank;
      LinearLayout llOtherBank = ViewBindings.findChildViewById(rootView, id);
      if (llOtherBank == null) {
        break missingId;
      }

      id = R.id.ll_to_own_account;
      LinearLayout llToOwnAccount = ViewBindings.findChildViewById(rootView, id);
      if (llToOwnAccount == null) {
        break missingId;
      }

      id = R.id.ll_tour_payment;
      LinearLayout llTourPayment = ViewBindings.findChildViewById(rootView, id);
      if (llTourPayment == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.ll_within_bnb;
      LinearLayout llWithinBnb = ViewBindings.findChildViewById(rootView, id);
      if (llWithinBnb == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      // The first argument and drawerLayout are the same object, cast again from rootView.
      return new ActivityFundTransferDashBoardBinding((DrawerLayout) rootView, drawerLayout,
          llAddBeneficiary, llLimitControl, llManageBeneficiary, llOtherBank, llToOwnAccount,
          llTourPayment, llWallet, llWithinBnb, tvDisclaimer);
    }
    // Reached only through a break, with id holding the first id not found; for example, if
    // ll_add_beneficiary is found but ll_limit_control is not, the message names ll_limit_control
    // in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
