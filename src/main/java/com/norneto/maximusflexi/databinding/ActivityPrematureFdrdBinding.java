/*
 * Binds the activity_premature_fdrd layout, whose root is a LinearLayout, to fields for an
 * EditText, a Spinner, two Buttons and a PinView. Either inflate overload passes the inflated root
 * to bind. bind looks up the five children by id in a fixed order and throws NullPointerException
 * naming the first one missing. The root is not a public field and is reached only through
 * getRoot.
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
import com.chaos.view.PinView;

public final class ActivityPrematureFdrdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText closureReasonEt;

  @NonNull
  public final Spinner fdRdAccountSpinner;

  @NonNull
  public final Button prematureFdRdBtnCancel;

  @NonNull
  public final Button prematureFdRdBtnConfirm;

  @NonNull
  public final PinView prematureFdRdMpin;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private ActivityPrematureFdrdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText closureReasonEt, @NonNull Spinner fdRdAccountSpinner,
      @NonNull Button prematureFdRdBtnCancel, @NonNull Button prematureFdRdBtnConfirm,
      @NonNull PinView prematureFdRdMpin) {
    this.rootView = rootView;
    this.closureReasonEt = closureReasonEt;
    this.fdRdAccountSpinner = fdRdAccountSpinner;
    this.prematureFdRdBtnCancel = prematureFdRdBtnCancel;
    this.prematureFdRdBtnConfirm = prematureFdRdBtnConfirm;
    this.prematureFdRdMpin = prematureFdRdMpin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrematureFdrdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrematureFdrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is what bind receives; attaching is done by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_premature_fdrd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrematureFdrdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.closure_reason_et;
      EditText closureReasonEt = ViewBindings.findChildViewById(rootView, id);
      if (closureReasonEt == null) {
        break missingId;
      }

      id = R.id.fd_rd_account_spinner;
      Spinner fdRdAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fdRdAccountSpinner == null) {
        break missingId;
      }

      id = R.id.premature_fd_rd_btn_cancel;
      Button prematureFdRdBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (prematureFdRdBtnCancel == null) {
        break missingId;
      }

      id = R.id.premature_fd_rd_btn_confirm;
      Button prematureFdRdBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (prematureFdRdBtnConfirm == null) {
        break missingId;
      }

      id = R.id.premature_fd_rd_mpin;
      PinView prematureFdRdMpin = ViewBindings.findChildViewById(rootView, id);
      if (prematureFdRdMpin == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups, so a missing view is reported by
      // the NullPointerException below before a wrong root type could raise ClassCastException.
      return new ActivityPrematureFdrdBinding((LinearLayout) rootView, closureReasonEt,
          fdRdAccountSpinner, prematureFdRdBtnCancel, prematureFdRdBtnConfirm, prematureFdRdMpin);
    }
    // For example, if the cancel and confirm buttons are both absent, the block exits at the
    // cancel check, so only premature_fd_rd_btn_cancel appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
