/*
 * Binds the activity_rdaccount_number layout, a DrawerLayout root with a single ListView child,
 * into a typed object. inflate creates the tree and bind checks that the list is present, throwing
 * if it is not.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityRdaccountNumberBinding implements ViewBinding {
  /**
   * The same object as drawerLayout; bind passes the root for both fields.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvSelectBankAccount;

  private ActivityRdaccountNumberBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView lvSelectBankAccount) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lvSelectBankAccount = lvSelectBankAccount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the root as a DrawerLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRdaccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRdaccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rdaccount_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRdaccountNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one child is looked up, so a failure here can only name lv_select_bank_account.
    missingId: {
      // The root is cast and reused, not searched for; a root of another type throws
      // ClassCastException before the list lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_select_bank_account;
      ListView lvSelectBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectBankAccount == null) {
        break missingId;
      }

      return new ActivityRdaccountNumberBinding((DrawerLayout) rootView, drawerLayout,
          lvSelectBankAccount);
    }
    // Reached only when the list lookup returns null; id then holds its id, which is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
