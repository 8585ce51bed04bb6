/*
 * Binds the cheque-deposit confirmation layout, whose root is a DrawerLayout. It exposes cancel
 * and submit buttons, a PIN entry view, front and back cheque images and five text views. inflate
 * builds the hierarchy and passes it to bind, which looks up ten children by ID in a fixed order
 * and stops at the first one that is absent. The root is stored twice, as rootView and as
 * drawerLayout, and both refer to the same object. A binding is constructed only once every lookup
 * has succeeded.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

/**
 * A view binding class for the layout `activity_cheque_deposit_confirmation.xml`.
 *
 * Use the static `inflate` functions to get a binding object.
 *
 * See View binding.
 */
public final class ActivityChequeDepositConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final PinView chequeDepositeMpin;

  /**
   * Same object as rootView. It is taken from the root by a cast, not looked up as a child, so it
   * cannot be reported missing.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivChequeBack;

  @NonNull
  public final ImageView ivChequeFront;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChequeAccountNumber;

  @NonNull
  public final TextView tvChequeDate;

  @NonNull
  public final TextView tvChequeNumber;

  private ActivityChequeDepositConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull PinView chequeDepositeMpin,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivChequeBack,
      @NonNull ImageView ivChequeFront, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAmount, @NonNull TextView tvChequeAccountNumber,
      @NonNull TextView tvChequeDate, @NonNull TextView tvChequeNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.chequeDepositeMpin = chequeDepositeMpin;
    this.drawerLayout = drawerLayout;
    this.ivChequeBack = ivChequeBack;
    this.ivChequeFront = ivChequeFront;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvChequeAccountNumber = tvChequeAccountNumber;
    this.tvChequeDate = tvChequeDate;
    this.tvChequeNumber = tvChequeNumber;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChequeDepositConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching. Because no parent is given, the root's layout
    // attributes from the XML are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChequeDepositConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout parameters. When
    // attachToParent is true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cheque_deposit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChequeDepositConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so any break leaves id pointing at the view that
    // failed. The first missing view in this order wins: if both buttons are absent, only
    // btn_cancel is named.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cheque_deposite_mpin;
      PinView chequeDepositeMpin = ViewBindings.findChildViewById(rootView, id);
      if (chequeDepositeMpin == null) {
        break missingId;
      }

      // This cast runs after the first three lookups. A root that is not a DrawerLayout therefore
      // fails here with ClassCastException once the buttons and the PIN view are found, before the
      // remaining seven children are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_cheque_back;
      ImageView ivChequeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChequeBack == null) {
        break missingId;
      }

      id = R.id.iv_cheque_front;
      ImageView ivChequeFront = ViewBindings.findChildViewById(rootView, id);
      if (ivChequeFront == null) {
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

      id = R.id.tv_cheque_account_number;
      TextView tvChequeAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_cheque_date;
      TextView tvChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeDate == null) {
        break missingId;
      }

      id = R.id.tv_cheque_number;
      TextView tvChequeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeNumber == null) {
        break missingId;
      }

      // The root is passed both as rootView and through drawerLayout, so the two fields share one
      // DrawerLayout instance.
      return new ActivityChequeDepositConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnSubmit, chequeDepositeMpin, drawerLayout, ivChequeBack, ivChequeFront,
          tvAccountNumber, tvAmount, tvChequeAccountNumber, tvChequeDate, tvChequeNumber);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID held in id
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
