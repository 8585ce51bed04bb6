/*
 * Binds the request-money layout: a confirm button, three edit texts and an image view, under a
 * DrawerLayout root also exposed as drawerLayout. bind checks each child in a fixed order and
 * stops at the first one absent, reporting its id. The inflate overloads build the view tree first
 * and then delegate to bind.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityRequestMoneyBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same instance as rootView; no separate lookup backs it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivContactOpen;

  /**
   * Parameter order follows the fields, with drawerLayout second, and bind passes its arguments in
   * that same order.
   */
  private ActivityRequestMoneyBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etMobileNumber, @NonNull EditText etRemark,
      @NonNull ImageView ivContactOpen) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.etRemark = etRemark;
    this.ivContactOpen = ivContactOpen;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_request_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so attaching never changes which
    // views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityRequestMoneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // btn_confirm is checked before the root cast below. So a root that is not a DrawerLayout
      // and also lacks btn_confirm reports the missing button instead of failing the cast.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Once btn_confirm is found, a root that is not a DrawerLayout throws ClassCastException
      // here, before the edit texts are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Example: with et_amount present but et_mobile_number absent, id ends as
      // R.id.et_mobile_number and that name appears in the error.
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_contact_open;
      ImageView ivContactOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivContactOpen == null) {
        break missingId;
      }

      return new ActivityRequestMoneyBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etAmount, etMobileNumber, etRemark, ivContactOpen);
    }
    // Converts whichever id failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
