/*
 * Gives the voting-details screen typed access to its views under a DrawerLayout root. A caller
 * either lets inflate build the tree, which then hands the root to bind, or passes an already
 * inflated root straight to bind. bind resolves every required child by ID before it calls the
 * private constructor, so a returned instance never has a null field.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityVotingDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to drawerLayout, so both fields
   * point at one object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnVote;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etVoteCount;

  @NonNull
  public final ImageView ivContestantImage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final Spinner votingAccSpinner;

  private ActivityVotingDetailsBinding(@NonNull DrawerLayout rootView, @NonNull Button btnVote,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etVoteCount,
      @NonNull ImageView ivContestantImage, @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvShowName, @NonNull Spinner votingAccSpinner) {
    this.rootView = rootView;
    this.btnVote = btnVote;
    this.drawerLayout = drawerLayout;
    this.etVoteCount = etVoteCount;
    this.ivContestantImage = ivContestantImage;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvShowName = tvShowName;
    this.votingAccSpinner = votingAccSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent the root gets no parent layout params and is not added
   * anywhere.
   */
  @NonNull
  public static ActivityVotingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVotingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater only uses the parent to build layout
    // params and the attach step below decides placement; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_voting_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVotingDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id still holding the ID just tried, which skips the
    // constructor and reaches the throw below.
    missingId: {
      id = R.id.btn_vote;
      Button btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      // The cast comes after the btn_vote lookup, so a missing button is reported as a missing
      // view even when the root is not a DrawerLayout; with the button present, a root of another
      // class throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_vote_count;
      EditText etVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (etVoteCount == null) {
        break missingId;
      }

      id = R.id.iv_contestant_image;
      ImageView ivContestantImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContestantImage == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.voting_acc_spinner;
      Spinner votingAccSpinner = ViewBindings.findChildViewById(rootView, id);
      if (votingAccSpinner == null) {
        break missingId;
      }

      return new ActivityVotingDetailsBinding(drawerLayout, btnVote,
          drawerLayout, etVoteCount, ivContestantImage, tvAmount, tvName, tvShowName,
          votingAccSpinner);
    }
    // Turns the numeric ID into its full resource name; if et_vote_count is absent, the message
    // ends with a name of the form package:id/et_vote_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
