/*
 * Gives typed access to the activity_sdaudience_quiz layout, whose DrawerLayout root holds a
 * submit Button, four RadioButtons, a RadioGroup and two TextViews. inflate hands the new
 * hierarchy to bind, which fetches each child by id in a fixed order and builds the instance. If a
 * child is missing, bind throws a NullPointerException naming the first id it could not find. The
 * drawerLayout field is the root itself rather than a looked-up child.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivitySdaudienceQuizBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The four options and rgQuizAns are separate fields; the binding does not check that the
   * buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbOption1;

  @NonNull
  public final RadioButton rbOption2;

  @NonNull
  public final RadioButton rbOption3;

  @NonNull
  public final RadioButton rbOption4;

  @NonNull
  public final RadioGroup rgQuizAns;

  @NonNull
  public final TextView tvQuizQuestion;

  @NonNull
  public final TextView tvShowName;

  private ActivitySdaudienceQuizBinding(@NonNull DrawerLayout rootView, @NonNull Button btnSubmit,
      @NonNull DrawerLayout drawerLayout, @NonNull RadioButton rbOption1,
      @NonNull RadioButton rbOption2, @NonNull RadioButton rbOption3,
      @NonNull RadioButton rbOption4, @NonNull RadioGroup rgQuizAns,
      @NonNull TextView tvQuizQuestion, @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.drawerLayout = drawerLayout;
    this.rbOption1 = rbOption1;
    this.rbOption2 = rbOption2;
    this.rbOption3 = rbOption3;
    this.rbOption4 = rbOption4;
    this.rgQuizAns = rgQuizAns;
    this.tvQuizQuestion = tvQuizQuestion;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdaudienceQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdaudienceQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sdaudience_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdaudienceQuizBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before each search, so a break leaves it pointing at the view that was
      // not found; btn_Submit is checked first, so its absence is reported ahead of any other.
      id = R.id.btn_Submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a DrawerLayout throws ClassCastException
      // here, but only once btn_Submit has been found; if btn_Submit is missing, the
      // NullPointerException comes first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.rbOption1;
      RadioButton rbOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption1 == null) {
        break missingId;
      }

      id = R.id.rbOption2;
      RadioButton rbOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption2 == null) {
        break missingId;
      }

      id = R.id.rbOption3;
      RadioButton rbOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption3 == null) {
        break missingId;
      }

      id = R.id.rbOption4;
      RadioButton rbOption4 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption4 == null) {
        break missingId;
      }

      id = R.id.rgQuizAns;
      RadioGroup rgQuizAns = ViewBindings.findChildViewById(rootView, id);
      if (rgQuizAns == null) {
        break missingId;
      }

      id = R.id.tvQuizQuestion;
      TextView tvQuizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizQuestion == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded; the root is cast again for rootView.
      return new ActivitySdaudienceQuizBinding((DrawerLayout) rootView, btnSubmit, drawerLayout,
          rbOption1, rbOption2, rbOption3, rbOption4, rgQuizAns, tvQuizQuestion, tvShowName);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
