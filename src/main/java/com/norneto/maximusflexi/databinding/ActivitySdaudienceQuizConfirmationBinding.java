/*
 * Inflates or wraps the activity_sdaudience_quiz_confirmation layout and holds typed references to
 * its root DrawerLayout, two Buttons, a PinView and seven TextViews. Both inflate overloads end in
 * bind, which looks up each view by id under the given root. It builds the instance only if every
 * view is found; otherwise it throws a NullPointerException naming the first id it could not find.
 * Once built, every public field is a fixed, non-null reference into one view tree, and
 * drawerLayout is the same object that getRoot returns.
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

/**
 * Only bind can create an instance, because the constructor is private, and all fields are final,
 * so a binding never points at a different view tree after it is created.
 */
public final class ActivitySdaudienceQuizConfirmationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it holds the same DrawerLayout object that bind also
   * stores in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same instance as rootView: bind casts the root itself instead of looking up a child, so the
   * layout needs no extra id for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PinView quizMpin;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAnswer;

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
   * Only stores the references; all lookups and checks happen in bind before this runs.
   */
  private ActivitySdaudienceQuizConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView quizMpin, @NonNull TextView tvAmount, @NonNull TextView tvAnswer,
      @NonNull TextView tvFromAccount, @NonNull TextView tvMobileNo, @NonNull TextView tvName,
      @NonNull TextView tvRemitterName, @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.quizMpin = quizMpin;
    this.tvAmount = tvAmount;
    this.tvAnswer = tvAnswer;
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
  public static ActivitySdaudienceQuizConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdaudienceQuizConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // forced off here and done by addView below instead, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_sdaudience_quiz_confirmation, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdaudienceQuizConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are missing the message names the
    // earliest one: with tv_amount and tv_vote both absent, it reports tv_amount.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns null when no descendant of rootView carries the id, which sends
      // control to the throw below.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast here, after the two button checks, so a missing button is reported first,
      // while a root of another type with both buttons present fails with ClassCastException
      // before the PinView lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.quiz_mpin;
      PinView quizMpin = ViewBindings.findChildViewById(rootView, id);
      if (quizMpin == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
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

      // Reached only when all ten lookups succeed; the root is cast again for the private rootView
      // field.
      return new ActivitySdaudienceQuizConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, quizMpin, tvAmount, tvAnswer, tvFromAccount, tvMobileNo, tvName,
          tvRemitterName, tvVote);
    }
    // getResourceName gives "package:type/entry", so a missing tv_vote reads
    // "com.norneto.maximusflexi:id/tv_vote".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value assigned just before the failing lookup, which is why each check
    // sets id before calling findChildViewById.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
