/*
 * Holds references to the six views of the profile_header layout under its LinearLayout root: two
 * navigation images, a circular profile picture and three account text fields. Both inflate
 * overloads end in bind, so every instance comes from the same id lookups, and the fields never
 * change after construction. The one-argument inflate passes no parent, so the inflated root gets
 * no parent layout params and is not attached.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoBackMiniStatement;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvName;

  private ProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoBackMiniStatement, @NonNull ImageView ivHome,
      @NonNull CircleImageView ivProfilePic, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountType, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGoBackMiniStatement = ivGoBackMiniStatement;
    this.ivHome = ivHome;
    this.ivProfilePic = ivProfilePic;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountType = tvAccountType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added by hand afterwards, so a
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each step records the id before its lookup, so a break leaves the failing id behind. For
    // example, if iv_home and iv_profile_pic are both absent, binding stops at iv_home and the
    // exception names only that id.
    missingId: {
      id = R.id.iv_go_back_mini_statement;
      // findChildViewById searches only the root's descendants, so an id placed on the root itself
      // would not be found here.
      ImageView ivGoBackMiniStatement = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBackMiniStatement == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to LinearLayout, so a root
      // of another type throws a ClassCastException.
      return new ProfileHeaderBinding((LinearLayout) rootView, ivGoBackMiniStatement, ivHome,
          ivProfilePic, tvAccountNumber, tvAccountType, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
