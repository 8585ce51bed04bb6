/*
 * Binds the activity_voting_confirmation layout to typed fields. The layout has two buttons, seven
 * TextView labels and a PinView under a DrawerLayout root. inflate builds the tree and passes the
 * root to bind. bind finds ten required children by id, in a fixed order, and throws on the first
 * one missing. The root is reachable both through getRoot and through drawerLayout, which refer to
 * the same object.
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

public final class ActivityVotingConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Set from the same cast root as rootView, so it is not a nested drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContestantsName;

  @NonNull
  public final TextView tvContestantsNo;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvRemitterName;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvVote;

  /**
   * Looked up last in bind, so its absence is reported only when every other view was found.
   */
  @NonNull
  public final PinView votingMpin;

  /**
   * Reached only from bind, which passes non-null values for every parameter.
   */
  private ActivityVotingConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvContestantsName,
      @NonNull TextView tvContestantsNo, @NonNull TextView tvFromAccount,
      @NonNull TextView tvRemitterName, @NonNull TextView tvShowName, @NonNull TextView tvVote,
      @NonNull PinView votingMpin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.tvAmount = tvAmount;
    this.tvContestantsName = tvContestantsName;
    this.tvContestantsNo = tvContestantsNo;
    this.tvFromAccount = tvFromAccount;
    this.tvRemitterName = tvRemitterName;
    this.tvShowName = tvShowName;
    this.tvVote = tvVote;
    this.votingMpin = votingMpin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVotingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root returned by getRoot is detached and carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVotingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always receives the layout's own root; parent
    // only provides layout params here.
    View root = inflater.inflate(R.layout.activity_voting_confirmation, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVotingConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Lookups run in field order, each writing id first. For example, if tv_show_name and
    // voting_mpin are both absent, id ends up naming tv_show_name, because the break happens
    // there.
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

      // This cast follows the two button lookups, so a missing button is reported before a root of
      // the wrong type would throw ClassCastException.
      DrawerLayout statusView = (DrawerLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_contestants_name;
      TextView tvContestantsName = ViewBindings.findChildViewById(rootView, id);
      if (tvContestantsName == null) {
        break missingId;
      }

      id = R.id.tv_contestants_no;
      TextView tvContestantsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContestantsNo == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_remitter_name;
      TextView tvRemitterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemitterName == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      id = R.id.voting_mpin;
      PinView votingMpin = ViewBindings.findChildViewById(rootView, id);
      if (votingMpin == null) {
        break missingId;
      }

      // Both the root and the drawerLayout argument are the same rootView object.
      return new ActivityVotingConfirmationBinding((DrawerLayout) rootView, btnCancel, btnConfirm,
          statusView, tvAmount, tvContestantsName, tvContestantsNo, tvFromAccount, tvRemitterName,
          tvShowName, tvVote, votingMpin);
    }
    // getResourceName gives the package-qualified form, e.g.
    // "com.norneto.maximusflexi:id/voting_mpin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
