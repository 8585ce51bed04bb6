/*
 * Gives typed access to the bottom_layout tree, whose root is a RelativeLayout holding four
 * LinearLayout sections. Unlike the list-row bindings here, getRoot returns a RelativeLayout, and
 * bind casts the given root to that type. inflate creates the tree and hands it to bind, which
 * looks up each section in order and throws if any is missing.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class BottomLayoutBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so callers of getRoot can use RelativeLayout members without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomRecentLayout;

  @NonNull
  public final LinearLayout bottomRechargeLayout;

  @NonNull
  public final LinearLayout bottomReferNEarn;

  @NonNull
  public final LinearLayout bottomScanPayLayout;

  /**
   * Private, so a BottomLayoutBinding exists only after bind has found all four sections.
   */
  private BottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomRecentLayout, @NonNull LinearLayout bottomRechargeLayout,
      @NonNull LinearLayout bottomReferNEarn, @NonNull LinearLayout bottomScanPayLayout) {
    this.rootView = rootView;
    this.bottomRecentLayout = bottomRecentLayout;
    this.bottomRechargeLayout = bottomRechargeLayout;
    this.bottomReferNEarn = bottomReferNEarn;
    this.bottomScanPayLayout = bottomScanPayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false resolves the root's layout parameters for that
    // parent's type. addView below then attaches it only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sections are looked up in field order. If bottom_recharge_layout is absent, the failure
      // names it, and the two later sections are never checked.
      id = R.id.bottom_recent_layout;
      LinearLayout bottomRecentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_recharge_layout;
      LinearLayout bottomRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRechargeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_referNEarn;
      LinearLayout bottomReferNEarn = ViewBindings.findChildViewById(rootView, id);
      if (bottomReferNEarn == null) {
        break missingId;
      }

      id = R.id.bottom_scan_pay_layout;
      LinearLayout bottomScanPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomScanPayLayout == null) {
        break missingId;
      }

      // The cast is to RelativeLayout, not LinearLayout. Binding a tree with a different root type
      // throws ClassCastException even when all four sections are found.
      return new BottomLayoutBinding((RelativeLayout) rootView, bottomRecentLayout,
          bottomRechargeLayout, bottomReferNEarn, bottomScanPayLayout);
    }
    // id still holds the section whose lookup failed, so the message names exactly that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
