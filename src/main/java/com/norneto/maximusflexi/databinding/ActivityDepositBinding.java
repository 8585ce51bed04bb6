/*
 * Binds the views of the activity_deposit layout to typed fields. The two inflate methods build
 * the view tree from that layout and pass its root to bind. bind casts the root to DrawerLayout,
 * looks up the two LinearLayout descendants by id, and returns an instance holding all three. A
 * binding can also be made for a tree that already exists by calling bind directly. Either way, a
 * lookup that finds nothing ends in a NullPointerException, so a binding that is returned has
 * every field set.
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

public final class ActivityDepositBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llRecurringDeposit;

  @NonNull
  public final LinearLayout llTermDeposit;

  private ActivityDepositBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llRecurringDeposit, @NonNull LinearLayout llTermDeposit) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llRecurringDeposit = llRecurringDeposit;
    this.llTermDeposit = llTermDeposit;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from parent
    // without adding the view. attachToParent true then needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_recurring_deposit;
      LinearLayout llRecurringDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llRecurringDeposit == null) {
        break missingId;
      }

      id = R.id.ll_term_deposit;
      LinearLayout llTermDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llTermDeposit == null) {
        break missingId;
      }

      return new ActivityDepositBinding((DrawerLayout) rootView, drawerLayout, llRecurringDeposit,
          llTermDeposit);
    }
    // Example: if ll_recurring_deposit is found but ll_term_deposit is not, id still holds
    // R.id.ll_term_deposit. The message then names that entry in the resource form
    // package:id/ll_term_deposit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
