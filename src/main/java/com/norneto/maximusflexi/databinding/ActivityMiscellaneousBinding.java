/*
 * Gives typed access to the views of the activity_miscellaneous layout: a confirm button, amount
 * and remark fields and two spinners, with a DrawerLayout as the root. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves five children in order and
 * constructs the object only when all are present. The first missing child is reported by resource
 * name in a NullPointerException.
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

public final class ActivityMiscellaneousBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout; it serves getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final Spinner miscellaneousSpinner;

  @NonNull
  public final Spinner spDonorId;

  private ActivityMiscellaneousBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount, @NonNull EditText etRemark,
      @NonNull Spinner miscellaneousSpinner, @NonNull Spinner spDonorId) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.miscellaneousSpinner = miscellaneousSpinner;
    this.spDonorId = spDonorId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiscellaneousBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityMiscellaneousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters, and false leaves attaching to the addView below.
    View root = inflater.inflate(R.layout.activity_miscellaneous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a DrawerLayout, or the cast inside throws ClassCastException.
   */
  @NonNull
  public static ActivityMiscellaneousBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This cast runs after only the btn_confirm lookup, so a wrong root type is detected before
      // the remaining four children are checked.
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

      id = R.id.miscellaneous_spinner;
      Spinner miscellaneousSpinner = ViewBindings.findChildViewById(rootView, id);
      if (miscellaneousSpinner == null) {
        break missingId;
      }

      id = R.id.sp_donor_id;
      Spinner spDonorId = ViewBindings.findChildViewById(rootView, id);
      if (spDonorId == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded, and the root fills both
      // rootView and drawerLayout.
      return new ActivityMiscellaneousBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etAmount, etRemark, miscellaneousSpinner, spDonorId);
    }
    // id holds the value set before the failed lookup. For example, a missing et_amount is
    // reported ahead of a missing sp_donor_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
