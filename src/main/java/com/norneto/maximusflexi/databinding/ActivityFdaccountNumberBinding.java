/*
 * Binds the activity_fdaccount_number layout, whose DrawerLayout root must contain a ListView with
 * id lv_select_bank_account. inflate builds the tree from the layout and passes it to bind, which
 * casts the root, looks up that one list and returns both or throws.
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

public final class ActivityFdaccountNumberBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvSelectBankAccount;

  private ActivityFdaccountNumberBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView lvSelectBankAccount) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lvSelectBankAccount = lvSelectBankAccount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFdaccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFdaccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attachToParent true then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_fdaccount_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFdaccountNumberBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here, before the list lookup.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id = R.id.lv_select_bank_account;
    ListView lvSelectBankAccount = ViewBindings.findChildViewById(rootView, id);
    // With a single required view no labeled block is needed: the missing case throws here, naming
    // lv_select_bank_account.
    if (lvSelectBankAccount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityFdaccountNumberBinding((DrawerLayout) rootView, drawerLayout,
        lvSelectBankAccount);
  }
}
