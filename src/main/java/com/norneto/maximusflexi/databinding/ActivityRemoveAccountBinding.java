/*
 * Binds the remove-account layout: a DrawerLayout root, exposed both through getRoot() and the
 * drawerLayout field, plus one list view found by id. bind returns the holder, or throws a
 * NullPointerException naming the list's id when it is missing.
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

public final class ActivityRemoveAccountBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvRemoveBankAccount;

  private ActivityRemoveAccountBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView lvRemoveBankAccount) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lvRemoveBankAccount = lvRemoveBankAccount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are not applied and the caller
    // decides where the view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Throws ClassCastException here if the root is not a DrawerLayout, before the list lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_remove_bank_account;
      ListView lvRemoveBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvRemoveBankAccount == null) {
        break missingId;
      }

      return new ActivityRemoveAccountBinding((DrawerLayout) rootView, drawerLayout,
          lvRemoveBankAccount);
    }
    // Only lv_remove_bank_account can be the failed id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
