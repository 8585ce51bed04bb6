/*
 * Gives typed access to the broadband payment form: a spinner, a radio group with prepaid and
 * postpaid buttons, three EditText fields, two LinearLayout sections, a TextView and a confirm
 * button under a DrawerLayout root. inflate builds the tree from the layout and passes the root to
 * bind; bind looks up the eleven child views by id in field order and returns an instance only if
 * all of them exist. The drawerLayout field is the root itself, not a separate child, so it and
 * getRoot point to one object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityBtbroadbandBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner btBroadbandSpinner;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPostpaidNumber;

  /**
   * Declared as a TextView; bind assigns the view found under this id to this type, so that view
   * must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivBrowse;

  @NonNull
  public final LinearLayout llBroadbandPostpaid;

  @NonNull
  public final LinearLayout llBrowseAmount;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbPostpaid;

  @NonNull
  public final RadioButton rbPrepaid;

  private ActivityBtbroadbandBinding(@NonNull DrawerLayout rootView,
      @NonNull Spinner btBroadbandSpinner, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etMobileNumber, @NonNull EditText etPostpaidNumber,
      @NonNull TextView ivBrowse, @NonNull LinearLayout llBroadbandPostpaid,
      @NonNull LinearLayout llBrowseAmount, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbPostpaid, @NonNull RadioButton rbPrepaid) {
    this.rootView = rootView;
    this.btBroadbandSpinner = btBroadbandSpinner;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.etPostpaidNumber = etPostpaidNumber;
    this.ivBrowse = ivBrowse;
    this.llBroadbandPostpaid = llBroadbandPostpaid;
    this.llBrowseAmount = llBrowseAmount;
    this.radioGroup = radioGroup;
    this.rbPostpaid = rbPostpaid;
    this.rbPrepaid = rbPrepaid;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtbroadbandBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtbroadbandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below; the parent is still used for layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_btbroadband, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtbroadbandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; each sets id first, so a break carries the id of the
    // first view not found to the error path below.
    missingId: {
      id = R.id.bt_broadband_spinner;
      Spinner btBroadbandSpinner = ViewBindings.findChildViewById(rootView, id);
      if (btBroadbandSpinner == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so it must itself be a DrawerLayout; otherwise a
      // ClassCastException is thrown at this step, before the remaining lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_postpaid_number;
      EditText etPostpaidNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPostpaidNumber == null) {
        break missingId;
      }

      id = R.id.iv_browse;
      TextView ivBrowse = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowse == null) {
        break missingId;
      }

      id = R.id.ll_broadband_postpaid;
      LinearLayout llBroadbandPostpaid = ViewBindings.findChildViewById(rootView, id);
      if (llBroadbandPostpaid == null) {
        break missingId;
      }

      id = R.id.ll_browse_amount;
      LinearLayout llBrowseAmount = ViewBindings.findChildViewById(rootView, id);
      if (llBrowseAmount == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_postpaid;
      RadioButton rbPostpaid = ViewBindings.findChildViewById(rootView, id);
      if (rbPostpaid == null) {
        break missingId;
      }

      id = R.id.rb_prepaid;
      RadioButton rbPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (rbPrepaid == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is passed twice, once as the
      // binding's root and once as drawerLayout.
      return new ActivityBtbroadbandBinding((DrawerLayout) rootView, btBroadbandSpinner, btnConfirm,
          drawerLayout, etAmount, etMobileNumber, etPostpaidNumber, ivBrowse, llBroadbandPostpaid,
          llBrowseAmount, radioGroup, rbPostpaid, rbPrepaid);
    }
    // On failure the message reads e.g. "Missing required view with ID:
    // com.norneto.maximusflexi:id/et_amount", naming only the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
