/*
 * Gives typed, null-checked access to the views of the activity_samuha_payment_confirmation
 * layout, whose root is a LinearLayout. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up each child by id and hands them all to the private constructor. A missing child stops binding
 * with a NullPointerException naming that id, so a returned instance has every field set. The
 * nested header is held as its own MainHeaderBinding rather than as a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivitySamuhaPaymentConfirmationBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot; every other field is a descendant found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymenyConfirmationHeader;

  @NonNull
  public final PinView samuhMpin;

  @NonNull
  public final Button samuhaBtnCancel;

  @NonNull
  public final Button samuhaBtnConfirm;

  @NonNull
  public final TextView samuhaConfirmAccNum;

  @NonNull
  public final TextView samuhaConfirmAmt;

  @NonNull
  public final TextView samuhaConfirmMobNum;

  @NonNull
  public final TextView samuhaConfirmSubPlan;

  /**
   * Binding for an included header, built from the view with id
   * samuha_payment_confirmation_header, so its inner views are reached through this object.
   */
  @NonNull
  public final MainHeaderBinding samuhaPaymentConfirmationHeader;

  @NonNull
  public final TextView tvConfirmationTitle;

  private ActivitySamuhaPaymentConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymenyConfirmationHeader, @NonNull PinView samuhMpin,
      @NonNull Button samuhaBtnCancel, @NonNull Button samuhaBtnConfirm,
      @NonNull TextView samuhaConfirmAccNum, @NonNull TextView samuhaConfirmAmt,
      @NonNull TextView samuhaConfirmMobNum, @NonNull TextView samuhaConfirmSubPlan,
      @NonNull MainHeaderBinding samuhaPaymentConfirmationHeader,
      @NonNull TextView tvConfirmationTitle) {
    this.rootView = rootView;
    this.paymenyConfirmationHeader = paymenyConfirmationHeader;
    this.samuhMpin = samuhMpin;
    this.samuhaBtnCancel = samuhaBtnCancel;
    this.samuhaBtnConfirm = samuhaBtnConfirm;
    this.samuhaConfirmAccNum = samuhaConfirmAccNum;
    this.samuhaConfirmAmt = samuhaConfirmAmt;
    this.samuhaConfirmMobNum = samuhaConfirmMobNum;
    this.samuhaConfirmSubPlan = samuhaConfirmSubPlan;
    this.samuhaPaymentConfirmationHeader = samuhaPaymentConfirmationHeader;
    this.tvConfirmationTitle = tvConfirmationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySamuhaPaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySamuhaPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching; attaching happens next, and only when asked, so with attachToParent true
    // the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_samuha_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySamuhaPaymentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before searching, so a break leaves id naming the
    // first view, in this order, that was not found; the code after the block reports that id.
    missingId: {
      id = R.id.paymeny_confirmation_header;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // nothing matches, which triggers the break.
      TextView paymenyConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymenyConfirmationHeader == null) {
        break missingId;
      }

      id = R.id.samuh_mpin;
      PinView samuhMpin = ViewBindings.findChildViewById(rootView, id);
      if (samuhMpin == null) {
        break missingId;
      }

      id = R.id.samuha_btn_cancel;
      Button samuhaBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (samuhaBtnCancel == null) {
        break missingId;
      }

      id = R.id.samuha_btn_confirm;
      Button samuhaBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (samuhaBtnConfirm == null) {
        break missingId;
      }

      id = R.id.samuha_confirm_acc_num;
      TextView samuhaConfirmAccNum = ViewBindings.findChildViewById(rootView, id);
      if (samuhaConfirmAccNum == null) {
        break missingId;
      }

      id = R.id.samuha_confirm_amt;
      TextView samuhaConfirmAmt = ViewBindings.findChildViewById(rootView, id);
      if (samuhaConfirmAmt == null) {
        break missingId;
      }

      id = R.id.samuha_confirm_mob_num;
      TextView samuhaConfirmMobNum = ViewBindings.findChildViewById(rootView, id);
      if (samuhaConfirmMobNum == null) {
        break missingId;
      }

      id = R.id.samuha_confirm_sub_plan;
      TextView samuhaConfirmSubPlan = ViewBindings.findChildViewById(rootView, id);
      if (samuhaConfirmSubPlan == null) {
        break missingId;
      }

      id = R.id.samuha_payment_confirmation_header;
      View samuhaPaymentConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (samuhaPaymentConfirmationHeader == null) {
        break missingId;
      }
      // The header's own children are bound through MainHeaderBinding before the remaining lookups
      // continue.
      MainHeaderBinding binding_samuhaPaymentConfirmationHeader = MainHeaderBinding.bind(samuhaPaymentConfirmationHeader);

      id = R.id.tv_confirmation_title;
      TextView tvConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new ActivitySamuhaPaymentConfirmationBinding((LinearLayout) rootView,
          paymenyConfirmationHeader, samuhMpin, samuhaBtnCancel, samuhaBtnConfirm,
          samuhaConfirmAccNum, samuhaConfirmAmt, samuhaConfirmMobNum, samuhaConfirmSubPlan,
          binding_samuhaPaymentConfirmationHeader, tvConfirmationTitle);
    }
    // getResourceName turns the failing numeric id into its full resource name,
    // package:type/entry, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
