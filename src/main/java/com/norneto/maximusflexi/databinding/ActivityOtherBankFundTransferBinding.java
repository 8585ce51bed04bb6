/*
 * Holds typed references to the views of the activity_other_bank_fund_transfer layout: edit texts,
 * a button, an image view, two spinners, a linear layout, a recycler view and text views, under a
 * DrawerLayout root. inflate builds the tree and passes it to bind. bind looks up thirteen ids in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. The holder
 * only stores references: it sets no adapters, listeners or text, so the owning screen does all of
 * that wiring.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityOtherBankFundTransferBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final EditText beneficiaryName;

  @NonNull
  public final Button btnConfirm;

  /**
   * Filled by casting the root view, not by an id lookup.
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
  public final ImageView ivSearchBeneficiary;

  /**
   * Neither this spinner nor spBankName gets an adapter in this class.
   */
  @NonNull
  public final Spinner otherBankFtSpinner;

  @NonNull
  public final LinearLayout otherBankNameLayout;

  /**
   * Only the reference is kept; no adapter or layout manager is set here, so the owner must attach
   * them before the list can show rows.
   */
  @NonNull
  public final RecyclerView recentOtherTransactionRecyclerView;

  @NonNull
  public final Spinner spBankName;

  /**
   * Declared as a plain TextView, so callers get only TextView methods from this reference.
   */
  @NonNull
  public final TextView tilAccountOrMobile;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once every lookup is non-null; rootView and drawerLayout receive the
   * same object.
   */
  private ActivityOtherBankFundTransferBinding(@NonNull DrawerLayout rootView,
      @NonNull EditText beneficiaryName, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount, @NonNull EditText etRemark,
      @NonNull EditText etToAccountNumber, @NonNull ImageView ivSearchBeneficiary,
      @NonNull Spinner otherBankFtSpinner, @NonNull LinearLayout otherBankNameLayout,
      @NonNull RecyclerView recentOtherTransactionRecyclerView, @NonNull Spinner spBankName,
      @NonNull TextView tilAccountOrMobile, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.beneficiaryName = beneficiaryName;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.etToAccountNumber = etToAccountNumber;
    this.ivSearchBeneficiary = ivSearchBeneficiary;
    this.otherBankFtSpinner = otherBankFtSpinner;
    this.otherBankNameLayout = otherBankNameLayout;
    this.recentOtherTransactionRecyclerView = recentOtherTransactionRecyclerView;
    this.spBankName = spBankName;
    this.tilAccountOrMobile = tilAccountOrMobile;
    this.tvDisclaimer = tvDisclaimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherBankFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherBankFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the root is added by hand below. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_other_bank_fund_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if bind throws, the root stays in parent.
    return bind(root);
  }

  /**
   * Lookups follow the order of the checks below, with the DrawerLayout cast between btn_confirm
   * and et_amount. For example, if both sp_bank_name and tv_title are absent, the block exits at
   * sp_bank_name, and only that id appears in the message.
   */
  @NonNull
  public static ActivityOtherBankFundTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.beneficiary_name;
      // findChildViewById searches the root's descendants and returns null when none has the id;
      // each null check below exits the labeled block.
      EditText beneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryName == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException here, but only if
      // beneficiary_name and btn_confirm were both found first.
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

      id = R.id.iv_search_beneficiary;
      ImageView ivSearchBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBeneficiary == null) {
        break missingId;
      }

      id = R.id.other_bank_ft_spinner;
      Spinner otherBankFtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (otherBankFtSpinner == null) {
        break missingId;
      }

      id = R.id.other_bank_name_layout;
      LinearLayout otherBankNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherBankNameLayout == null) {
        break missingId;
      }

      id = R.id.recent_other_transaction_recycler_view;
      // The found view must really be a RecyclerView; otherwise the assignment fails with
      // ClassCastException rather than the missing-view error.
      RecyclerView recentOtherTransactionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentOtherTransactionRecyclerView == null) {
        break missingId;
      }

      id = R.id.sp_bank_name;
      Spinner spBankName = ViewBindings.findChildViewById(rootView, id);
      if (spBankName == null) {
        break missingId;
      }

      id = R.id.til_account_or_mobile;
      TextView tilAccountOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountOrMobile == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed.
      return new ActivityOtherBankFundTransferBinding((DrawerLayout) rootView, beneficiaryName,
          btnConfirm, drawerLayout, etAmount, etRemark, etToAccountNumber, ivSearchBeneficiary,
          otherBankFtSpinner, otherBankNameLayout, recentOtherTransactionRecyclerView, spBankName,
          tilAccountOrMobile, tvDisclaimer, tvTitle);
    }
    // Reached only through a break, so id is the first id not found; getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
