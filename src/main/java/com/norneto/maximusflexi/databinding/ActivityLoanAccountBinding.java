/*
 * Binds the activity_loan_account layout, a DrawerLayout root holding a list view and a title text
 * view, to typed fields. inflate hands the inflated root to bind, which casts it, looks up the two
 * children, and throws a NullPointerException naming the first one it cannot find.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityLoanAccountBinding implements ViewBinding {
  /**
   * Same reference as drawerLayout; returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvSelectBankAccount;

  @NonNull
  public final TextView tvTitle;

  private ActivityLoanAccountBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView lvSelectBankAccount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lvSelectBankAccount = lvSelectBankAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView attaches instead, and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loan_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      // Unlike the other binders' order, this cast runs first, so a root that is not a
      // DrawerLayout fails with ClassCastException before either child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_select_bank_account;
      ListView lvSelectBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLoanAccountBinding((DrawerLayout) rootView, drawerLayout,
          lvSelectBankAccount, tvTitle);
    }
    // Example: lv_select_bank_account found but tv_title absent leaves id at R.id.tv_title, giving
    // a package:id/tv_title name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
