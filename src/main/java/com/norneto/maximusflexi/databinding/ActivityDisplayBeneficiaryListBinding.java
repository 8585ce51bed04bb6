/*
 * Binds the activity_display_beneficiary_list layout: a submit Button, a DrawerLayout root, an
 * ImageView for adding a beneficiary, a ListView of beneficiaries and a Spinner for choosing how
 * they are listed. Both inflate paths hand the new root to bind. bind checks each child id in
 * sequence and builds the binding only when all are found. If a lookup fails, the id it was using
 * is turned into a resource name and thrown in a NullPointerException.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityDisplayBeneficiaryListBinding implements ViewBinding {
  /**
   * Same reference as drawerLayout; getRoot returns this one.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView fabAddBeneficiary;

  @NonNull
  public final ListView lvBeneficiaryList;

  @NonNull
  public final Spinner spListBeneficiaryBy;

  private ActivityDisplayBeneficiaryListBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnSubmit, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView fabAddBeneficiary, @NonNull ListView lvBeneficiaryList,
      @NonNull Spinner spListBeneficiaryBy) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.drawerLayout = drawerLayout;
    this.fabAddBeneficiary = fabAddBeneficiary;
    this.lvBeneficiaryList = lvBeneficiaryList;
    this.spListBeneficiaryBy = spListBeneficiaryBy;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither sized by nor added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display_beneficiary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayBeneficiaryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Here the button lookup comes before the DrawerLayout cast. If the root is not a ViewGroup,
      // the child search finds nothing and this fails with the btn_submit message. That happens
      // before a ClassCastException could occur.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other ViewGroup that does hold btn_submit.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab_add_beneficiary;
      ImageView fabAddBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (fabAddBeneficiary == null) {
        break missingId;
      }

      id = R.id.lv_beneficiary_list;
      ListView lvBeneficiaryList = ViewBindings.findChildViewById(rootView, id);
      if (lvBeneficiaryList == null) {
        break missingId;
      }

      id = R.id.sp_list_beneficiary_by;
      Spinner spListBeneficiaryBy = ViewBindings.findChildViewById(rootView, id);
      if (spListBeneficiaryBy == null) {
        break missingId;
      }

      return new ActivityDisplayBeneficiaryListBinding((DrawerLayout) rootView, btnSubmit,
          drawerLayout, fabAddBeneficiary, lvBeneficiaryList, spListBeneficiaryBy);
    }
    // id holds whichever of the four child ids was looked up last without success. Example: a
    // missing lv_beneficiary_list gives a message ending in id/lv_beneficiary_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
