/*
 * Binds the beneficiary management layout, a DrawerLayout root holding one image view and two
 * linear layouts. inflate builds the view tree and calls bind, which casts the root first and then
 * requires each of three ids in turn, throwing a NullPointerException that names the first one
 * missing. The cast root is kept both as the private root and as the public drawerLayout field.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityManageBenificiaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up by id; bind sets it to the cast root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final LinearLayout llAddBeneficiary;

  @NonNull
  public final LinearLayout llSearchBeneficiary;

  /**
   * Only bind calls this, after all three lookups returned views.
   */
  private ActivityManageBenificiaryBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivGoBack,
      @NonNull LinearLayout llAddBeneficiary, @NonNull LinearLayout llSearchBeneficiary) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivGoBack = ivGoBack;
    this.llAddBeneficiary = llAddBeneficiary;
    this.llSearchBeneficiary = llSearchBeneficiary;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageBenificiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageBenificiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the parent only lends layout params; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_manage_benificiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageBenificiaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast is the first step here, so a root of another type throws ClassCastException
      // before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.ll_add_beneficiary;
      LinearLayout llAddBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (llAddBeneficiary == null) {
        break missingId;
      }

      // Final check; a layout with iv_go_back and ll_add_beneficiary but no ll_search_beneficiary
      // fails here and the message names ll_search_beneficiary.
      id = R.id.ll_search_beneficiary;
      LinearLayout llSearchBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBeneficiary == null) {
        break missingId;
      }

      return new ActivityManageBenificiaryBinding((DrawerLayout) rootView, drawerLayout, ivGoBack,
          llAddBeneficiary, llSearchBeneficiary);
    }
    // The id still set from the failed lookup is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
