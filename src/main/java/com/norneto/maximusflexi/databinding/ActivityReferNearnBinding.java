/*
 * Binds the refer layout: a card view, cancel and confirm buttons and one text view become final
 * fields on an instance whose root is a LinearLayout. Instances come only from bind, reached
 * directly or through either inflate overload. bind checks the four children in declaration order
 * before building anything.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityReferNearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView advancedCardView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView referText;

  private ActivityReferNearnBinding(@NonNull LinearLayout rootView,
      @NonNull CardView advancedCardView, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull TextView referText) {
    this.rootView = rootView;
    this.advancedCardView = advancedCardView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.referText = referText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferNearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach, so the root's layout_ attributes are not applied at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferNearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refer_nearn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferNearnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of checks decides the error: if both advancedCardView and referText are absent,
      // only advancedCardView is reported.
      id = R.id.advancedCardView;
      CardView advancedCardView = ViewBindings.findChildViewById(rootView, id);
      if (advancedCardView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.referText;
      TextView referText = ViewBindings.findChildViewById(rootView, id);
      if (referText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException here
      // once all four children were found.
      return new ActivityReferNearnBinding((LinearLayout) rootView, advancedCardView, btnCancel,
          btnConfirm, referText);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a full package:id/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
