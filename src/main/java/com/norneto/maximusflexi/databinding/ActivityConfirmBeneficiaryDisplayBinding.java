/*
 * Binds the beneficiary confirmation layout, whose DrawerLayout root is also exposed as
 * drawerLayout. The layout has an add button and six text views for account number and type, bank,
 * full name, mobile number and nickname. inflate builds the hierarchy and passes it to bind. bind
 * finds each child by ID in a fixed order and throws a NullPointerException naming the first one
 * that is missing. A binding exists only if all seven lookups succeed.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

/**
 * A view binding class for the layout `activity_confirm_beneficiary_display.xml`.
 *
 * Use the static `inflate` functions to get a binding object.
 *
 * See View binding.
 */
public final class ActivityConfirmBeneficiaryDisplayBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * Same instance as rootView. It comes from casting the root and is never searched for as a
   * child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvNickName;

  private ActivityConfirmBeneficiaryDisplayBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnAdd, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountType,
      @NonNull TextView tvBankName, @NonNull TextView tvFullName,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.drawerLayout = drawerLayout;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountType = tvAccountType;
    this.tvBankName = tvBankName;
    this.tvFullName = tvFullName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmBeneficiaryDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout parameters from a container. attachToParent
    // is false, so addView is never reached through this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmBeneficiaryDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout parameters. The explicit addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirm_beneficiary_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmBeneficiaryDisplayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so at the break it holds the failing ID. The order matters
    // for reporting: if btn_add and tv_nick_name are both absent, only btn_add is named.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The cast comes right after the btn_add lookup. A non-DrawerLayout root fails here with
      // ClassCastException before the six text views are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Seven children plus the root reach the constructor. The first and third arguments are the
      // same DrawerLayout.
      return new ActivityConfirmBeneficiaryDisplayBinding((DrawerLayout) rootView, btnAdd,
          drawerLayout, tvAccountNumber, tvAccountType, tvBankName, tvFullName, tvMobileNumber,
          tvNickName);
    }
    // getResourceName maps the stored ID to its package:type/entry name for the message. This line
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
