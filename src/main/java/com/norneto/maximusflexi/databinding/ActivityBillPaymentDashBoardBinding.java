/*
 * Builds a holder for the views of the bill payment dashboard layout, so callers get each required
 * child as a non-null field instead of looking ids up themselves. Both inflate overloads build the
 * view tree from R.layout.activity_bill_payment_dash_board and pass its root to bind. bind looks
 * up every id in a fixed order and calls the private constructor only when all sixteen lookups
 * succeed. The root must be a DrawerLayout, and it is kept both as the root and as the
 * drawerLayout field. An absent view ends binding with a NullPointerException that names that
 * view's id.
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

public final class ActivityBillPaymentDashBoardBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object as drawerLayout because bind
   * passes the one cast root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView bilText;

  @NonNull
  public final TextView btServicesTv;

  @NonNull
  public final TextView creditCardBillPayTv;

  /**
   * Not looked up by id: bind fills it by casting the root, so it can never be a separate drawer
   * nested deeper in the layout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView electricityTv;

  @NonNull
  public final TextView incomeTaxTv;

  @NonNull
  public final LinearLayout llBIL;

  @NonNull
  public final LinearLayout llBtBillpayment;

  @NonNull
  public final LinearLayout llCreditCard;

  @NonNull
  public final LinearLayout llElectricity;

  @NonNull
  public final LinearLayout llSamuhCard;

  @NonNull
  public final LinearLayout llTashiCell;

  @NonNull
  public final LinearLayout llTaxPayment;

  @NonNull
  public final LinearLayout llTvRecharge;

  @NonNull
  public final TextView samuhTv;

  @NonNull
  public final TextView tashicellTv;

  @NonNull
  public final TextView tvBillPaymentTv;

  /**
   * Private so that bind is the only way in, which keeps every field checked for null before it is
   * stored.
   */
  private ActivityBillPaymentDashBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView bilText, @NonNull TextView btServicesTv,
      @NonNull TextView creditCardBillPayTv, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView electricityTv, @NonNull TextView incomeTaxTv, @NonNull LinearLayout llBIL,
      @NonNull LinearLayout llBtBillpayment, @NonNull LinearLayout llCreditCard,
      @NonNull LinearLayout llElectricity, @NonNull LinearLayout llSamuhCard,
      @NonNull LinearLayout llTashiCell, @NonNull LinearLayout llTaxPayment,
      @NonNull LinearLayout llTvRecharge, @NonNull TextView samuhTv, @NonNull TextView tashicellTv,
      @NonNull TextView tvBillPaymentTv) {
    this.rootView = rootView;
    this.bilText = bilText;
    this.btServicesTv = btServicesTv;
    this.creditCardBillPayTv = creditCardBillPayTv;
    this.drawerLayout = drawerLayout;
    this.electricityTv = electricityTv;
    this.incomeTaxTv = incomeTaxTv;
    this.llBIL = llBIL;
    this.llBtBillpayment = llBtBillpayment;
    this.llCreditCard = llCreditCard;
    this.llElectricity = llElectricity;
    this.llSamuhCard = llSamuhCard;
    this.llTashiCell = llTashiCell;
    this.llTaxPayment = llTaxPayment;
    this.llTvRecharge = llTvRecharge;
    this.samuhTv = samuhTv;
    this.tashicellTv = tashicellTv;
    this.tvBillPaymentTv = tvBillPaymentTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBillPaymentDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToRoot to true requires a non-null parent, because the root is then added to
   * parent directly.
   */
  @NonNull
  public static ActivityBillPaymentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from that parent, while leaving the adding to the next step.
    View root = inflater.inflate(R.layout.activity_bill_payment_dash_board, parent, false);
    if (attachToRoot) {
      // Attaching happens before bind, so a missing view throws after the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one made by inflate, but the view must be a DrawerLayout;
   * otherwise the cast below throws ClassCastException once the first three lookups pass.
   */
  @NonNull
  public static ActivityBillPaymentDashBoardBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.bilText;
      // Each step stores the id in id before the lookup, so a null result breaks out with the
      // right id for the message; for example, if credit_card_bill_pay_tv is absent, id holds
      // R.id.credit_card_bill_pay_tv, and bilText and btServicesTv were already found.
      TextView bilText = ViewBindings.findChildViewById(rootView, id);
      if (bilText == null) {
        break missingId;
      }

      id = R.id.bt_services_tv;
      TextView btServicesTv = ViewBindings.findChildViewById(rootView, id);
      if (btServicesTv == null) {
        break missingId;
      }

      id = R.id.credit_card_bill_pay_tv;
      TextView creditCardBillPayTv = ViewBindings.findChildViewById(rootView, id);
      if (creditCardBillPayTv == null) {
        break missingId;
      }

      // The drawer is the root itself, so no id is stored for it and no lookup can fail here; a
      // root of another type throws ClassCastException at this point rather than the
      // NullPointerException below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.electricity_tv;
      TextView electricityTv = ViewBindings.findChildViewById(rootView, id);
      if (electricityTv == null) {
        break missingId;
      }

      id = R.id.income_tax_tv;
      TextView incomeTaxTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeTaxTv == null) {
        break missingId;
      }

      id = R.id.ll_BIL;
      LinearLayout llBIL = ViewBindings.findChildViewById(rootView, id);
      if (llBIL == null) {
        break missingId;
      }

      id = R.id.ll_bt_billpayment;
      LinearLayout llBtBillpayment = ViewBindings.findChildViewById(rootView, id);
      if (llBtBillpayment == null) {
        break missingId;
      }

      id = R.id.ll_credit_card;
      LinearLayout llCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCard == null) {
        break missingId;
      }

      id = R.id.ll_electricity;
      LinearLayout llElectricity = ViewBindings.findChildViewById(rootView, id);
      if (llElectricity == null) {
        break missingId;
      }

      id = R.id.ll_samuh_card;
      LinearLayout llSamuhCard = ViewBindings.findChildViewById(rootView, id);
      if (llSamuhCard == null) {
        break missingId;
      }

      id = R.id.ll_tashi_cell;
      LinearLayout llTashiCell = ViewBindings.findChildViewById(rootView, id);
      if (llTashiCell == null) {
        break missingId;
      }

      id = R.id.ll_tax_payment;
      LinearLayout llTaxPayment = ViewBindings.findChildViewById(rootView, id);
      if (llTaxPayment == null) {
        break missingId;
      }

      id = R.id.ll_tv_recharge;
      LinearLayout llTvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llTvRecharge == null) {
        break missingId;
      }

      id = R.id.samuh_tv;
      TextView samuhTv = ViewBindings.findChildViewById(rootView, id);
      if (samuhTv == null) {
        break missingId;
      }

      id = R.id.tashicell_tv;
      TextView tashicellTv = ViewBindings.findChildViewById(rootView, id);
      if (tashicellTv == null) {
        break missingId;
      }

      id = R.id.tv_bill_payment_tv;
      TextView tvBillPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (tvBillPaymentTv == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root is cast again for the rootView
      // parameter, which gives the same object as drawerLayout.
      return new ActivityBillPaymentDashBoardBinding((DrawerLayout) rootView, bilText, btServicesTv,
          creditCardBillPayTv, drawerLayout, electricityTv, incomeTaxTv, llBIL, llBtBillpayment,
          llCreditCard, llElectricity, llSamuhCard, llTashiCell, llTaxPayment, llTvRecharge,
          samuhTv, tashicellTv, tvBillPaymentTv);
    }
    // Turns the id into its full name, such as "com.norneto.maximusflexi:id/bilText", so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting a missing view as a NullPointerException matches the @NonNull promise on the
    // fields: no binding is ever returned with a null child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
