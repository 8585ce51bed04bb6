/*
 * Binds the activity_payment_details layout, rooted at a DrawerLayout, to thirteen public fields:
 * seven TextViews, two EditTexts, two Buttons, a PinView and the drawer itself. Inflation through
 * either overload ends in bind. bind checks twelve child ids in a fixed order and throws
 * NullPointerException carrying the resource name of the first one absent, while the drawer, being
 * the root, is taken by cast. A binding is built only when every lookup succeeds, so no field of a
 * returned instance is null.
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

public final class ActivityPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Field names mirror the layout ids checked in bind: Identification_no becomes IdentificationNo,
   * keeping the leading capital, and likewise for OrganizationName and RemittanceAmt.
   */
  @NonNull
  public final TextView IdentificationNo;

  @NonNull
  public final TextView OrganizationName;

  @NonNull
  public final TextView RemittanceAmt;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same object as rootView, exposed as a public field while rootView itself stays private behind
   * getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView dueForMonth;

  @NonNull
  public final TextView dueForYear;

  /**
   * payableAmt and remark are the only EditTexts here; the other text fields are TextViews, so
   * only these two are typed as editable.
   */
  @NonNull
  public final EditText payableAmt;

  @NonNull
  public final TextView pfAcNumber;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView tvAccountMobileNumber;

  @NonNull
  public final PinView withInFtMpin;

  /**
   * Private, so instances come only from bind, after all twelve lookups and the root cast have
   * succeeded.
   */
  private ActivityPaymentDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView IdentificationNo, @NonNull TextView OrganizationName,
      @NonNull TextView RemittanceAmt, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView dueForMonth,
      @NonNull TextView dueForYear, @NonNull EditText payableAmt, @NonNull TextView pfAcNumber,
      @NonNull EditText remark, @NonNull TextView tvAccountMobileNumber,
      @NonNull PinView withInFtMpin) {
    this.rootView = rootView;
    this.IdentificationNo = IdentificationNo;
    this.OrganizationName = OrganizationName;
    this.RemittanceAmt = RemittanceAmt;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.dueForMonth = dueForMonth;
    this.dueForYear = dueForYear;
    this.payableAmt = payableAmt;
    this.pfAcNumber = pfAcNumber;
    this.remark = remark;
    this.tvAccountMobileNumber = tvAccountMobileNumber;
    this.withInFtMpin = withInFtMpin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent means no parent layout params and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attachToParent true then adds it through parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.Identification_no;
      TextView IdentificationNo = ViewBindings.findChildViewById(rootView, id);
      if (IdentificationNo == null) {
        break missingId;
      }

      id = R.id.Organization_name;
      TextView OrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (OrganizationName == null) {
        break missingId;
      }

      id = R.id.Remittance_amt;
      TextView RemittanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (RemittanceAmt == null) {
        break missingId;
      }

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

      // Sits in field order between the button and month lookups, so a root that is not a
      // DrawerLayout throws ClassCastException before the seven later ids are checked, hiding any
      // of them that are missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.due_for_month;
      TextView dueForMonth = ViewBindings.findChildViewById(rootView, id);
      if (dueForMonth == null) {
        break missingId;
      }

      id = R.id.due_for_year;
      TextView dueForYear = ViewBindings.findChildViewById(rootView, id);
      if (dueForYear == null) {
        break missingId;
      }

      id = R.id.payable_amt;
      EditText payableAmt = ViewBindings.findChildViewById(rootView, id);
      if (payableAmt == null) {
        break missingId;
      }

      id = R.id.pf_ac_number;
      TextView pfAcNumber = ViewBindings.findChildViewById(rootView, id);
      if (pfAcNumber == null) {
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

      id = R.id.with_in_ft_mpin;
      PinView withInFtMpin = ViewBindings.findChildViewById(rootView, id);
      if (withInFtMpin == null) {
        break missingId;
      }

      // Casts rootView a second time for the private root field; the earlier cast has already
      // proven it is a DrawerLayout.
      return new ActivityPaymentDetailsBinding((DrawerLayout) rootView, IdentificationNo,
          OrganizationName, RemittanceAmt, btnCancel, btnConfirm, drawerLayout, dueForMonth,
          dueForYear, payableAmt, pfAcNumber, remark, tvAccountMobileNumber, withInFtMpin);
    }
    // For example, with every view present except remark, nine checks pass, the block exits at the
    // tenth with id equal to R.id.remark, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
