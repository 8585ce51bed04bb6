/*
 * Searchable beneficiary list for fund transfers. The constructor keeps the caller's list as the
 * visible list and copies its items into allBeneficiaries as the full set. filter() rebuilds the
 * visible list from that copy. Rows show nickname, unmasked account number, bank name, and an
 * Account No. or Mobile No. label taken from each item's account type.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.BeneficiaryDetailForFundTransferGS;

import java.util.ArrayList;
import java.util.List;

public class BeneficiaryListForFundTransferAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Full set, copied once in the constructor. Later changes made directly to the caller's list
     * are not seen by filter().
     */
    List allBeneficiaries = new ArrayList<>();
    /**
     * This is the caller's own list, so filter() empties and refills it in place.
     */
    List visibleBeneficiaries;

    public BeneficiaryListForFundTransferAdapter(Activity activity, List<BeneficiaryDetailForFundTransferGS> beneficiaryDetailGS) {
        this.activity = activity;
        this.visibleBeneficiaries = beneficiaryDetailGS;
        allBeneficiaries.addAll(beneficiaryDetailGS);
    }

    /**
     * An empty query restores every beneficiary in the original order. Otherwise an item matches
     * if its lowercased account number, bank name or nickname contains the lowercased query. It
     * also matches if the uppercased field contains the query exactly as typed. For example, "ab"
     * matches bank name "Lab Bank", because "lab bank" contains "ab".
     */
    public void filter(String query) {
        visibleBeneficiaries.clear();
        if (query.length() == 0) {
            visibleBeneficiaries.addAll(allBeneficiaries);
        } else {
            String lowerQuery = query.toLowerCase();
            for (BeneficiaryDetailForFundTransferGS b : (List<BeneficiaryDetailForFundTransferGS>) allBeneficiaries) {
                if (b.getAccountNumber().toLowerCase().contains(lowerQuery) || b.getBankName().toLowerCase().contains(lowerQuery) || b.getNickName().toLowerCase().contains(lowerQuery) || b.getAccountNumber().toUpperCase().contains(query) || b.getBankName().toUpperCase().contains(query) || b.getNickName().toUpperCase().contains(query)) {
                    visibleBeneficiaries.add(b);
                }
            }
        }
        // Called on both branches so the ListView redraws after the visible list is rebuilt.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visibleBeneficiaries.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleBeneficiaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is filled and stored in the tag only when a row is inflated. Recycled rows
        // take it back from the tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) activity.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.beneficiary_display_list_for_fund_transfer_item, null);
            viewHolder.accountNumberView = convertView.findViewById(R.id.tv_account_number);
            viewHolder.bankNameView = convertView.findViewById(R.id.tv_bank_name);
            viewHolder.nickNameView = convertView.findViewById(R.id.tv_nick_name);
            viewHolder.mobileNumberView = convertView.findViewById(R.id.accMobNumber);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BeneficiaryDetailForFundTransferGS beneficiaryDetail = (BeneficiaryDetailForFundTransferGS) getItem(position);
        viewHolder.nickNameView.setText(beneficiaryDetail.getNickName());
        viewHolder.accountNumberView.setText(beneficiaryDetail.getAccountNumber());
        viewHolder.bankNameView.setText(beneficiaryDetail.getBankName());
        // A type of "ACC", compared case-insensitively, shows "Account No.". Any other type shows
        // "Mobile No.".
        viewHolder.mobileNumberView.setText(beneficiaryDetail.getAccountType().equalsIgnoreCase("ACC") ? "Account No." : "Mobile No.");
        return convertView;
    }

    private class ViewHolder {
        TextView accountNumberView, nickNameView, bankNameView, mobileNumberView;
    }
}
