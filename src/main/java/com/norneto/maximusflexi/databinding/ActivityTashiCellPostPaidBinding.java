/*
 * Gives typed access to the views of the activity_tashi_cell_post_paid layout, whose root is a
 * DrawerLayout holding a confirm button, a mobile-number field, a contact icon and a spinner. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up each child by id
 * and either returns a binding with every field set or throws, naming the first id it could not
 * find. The constructor is private, so bind is the only way to get an instance, and every public
 * field is non-null once one exists.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityTashiCellPostPaidBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ImageView ivContactOpen;

  @NonNull
  public final Spinner tashiCellPostPaidSpinner;

  private ActivityTashiCellPostPaidBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etMobileNumber, @NonNull ImageView ivContactOpen,
      @NonNull Spinner tashiCellPostPaidSpinner) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etMobileNumber = etMobileNumber;
    this.ivContactOpen = ivContactOpen;
    this.tashiCellPostPaidSpinner = tashiCellPostPaidSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTashiCellPostPaidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container, so the
    // caller must place it in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTashiCellPostPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, while
    // parent still supplies layout params; attaching is then done by hand below. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tashi_cell_post_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTashiCellPostPaidBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The drawer is the root itself, so no lookup is done. This cast throws ClassCastException
      // for a root of another type, but only once btnConfirm has been found.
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

      id = R.id.tashi_cell_post_paid_spinner;
      Spinner tashiCellPostPaidSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tashiCellPostPaidSpinner == null) {
        break missingId;
      }

      return new ActivityTashiCellPostPaidBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etMobileNumber, ivContactOpen, tashiCellPostPaidSpinner);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null in the
    // order above. For example, with both the button and the spinner absent, the message names
    // btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
