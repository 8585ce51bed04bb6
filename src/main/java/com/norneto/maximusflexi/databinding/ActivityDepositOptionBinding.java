/*
 * Ties the activity_deposit_option layout to a binding that holds its DrawerLayout root and two
 * LinearLayout entries, one for creating and one for viewing a deposit account. Both inflate
 * methods end in bind, so an inflated tree and a tree built elsewhere go through the same lookups.
 * bind checks the ids in a fixed order and stops at the first view it cannot find. It reports that
 * view by resource name instead of returning a binding with a null field.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityDepositOptionBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llCreateDepositAccount;

  @NonNull
  public final LinearLayout llViewDepositAccount;

  private ActivityDepositOptionBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llCreateDepositAccount,
      @NonNull LinearLayout llViewDepositAccount) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llCreateDepositAccount = llCreateDepositAccount;
    this.llViewDepositAccount = llViewDepositAccount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached for the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deposit_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a DrawerLayout. It is checked first, so it
      // fails before any child lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_create_deposit_account;
      LinearLayout llCreateDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCreateDepositAccount == null) {
        break missingId;
      }

      id = R.id.ll_view_deposit_account;
      LinearLayout llViewDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (llViewDepositAccount == null) {
        break missingId;
      }

      return new ActivityDepositOptionBinding((DrawerLayout) rootView, drawerLayout,
          llCreateDepositAccount, llViewDepositAccount);
    }
    // getResourceName turns the int id left by the failed lookup into a readable name. Example: a
    // missing ll_view_deposit_account yields a message ending in id/ll_view_deposit_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
