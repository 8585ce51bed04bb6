/*
 * Connects the activity_emtvconfirmation layout to typed fields for a cancel and a confirm button,
 * a PinView and six TextViews. inflate turns the layout into a view tree and gives its root to
 * bind. bind resolves the nine children by id one after another and throws NullPointerException
 * naming the first id that has no view. The root must be a DrawerLayout, and it is reachable both
 * through getRoot and the public drawerLayout field, which are the same object.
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

public final class ActivityEmtvconfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the root view again, so it is identical to what getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PinView emtvMpin;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvConsumerName;

  @NonNull
  public final TextView tvConsumerNo;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Private, so bind is the only way to build a binding, and it does so only after all nine
   * children are found.
   */
  private ActivityEmtvconfirmationBinding(@NonNull DrawerLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull PinView emtvMpin,
      @NonNull TextView tvAccountType, @NonNull TextView tvBillAmount,
      @NonNull TextView tvConsumerName, @NonNull TextView tvConsumerNo,
      @NonNull TextView tvFromAccount, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.emtvMpin = emtvMpin;
    this.tvAccountType = tvAccountType;
    this.tvBillAmount = tvBillAmount;
    this.tvConsumerName = tvConsumerName;
    this.tvConsumerNo = tvConsumerNo;
    this.tvFromAccount = tvFromAccount;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmtvconfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmtvconfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's root instead of the parent while still
    // using parent for layout params. addView then attaches the root, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_emtvconfirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmtvconfirmationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Any null lookup breaks out here, so the return below runs only when every view was found.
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

      // The cast requires a DrawerLayout root and otherwise throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.emtv_mpin;
      // The result is checked against PinView at this assignment, so a differently typed view with
      // this id throws ClassCastException.
      PinView emtvMpin = ViewBindings.findChildViewById(rootView, id);
      if (emtvMpin == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_bill_amount;
      TextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_consumer_name;
      TextView tvConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerName == null) {
        break missingId;
      }

      id = R.id.tv_consumer_no;
      TextView tvConsumerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerNo == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      return new ActivityEmtvconfirmationBinding((DrawerLayout) rootView, btnCancel, btnConfirm,
          drawerLayout, emtvMpin, tvAccountType, tvBillAmount, tvConsumerName, tvConsumerNo,
          tvFromAccount, tvTransactionId);
    }
    // Only breaks reach this point, so id is the first missing view. If every view except
    // tv_transaction_id is present, the message ends with package:id/tv_transaction_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
