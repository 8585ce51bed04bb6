/*
 * Binds the activity_feedback layout, whose root is a LinearLayout holding two Buttons, two
 * EditTexts and a Spinner. inflate builds the tree and calls bind, which looks up each view by id.
 * bind returns an instance only when all five are found; otherwise it throws naming the first
 * absent id. The field drawerLayout is the root LinearLayout itself, not a separate view.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final EditText etFeedbackComment;

  @NonNull
  public final EditText etFeedbackEmail;

  @NonNull
  public final Spinner spFeedbackType;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull LinearLayout drawerLayout,
      @NonNull EditText etFeedbackComment, @NonNull EditText etFeedbackEmail,
      @NonNull Spinner spFeedbackType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.drawerLayout = drawerLayout;
    this.etFeedbackComment = etFeedbackComment;
    this.etFeedbackEmail = etFeedbackEmail;
    this.spFeedbackType = spFeedbackType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block reports the view whose lookup
    // broke out.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This cast comes after both button lookups, so a missing button is reported before a root
      // of the wrong type can throw ClassCastException.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.et_feedback_comment;
      EditText etFeedbackComment = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackComment == null) {
        break missingId;
      }

      id = R.id.et_feedback_email;
      EditText etFeedbackEmail = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackEmail == null) {
        break missingId;
      }

      id = R.id.sp_feedback_type;
      Spinner spFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (spFeedbackType == null) {
        break missingId;
      }

      // The rootView and drawerLayout arguments are the same root object.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          drawerLayout, etFeedbackComment, etFeedbackEmail, spFeedbackType);
    }
    // The full resource name, such as "com.norneto.maximusflexi:id/btn_submit", so the failing id is
    // clear.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without sp_feedback_type passes the first four lookups and throws here
    // with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
