/*
 * Binds the views of the activity_druk_com_confirmation layout, with a DrawerLayout root, to typed
 * final fields. inflate builds the tree from the layout and passes it to bind. bind can also be
 * called directly on a tree that already exists. bind resolves the two buttons, a PinView and six
 * TextViews by id, then hands them to the private constructor. The binding only reads the tree. It
 * keeps no other state than the references it was given.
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

public final class ActivityDrukComConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Not looked up by id: it is rootView cast to DrawerLayout, so both fields point at one object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * PinView comes from the com.chaos.view library. It must appear in the layout with id
   * druk_com_mpin, or bind fails.
   */
  @NonNull
  public final PinView drukComMpin;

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
   * Reached only from bind after every lookup has passed, so no argument here is ever null.
   */
  private ActivityDrukComConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView drukComMpin, @NonNull TextView tvAccountType, @NonNull TextView tvBillAmount,
      @NonNull TextView tvConsumerName, @NonNull TextView tvConsumerNo,
      @NonNull TextView tvFromAccount, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.drukComMpin = drukComMpin;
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
    // Returns the DrawerLayout as is; callers that need the drawer can use either this or
    // drawerLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDrukComConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrukComConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes layout parameters here; attaching is handled by the check
    // below so the root is returned in either case.
    View root = inflater.inflate(R.layout.activity_druk_com_confirmation, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but when attachToParent is true it must be non-null or this
      // line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrukComConfirmationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    // Each lookup first stores its id, then breaks if the view is absent. This lets the code after
    // the block report which view failed. Only the first absent view in this order is reported.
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

      // If btn_cancel or btn_confirm is missing, control breaks out before this cast. Otherwise a
      // root that is not a DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.druk_com_mpin;
      PinView drukComMpin = ViewBindings.findChildViewById(rootView, id);
      if (drukComMpin == null) {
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

      // Because drawerLayout was itself cast from rootView, the root is passed twice, once for the
      // private root field and once for the public field.
      return new ActivityDrukComConfirmationBinding((DrawerLayout) rootView, btnCancel, btnConfirm,
          drawerLayout, drukComMpin, tvAccountType, tvBillAmount, tvConsumerName, tvConsumerNo,
          tvFromAccount, tvTransactionId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException naming the full resource, e.g.
    // com.norneto.maximusflexi:id/druk_com_mpin.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
