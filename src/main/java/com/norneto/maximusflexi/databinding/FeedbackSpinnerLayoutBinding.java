/*
 * Wraps the single-TextView feedback_spinner_layout, whose root must be a LinearLayout. Inflation
 * funnels into bind, which either finds tv_feedback_text under the root or throws with that id's
 * resource name.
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

public final class FeedbackSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeedbackText;

  private FeedbackSpinnerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeedbackText) {
    this.rootView = rootView;
    this.tvFeedbackText = tvFeedbackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSpinnerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here always means tv_feedback_text was not found.
    missingId: {
      id = R.id.tv_feedback_text;
      TextView tvFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new FeedbackSpinnerLayoutBinding((LinearLayout) rootView, tvFeedbackText);
    }
    // The message names the id by resource name, taken from the resources of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
