/*
 * Binds the bank-account selection layout for request money: a DrawerLayout root containing one
 * ListView. The inflate overloads create the layout and pass its root to bind. bind looks up the
 * list by id and returns the holder, or throws naming that id if it is absent.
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

public final class ActivityRequestMoneySelectBankAccountBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * ListView found under id lv_select_bank_account; its adapter and click handling are set by the
   * caller.
   */
  @NonNull
  public final ListView lvSelectBankAccount;

  private ActivityRequestMoneySelectBankAccountBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityRequestMoneySelectBankAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestMoneySelectBankAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root; the addView below does the attaching,
    // and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_request_money_select_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestMoneySelectBankAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The drawer cast runs first, so a non-DrawerLayout root fails with ClassCastException before
    // the single lookup.
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_select_bank_account;
      ListView lvSelectBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectBankAccount == null) {
        break missingId;
      }

      return new ActivityRequestMoneySelectBankAccountBinding((DrawerLayout) rootView, drawerLayout,
          lvSelectBankAccount);
    }
    // With only one lookup, id here is always lv_select_bank_account, giving a message ending in
    // ":id/lv_select_bank_account".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
