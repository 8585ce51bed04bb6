/*
 * Gives typed access to the main_header_dashboard layout: seven children under a LinearLayout
 * root, namely the receive and send buttons, the logout and nav-drawer images, and three text
 * views for account number, balance and header name. Either inflate overload creates the tree and
 * calls bind. bind resolves every child in declaration order and fails fast on the first one
 * absent. The resulting holder keeps final references, so rebinding means calling bind or inflate
 * again.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class MainHeaderDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReceive;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivNavDrawer;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBalanceHeader;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public static MainHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that the parent only supplies layout params.
    // attachToParent decides the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_header_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * checked non-null before it runs.
   */
  private MainHeaderDashboardBinding(@NonNull LinearLayout rootView, @NonNull Button btnReceive,
      @NonNull Button btnSend, @NonNull ImageView ivLogout, @NonNull ImageView ivNavDrawer,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBalanceHeader,
      @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.btnSend = btnSend;
    this.ivLogout = ivLogout;
    this.ivNavDrawer = ivNavDrawer;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBalanceHeader = tvBalanceHeader;
    this.tvHeaderName = tvHeaderName;
  }

  @NonNull
  public static MainHeaderDashboardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    // The seven lookups run btn_receive through tv_header_name in this order. For example, with
    // btn_receive, btn_send and iv_logout present but iv_nav_drawer missing, the loop breaks with
    // id set to iv_nav_drawer. The three text views are then never searched.
    missingId: {
      id = R.id.btn_receive;
      Button btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_nav_drawer;
      ImageView ivNavDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivNavDrawer == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_balance_header;
      TextView tvBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new MainHeaderDashboardBinding((LinearLayout) rootView, btnReceive, btnSend, ivLogout,
          ivNavDrawer, tvAccountNumber, tvBalanceHeader, tvHeaderName);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message
    // identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
