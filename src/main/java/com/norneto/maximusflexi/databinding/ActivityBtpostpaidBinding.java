/*
 * Binds the activity_btpostpaid layout, whose root is a drawer containing a spinner, confirm
 * button, number field, an image view and the text view textView5. inflate creates the tree and
 * passes it to bind, and bind can also wrap a tree inflated by the caller. bind looks up five
 * children by id in a fixed order and returns a binding only if all are found; the first absent
 * one is reported by resource name in a NullPointerException. drawerLayout and getRoot() refer to
 * the same root object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityBtpostpaidBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner btPostpaidSpinner;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ImageView ivContactOpen;

  @NonNull
  public final TextView textView5;

  /**
   * Private constructor; bind supplies every argument after its null checks.
   */
  private ActivityBtpostpaidBinding(@NonNull DrawerLayout rootView,
      @NonNull Spinner btPostpaidSpinner, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etMobileNumber,
      @NonNull ImageView ivContactOpen, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btPostpaidSpinner = btPostpaidSpinner;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etMobileNumber = etMobileNumber;
    this.ivContactOpen = ivContactOpen;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtpostpaidBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtpostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps the inflater from attaching; parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_btpostpaid, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attaching is requested without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtpostpaidBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_postpaid_spinner;
      Spinner btPostpaidSpinner = ViewBindings.findChildViewById(rootView, id);
      if (btPostpaidSpinner == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout makes this cast throw ClassCastException, after the
      // spinner and button lookups have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.iv_contact_open;
      ImageView ivContactOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivContactOpen == null) {
        break missingId;
      }

      // Checked last, so textView5 is named only when the other four children are all present.
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new ActivityBtpostpaidBinding((DrawerLayout) rootView, btPostpaidSpinner, btnConfirm,
          drawerLayout, etMobileNumber, ivContactOpen, textView5);
    }
    // Example message: "Missing required view with ID: com.norneto.maximusflexi:id/iv_contact_open".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
