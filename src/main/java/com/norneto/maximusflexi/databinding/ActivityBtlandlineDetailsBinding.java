/*
 * Binds the landline details layout to a confirm button, a select-all check box and a list view,
 * with the DrawerLayout root kept both as getRoot() and as drawerLayout. inflate builds the tree
 * from the layout resource and hands it to bind. bind checks the children in a fixed order and
 * throws on the first one missing, so a returned binding always holds all four views.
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

public final class ActivityBtlandlineDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * This is the root view cast, so it is the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvSelectBillDetails;

  private ActivityBtlandlineDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbSelectAll,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView lvSelectBillDetails) {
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
  public static ActivityBtlandlineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtlandlineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_btlandline_details, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtlandlineDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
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

      // The cast comes after two lookups, so a non-DrawerLayout root throws ClassCastException
      // only once the button and check box were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_select_bill_details;
      ListView lvSelectBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectBillDetails == null) {
        break missingId;
      }

      return new ActivityBtlandlineDetailsBinding((DrawerLayout) rootView, btnConfirm, cbSelectAll,
          drawerLayout, lvSelectBillDetails);
    }
    // id keeps the failed lookup, for example R.id.lv_select_bill_details when the list is absent,
    // and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
