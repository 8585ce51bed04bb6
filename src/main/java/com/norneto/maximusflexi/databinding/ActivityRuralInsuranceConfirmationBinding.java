/*
 * Binds the activity_rural_insurance_confirmation layout into final fields under a DrawerLayout
 * root. The fields are two buttons, a remark EditText, a PinView from the com.chaos.view library,
 * and six TextViews. A caller gets an instance from an inflate overload, which inflates the layout
 * and passes its root to bind, or from bind on a tree inflated elsewhere. bind looks up ten
 * children by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. The private constructor is called only after every lookup succeeds, so no field of a
 * returned instance is null.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityRuralInsuranceConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as drawerLayout, because bind casts the root instead
   * of looking it up.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etRemark;

  /**
   * Declared as PinView, so the view with this ID must be a PinView or a subclass of it. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinView ruralLifeInsuranceMpin;

  @NonNull
  public final TextView tvCitizenNumber;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvHouseNumber;

  @NonNull
  public final TextView tvHouseholdNumber;

  @NonNull
  public final TextView tvTotalMembers;

  @NonNull
  public final TextView tvTotalPremiumPayable;

  /**
   * Private. Its only caller is bind, which passes the ten looked-up views together with the cast
   * root.
   */
  private ActivityRuralInsuranceConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etRemark, @NonNull PinView ruralLifeInsuranceMpin,
      @NonNull TextView tvCitizenNumber, @NonNull TextView tvFromAccount,
      @NonNull TextView tvHouseNumber, @NonNull TextView tvHouseholdNumber,
      @NonNull TextView tvTotalMembers, @NonNull TextView tvTotalPremiumPayable) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etRemark = etRemark;
    this.ruralLifeInsuranceMpin = ruralLifeInsuranceMpin;
    this.tvCitizenNumber = tvCitizenNumber;
    this.tvFromAccount = tvFromAccount;
    this.tvHouseNumber = tvHouseNumber;
    this.tvHouseholdNumber = tvHouseholdNumber;
    this.tvTotalMembers = tvTotalMembers;
    this.tvTotalPremiumPayable = tvTotalPremiumPayable;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuralInsuranceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are dropped and the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuralInsuranceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false. When the argument is true, the root
    // is added afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_rural_insurance_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuralInsuranceConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the first view that was not found,
    // and the message reports that one view even if later ones are also absent.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is the drawer, so it is cast rather than searched for. Any other root type throws
      // ClassCastException here, after both buttons have already been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.rural_life_insurance_mpin;
      // The generic result is cast on assignment, so a view with this ID of another type throws
      // ClassCastException rather than being reported as missing.
      PinView ruralLifeInsuranceMpin = ViewBindings.findChildViewById(rootView, id);
      if (ruralLifeInsuranceMpin == null) {
        break missingId;
      }

      id = R.id.tv_citizen_number;
      TextView tvCitizenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCitizenNumber == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_house_number;
      TextView tvHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseNumber == null) {
        break missingId;
      }

      id = R.id.tv_household_number;
      TextView tvHouseholdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseholdNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_members;
      TextView tvTotalMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMembers == null) {
        break missingId;
      }

      id = R.id.tv_total_premium_payable;
      TextView tvTotalPremiumPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPremiumPayable == null) {
        break missingId;
      }

      return new ActivityRuralInsuranceConfirmationBinding((DrawerLayout) rootView, btnCancel,
          btnConfirm, drawerLayout, etRemark, ruralLifeInsuranceMpin, tvCitizenNumber,
          tvFromAccount, tvHouseNumber, tvHouseholdNumber, tvTotalMembers, tvTotalPremiumPayable);
    }
    // The message names only the first missing view, for example
    // "com.norneto.maximusflexi:id/et_remark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
