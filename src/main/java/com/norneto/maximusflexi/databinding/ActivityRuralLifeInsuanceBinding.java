/*
 * Binds the activity_rural_life_insuance layout, which has a DrawerLayout root, into final fields.
 * The fields are a confirm button, an EditText, two LinearLayouts, a ListView and a Spinner. An
 * inflate overload inflates the layout and passes its root to bind, which checks six children by
 * ID in a fixed order. The first missing child aborts with a NullPointerException that names it.
 * Otherwise the private constructor stores them all, so each field of a returned instance is
 * non-null. Which of llTransaction and llNoTransaction is shown, and what fills the list and the
 * spinner, is left to the caller.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityRuralLifeInsuanceBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, since bind casts the root and passes it to the constructor
   * twice.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etCitizenshipNumber;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final ListView lvRecentBpcBill;

  @NonNull
  public final Spinner ruralLifeInsuranceSpinner;

  /**
   * Only bind calls this, after each of the six lookups has passed its null check.
   */
  private ActivityRuralLifeInsuanceBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etCitizenshipNumber, @NonNull LinearLayout llNoTransaction,
      @NonNull LinearLayout llTransaction, @NonNull ListView lvRecentBpcBill,
      @NonNull Spinner ruralLifeInsuranceSpinner) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etCitizenshipNumber = etCitizenshipNumber;
    this.llNoTransaction = llNoTransaction;
    this.llTransaction = llTransaction;
    this.lvRecentBpcBill = lvRecentBpcBill;
    this.ruralLifeInsuranceSpinner = ruralLifeInsuranceSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuralLifeInsuanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, so the caller attaches
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuralLifeInsuanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_rural_life_insuance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuralLifeInsuanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup leaves the failing ID in place when a break exits the block,
    // and the order of the lookups decides which missing view is named.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root itself is used as the drawer. A root of another type throws ClassCastException
      // after btn_confirm has been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_citizenship_number;
      EditText etCitizenshipNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenshipNumber == null) {
        break missingId;
      }

      id = R.id.ll_no_transaction;
      LinearLayout llNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llNoTransaction == null) {
        break missingId;
      }

      id = R.id.ll_transaction;
      LinearLayout llTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llTransaction == null) {
        break missingId;
      }

      id = R.id.lv_recent_bpc_bill;
      // findChildViewById is generic, so a view with this ID that is not a ListView fails with
      // ClassCastException on assignment.
      ListView lvRecentBpcBill = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentBpcBill == null) {
        break missingId;
      }

      id = R.id.rural_life_insurance_spinner;
      Spinner ruralLifeInsuranceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ruralLifeInsuranceSpinner == null) {
        break missingId;
      }

      return new ActivityRuralLifeInsuanceBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etCitizenshipNumber, llNoTransaction, llTransaction, lvRecentBpcBill,
          ruralLifeInsuranceSpinner);
    }
    // The message gives the entry name of the first absent view, for example
    // "com.norneto.maximusflexi:id/ll_transaction".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
