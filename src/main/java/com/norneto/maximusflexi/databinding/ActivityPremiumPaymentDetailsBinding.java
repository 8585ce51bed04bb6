/*
 * Collects typed references to the children of the activity_premium_payment_details layout, whose
 * root is a DrawerLayout, into one immutable object. Callers get an instance either from one of
 * the two inflate methods, which build the view tree first, or by passing an inflated root
 * straight to bind. Both paths end in bind, which finds each child by id in a fixed order and
 * calls the private constructor only once all of them are present. The binding holds only
 * references; the views stay owned by their hierarchy.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityPremiumPaymentDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to drawerLayout, so the two fields
   * always refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView custName;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView identificationNumber;

  @NonNull
  public final TextView payableAmt;

  /**
   * Unlike the other children, this is a PinView rather than a standard widget, but bind looks it
   * up and checks it like any other; its class must be loadable when the layout is inflated.
   */
  @NonNull
  public final PinView pinview;

  @NonNull
  public final TextView policyNumber;

  @NonNull
  public final TextView productCategory;

  /**
   * The only EditText here; apart from the two buttons and pinview, every other child in this
   * binding is a read-only TextView.
   */
  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView tvAccountMobileNumber;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvFromaccount;

  @NonNull
  public final TextView tvInsured;

  @NonNull
  public final TextView tvPolicystartdate;

  @NonNull
  public final TextView tvPremiumAmount;

  @NonNull
  public final TextView tvProdutType;

  /**
   * Private, so bind is the only source of instances, and it has already checked every argument
   * against null before calling this.
   */
  private ActivityPremiumPaymentDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView custName,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView identificationNumber,
      @NonNull TextView payableAmt, @NonNull PinView pinview, @NonNull TextView policyNumber,
      @NonNull TextView productCategory, @NonNull EditText remark,
      @NonNull TextView tvAccountMobileNumber, @NonNull TextView tvAccountType,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvFromaccount, @NonNull TextView tvInsured,
      @NonNull TextView tvPolicystartdate, @NonNull TextView tvPremiumAmount,
      @NonNull TextView tvProdutType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.custName = custName;
    this.drawerLayout = drawerLayout;
    this.identificationNumber = identificationNumber;
    this.payableAmt = payableAmt;
    this.pinview = pinview;
    this.policyNumber = policyNumber;
    this.productCategory = productCategory;
    this.remark = remark;
    this.tvAccountMobileNumber = tvAccountMobileNumber;
    this.tvAccountType = tvAccountType;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFromaccount = tvFromaccount;
    this.tvInsured = tvInsured;
    this.tvPolicystartdate = tvPolicystartdate;
    this.tvPremiumAmount = tvPremiumAmount;
    this.tvProdutType = tvProdutType;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout's own root rather than parent; parent is
    // still given so the root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.activity_premium_payment_details, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true; it is dereferenced without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPaymentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id into id before searching, so a failed lookup leaves its own id there
    // and the break jumps past the return to the error code. For example, if btn_confirm is
    // absent, btn_cancel is found, the btn_confirm lookup returns null, the later ids are never
    // tried, and the message names btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cust_name;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      // The root itself is used here, so no search happens and id is not changed; if rootView is
      // not a DrawerLayout, this cast throws ClassCastException before the later lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.identification_number;
      TextView identificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumber == null) {
        break missingId;
      }

      id = R.id.payable_amt;
      TextView payableAmt = ViewBindings.findChildViewById(rootView, id);
      if (payableAmt == null) {
        break missingId;
      }

      id = R.id.pinview;
      PinView pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      id = R.id.policy_number;
      TextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.product_category;
      TextView productCategory = ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_account_mobile_number;
      TextView tvAccountMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_Expiry_Date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_fromaccount;
      TextView tvFromaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromaccount == null) {
        break missingId;
      }

      id = R.id.tv_Insured;
      TextView tvInsured = ViewBindings.findChildViewById(rootView, id);
      if (tvInsured == null) {
        break missingId;
      }

      id = R.id.tv_policystartdate;
      TextView tvPolicystartdate = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicystartdate == null) {
        break missingId;
      }

      id = R.id.tv_Premium_Amount;
      TextView tvPremiumAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumAmount == null) {
        break missingId;
      }

      id = R.id.tv_produt_type;
      TextView tvProdutType = ViewBindings.findChildViewById(rootView, id);
      if (tvProdutType == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so the constructor never receives a null
      // child.
      return new ActivityPremiumPaymentDetailsBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, custName, drawerLayout, identificationNumber, payableAmt, pinview,
          policyNumber, productCategory, remark, tvAccountMobileNumber, tvAccountType,
          tvExpiryDate, tvFromaccount, tvInsured, tvPolicystartdate, tvPremiumAmount, tvProdutType);
    }
    // Turns the numeric id into its resource name so the message is readable; this line runs only
    // after a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null or partly filled binding, so both
    // inflate methods either return a complete instance or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
