/*
 * Gives typed access to the views of the wild card entry confirmation screen, so callers skip
 * repeated id lookups. Both inflate overloads build the tree from
 * R.layout.activity_wild_card_entry_confirmation and pass its root to bind. bind finds each
 * required child, casts the root to a DrawerLayout and creates the one immutable instance. bind
 * can also be called directly on a tree inflated elsewhere. Every reference is fixed at
 * construction, so a binding stays tied to a single view tree.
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

public final class ActivityWildCardEntryConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * This is the same object as rootView, because bind assigns both from the cast root; it is not a
   * nested drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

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
   * This is the PIN entry widget from the com.chaos.view library; like every field here, it is
   * non-null once bind returns.
   */
  @NonNull
  public final PinView wildcardentryMpin;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found.
   */
  private ActivityWildCardEntryConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvFromAccount, @NonNull TextView tvMobileNo,
      @NonNull TextView tvName, @NonNull TextView tvRemitterName, @NonNull TextView tvVote,
      @NonNull PinView wildcardentryMpin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.tvAmount = tvAmount;
    this.tvFromAccount = tvFromAccount;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvRemitterName = tvRemitterName;
    this.tvVote = tvVote;
    this.wildcardentryMpin = wildcardentryMpin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWildCardEntryConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWildCardEntryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root, and the explicit addView below keeps the returned root as the view bind
    // receives.
    View root = inflater.inflate(R.layout.activity_wild_card_entry_confirmation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWildCardEntryConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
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

      // Casts the root itself rather than a looked-up child. A root that is not a DrawerLayout
      // throws ClassCastException, but only after both button lookups have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.wildcardentry_mpin;
      PinView wildcardentryMpin = ViewBindings.findChildViewById(rootView, id);
      if (wildcardentryMpin == null) {
        break missingId;
      }

      return new ActivityWildCardEntryConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, tvAmount, tvFromAccount, tvMobileNo, tvName, tvRemitterName,
          tvVote, wildcardentryMpin);
    }
    // This is reached only through a break, so id still holds the failed lookup. getResourceName
    // turns it into package:type/name form, such as com.norneto.maximusflexi:id/tv_vote when the
    // vote text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
