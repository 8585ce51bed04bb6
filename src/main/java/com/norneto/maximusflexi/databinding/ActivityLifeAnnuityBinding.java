/*
 * Connects the activity_life_annuity layout to typed view fields. The inflate methods build the
 * view tree from that layout and hand its root to bind, which finds each required child by ID and
 * passes them all to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming its ID, so an instance only exists when every field holds a view.
 * The root has to be a DrawerLayout; it is kept both as rootView, served by getRoot, and as the
 * public drawerLayout field.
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

public final class ActivityLifeAnnuityBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same DrawerLayout reference here and to drawerLayout.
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
  public final Spinner lifeAnnuityAccSpinner;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final ListView lvRecentBpcBill;

  private ActivityLifeAnnuityBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etPolicyNumber,
      @NonNull Spinner lifeAnnuityAccSpinner, @NonNull LinearLayout llNoTransaction,
      @NonNull LinearLayout llTransaction, @NonNull ListView lvRecentBpcBill) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etPolicyNumber = etPolicyNumber;
    this.lifeAnnuityAccSpinner = lifeAnnuityAccSpinner;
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
  public static ActivityLifeAnnuityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout standalone, without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAnnuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // is done by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_life_annuity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAnnuityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is the drawer itself, so it needs no lookup; a root of any other type fails this
      // cast with ClassCastException, but only once btn_confirm has been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_policy_number;
      EditText etPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyNumber == null) {
        break missingId;
      }

      id = R.id.life_annuity_acc_spinner;
      Spinner lifeAnnuityAccSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lifeAnnuityAccSpinner == null) {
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

      return new ActivityLifeAnnuityBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etPolicyNumber, lifeAnnuityAccSpinner, llNoTransaction, llTransaction, lvRecentBpcBill);
    }
    // Example: btn_confirm present but et_policy_number absent leaves id at R.id.et_policy_number,
    // and getResourceName turns it into a name in package:id/et_policy_number form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
