/*
 * Binds the split-bill contact layout to typed fields: a confirm button, a search image, a
 * RecyclerView of selected contacts, and the DrawerLayout that is also the root. Callers inflate
 * through either overload or call bind on an existing root. Both paths check the three child IDs
 * in a fixed order and throw on the first one missing, so a returned binding never has a null
 * field.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivitySplitBillContactBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvSelectedContact;

  private ActivitySplitBillContactBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvSelectedContact) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.ivSearch = ivSearch;
    this.rvSelectedContact = rvSelectedContact;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplitBillContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplitBillContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens separately so
    // the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_split_bill_contact, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplitBillContactBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The drawer is the root itself rather than a child, so it cannot be missing. A root of
      // another type fails this cast with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_selected_contact;
      RecyclerView rvSelectedContact = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedContact == null) {
        break missingId;
      }

      return new ActivitySplitBillContactBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          ivSearch, rvSelectedContact);
    }
    // For example, if iv_search is absent, id was last set to that ID, so the message names it and
    // rv_selected_contact is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
