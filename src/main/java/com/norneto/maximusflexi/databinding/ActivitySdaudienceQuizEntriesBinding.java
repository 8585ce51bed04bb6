/*
 * Inflates or wraps the activity_sdaudience_quiz_entries layout and holds typed references to its
 * root DrawerLayout, a submit Button, an EditText, a Spinner and three TextViews. Both inflate
 * overloads end in bind, which looks up each id beneath the root. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
 * drawerLayout and getRoot give the same object.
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

/**
 * Created only through bind via the private constructor, so every public field is non-null
 * whenever a caller holds an instance.
 */
public final class ActivitySdaudienceQuizEntriesBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etVoteCount;

  @NonNull
  public final Spinner quizAccSpinner;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNoteText;

  @NonNull
  public final TextView tvShowName;

  private ActivitySdaudienceQuizEntriesBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnSubmit, @NonNull DrawerLayout drawerLayout, @NonNull EditText etVoteCount,
      @NonNull Spinner quizAccSpinner, @NonNull TextView tvAmount, @NonNull TextView tvNoteText,
      @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.drawerLayout = drawerLayout;
    this.etVoteCount = etVoteCount;
    this.quizAccSpinner = quizAccSpinner;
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
  public static ActivitySdaudienceQuizEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdaudienceQuizEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_sdaudience_quiz_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdaudienceQuizEntriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run as btn_Submit, the root cast, then et_vote_count, quiz_acc_spinner, tv_amount,
    // tv_noteText and tv_show_name; if quiz_acc_spinner and tv_noteText are both missing, the
    // message names quiz_acc_spinner.
    missingId: {
      id = R.id.btn_Submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here, but only after btn_Submit has been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_vote_count;
      EditText etVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (etVoteCount == null) {
        break missingId;
      }

      id = R.id.quiz_acc_spinner;
      Spinner quizAccSpinner = ViewBindings.findChildViewById(rootView, id);
      if (quizAccSpinner == null) {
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

      // Reached only after all five child lookups succeed.
      return new ActivitySdaudienceQuizEntriesBinding((DrawerLayout) rootView, btnSubmit,
          drawerLayout, etVoteCount, quizAccSpinner, tvAmount, tvNoteText, tvShowName);
    }
    // Turns the id left by the failing check into a package-qualified name such as
    // com.norneto.maximusflexi:id/tv_show_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
