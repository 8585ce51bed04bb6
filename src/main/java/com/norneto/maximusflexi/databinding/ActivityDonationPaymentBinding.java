/*
 * Binds the activity_donation_payment layout: a confirm Button, two Spinners, a DrawerLayout root,
 * and two EditTexts for amount and remark. inflate creates the tree from the layout and always
 * finishes in bind, which may also be called on an existing root. bind resolves the child ids in
 * order and only then constructs the binding. The first lookup that returns null stops the process
 * and raises a NullPointerException naming that view.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityDonationPaymentBinding implements ViewBinding {
  /**
   * Points at the same DrawerLayout as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Spinner donationSpinner;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final Spinner spDonorId;

  private ActivityDonationPaymentBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull Spinner donationSpinner, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etAmount, @NonNull EditText etRemark, @NonNull Spinner spDonorId) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.donationSpinner = donationSpinner;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.spDonorId = spDonorId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. Attaching is done separately below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_donation_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Two child lookups run before the DrawerLayout cast. A root that is not a ViewGroup
      // therefore fails here with the btn_confirm message, not with a ClassCastException.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.donation_spinner;
      Spinner donationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (donationSpinner == null) {
        break missingId;
      }

      // A ViewGroup root that holds both btn_confirm and donation_spinner but is not a
      // DrawerLayout fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.sp_donor_id;
      Spinner spDonorId = ViewBindings.findChildViewById(rootView, id);
      if (spDonorId == null) {
        break missingId;
      }

      return new ActivityDonationPaymentBinding((DrawerLayout) rootView, btnConfirm, donationSpinner,
          drawerLayout, etAmount, etRemark, spDonorId);
    }
    // id is whichever of the five child ids failed first. Example: with btn_confirm and
    // donation_spinner present but et_amount absent, the message ends in id/et_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
