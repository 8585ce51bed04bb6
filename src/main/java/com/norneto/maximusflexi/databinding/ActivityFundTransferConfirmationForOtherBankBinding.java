/*
 * Binds the activity_fund_transfer_confirmation_for_other_bank layout: it finds eleven child views
 * by id under a DrawerLayout root and stores each one in a public final field. Callers get an
 * instance from inflate, which inflates the layout detached and passes its root to bind, or by
 * calling bind on a root they already hold. bind walks a fixed lookup order, and the first absent
 * id stops it with a NullPointerException naming that id. The private constructor runs only after
 * every lookup succeeds, so callers can use any field without a null check.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityFundTransferConfirmationForOtherBankBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout beneficiaryNameLayout;

  @NonNull
  public final TextView beneficiaryname;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final PinView otherBankFtMpin;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvToAccountNumber;

  /**
   * Private, so the only path to an instance is bind. It stores the references it receives without
   * checking them.
   */
  private ActivityFundTransferConfirmationForOtherBankBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout beneficiaryNameLayout, @NonNull TextView beneficiaryname,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llBankName, @NonNull PinView otherBankFtMpin,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAmount, @NonNull TextView tvBankName,
      @NonNull TextView tvRemark, @NonNull TextView tvToAccountNumber) {
    this.rootView = rootView;
    this.beneficiaryNameLayout = beneficiaryNameLayout;
    this.beneficiaryname = beneficiaryname;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.llBankName = llBankName;
    this.otherBankFtMpin = otherBankFtMpin;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvRemark = tvRemark;
    this.tvToAccountNumber = tvToAccountNumber;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundTransferConfirmationForOtherBankBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundTransferConfirmationForOtherBankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return this layout's root, not the parent,
    // so bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_fund_transfer_confirmation_for_other_bank, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundTransferConfirmationForOtherBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching. When a lookup returns null, the break leaves id
    // pointing at that view, and the code after the block reports it.
    missingId: {
      id = R.id.beneficiary_name_layout;
      // The search result is assigned straight to a LinearLayout. A view with this id but of an
      // incompatible type would throw ClassCastException on this assignment.
      LinearLayout beneficiaryNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNameLayout == null) {
        break missingId;
      }

      id = R.id.beneficiaryname;
      TextView beneficiaryname = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryname == null) {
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

      // In this class the root cast follows four successful lookups. A root that is not a
      // DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_bank_name;
      LinearLayout llBankName = ViewBindings.findChildViewById(rootView, id);
      if (llBankName == null) {
        break missingId;
      }

      id = R.id.other_bank_ft_mpin;
      PinView otherBankFtMpin = ViewBindings.findChildViewById(rootView, id);
      if (otherBankFtMpin == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_to_account_number;
      TextView tvToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccountNumber == null) {
        break missingId;
      }

      // Runs only when all eleven lookups found views. The root is used both for the private root
      // field and for drawerLayout.
      return new ActivityFundTransferConfirmationForOtherBankBinding((DrawerLayout) rootView,
          beneficiaryNameLayout, beneficiaryname, btnCancel, btnConfirm, drawerLayout, llBankName,
          otherBankFtMpin, tvAccountNumber, tvAmount, tvBankName, tvRemark, tvToAccountNumber);
    }
    // Example: if beneficiaryname and tv_remark are both absent, the message names
    // beneficiaryname, because it comes earlier in the lookup order. getResourceName supplies the
    // id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
