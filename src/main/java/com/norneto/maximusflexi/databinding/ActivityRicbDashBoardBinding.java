/*
 * Binds the activity_ricb_dash_board layout, a DrawerLayout root with four LinearLayout children,
 * into final fields for callers. Either inflate overload inflates the layout and hands its root to
 * bind. bind casts the root and then looks up each child by ID in a fixed order. The first absent
 * child ends the lookups with a NullPointerException naming its resource, so a returned instance
 * holds only non-null views.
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

public final class ActivityRicbDashBoardBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, since both come from the single cast of the root in bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llCreditPayment;

  @NonNull
  public final LinearLayout llLifeAnnuity;

  @NonNull
  public final LinearLayout llLifeInsurance;

  @NonNull
  public final LinearLayout llRuralLifeInsurance;

  /**
   * Private, so every instance comes from bind with views that have already been checked.
   */
  private ActivityRicbDashBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llCreditPayment,
      @NonNull LinearLayout llLifeAnnuity, @NonNull LinearLayout llLifeInsurance,
      @NonNull LinearLayout llRuralLifeInsurance) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llCreditPayment = llCreditPayment;
    this.llLifeAnnuity = llLifeAnnuity;
    this.llLifeInsurance = llLifeInsurance;
    this.llRuralLifeInsurance = llRuralLifeInsurance;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRicbDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the caller attaches the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRicbDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ricb_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRicbDashBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before any child is searched for. No break can occur before the first lookup assigns id.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Each id is assigned before its lookup, so after a break it names the child that was not
      // found.
      id = R.id.ll_credit_payment;
      LinearLayout llCreditPayment = ViewBindings.findChildViewById(rootView, id);
      if (llCreditPayment == null) {
        break missingId;
      }

      id = R.id.ll_life_annuity;
      LinearLayout llLifeAnnuity = ViewBindings.findChildViewById(rootView, id);
      if (llLifeAnnuity == null) {
        break missingId;
      }

      id = R.id.ll_life_insurance;
      LinearLayout llLifeInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llLifeInsurance == null) {
        break missingId;
      }

      id = R.id.ll_rural_life_insurance;
      LinearLayout llRuralLifeInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llRuralLifeInsurance == null) {
        break missingId;
      }

      return new ActivityRicbDashBoardBinding((DrawerLayout) rootView, drawerLayout,
          llCreditPayment, llLifeAnnuity, llLifeInsurance, llRuralLifeInsurance);
    }
    // If ll_life_annuity is the first child missing, the message ends with that entry's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
