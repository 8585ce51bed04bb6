/*
 * Binds the block request layout. inflate builds the tree from R.layout.activity_block_request,
 * and bind finds the button, text field, image, LinearLayout and ListView under the root before
 * the private constructor stores them. The root must be a DrawerLayout and serves as both getRoot
 * and drawerLayout. The first view not found ends binding with a NullPointerException that names
 * its id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityBlockRequestBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, since bind casts the one root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ImageView ivContactOpen;

  @NonNull
  public final LinearLayout llBlockList;

  @NonNull
  public final ListView lvUnblockNumber;

  private ActivityBlockRequestBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etMobileNumber,
      @NonNull ImageView ivContactOpen, @NonNull LinearLayout llBlockList,
      @NonNull ListView lvUnblockNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etMobileNumber = etMobileNumber;
    this.ivContactOpen = ivContactOpen;
    this.llBlockList = llBlockList;
    this.lvUnblockNumber = lvUnblockNumber;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // With attach set to false, the inflater uses parent only for layout params; the addView below
    // does the attaching, and only when attachToRoot is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_block_request, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_confirm, et_mobile_number, iv_contact_open, ll_block_list, then
   * lv_unblock_number, so a layout missing both the button and the list reports only the button.
   */
  @NonNull
  public static ActivityBlockRequestBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Comes after the button lookup, so a root that is not a DrawerLayout but has btn_confirm
      // fails here with ClassCastException instead of the NullPointerException below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.iv_contact_open;
      ImageView ivContactOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivContactOpen == null) {
        break missingId;
      }

      id = R.id.ll_block_list;
      LinearLayout llBlockList = ViewBindings.findChildViewById(rootView, id);
      if (llBlockList == null) {
        break missingId;
      }

      id = R.id.lv_unblock_number;
      ListView lvUnblockNumber = ViewBindings.findChildViewById(rootView, id);
      if (lvUnblockNumber == null) {
        break missingId;
      }

      return new ActivityBlockRequestBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etMobileNumber, ivContactOpen, llBlockList, lvUnblockNumber);
    }
    // Only the first missing id in lookup order is reported, such as
    // "com.norneto.maximusflexi:id/btn_confirm" when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
