/*
 * Binds the activity_npp_rent_account layout, a DrawerLayout root with a list and three labels,
 * one of them for a flat code, to final typed fields. inflate creates the views and passes the
 * root to bind. bind casts the root and then searches for each child in a fixed order. The first
 * child it cannot find ends the search with a NullPointerException; otherwise it returns a holder
 * whose fields never change. drawerLayout and getRoot return the same view.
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

public final class ActivityNppRentAccountBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvSelectBankAccount;

  @NonNull
  public final TextView tvFlatCode;

  @NonNull
  public final TextView tvLoanHolderName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder exists only after bind has found every child; the arguments are stored as
   * given.
   */
  private ActivityNppRentAccountBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView lvSelectBankAccount,
      @NonNull TextView tvFlatCode, @NonNull TextView tvLoanHolderName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lvSelectBankAccount = lvSelectBankAccount;
    this.tvFlatCode = tvFlatCode;
    this.tvLoanHolderName = tvLoanHolderName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNppRentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNppRentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is a separate addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_npp_rent_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNppRentAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root is the drawer; a root of another type throws
      // ClassCastException before any child is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // If the list is found and only tv_title is missing, all three earlier lookups run and the
      // break leaves id at R.id.tv_title, which is the name reported.
      id = R.id.lv_select_bank_account;
      ListView lvSelectBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_flat_code;
      TextView tvFlatCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlatCode == null) {
        break missingId;
      }

      id = R.id.tv_loan_holder_name;
      TextView tvLoanHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanHolderName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as drawerLayout, so both fields hold one object.
      return new ActivityNppRentAccountBinding((DrawerLayout) rootView, drawerLayout,
          lvSelectBankAccount, tvFlatCode, tvLoanHolderName, tvTitle);
    }
    // Message example: "Missing required view with ID: com.norneto.maximusflexi:id/tv_flat_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
