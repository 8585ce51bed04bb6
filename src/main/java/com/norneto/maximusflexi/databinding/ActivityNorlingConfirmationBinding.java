/*
 * Binds the activity_norling_confirmation layout under a DrawerLayout root. It holds six text
 * views for summary fields, a PinView for PIN entry, and cancel and confirm buttons. Either
 * inflate overload ends in bind, which checks each child id in a fixed sequence. bind throws a
 * NullPointerException naming the first one absent, or else builds an instance whose final fields
 * hold the found views. The class reads and writes no text itself; it only ensures that every
 * field refers to a non-null view of its declared type.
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

public final class ActivityNorlingConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same object as rootView; bind fills it from the root cast, so no id lookup is made for the
   * drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * PinView from the com.chaos.view library, found by id like the other children.
   */
  @NonNull
  public final PinView norlingMpin;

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
   * Parameters follow the field order. bind passes the root twice: once as rootView and once as
   * drawerLayout.
   */
  private ActivityNorlingConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView norlingMpin, @NonNull TextView tvAccountType, @NonNull TextView tvBillAmount,
      @NonNull TextView tvConsumerName, @NonNull TextView tvConsumerNo,
      @NonNull TextView tvFromAccount, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.norlingMpin = norlingMpin;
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
  public static ActivityNorlingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is only consulted for layout parameters during inflation. It must be non-null only when
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityNorlingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_norling_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNorlingConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in this order: btn_cancel, btn_confirm, norling_mpin, then the six text
    // views. If only tv_transaction_id is missing, the eight earlier lookups all succeed, the
    // break leaves id at tv_transaction_id, and the exception names it.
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

      // The cast throws ClassCastException if the root is not a DrawerLayout, before the PinView
      // and text views are looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.norling_mpin;
      PinView norlingMpin = ViewBindings.findChildViewById(rootView, id);
      if (norlingMpin == null) {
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

      // Reached only when all eight id lookups returned non-null views.
      return new ActivityNorlingConfirmationBinding((DrawerLayout) rootView, btnCancel, btnConfirm,
          drawerLayout, norlingMpin, tvAccountType, tvBillAmount, tvConsumerName, tvConsumerNo,
          tvFromAccount, tvTransactionId);
    }
    // getResourceName turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
