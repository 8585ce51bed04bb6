/*
 * Binds the activity_try_your_luck_confirmation layout to typed, non-null fields. Either inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by id and
 * returns an instance only when all of them are found, so a caller never has to null-check a
 * field. The root must be a DrawerLayout, and it is stored twice: as the private root returned by
 * getRoot and as the public drawerLayout field.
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

public final class ActivityTryYourLuckConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Refers to the same object as rootView, because bind passes the cast root into both constructor
   * slots.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PinView tryluckMpin;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemitterName;

  @NonNull
  public final TextView tvVote;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityTryYourLuckConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView tryluckMpin, @NonNull TextView tvAmount, @NonNull TextView tvFromAccount,
      @NonNull TextView tvMobileNo, @NonNull TextView tvName, @NonNull TextView tvRemitterName,
      @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.tryluckMpin = tryluckMpin;
    this.tvAmount = tvAmount;
    this.tvFromAccount = tvFromAccount;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvRemitterName = tvRemitterName;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTryYourLuckConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTryYourLuckConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent, if given, still supplies
    // layout params for the root; attachment is done by the addView call just below.
    View root = inflater.inflate(R.layout.activity_try_your_luck_confirmation, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTryYourLuckConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared throw, with id still
    // holding the id that was just searched.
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

      // A root that is not a DrawerLayout throws ClassCastException here, but only after
      // btn_cancel and btn_confirm were found; if btn_cancel is missing, the NullPointerException
      // below is thrown instead.
      DrawerLayout statusView = (DrawerLayout) rootView;

      id = R.id.tryluck_mpin;
      PinView tryluckMpin = ViewBindings.findChildViewById(rootView, id);
      if (tryluckMpin == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remitter_name;
      TextView tvRemitterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemitterName == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once, already cast, as drawerLayout.
      return new ActivityTryYourLuckConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, statusView, tryluckMpin, tvAmount, tvFromAccount, tvMobileNo, tvName,
          tvRemitterName, tvVote);
    }
    // The resource name is the full form, e.g. "com.norneto.maximusflexi:id/btn_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
