/*
 * Gives typed access to the views of the activity_to_own_account_transfer layout: a DrawerLayout
 * root with a confirm button, amount and remark fields, and spinners for the source and target
 * accounts. inflate creates the view tree and hands it to bind. bind resolves each child by id and
 * either returns a complete binding or throws for the first id that is absent. The constructor is
 * private, so an instance always carries non-null references for all six fields.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityToOwnAccountTransferBinding implements ViewBinding {
  /**
   * Same instance as drawerLayout, and the value getRoot returns.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final Spinner spFromAccount;

  @NonNull
  public final Spinner spToAccount;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityToOwnAccountTransferBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etRemark, @NonNull Spinner spFromAccount, @NonNull Spinner spToAccount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.spFromAccount = spFromAccount;
    this.spToAccount = spToAccount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToOwnAccountTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params, which the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToOwnAccountTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When attachToParent is true, the
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_to_own_account_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToOwnAccountTransferBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root doubles as the drawer, so a non-DrawerLayout root throws ClassCastException here
      // once btnConfirm has been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // The from and to spinners use separate ids, so a layout with only one of them fails here or
      // at the next lookup, depending on which one is missing.
      id = R.id.sp_from_account;
      Spinner spFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (spFromAccount == null) {
        break missingId;
      }

      id = R.id.sp_to_account;
      Spinner spToAccount = ViewBindings.findChildViewById(rootView, id);
      if (spToAccount == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. The root goes in both as rootView and as
      // drawerLayout.
      return new ActivityToOwnAccountTransferBinding((DrawerLayout) rootView, btnConfirm,
          drawerLayout, etAmount, etRemark, spFromAccount, spToAccount);
    }
    // Only a break leads here, leaving id as the first failed lookup, for example et_remark when
    // the amount field exists but the remark field does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
