/*
 * Maps the activity_life_insurance layout onto typed view fields. inflate builds the tree from
 * that layout and passes the root to bind; bind fetches each required child by ID and only then
 * calls the private constructor, so a returned instance never has an empty field. The first child
 * not found ends binding with a NullPointerException carrying its resource name. The root view
 * must be a DrawerLayout and appears as both rootView and drawerLayout.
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

public final class ActivityLifeInsuranceBinding implements ViewBinding {
  /**
   * What getRoot returns; bind stores the same DrawerLayout in drawerLayout too.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etPolicyNumber;

  @NonNull
  public final Spinner lifeInsuranceSpinner;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final ListView lvRecentBpcBill;

  /**
   * Only bind calls this, and only after all six child lookups have returned views.
   */
  private ActivityLifeInsuranceBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etPolicyNumber,
      @NonNull Spinner lifeInsuranceSpinner, @NonNull LinearLayout llNoTransaction,
      @NonNull LinearLayout llTransaction, @NonNull ListView lvRecentBpcBill) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etPolicyNumber = etPolicyNumber;
    this.lifeInsuranceSpinner = lifeInsuranceSpinner;
    this.llNoTransaction = llNoTransaction;
    this.llTransaction = llTransaction;
    this.lvRecentBpcBill = lvRecentBpcBill;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still supplies layout
    // parameters, and addView attaches when asked, so parent cannot be null with attachToParent
    // true.
    View root = inflater.inflate(R.layout.activity_life_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeInsuranceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Cast, not looked up, since the root is the drawer; it runs after btn_confirm is found, so
      // a missing button is reported ahead of a ClassCastException for a wrong root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_policy_number;
      EditText etPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyNumber == null) {
        break missingId;
      }

      id = R.id.life_insurance_spinner;
      Spinner lifeInsuranceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lifeInsuranceSpinner == null) {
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
      ListView lvRecentBpcBill = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentBpcBill == null) {
        break missingId;
      }

      return new ActivityLifeInsuranceBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etPolicyNumber, lifeInsuranceSpinner, llNoTransaction, llTransaction, lvRecentBpcBill);
    }
    // Example: if only lv_recent_bpc_bill is missing, all five earlier lookups pass, id ends at
    // R.id.lv_recent_bpc_bill, and the message carries its package:id/lv_recent_bpc_bill name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
