/*
 * Binds the registration-choice layout, exposing two image views plus the root again under the
 * name drawerLayout. bind treats the root itself as that field, looks up only the two image views,
 * and throws with the first absent id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityRegistrationChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: it is the same object as rootView, so this field and getRoot() return one
   * view.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ImageView tvSignIn;

  @NonNull
  public final ImageView tvSignUp;

  private ActivityRegistrationChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayout, @NonNull ImageView tvSignIn, @NonNull ImageView tvSignUp) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.tvSignIn = tvSignIn;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registration_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      // drawerLayout needs no null check because it is the root passed in; id is only assigned
      // from here on.
      id = R.id.tv_sign_in;
      ImageView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      ImageView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      return new ActivityRegistrationChoiceBinding((LinearLayout) rootView, drawerLayout, tvSignIn,
          tvSignUp);
    }
    // Only tv_sign_in or tv_sign_up can reach here, whichever was tried and missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
