/*
 * Holds typed references to the two LinearLayout children of the activity_offline_dash_board
 * layout, plus its DrawerLayout root. inflate builds the tree and hands the root to bind. bind
 * casts the root first, then looks up ll_cheque_book_request and ll_debit_card_request in that
 * order. The first one not found causes a NullPointerException that names its id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityOfflineDashBoardBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llChequeBookRequest;

  @NonNull
  public final LinearLayout llDebitCardRequest;

  private ActivityOfflineDashBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llChequeBookRequest,
      @NonNull LinearLayout llDebitCardRequest) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llChequeBookRequest = llChequeBookRequest;
    this.llDebitCardRequest = llDebitCardRequest;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_offline_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineDashBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a DrawerLayout throws ClassCastException
      // before any lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_cheque_book_request;
      LinearLayout llChequeBookRequest = ViewBindings.findChildViewById(rootView, id);
      if (llChequeBookRequest == null) {
        break missingId;
      }

      id = R.id.ll_debit_card_request;
      LinearLayout llDebitCardRequest = ViewBindings.findChildViewById(rootView, id);
      if (llDebitCardRequest == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root fills both rootView and drawerLayout.
      return new ActivityOfflineDashBoardBinding((DrawerLayout) rootView, drawerLayout,
          llChequeBookRequest, llDebitCardRequest);
    }
    // Only the first missing id is reported. If both layouts are absent, the block exits at
    // ll_cheque_book_request, so only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
