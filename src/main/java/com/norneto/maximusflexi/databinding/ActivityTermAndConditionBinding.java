/*
 * Gives typed access to the views of the activity_term_and_condition layout: a LinearLayout root
 * with accept and cancel buttons and a text view. inflate builds the tree and calls bind. bind
 * returns a binding only when all three children are found and otherwise throws, naming the first
 * missing id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityTermAndConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvTermAndCondition;

  private ActivityTermAndConditionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull TextView tvTermAndCondition) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.tvTermAndCondition = tvTermAndCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind expects. Attaching
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_term_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermAndConditionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_term_and_condition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      // Unlike the drawer screens, this root is a LinearLayout, and the cast throws
      // ClassCastException if bind receives any other root type after all three children were
      // found.
      return new ActivityTermAndConditionBinding((LinearLayout) rootView, btnAccept, btnCancel,
          tvTermAndCondition);
    }
    // id keeps the value set just before the failed lookup, so for example a layout lacking
    // btn_cancel yields a message naming btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
