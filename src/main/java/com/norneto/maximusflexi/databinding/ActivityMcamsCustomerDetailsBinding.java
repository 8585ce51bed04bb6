/*
 * Gives typed access to the views of the activity_mcams_customer_details layout: an account
 * spinner, a confirm button, three text labels and three edit fields, with a DrawerLayout as the
 * root. Both inflate overloads end in bind. bind looks up each required child by id and constructs
 * the object only once every lookup has succeeded. The root is stored twice, privately for getRoot
 * and publicly as drawerLayout. A missing child stops construction with a NullPointerException
 * that names that child's resource.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityMcamsCustomerDetailsBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout; it is kept private so that getRoot can satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner accountSpinner;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView cdCode;

  @NonNull
  public final TextView cid;

  @NonNull
  public final TextView custName;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCureency;

  @NonNull
  public final EditText etRemark;

  private ActivityMcamsCustomerDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull Spinner accountSpinner, @NonNull Button btnConfirm, @NonNull TextView cdCode,
      @NonNull TextView cid, @NonNull TextView custName, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etAmount, @NonNull EditText etCureency, @NonNull EditText etRemark) {
    this.rootView = rootView;
    this.accountSpinner = accountSpinner;
    this.btnConfirm = btnConfirm;
    this.cdCode = cdCode;
    this.cid = cid;
    this.custName = custName;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etCureency = etCureency;
    this.etRemark = etRemark;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters taken from a
   * container.
   */
  @NonNull
  public static ActivityMcamsCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMcamsCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. Passing
    // false keeps the inflater from attaching the root, so the addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.activity_mcams_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts only a root that is itself a DrawerLayout; the cast below throws ClassCastException
   * for any other root type.
   */
  @NonNull
  public static ActivityMcamsCustomerDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.account_spinner;
      Spinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountSpinner == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cd_code;
      TextView cdCode = ViewBindings.findChildViewById(rootView, id);
      if (cdCode == null) {
        break missingId;
      }

      id = R.id.cid;
      TextView cid = ViewBindings.findChildViewById(rootView, id);
      if (cid == null) {
        break missingId;
      }

      id = R.id.cust_name;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      // There is no lookup here because the root is the drawer. A wrong root type fails with
      // ClassCastException, but only after the five lookups above have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_cureency;
      EditText etCureency = ViewBindings.findChildViewById(rootView, id);
      if (etCureency == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null, and rootView and
      // drawerLayout are passed as the same object.
      return new ActivityMcamsCustomerDetailsBinding((DrawerLayout) rootView, accountSpinner,
          btnConfirm, cdCode, cid, custName, drawerLayout, etAmount, etCureency, etRemark);
    }
    // id still holds the value assigned just before the failed lookup. For example, if cust_name
    // and et_remark are both absent, only cust_name is reported, because the search stops at the
    // first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
