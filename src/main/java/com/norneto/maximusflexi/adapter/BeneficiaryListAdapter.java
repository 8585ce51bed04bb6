/*
 * Lists saved beneficiaries, showing each one's nickname, masked account number, bank name and a
 * label chosen by isMobile. Tapping a row's delete icon opens a confirmation dialog. If the user
 * confirms and the device is online, deleteBeneficiary builds a request and starts
 * DeleteBeneficiaryAsync, handing it this adapter and the row index. delete(int) removes that row
 * and redraws the list. The list given to the constructor is held by reference, so delete and
 * deleteAll change the caller's list too.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.DeleteBeneficiaryAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.BeneficiaryDetailGS;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BeneficiaryListAdapter extends BaseAdapter {
    Activity activity;
    private List<BeneficiaryDetailGS> beneficiaryDetailGS;
    /**
     * One flag for the whole adapter. It sets the same Mobile No. or Account No. label on every
     * row, whatever each item's account type is.
     */
    private boolean isMobile;

    public BeneficiaryListAdapter(Activity activity, List<BeneficiaryDetailGS> beneficiaryDetailGS, boolean isMobile) {
        this.activity = activity;
        this.beneficiaryDetailGS = beneficiaryDetailGS;
        this.isMobile = isMobile;
    }

    /**
     * The item's type picks which registration flag is "true": "ACC" marks an account registration
     * and "MOB" a mobile one, compared case-insensitively. Any other type sends neither flag. Both
     * flags are sent as strings, not JSON booleans.
     */
    private void deleteBeneficiary(int index) {
        JSONObject jsonObject = new JSONObject();
        BeneficiaryDetailGS beneficiaryDetail = (BeneficiaryDetailGS) getItem(index);
        try {
            DatabaseHelper db = new DatabaseHelper(activity);
            jsonObject.put("BenificiaryAccountNumber", beneficiaryDetail.getAccountNumber());
            jsonObject.put("BenificiaryMobileNumber", beneficiaryDetail.getAccountNumber());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID", Utility.getDeviceId(activity));
            jsonObject.put("CustomerID", db.getCustomerId());
            jsonObject.put("UserID", db.getUserId());
            if (beneficiaryDetail.getAccountType().equalsIgnoreCase("ACC")) {
                jsonObject.put("IsAccountReg", "true");
                jsonObject.put("IsMobileReg", "false");
            } else if (beneficiaryDetail.getAccountType().equalsIgnoreCase("MOB")) {
                jsonObject.put("IsAccountReg", "false");
                jsonObject.put("IsMobileReg", "true");
            }
            // Passes this adapter and the row index to the task, matching the signature of
            // delete(int).
            new DeleteBeneficiaryAsync(activity, jsonObject, index, this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes by position, then calls notifyDataSetChanged so the ListView redraws without that
     * row. Every later item shifts down by one index.
     */
    public void delete(int index) {
        beneficiaryDetailGS.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Only empties the backing list. There is no notifyDataSetChanged here, so a list already on
     * screen refreshes only when something else notifies the adapter.
     */
    public void deleteAll() {
        beneficiaryDetailGS.clear();
    }

    @Override
    public int getCount() {
        return beneficiaryDetailGS.size();
    }

    @Override
    public Object getItem(int position) {
        return beneficiaryDetailGS.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // On first inflation, the row's views are looked up once and stored in the view's tag. A
        // recycled row gets its holder back from that tag instead.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) activity.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.beneficiary_display_list_item, null);
            viewHolder.accountNumberView = convertView.findViewById(R.id.tv_account_number);
            viewHolder.bankNameView = convertView.findViewById(R.id.tv_bank_name);
            viewHolder.nickNameView = convertView.findViewById(R.id.tv_nick_name);
            viewHolder.deleteIconView = convertView.findViewById(R.id.iv_delete_beneficiary);
            viewHolder.mobileAccountNumberView = convertView.findViewById(R.id.tv_mobile_account_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BeneficiaryDetailGS beneficiaryDetail = (BeneficiaryDetailGS) getItem(position);
        viewHolder.nickNameView.setText(beneficiaryDetail.getNickName());
        // The account number is passed through Utility.maskCardNumber before display.
        viewHolder.accountNumberView.setText(Utility.maskCardNumber(beneficiaryDetail.getAccountNumber()));
        viewHolder.bankNameView.setText(beneficiaryDetail.getBankName());
        viewHolder.mobileAccountNumberView.setText(isMobile ? R.string.mobile_no : R.string.account_no);
        // The listener is replaced on every bind, so a recycled row's icon always refers to the
        // position it currently shows.
        viewHolder.deleteIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                // setCancelable(false) stops Back or an outside touch from closing the dialog, so
                // the user has to choose Yes or No.
                alert.setTitle("Delete").setMessage("Do you want to delete beneficiary ?").setCancelable(false);
                alert.setPositiveButton("Yes", (dialog, whichButton) -> {
                    dialog.dismiss();
                    // Connectivity is checked only after the user confirms, and the dialog is
                    // already dismissed by then. An offline device gets a short toast and the row
                    // stays.
                    if (Utility.isNetworkConnected(activity)) {
                        deleteBeneficiary(position);
                    } else {
                        Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                alert.create();
                alert.show();
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView accountNumberView, nickNameView, bankNameView, mobileAccountNumberView;
        ImageView deleteIconView;
    }
}
