/*
 * Holds typed references to the views of the activity_nppf_rent_confirmation layout, whose root
 * must be a DrawerLayout. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up eleven child views by id in a fixed order and builds the holder only when every
 * one is found; otherwise it throws a NullPointerException that names the first missing id. The
 * fields are final and set only by the private constructor, so an instance can come only from
 * inflate or bind.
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

public final class ActivityNppfRentConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object as
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final PinView nppfRentPaymentMpin;

  @NonNull
  public final TextView tvDebitAccount;

  @NonNull
  public final TextView tvFlatCode;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRentAmount;

  @NonNull
  public final TextView tvYear;

  /**
   * Only bind calls this, after every lookup has returned non-null; rootView and drawerLayout
   * receive the same object.
   */
  private ActivityNppfRentConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etAmount, @NonNull EditText etRemark, @NonNull PinView nppfRentPaymentMpin,
      @NonNull TextView tvDebitAccount, @NonNull TextView tvFlatCode, @NonNull TextView tvMonth,
      @NonNull TextView tvName, @NonNull TextView tvRentAmount, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.nppfRentPaymentMpin = nppfRentPaymentMpin;
    this.tvDebitAccount = tvDebitAccount;
    this.tvFlatCode = tvFlatCode;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvRentAmount = tvRentAmount;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNppfRentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards. parent
   * therefore only shapes layout params during inflation. When attachToParent is true, parent must
   * be non-null, or addView throws.
   */
  @NonNull
  public static ActivityNppfRentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nppf_rent_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws, the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * The order is btn_cancel, then btn_confirm, then the DrawerLayout cast, then the other nine
   * lookups. For example, if only tv_month is absent, the seven lookups before it succeed, id
   * holds R.id.tv_month at the break, and the exception names that resource.
   */
  @NonNull
  public static ActivityNppfRentConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches below the root and returns null when no descendant has the id;
      // a null ends the block at the check that follows.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout fails here with ClassCastException, not with the
      // missing-view exception. That holds only if both buttons were found first.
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

      id = R.id.nppf_rent_payment_mpin;
      PinView nppfRentPaymentMpin = ViewBindings.findChildViewById(rootView, id);
      if (nppfRentPaymentMpin == null) {
        break missingId;
      }

      id = R.id.tv_debit_account;
      TextView tvDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitAccount == null) {
        break missingId;
      }

      id = R.id.tv_flat_code;
      TextView tvFlatCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlatCode == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rent_amount;
      TextView tvRentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRentAmount == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is passed twice, as rootView and as
      // drawerLayout.
      return new ActivityNppfRentConfirmationBinding((DrawerLayout) rootView, btnCancel, btnConfirm,
          drawerLayout, etAmount, etRemark, nppfRentPaymentMpin, tvDebitAccount, tvFlatCode,
          tvMonth, tvName, tvRentAmount, tvYear);
    }
    // Reached only through a break, so id still holds the first id that was not found;
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
