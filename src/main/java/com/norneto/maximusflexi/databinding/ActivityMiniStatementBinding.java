/*
 * Gives typed access to the views of the activity_mini_statement layout: a header and content
 * LinearLayout, a ListView, a Spinner and a balance TextView, under a DrawerLayout root. Both
 * inflate overloads end in bind. bind checks the root type first and then resolves five children
 * in order, constructing the object only when all of them are found. A missing child produces a
 * NullPointerException naming its resource.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityMiniStatementBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final ListView lvMiniStatement;

  @NonNull
  public final LinearLayout miniStatementLayout;

  @NonNull
  public final Spinner miniStatementSpinner;

  @NonNull
  public final TextView tvAccountBalance;

  private ActivityMiniStatementBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout linearHeader,
      @NonNull ListView lvMiniStatement, @NonNull LinearLayout miniStatementLayout,
      @NonNull Spinner miniStatementSpinner, @NonNull TextView tvAccountBalance) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.linearHeader = linearHeader;
    this.lvMiniStatement = lvMiniStatement;
    this.miniStatementLayout = miniStatementLayout;
    this.miniStatementSpinner = miniStatementSpinner;
    this.tvAccountBalance = tvAccountBalance;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityMiniStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and false leaves any attaching to the addView
    // below.
    View root = inflater.inflate(R.layout.activity_mini_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniStatementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // Unlike the lookups that follow, this cast runs first. A root that is not a DrawerLayout
      // therefore throws ClassCastException before any child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The resource id is spelled linearHeader, in camel case, unlike the underscore ids below.
      id = R.id.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.lv_mini_statement;
      ListView lvMiniStatement = ViewBindings.findChildViewById(rootView, id);
      if (lvMiniStatement == null) {
        break missingId;
      }

      id = R.id.mini_statement_layout;
      LinearLayout miniStatementLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniStatementLayout == null) {
        break missingId;
      }

      id = R.id.mini_statement_spinner;
      Spinner miniStatementSpinner = ViewBindings.findChildViewById(rootView, id);
      if (miniStatementSpinner == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      // This line is reached only after all five lookups returned non-null, and the root is passed
      // as both rootView and drawerLayout.
      return new ActivityMiniStatementBinding((DrawerLayout) rootView, drawerLayout, linearHeader,
          lvMiniStatement, miniStatementLayout, miniStatementSpinner, tvAccountBalance);
    }
    // id still holds the value from the failed lookup. For example, if lv_mini_statement is
    // absent, it is reported even if later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
