/*
 * Inflates or wraps the activity_select_bank_account layout and binds its DrawerLayout root and
 * the single ListView with id lv_select_bank_account. bind returns a binding only when that
 * ListView is found under the root; otherwise it throws a NullPointerException naming the id.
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

public final class ActivitySelectBankAccountBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvSelectBankAccount;

  private ActivitySelectBankAccountBinding(@NonNull DrawerLayout rootView,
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
  public static ActivitySelectBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below; a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.activity_select_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBankAccountBinding bind(@NonNull View rootView) {
    // Here the cast comes first, so a root of another type fails with ClassCastException before
    // the ListView lookup runs.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // With only one required view there is no labeled block, and the missing-id error is raised
    // inline. It gives the full resource name, for example
    // "com.norneto.maximusflexi:id/lv_select_bank_account".
    int id = R.id.lv_select_bank_account;
    ListView lvSelectBankAccount = ViewBindings.findChildViewById(rootView, id);
    if (lvSelectBankAccount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast again for the private rootView field, so both fields hold the same object.
    return new ActivitySelectBankAccountBinding((DrawerLayout) rootView, drawerLayout,
        lvSelectBankAccount);
  }
}
