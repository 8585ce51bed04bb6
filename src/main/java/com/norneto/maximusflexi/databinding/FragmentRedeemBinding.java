/*
 * Binds fragment_redeem: a FrameLayout root holding a TextView, a Button, a Spinner and an
 * EditText. inflate builds the tree and hands it to bind. bind resolves the four children in a
 * fixed order and fails on the first missing one, naming its resource id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class FragmentRedeemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps the id's capitalised spelling, so callers read it as
   * binding.MinRedeempointmsg.
   */
  @NonNull
  public final TextView MinRedeempointmsg;

  @NonNull
  public final Button btnRedemption;

  @NonNull
  public final Spinner customSpinner;

  @NonNull
  public final EditText etNoOfPoints;

  private FragmentRedeemBinding(@NonNull FrameLayout rootView, @NonNull TextView MinRedeempointmsg,
      @NonNull Button btnRedemption, @NonNull Spinner customSpinner,
      @NonNull EditText etNoOfPoints) {
    this.rootView = rootView;
    this.MinRedeempointmsg = MinRedeempointmsg;
    this.btnRedemption = btnRedemption;
    this.customSpinner = customSpinner;
    this.etNoOfPoints = etNoOfPoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added to it manually below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    // Lookups follow field order: MinRedeempointmsg, btnRedemption, customSpinner, then
    // etNoOfPoints. If only customSpinner is absent, id is R.id.customSpinner at the break,
    // etNoOfPoints is never looked up, and the message ends with id/customSpinner.
    missingId: {
      id = R.id.MinRedeempointmsg;
      TextView MinRedeempointmsg = ViewBindings.findChildViewById(rootView, id);
      if (MinRedeempointmsg == null) {
        break missingId;
      }

      id = R.id.btnRedemption;
      Button btnRedemption = ViewBindings.findChildViewById(rootView, id);
      if (btnRedemption == null) {
        break missingId;
      }

      id = R.id.customSpinner;
      Spinner customSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customSpinner == null) {
        break missingId;
      }

      id = R.id.etNoOfPoints;
      EditText etNoOfPoints = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfPoints == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentRedeemBinding((FrameLayout) rootView, MinRedeempointmsg, btnRedemption,
          customSpinner, etNoOfPoints);
    }
    // Converts the int id into its full resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
