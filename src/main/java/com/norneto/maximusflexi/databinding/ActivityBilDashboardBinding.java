/*
 * Binds the activity_bil_dashboard layout: a DrawerLayout root plus three LinearLayout children
 * named llLoanRepayment, payUrPremium and ppfGf. inflate builds the views and passes the root to
 * bind. bind casts the root, then looks up the three children in order, and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ActivityBilDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This holds the same DrawerLayout as rootView, exposed as a public field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llLoanRepayment;

  @NonNull
  public final LinearLayout payUrPremium;

  @NonNull
  public final LinearLayout ppfGf;

  private ActivityBilDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llLoanRepayment,
      @NonNull LinearLayout payUrPremium, @NonNull LinearLayout ppfGf) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llLoanRepayment = llLoanRepayment;
    this.payUrPremium = payUrPremium;
    this.ppfGf = ppfGf;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBilDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBilDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_bil_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBilDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is set. If the root is not a DrawerLayout, it throws a
      // ClassCastException at once, and no child lookup happens. Every break below comes after an
      // assignment to id, so id is always defined when the error message is built.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_loan_repayment;
      LinearLayout llLoanRepayment = ViewBindings.findChildViewById(rootView, id);
      if (llLoanRepayment == null) {
        break missingId;
      }

      id = R.id.pay_ur_premium;
      LinearLayout payUrPremium = ViewBindings.findChildViewById(rootView, id);
      if (payUrPremium == null) {
        break missingId;
      }

      id = R.id.ppf_gf;
      LinearLayout ppfGf = ViewBindings.findChildViewById(rootView, id);
      if (ppfGf == null) {
        break missingId;
      }

      // All three lookups have succeeded here, so the binding is built with every field non-null.
      return new ActivityBilDashboardBinding((DrawerLayout) rootView, drawerLayout, llLoanRepayment,
          payUrPremium, ppfGf);
    }
    // Only the first missing entry is named, for example "com.norneto.maximusflexi:id/pay_ur_premium".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
