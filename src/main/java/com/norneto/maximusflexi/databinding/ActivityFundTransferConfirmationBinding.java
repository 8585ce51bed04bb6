/*
 * Wraps the inflated activity_fund_transfer_confirmation layout in an object holding a typed,
 * non-null reference to each of its ten id-bearing child views, plus the DrawerLayout root under
 * two names. Callers either inflate the layout through one of the inflate overloads, both of which
 * end in bind, or pass an already inflated root to bind directly. bind resolves every view before
 * it calls the private constructor, so a partly filled instance is never created. A missing id
 * makes bind throw instead of returning, and a root that is not a DrawerLayout fails its cast.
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

public final class ActivityFundTransferConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final PinView ownAccTpin;

  @NonNull
  public final TextView textView4;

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
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor copies the references without checking them again.
   */
  private ActivityFundTransferConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llBankName, @NonNull PinView ownAccTpin, @NonNull TextView textView4,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAmount, @NonNull TextView tvBankName,
      @NonNull TextView tvRemark, @NonNull TextView tvToAccountNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.llBankName = llBankName;
    this.ownAccTpin = ownAccTpin;
    this.textView4 = textView4;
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
  public static ActivityFundTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false. The layout's root therefore gets no layout
    // parameters resolved against a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so that inflate returns the layout root rather than the
    // parent. A non-null parent still supplies the layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_fund_transfer_confirmation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundTransferConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A break out of this labeled block therefore
    // leaves id holding the first view that was not found. The label and the later String variable
    // can both be called missingId because Java keeps labels in a separate namespace.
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

      // Cast rather than looked up, so it throws ClassCastException if the layout root is not a
      // DrawerLayout. It runs after the two button checks, so a missing button is reported before
      // a wrong root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_bank_name;
      LinearLayout llBankName = ViewBindings.findChildViewById(rootView, id);
      if (llBankName == null) {
        break missingId;
      }

      id = R.id.own_acc_tpin;
      PinView ownAccTpin = ViewBindings.findChildViewById(rootView, id);
      if (ownAccTpin == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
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

      // Reached only when all ten lookups succeeded. rootView is cast once more for the private
      // root field.
      return new ActivityFundTransferConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, llBankName, ownAccTpin, textView4, tvAccountNumber, tvAmount,
          tvBankName, tvRemark, tvToAccountNumber);
    }
    // Example: if both tv_amount and tv_remark are absent, the block breaks at tv_amount, so only
    // that id is named. getResourceName turns the int into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
