/*
 * Binds the views of the activity_edu_pay_fee_payment_main layout to typed fields on a
 * DrawerLayout root. The layout holds one button, two Spinners and three EditTexts. The inflate
 * overloads produce the view tree and call bind. bind resolves each required child in order and
 * hands them to the private constructor, or throws an exception naming the first absent id.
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

public final class ActivityEduPayFeePaymentMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same object as rootView, obtained in bind by casting the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Spinner eduPaySpinnerAccountNumber;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etStudClassSec;

  @NonNull
  public final EditText etStudName;

  @NonNull
  public final Spinner spDonorId;

  /**
   * Private and called only from bind once every view has been found, which is why all fields can
   * be marked NonNull.
   */
  private ActivityEduPayFeePaymentMainBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull Spinner eduPaySpinnerAccountNumber, @NonNull EditText etAmount,
      @NonNull EditText etStudClassSec, @NonNull EditText etStudName, @NonNull Spinner spDonorId) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.eduPaySpinnerAccountNumber = eduPaySpinnerAccountNumber;
    this.etAmount = etAmount;
    this.etStudClassSec = etStudClassSec;
    this.etStudName = etStudName;
    this.spDonorId = spDonorId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduPayFeePaymentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduPayFeePaymentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off returns the layout root rather than parent; parent still
    // supplies layout parameters when present.
    View root = inflater.inflate(R.layout.activity_edu_pay_fee_payment_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduPayFeePaymentMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed to resolve.
    int id;
    // Lookup order decides which id is reported. For example, if both et_amount and sp_donor_id
    // are missing, control breaks at et_amount and the later lookup never runs.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when btn_confirm exists; a root that is not a DrawerLayout then fails with
      // ClassCastException rather than the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.eduPay_spinner_accountNumber;
      Spinner eduPaySpinnerAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (eduPaySpinnerAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_stud_class_sec;
      EditText etStudClassSec = ViewBindings.findChildViewById(rootView, id);
      if (etStudClassSec == null) {
        break missingId;
      }

      id = R.id.et_studName;
      EditText etStudName = ViewBindings.findChildViewById(rootView, id);
      if (etStudName == null) {
        break missingId;
      }

      id = R.id.sp_donor_id;
      Spinner spDonorId = ViewBindings.findChildViewById(rootView, id);
      if (spDonorId == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as the public drawerLayout, so both
      // refer to one view.
      return new ActivityEduPayFeePaymentMainBinding((DrawerLayout) rootView, btnConfirm,
          drawerLayout, eduPaySpinnerAccountNumber, etAmount, etStudClassSec, etStudName,
          spDonorId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports, e.g., com.norneto.maximusflexi:id/sp_donor_id as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
