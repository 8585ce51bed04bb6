/*
 * Gives typed access to the views of the within-bank fund transfer screen: its input fields, two
 * spinners, three image views, a recent-transactions list and a confirm button. Both inflate
 * overloads create the tree from R.layout.activity_with_in_bnb_fund_trasfer and pass its root to
 * bind. bind looks up all fourteen children in a fixed order, casts the root to a DrawerLayout and
 * constructs the binding. The fields are final and public, so owning code reads them directly and
 * cannot swap them for other views.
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

public final class ActivityWithInBnbFundTrasferBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Refers to the same view as rootView, because both come from one cast in bind.
   */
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
  public final ImageView ivSearchBeneficiary;

  /**
   * Only located here; no adapter or layout manager is set, so the owner must supply both before
   * the list shows rows.
   */
  @NonNull
  public final RecyclerView recentTransactionRecyclerView;

  @NonNull
  public final Spinner spTransferType;

  /**
   * Typed as TextView, so the view with id til_account_or_mobile must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView tilAccountOrMobile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRecent;

  /**
   * A second Spinner, distinct from spTransferType; the two differ only by their ids.
   */
  @NonNull
  public final Spinner withInFtSpinner;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked as
   * non-null.
   */
  private ActivityWithInBnbFundTrasferBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
      @NonNull EditText etRemark, @NonNull EditText etToAccountNumber,
      @NonNull ImageView ivContactOpen, @NonNull ImageView ivScanQrCode,
      @NonNull ImageView ivSearchBeneficiary, @NonNull RecyclerView recentTransactionRecyclerView,
      @NonNull Spinner spTransferType, @NonNull TextView tilAccountOrMobile,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleRecent, @NonNull Spinner withInFtSpinner) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.etToAccountNumber = etToAccountNumber;
    this.ivContactOpen = ivContactOpen;
    this.ivScanQrCode = ivScanQrCode;
    this.ivSearchBeneficiary = ivSearchBeneficiary;
    this.recentTransactionRecyclerView = recentTransactionRecyclerView;
    this.spTransferType = spTransferType;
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
  public static ActivityWithInBnbFundTrasferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root's layout params are then left for whoever
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithInBnbFundTrasferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches separately, so bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_with_in_bnb_fund_trasfer, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithInBnbFundTrasferBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are missing, the first one listed is
      // reported. For example, if both et_remark and tv_title are absent, the message names
      // et_remark.
      id = R.id.btn_confirm;
      // findChildViewById returns a generic type that is cast on assignment, so a view of the
      // wrong class under this id throws ClassCastException instead of reaching the label.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Casting after the button check means a missing btn_confirm is reported ahead of a root of
      // the wrong type, which throws ClassCastException here.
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

      id = R.id.iv_search_beneficiary;
      ImageView ivSearchBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBeneficiary == null) {
        break missingId;
      }

      id = R.id.recent_transaction_recycler_view;
      RecyclerView recentTransactionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionRecyclerView == null) {
        break missingId;
      }

      id = R.id.sp_transfer_type;
      Spinner spTransferType = ViewBindings.findChildViewById(rootView, id);
      if (spTransferType == null) {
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

      // The root is cast again here, but it is the same object as drawerLayout, so getRoot() and
      // the drawerLayout field refer to one view.
      return new ActivityWithInBnbFundTrasferBinding((DrawerLayout) rootView, btnConfirm,
          drawerLayout, etAmount, etRemark, etToAccountNumber, ivContactOpen, ivScanQrCode,
          ivSearchBeneficiary, recentTransactionRecyclerView, spTransferType, tilAccountOrMobile,
          tvTitle, tvTitleRecent, withInFtSpinner);
    }
    // The id from the last attempted lookup is turned into a readable resource name, such as
    // com.norneto.maximusflexi:id/with_in_ft_spinner, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
