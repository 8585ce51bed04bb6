/*
 * Gives typed access to the four text views of one row in the
 * beneficiary_display_list_for_fund_transfer_item layout. inflate builds the row and passes it to
 * bind. bind finds each id in order and either returns a binding with every field set or throws,
 * naming the first id it could not find.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class BeneficiaryDisplayListForFundTransferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accMobNumber;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private: bind is the only caller, and it passes only views it has already found.
   */
  private BeneficiaryDisplayListForFundTransferItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accMobNumber, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBankName, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.accMobNumber = accMobNumber;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryDisplayListForFundTransferItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaryDisplayListForFundTransferItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the row afterwards means that, when
    // attachToParent is false, the returned root has no parent. A container that adds rows itself
    // can then attach it without a conflict.
    View root = inflater.inflate(R.layout.beneficiary_display_list_for_fund_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryDisplayListForFundTransferItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accMobNumber;
      TextView accMobNumber = ViewBindings.findChildViewById(rootView, id);
      if (accMobNumber == null) {
        break missingId;
      }

      // tv_account_number, tv_bank_name and tv_nick_name are the same id names that
      // BeneficiaryDisplayListItemBinding looks up. Each binding searches only below its own root,
      // so the shared names cannot pick up the other layout's views.
      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the row's top view is of
      // another type.
      return new BeneficiaryDisplayListForFundTransferItemBinding((LinearLayout) rootView, accMobNumber,
          tvAccountNumber, tvBankName, tvNickName);
    }
    // Reached only after a break. Example: accMobNumber and tv_account_number are found but
    // tv_bank_name is not, so id is tv_bank_name, the message names it, and tv_nick_name is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
