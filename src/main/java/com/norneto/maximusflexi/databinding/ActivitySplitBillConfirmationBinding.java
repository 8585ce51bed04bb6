/*
 * Binds the split-bill confirmation layout, whose root is a DrawerLayout, to typed fields for its
 * cancel and confirm buttons, the confirmation list and the total-amount text. Both inflate
 * overloads pass through bind, which resolves each required child by ID, stops at the first one
 * that is absent and otherwise constructs the binding. The drawerLayout field and getRoot return
 * the same object, because bind takes the drawer from the root instead of searching for it by ID.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivitySplitBillConfirmationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvSplitConfirmation;

  @NonNull
  public final TextView tvTotalAmount;

  private ActivitySplitBillConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView lvSplitConfirmation, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.lvSplitConfirmation = lvSplitConfirmation;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplitBillConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplitBillConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; adding the view to it is left to the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_split_bill_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplitBillConfirmationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root itself is the drawer. This
      // step never breaks to the error below; a root that is not a DrawerLayout throws
      // ClassCastException instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_split_confirmation;
      ListView lvSplitConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (lvSplitConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // rootView and drawerLayout are the same instance, passed twice so that getRoot and the
      // public field both reach it.
      return new ActivitySplitBillConfirmationBinding((DrawerLayout) rootView, btnCancel, btnConfirm,
          drawerLayout, lvSplitConfirmation, tvTotalAmount);
    }
    // id still holds the last ID tried. If btn_confirm and tv_total_amount are both missing, the
    // message names btn_confirm, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
