/*
 * Gives typed, final access to the views of the bell_notification_details layout: three action
 * buttons, the remark container and the request text views. Callers either call inflate, which
 * builds the view tree and passes it to bind, or call bind on a tree they already hold. bind looks
 * up each required id in a fixed order and creates the object only when all thirteen are found;
 * otherwise it throws. getRoot then returns the LinearLayout that bind received.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class BellNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvBenificiaryAccount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMobilenumber;

  @NonNull
  public final TextView tvReferencenumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemitterName;

  @NonNull
  public final TextView tvRequestedAmount;

  @NonNull
  public final TextView tvRequesterName;

  /**
   * Held as a Button, while every other tv field is a TextView. Button extends TextView, so text
   * calls work on it the same way.
   */
  @NonNull
  public final Button tvValidUpto;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view. Each field is therefore non-null for the life of the binding.
   */
  private BellNotificationDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDecline,
      @NonNull Button btnEdit, @NonNull Button btnPay, @NonNull LinearLayout llRemark,
      @NonNull TextView tvBenificiaryAccount, @NonNull TextView tvDate,
      @NonNull TextView tvMobilenumber, @NonNull TextView tvReferencenumber,
      @NonNull TextView tvRemark, @NonNull TextView tvRemitterName,
      @NonNull TextView tvRequestedAmount, @NonNull TextView tvRequesterName,
      @NonNull Button tvValidUpto) {
    this.rootView = rootView;
    this.btnDecline = btnDecline;
    this.btnEdit = btnEdit;
    this.btnPay = btnPay;
    this.llRemark = llRemark;
    this.tvBenificiaryAccount = tvBenificiaryAccount;
    this.tvDate = tvDate;
    this.tvMobilenumber = tvMobilenumber;
    this.tvReferencenumber = tvReferencenumber;
    this.tvRemark = tvRemark;
    this.tvRemitterName = tvRemitterName;
    this.tvRequestedAmount = tvRequestedAmount;
    this.tvRequesterName = tvRequesterName;
    this.tvValidUpto = tvValidUpto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the root's layout_ attributes from XML are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters suit the parent's type. Attaching
    // is always done by the next step, so the same tree is bound either way. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bell_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellNotificationDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the labeled block exits with id still set
    // to that view, and the code after the block builds the message from it.
    int id;
    missingId: {
      id = R.id.btn_decline;
      // Lookups follow field order and stop at the first miss. If both tv_date and tv_remark are
      // absent, only tv_date is reported and later views are not checked.
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tv_benificiary_account;
      TextView tvBenificiaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBenificiaryAccount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mobilenumber;
      TextView tvMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilenumber == null) {
        break missingId;
      }

      id = R.id.tv_referencenumber;
      TextView tvReferencenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencenumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remitter_name;
      TextView tvRemitterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemitterName == null) {
        break missingId;
      }

      id = R.id.tv_requested_amount;
      TextView tvRequestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedAmount == null) {
        break missingId;
      }

      id = R.id.tv_requester_name;
      TextView tvRequesterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequesterName == null) {
        break missingId;
      }

      id = R.id.tv_valid_upto;
      // The result is assigned to a Button. If the layout holds a plain TextView with this id, the
      // assignment throws ClassCastException instead of taking the missing-id path.
      Button tvValidUpto = ViewBindings.findChildViewById(rootView, id);
      if (tvValidUpto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A tree with any other root type throws
      // ClassCastException even when every child id is present.
      return new BellNotificationDetailsBinding((LinearLayout) rootView, btnDecline, btnEdit,
          btnPay, llRemark, tvBenificiaryAccount, tvDate, tvMobilenumber, tvReferencenumber,
          tvRemark, tvRemitterName, tvRequestedAmount, tvRequesterName, tvValidUpto);
    }
    // Reached only when a view is missing. The numeric id becomes its full resource name, such as
    // "com.norneto.maximusflexi:id/btn_pay".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails right away, so no binding with partly filled fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
