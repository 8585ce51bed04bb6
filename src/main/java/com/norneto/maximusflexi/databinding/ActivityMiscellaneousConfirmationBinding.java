/*
 * Gives typed access to the views of the activity_miscellaneous_confirmation layout: cancel and
 * confirm buttons, a PinView and five TextViews, all under a DrawerLayout root. Both inflate
 * overloads end in bind. bind finds each child by id in a fixed order and builds the object only
 * once all eight lookups succeed. If any child is absent, construction stops with a
 * NullPointerException that names the resource of the first missing one.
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
import com.chaos.view.PinView;

public final class ActivityMiscellaneousConfirmationBinding implements ViewBinding {
  /**
   * This is the same object as the public drawerLayout field; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PinView miscellaneousMpin;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDebitAccount;

  @NonNull
  public final TextView tvDonationId;

  @NonNull
  public final TextView tvRemark;

  private ActivityMiscellaneousConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView miscellaneousMpin, @NonNull TextView tvAccountType,
      @NonNull TextView tvAmount, @NonNull TextView tvDebitAccount, @NonNull TextView tvDonationId,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.miscellaneousMpin = miscellaneousMpin;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
    this.tvDebitAccount = tvDebitAccount;
    this.tvDonationId = tvDonationId;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiscellaneousConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityMiscellaneousConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters for the root. Passing
    // false makes the addView below the only attach step.
    View root = inflater.inflate(R.layout.activity_miscellaneous_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root itself to be a DrawerLayout; any other root type throws ClassCastException
   * at the cast inside.
   */
  @NonNull
  public static ActivityMiscellaneousConfirmationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so its resource name can be reported.
    int id;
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

      // The root is the drawer, so no lookup is made. A wrong root type throws ClassCastException
      // only after the two button lookups have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.miscellaneous_mpin;
      // The PinView is resolved like the other children, by its id among the root's descendants.
      PinView miscellaneousMpin = ViewBindings.findChildViewById(rootView, id);
      if (miscellaneousMpin == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_debit_account;
      TextView tvDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitAccount == null) {
        break missingId;
      }

      id = R.id.tv_donation_id;
      TextView tvDonationId = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationId == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null, and the root is passed as
      // both rootView and drawerLayout.
      return new ActivityMiscellaneousConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, miscellaneousMpin, tvAccountType, tvAmount, tvDebitAccount,
          tvDonationId, tvRemark);
    }
    // id holds the value assigned before the failed lookup. For example, if tv_amount is absent,
    // it is named even if tv_remark is absent too, because the search stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
