/*
 * Binds the help layout, a LinearLayout root with an OK button and two text views, to final typed
 * fields. inflate creates the views and passes the root to bind, which finds the three children by
 * id and throws, naming the first one missing.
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

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitleHelp;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvHelp, @NonNull TextView tvTitleHelp) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvHelp = tvHelp;
    this.tvTitleHelp = tvTitleHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent afterwards only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // Checked in the order btn_ok, tv_help, tv_title_help; if both text views are absent,
      // tv_help is the one reported.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_title_help;
      TextView tvTitleHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHelp == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ActivityHelpBinding((LinearLayout) rootView, btnOk, tvHelp, tvTitleHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
