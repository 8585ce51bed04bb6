/*
 * Gives typed access to the activity_customer_information_dash_board layout: an ImageView and nine
 * TextViews under a DrawerLayout root. The inflate overloads inflate that layout and delegate to
 * bind, which can also take an existing root. bind first takes the root as the drawer, then looks
 * up the ten children by id in a fixed order. It builds the binding only if all are found, and
 * otherwise throws with the resource name of the first missing one.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityCustomerInformationDashBoardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Identical to rootView; both point at the layout's root drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Declared only as ImageView, so any ImageView subclass under pie_chart satisfies the lookup.
   */
  @NonNull
  public final ImageView pieChart;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFundtransfer;

  @NonNull
  public final TextView tvFundtransferAmount;

  @NonNull
  public final TextView tvInvestment;

  @NonNull
  public final TextView tvInvestmentAmount;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalPercentage;

  private ActivityCustomerInformationDashBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView pieChart,
      @NonNull TextView tvBalance, @NonNull TextView tvFundtransfer,
      @NonNull TextView tvFundtransferAmount, @NonNull TextView tvInvestment,
      @NonNull TextView tvInvestmentAmount, @NonNull TextView tvRecharge,
      @NonNull TextView tvRechargeAmount, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalPercentage) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.pieChart = pieChart;
    this.tvBalance = tvBalance;
    this.tvFundtransfer = tvFundtransfer;
    this.tvFundtransferAmount = tvFundtransferAmount;
    this.tvInvestment = tvInvestment;
    this.tvInvestmentAmount = tvInvestmentAmount;
    this.tvRecharge = tvRecharge;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalPercentage = tvTotalPercentage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerInformationDashBoardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the root's layout params unresolved by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInformationDashBoardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root, which bind requires; a
    // given parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_customer_information_dash_board, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerInformationDashBoardBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before id is ever assigned.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Checked first, so if pie_chart and tv_balance are both absent, the error names pie_chart.
      id = R.id.pie_chart;
      ImageView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_fundtransfer;
      TextView tvFundtransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvFundtransfer == null) {
        break missingId;
      }

      id = R.id.tv_fundtransfer_amount;
      TextView tvFundtransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFundtransferAmount == null) {
        break missingId;
      }

      id = R.id.tv_investment;
      TextView tvInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestment == null) {
        break missingId;
      }

      id = R.id.tv_investment_amount;
      TextView tvInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_percentage;
      TextView tvTotalPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPercentage == null) {
        break missingId;
      }

      return new ActivityCustomerInformationDashBoardBinding((DrawerLayout) rootView, drawerLayout,
          pieChart, tvBalance, tvFundtransfer, tvFundtransferAmount, tvInvestment,
          tvInvestmentAmount, tvRecharge, tvRechargeAmount, tvTotalAmount, tvTotalPercentage);
    }
    // Example: all views up to tv_total_amount found but tv_total_percentage missing leaves id at
    // R.id.tv_total_percentage; getResourceName turns it into a package:id/name string appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
