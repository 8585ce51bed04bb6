/*
 * Binds the fund-transfer screen's twelve required child views to public final fields, with a
 * DrawerLayout as root. Among them are the amount, remark and target-account fields, a beneficiary
 * field, two icons, a recent-transactions RecyclerView and a spinner. inflate creates the tree and
 * delegates to bind, which finds each view by ID in a fixed order and builds an instance only once
 * all are present; otherwise it throws with the name of the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityWalletFundTransferBinding implements ViewBinding {
  /**
   * Same object as the public drawerLayout field; kept so getRoot can return it typed as
   * DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final EditText beneficiaryName;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etToAccountNumber;

  @NonNull
  public final ImageView ivContactOpen;

  @NonNull
  public final ImageView ivScanQrCode;

  @NonNull
  public final RecyclerView recentTransactionRecyclerView;

  /**
   * Typed as a plain TextView, so the view with ID til_account_or_mobile in the layout must be a
   * TextView or a subclass of it, or bind fails on assignment.
   */
  @NonNull
  public final TextView tilAccountOrMobile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRecent;

  @NonNull
  public final Spinner withInFtSpinner;

  /**
   * Private, so instances are made only by bind after every lookup has succeeded.
   */
  private ActivityWalletFundTransferBinding(@NonNull DrawerLayout rootView,
      @NonNull EditText beneficiaryName, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount, @NonNull EditText etRemark,
      @NonNull EditText etToAccountNumber, @NonNull ImageView ivContactOpen,
      @NonNull ImageView ivScanQrCode, @NonNull RecyclerView recentTransactionRecyclerView,
      @NonNull TextView tilAccountOrMobile, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleRecent, @NonNull Spinner withInFtSpinner) {
    this.rootView = rootView;
    this.beneficiaryName = beneficiaryName;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.etToAccountNumber = etToAccountNumber;
    this.ivContactOpen = ivContactOpen;
    this.ivScanQrCode = ivScanQrCode;
    this.recentTransactionRecyclerView = recentTransactionRecyclerView;
    this.tilAccountOrMobile = tilAccountOrMobile;
    this.tvTitle = tvTitle;
    this.tvTitleRecent = tvTitleRecent;
    this.withInFtSpinner = withInFtSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree; the caller is expected to add getRoot() to a window or parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; adding to it is done separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_fund_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletFundTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup exits this block with id holding the ID that failed, so the code after
    // the block can name it.
    missingId: {
      id = R.id.beneficiary_name;
      // The generic lookup result is assigned to a typed local; a view with the right ID but an
      // unrelated class throws ClassCastException rather than taking the missing-view path.
      EditText beneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryName == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Placed after the beneficiary_name and btn_confirm lookups; if either is missing, the
      // missing-view error wins over a ClassCastException from a root that is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_to_account_number;
      EditText etToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etToAccountNumber == null) {
        break missingId;
      }

      id = R.id.iv_contact_open;
      ImageView ivContactOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivContactOpen == null) {
        break missingId;
      }

      id = R.id.iv_scan_qr_code;
      ImageView ivScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrCode == null) {
        break missingId;
      }

      id = R.id.recent_transaction_recycler_view;
      // Only the RecyclerView itself is bound; its adapter and layout manager are left to the
      // caller.
      RecyclerView recentTransactionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionRecyclerView == null) {
        break missingId;
      }

      id = R.id.til_account_or_mobile;
      TextView tilAccountOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountOrMobile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_recent;
      TextView tvTitleRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecent == null) {
        break missingId;
      }

      id = R.id.with_in_ft_spinner;
      Spinner withInFtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (withInFtSpinner == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as drawerLayout.
      return new ActivityWalletFundTransferBinding(drawerLayout, beneficiaryName,
          btnConfirm, drawerLayout, etAmount, etRemark, etToAccountNumber,
          ivContactOpen, ivScanQrCode, recentTransactionRecyclerView, tilAccountOrMobile, tvTitle,
          tvTitleRecent, withInFtSpinner);
    }
    // For example, if iv_scan_qr_code is missing, the message ends with the resource name
    // package:id/iv_scan_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
