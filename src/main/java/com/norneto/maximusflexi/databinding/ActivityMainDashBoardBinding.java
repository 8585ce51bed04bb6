/*
 * Binds the main dashboard layout: a DrawerLayout root holding an app bar with a collapsing
 * toolbar, a toolbar, a main LinearLayout and a set of image views for the dashboard entries.
 * inflate produces the view tree and hands it to bind, which looks up 26 views by id in a fixed
 * order and constructs the binding only if every one is present. The root is cast to DrawerLayout
 * and stored twice, as the private rootView returned by getRoot and as the public drawerLayout
 * field, so both name the same view. One missing id aborts the whole bind with a
 * NullPointerException naming it.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityMainDashBoardBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed to the constructor alongside drawerLayout, which holds the same
   * view.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Found by its own id; the collapsing toolbar and toolbar are searched for from the root as
   * well, not through this view, so each needs its own id in the layout.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from the cast root in bind rather than from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivAddFund;

  @NonNull
  public final ImageView ivBil;

  @NonNull
  public final ImageView ivCardControl;

  @NonNull
  public final ImageView ivCardless;

  @NonNull
  public final ImageView ivChequeDeposit;

  @NonNull
  public final ImageView ivCreditCard;

  @NonNull
  public final ImageView ivDeposit;

  @NonNull
  public final ImageView ivEduPay;

  @NonNull
  public final ImageView ivFundTransfer;

  @NonNull
  public final ImageView ivGreenPin;

  @NonNull
  public final ImageView ivLoans;

  @NonNull
  public final ImageView ivNppf;

  @NonNull
  public final ImageView ivOfflineRequest;

  @NonNull
  public final ImageView ivOthers;

  /**
   * Bound from iv_others2, apart from ivOthers; both ids must exist or bind fails.
   */
  @NonNull
  public final ImageView ivOthers2;

  @NonNull
  public final ImageView ivPayments;

  @NonNull
  public final ImageView ivRequestMoney;

  @NonNull
  public final ImageView ivRicb;

  @NonNull
  public final ImageView ivSayaDakpo;

  @NonNull
  public final ImageView ivSplitBill;

  @NonNull
  public final ImageView ivSubscription;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are positional and most share the ImageView type, so a swapped argument in the call
   * at the end of bind would still compile but wire the wrong view to a field.
   */
  private ActivityMainDashBoardBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivAccount, @NonNull ImageView ivAddFund, @NonNull ImageView ivBil,
      @NonNull ImageView ivCardControl, @NonNull ImageView ivCardless,
      @NonNull ImageView ivChequeDeposit, @NonNull ImageView ivCreditCard,
      @NonNull ImageView ivDeposit, @NonNull ImageView ivEduPay, @NonNull ImageView ivFundTransfer,
      @NonNull ImageView ivGreenPin, @NonNull ImageView ivLoans, @NonNull ImageView ivNppf,
      @NonNull ImageView ivOfflineRequest, @NonNull ImageView ivOthers,
      @NonNull ImageView ivOthers2, @NonNull ImageView ivPayments,
      @NonNull ImageView ivRequestMoney, @NonNull ImageView ivRicb, @NonNull ImageView ivSayaDakpo,
      @NonNull ImageView ivSplitBill, @NonNull ImageView ivSubscription,
      @NonNull LinearLayout llMainLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.drawerLayout = drawerLayout;
    this.ivAccount = ivAccount;
    this.ivAddFund = ivAddFund;
    this.ivBil = ivBil;
    this.ivCardControl = ivCardControl;
    this.ivCardless = ivCardless;
    this.ivChequeDeposit = ivChequeDeposit;
    this.ivCreditCard = ivCreditCard;
    this.ivDeposit = ivDeposit;
    this.ivEduPay = ivEduPay;
    this.ivFundTransfer = ivFundTransfer;
    this.ivGreenPin = ivGreenPin;
    this.ivLoans = ivLoans;
    this.ivNppf = ivNppf;
    this.ivOfflineRequest = ivOfflineRequest;
    this.ivOthers = ivOthers;
    this.ivOthers2 = ivOthers2;
    this.ivPayments = ivPayments;
    this.ivRequestMoney = ivRequestMoney;
    this.ivRicb = ivRicb;
    this.ivSayaDakpo = ivSayaDakpo;
    this.ivSplitBill = ivSplitBill;
    this.ivSubscription = ivSubscription;
    this.llMainLayout = llMainLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same DrawerLayout instance as the drawerLayout field.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so a given parent only provides layout params; attaching, if asked
    // for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_main_dash_board, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the root is left added to the parent;
      // with attachToParent true the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDashBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of the checks below decides the error: if both iv_loans and toolbar are absent,
    // the loop stops at iv_loans and only that id is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The cast comes after the app bar and collapsing toolbar lookups, so a non-DrawerLayout
      // root throws ClassCastException only if both were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here to iv_subscription the 22 image views are resolved one by one; removing one of
      // these ids from the layout makes every bind fail until its lookup and field are removed
      // here too.
      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      // Resource ids are matched by exact name, so the mixed-case iv_addFund, iv_eduPay and
      // ll_mainLayout must keep that spelling in the layout.
      id = R.id.iv_addFund;
      ImageView ivAddFund = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFund == null) {
        break missingId;
      }

      id = R.id.iv_bil;
      ImageView ivBil = ViewBindings.findChildViewById(rootView, id);
      if (ivBil == null) {
        break missingId;
      }

      id = R.id.iv_card_control;
      ImageView ivCardControl = ViewBindings.findChildViewById(rootView, id);
      if (ivCardControl == null) {
        break missingId;
      }

      id = R.id.iv_cardless;
      ImageView ivCardless = ViewBindings.findChildViewById(rootView, id);
      if (ivCardless == null) {
        break missingId;
      }

      id = R.id.iv_cheque_deposit;
      ImageView ivChequeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivChequeDeposit == null) {
        break missingId;
      }

      id = R.id.iv_credit_card;
      ImageView ivCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditCard == null) {
        break missingId;
      }

      id = R.id.iv_deposit;
      ImageView ivDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeposit == null) {
        break missingId;
      }

      id = R.id.iv_eduPay;
      ImageView ivEduPay = ViewBindings.findChildViewById(rootView, id);
      if (ivEduPay == null) {
        break missingId;
      }

      id = R.id.iv_fund_transfer;
      ImageView ivFundTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivFundTransfer == null) {
        break missingId;
      }

      id = R.id.iv_green_pin;
      ImageView ivGreenPin = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenPin == null) {
        break missingId;
      }

      id = R.id.iv_loans;
      ImageView ivLoans = ViewBindings.findChildViewById(rootView, id);
      if (ivLoans == null) {
        break missingId;
      }

      id = R.id.iv_nppf;
      ImageView ivNppf = ViewBindings.findChildViewById(rootView, id);
      if (ivNppf == null) {
        break missingId;
      }

      id = R.id.iv_offline_request;
      ImageView ivOfflineRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineRequest == null) {
        break missingId;
      }

      id = R.id.iv_others;
      ImageView ivOthers = ViewBindings.findChildViewById(rootView, id);
      if (ivOthers == null) {
        break missingId;
      }

      // A separate id from iv_others above; it is checked only after iv_others was found.
      id = R.id.iv_others2;
      ImageView ivOthers2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOthers2 == null) {
        break missingId;
      }

      id = R.id.iv_payments;
      ImageView ivPayments = ViewBindings.findChildViewById(rootView, id);
      if (ivPayments == null) {
        break missingId;
      }

      id = R.id.iv_request_money;
      ImageView ivRequestMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestMoney == null) {
        break missingId;
      }

      id = R.id.iv_ricb;
      ImageView ivRicb = ViewBindings.findChildViewById(rootView, id);
      if (ivRicb == null) {
        break missingId;
      }

      id = R.id.iv_saya_dakpo;
      ImageView ivSayaDakpo = ViewBindings.findChildViewById(rootView, id);
      if (ivSayaDakpo == null) {
        break missingId;
      }

      id = R.id.iv_split_bill;
      ImageView ivSplitBill = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitBill == null) {
        break missingId;
      }

      id = R.id.iv_subscription;
      ImageView ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      // Checked after all image views, so a layout missing both an image id and this one reports
      // the image id.
      id = R.id.ll_mainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      // Last check; once it passes, every id has been found and the binding is built.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail here, as the same cast already succeeded when
      // drawerLayout was set.
      return new ActivityMainDashBoardBinding((DrawerLayout) rootView, appbar, collapsingToolbar,
          drawerLayout, ivAccount, ivAddFund, ivBil, ivCardControl, ivCardless, ivChequeDeposit,
          ivCreditCard, ivDeposit, ivEduPay, ivFundTransfer, ivGreenPin, ivLoans, ivNppf,
          ivOfflineRequest, ivOthers, ivOthers2, ivPayments, ivRequestMoney, ivRicb, ivSayaDakpo,
          ivSplitBill, ivSubscription, llMainLayout, toolbar);
    }
    // The id left over from the last assignment names the failed lookup, e.g.
    // com.norneto.maximusflexi:id/iv_ricb; the exception means callers never get a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
