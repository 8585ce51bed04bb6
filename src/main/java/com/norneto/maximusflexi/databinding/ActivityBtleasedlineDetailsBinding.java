/*
 * Binds the activity_btleasedline_details layout: a drawer root holding a confirm button, a
 * select-all check box and a list view. inflate builds the tree and delegates to bind, and bind
 * can also wrap an existing tree. bind finds the three children by id in a fixed order and
 * constructs the binding only if all are present; a missing one raises a NullPointerException with
 * its resource name. drawerLayout is the root cast to DrawerLayout, so it is the same object
 * getRoot() returns.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityBtleasedlineDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvSelectBillDetails;

  /**
   * Reached only from bind once every lookup has succeeded.
   */
  private ActivityBtleasedlineDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbSelectAll, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView lvSelectBillDetails) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbSelectAll = cbSelectAll;
    this.drawerLayout = drawerLayout;
    this.lvSelectBillDetails = lvSelectBillDetails;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtleasedlineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtleasedlineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root; it is never attached here because
    // attachToParent is handled separately below.
    View root = inflater.inflate(R.layout.activity_btleasedline_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtleasedlineDetailsBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a DrawerLayout, but only after the button
      // and check box were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_select_bill_details;
      ListView lvSelectBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectBillDetails == null) {
        break missingId;
      }

      return new ActivityBtleasedlineDetailsBinding((DrawerLayout) rootView, btnConfirm, cbSelectAll,
          drawerLayout, lvSelectBillDetails);
    }
    // Reached only via break; id holds whichever lookup failed first, e.g. R.id.cb_select_all when
    // the button exists but the check box does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
