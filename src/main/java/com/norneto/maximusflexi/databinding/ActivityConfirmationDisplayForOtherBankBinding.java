/*
 * Binds the other-bank confirmation layout, whose DrawerLayout root doubles as the drawerLayout
 * field. It exposes an add button and text views for account number, bank name and nickname. Both
 * inflate methods end in bind, which resolves the four children in order and throws on the first
 * missing one. The constructor receives only views that were found.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

/**
 * A view binding class for the layout `activity_confirmation_display_for_other_bank.xml`.
 *
 * Use the static `inflate` functions to get a binding object.
 *
 * See View binding.
 */
public final class ActivityConfirmationDisplayForOtherBankBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * Refers to the same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvNickName;

  private ActivityConfirmationDisplayForOtherBankBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnAdd, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBankName,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.drawerLayout = drawerLayout;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationDisplayForOtherBankBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationDisplayForOtherBankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below, and it requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirmation_display_for_other_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationDisplayForOtherBankBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before looking it up, so a break leaves id naming the missing view.
    // For example, an absent tv_bank_name stops the checks before tv_nick_name.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Runs right after btn_add is found, so a root of another type throws ClassCastException
      // before the three text views are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ActivityConfirmationDisplayForOtherBankBinding((DrawerLayout) rootView, btnAdd,
          drawerLayout, tvAccountNumber, tvBankName, tvNickName);
    }
    // getResourceName turns the failed ID into a package:type/entry name. This line is reached
    // only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
