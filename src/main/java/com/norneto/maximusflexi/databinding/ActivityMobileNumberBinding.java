/*
 * Wraps an inflated activity_mobile_number layout so callers get typed references to its views
 * instead of repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id, wraps the nested header in its own binding and
 * builds the instance. A missing child stops bind with an exception naming that id. All fields are
 * final and set once in the constructor, so an instance keeps pointing at the view tree it was
 * bound to.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Header views are reached through a nested binding made by MainHeaderBinding.bind, not as a
   * plain View.
   */
  @NonNull
  public final MainHeaderBinding mobileNumberHeader;

  @NonNull
  public final ImageView samuhaContactOpen;

  @NonNull
  public final EditText samuhaMobileNumber;

  @NonNull
  public final LinearLayout samuhaMobileNumberLayout;

  @NonNull
  public final TextView samuhaMobileNumberTv;

  @NonNull
  public final Button samuhaSendMobileNumber;

  @NonNull
  public final TextView subscribePlanTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the layout.
   */
  private ActivityMobileNumberBinding(@NonNull LinearLayout rootView,
      @NonNull MainHeaderBinding mobileNumberHeader, @NonNull ImageView samuhaContactOpen,
      @NonNull EditText samuhaMobileNumber, @NonNull LinearLayout samuhaMobileNumberLayout,
      @NonNull TextView samuhaMobileNumberTv, @NonNull Button samuhaSendMobileNumber,
      @NonNull TextView subscribePlanTitle) {
    this.rootView = rootView;
    this.mobileNumberHeader = mobileNumberHeader;
    this.samuhaContactOpen = samuhaContactOpen;
    this.samuhaMobileNumber = samuhaMobileNumber;
    this.samuhaMobileNumberLayout = samuhaMobileNumberLayout;
    this.samuhaMobileNumberTv = samuhaMobileNumberTv;
    this.samuhaSendMobileNumber = samuhaSendMobileNumber;
    this.subscribePlanTitle = subscribePlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it can supply layout parameters
   * without the view being added to it. When attachToParent is true the parent must be non-null,
   * because addView is then called on it.
   */
  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding the
    // id that was not found. The message therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.mobile_number_header;
      View mobileNumberHeader = ViewBindings.findChildViewById(rootView, id);
      // A missing header skips the whole block instead of breaking out of it. It reaches the same
      // error path with id set to the header id.
      if (mobileNumberHeader != null) {
        MainHeaderBinding binding_mobileNumberHeader = MainHeaderBinding.bind(mobileNumberHeader);
        id = R.id.samuha_contact_open;
        ImageView samuhaContactOpen = ViewBindings.findChildViewById(rootView, id);
        if (samuhaContactOpen == null) {
          break missingId;
        }

        id = R.id.samuha_mobile_number;
        EditText samuhaMobileNumber = ViewBindings.findChildViewById(rootView, id);
        if (samuhaMobileNumber == null) {
          break missingId;
        }

        id = R.id.samuha_mobile_number_layout;
        LinearLayout samuhaMobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
        if (samuhaMobileNumberLayout == null) {
          break missingId;
        }

        id = R.id.samuha_mobile_number_tv;
        TextView samuhaMobileNumberTv = ViewBindings.findChildViewById(rootView, id);
        if (samuhaMobileNumberTv == null) {
          break missingId;
        }

        id = R.id.samuha_send_mobile_number;
        Button samuhaSendMobileNumber = ViewBindings.findChildViewById(rootView, id);
        if (samuhaSendMobileNumber == null) {
          break missingId;
        }

        id = R.id.subscribe_plan_title;
        TextView subscribePlanTitle = ViewBindings.findChildViewById(rootView, id);
        if (subscribePlanTitle == null) {
          break missingId;
        }

        // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new ActivityMobileNumberBinding((LinearLayout) rootView, binding_mobileNumberHeader,
            samuhaContactOpen, samuhaMobileNumber, samuhaMobileNumberLayout, samuhaMobileNumberTv,
            samuhaSendMobileNumber, subscribePlanTitle);
      }
    }
    // Turns the numeric id into its resource name, so a missing send button is reported by the
    // name for samuha_send_mobile_number rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
