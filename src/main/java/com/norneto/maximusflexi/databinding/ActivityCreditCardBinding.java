/*
 * Gives typed access to the activity_credit_card layout: a confirm button, two spinners and the
 * DrawerLayout root. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up the three children by id and throws, naming the first one it cannot find.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityCreditCardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Spinner creditCardSpinner;

  /**
   * Holds the same object as the private rootView returned by getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Spinner spCreditCardNumber;

  private ActivityCreditCardBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull Spinner creditCardSpinner, @NonNull DrawerLayout drawerLayout,
      @NonNull Spinner spCreditCardNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.creditCardSpinner = creditCardSpinner;
    this.drawerLayout = drawerLayout;
    this.spCreditCardNumber = spCreditCardNumber;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; parent only shapes its layout params, and
    // attaching, if asked for, happens through addView below.
    View root = inflater.inflate(R.layout.activity_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.credit_card_spinner;
      Spinner creditCardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSpinner == null) {
        break missingId;
      }

      // Needs no lookup because the root is the drawer; this cast and the one in the constructor
      // call fail with ClassCastException for any other root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.sp_credit_card_number;
      Spinner spCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (spCreditCardNumber == null) {
        break missingId;
      }

      return new ActivityCreditCardBinding((DrawerLayout) rootView, btnConfirm, creditCardSpinner,
          drawerLayout, spCreditCardNumber);
    }
    // For example, with both other views present but sp_credit_card_number absent, id is
    // R.id.sp_credit_card_number when the break lands here, and the exception message ends in that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
