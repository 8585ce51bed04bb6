/*
 * Binds the activity_npp_loan_account layout, a DrawerLayout root with one list and three labels,
 * to final typed fields. inflate builds the views from the layout and passes the root to bind.
 * bind casts the root, then looks up the list and the labels in a fixed order. It either returns
 * the filled holder or throws a NullPointerException naming the first missing ID. drawerLayout and
 * getRoot refer to the same view.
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

public final class ActivityNppLoanAccountBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvSelectBankAccount;

  @NonNull
  public final TextView tvCitizenNumber;

  @NonNull
  public final TextView tvLoanHolderName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once every lookup has returned a view, which keeps the NonNull fields
   * true.
   */
  private ActivityNppLoanAccountBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView lvSelectBankAccount,
      @NonNull TextView tvCitizenNumber, @NonNull TextView tvLoanHolderName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lvSelectBankAccount = lvSelectBankAccount;
    this.tvCitizenNumber = tvCitizenNumber;
    this.tvLoanHolderName = tvLoanHolderName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNppLoanAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNppLoanAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added afterwards, and a null
    // parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_npp_loan_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNppLoanAccountBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block gives an early exit. Each failed lookup breaks to the throw with id left at
    // that lookup's ID. For example, a missing tv_citizen_number leaves id at
    // R.id.tv_citizen_number and skips the two label lookups after it.
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_select_bank_account;
      ListView lvSelectBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_citizen_number;
      TextView tvCitizenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCitizenNumber == null) {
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

      return new ActivityNppLoanAccountBinding((DrawerLayout) rootView, drawerLayout,
          lvSelectBankAccount, tvCitizenNumber, tvLoanHolderName, tvTitle);
    }
    // getResourceName turns the numeric ID back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
