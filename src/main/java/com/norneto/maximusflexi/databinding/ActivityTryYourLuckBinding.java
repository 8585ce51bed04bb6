/*
 * Holds typed references to the views of the activity_try_your_luck layout: a Button, an EditText,
 * a Spinner and three TextViews under a DrawerLayout root. inflate builds the tree and passes its
 * root to bind. bind finds each view in a fixed order and builds the object only when none is
 * missing; otherwise it throws, naming the missing id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityTryYourLuckBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and stored again as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etVoteCount;

  @NonNull
  public final Spinner tryLuckAccSpinner;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNoteText;

  @NonNull
  public final TextView tvShowName;

  /**
   * Private so that objects come only from bind, after every lookup has succeeded.
   */
  private ActivityTryYourLuckBinding(@NonNull DrawerLayout rootView, @NonNull Button btnSubmit,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etVoteCount,
      @NonNull Spinner tryLuckAccSpinner, @NonNull TextView tvAmount, @NonNull TextView tvNoteText,
      @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.drawerLayout = drawerLayout;
    this.etVoteCount = etVoteCount;
    this.tryLuckAccSpinner = tryLuckAccSpinner;
    this.tvAmount = tvAmount;
    this.tvNoteText = tvNoteText;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTryYourLuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTryYourLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this layout's root, not parent, is returned and bound; parent
    // only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_try_your_luck, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTryYourLuckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // This lookup runs before the root cast, so a missing btn_Submit throws the missing-view
      // exception even if the root is not a DrawerLayout.
      id = R.id.btn_Submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Any other root type fails here with ClassCastException; drawerLayout is the root itself,
      // not a child.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_vote_count;
      EditText etVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (etVoteCount == null) {
        break missingId;
      }

      id = R.id.tryLuck_acc_spinner;
      Spinner tryLuckAccSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tryLuckAccSpinner == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_noteText;
      TextView tvNoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteText == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      return new ActivityTryYourLuckBinding((DrawerLayout) rootView, btnSubmit, drawerLayout,
          etVoteCount, tryLuckAccSpinner, tvAmount, tvNoteText, tvShowName);
    }
    // If R.id.et_vote_count is absent, id still holds it, and the exception message ends with a
    // name of the form package:id/et_vote_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
