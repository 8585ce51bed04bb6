/*
 * Binds the program_item_view layout, a LinearLayout row with a dot label and a program label.
 * inflate builds the tree and calls bind. bind checks the two text views by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ProgramItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout programLinearView;

  @NonNull
  public final TextView txtDot;

  @NonNull
  public final TextView txtProgram;

  private ProgramItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout programLinearView, @NonNull TextView txtDot,
      @NonNull TextView txtProgram) {
    this.rootView = rootView;
    this.programLinearView = programLinearView;
    this.txtDot = txtDot;
    this.txtProgram = txtProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, so a true value needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.program_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramItemViewBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // This view is the root itself, so it is taken by a cast, with no lookup and no null check.
      // A root that is not a LinearLayout fails here with a ClassCastException before either id is
      // looked up.
      LinearLayout programLinearView = (LinearLayout) rootView;

      id = R.id.txtDot;
      TextView txtDot = ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      id = R.id.txtProgram;
      TextView txtProgram = ViewBindings.findChildViewById(rootView, id);
      if (txtProgram == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as programLinearView.
      return new ProgramItemViewBinding((LinearLayout) rootView, programLinearView, txtDot,
          txtProgram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
