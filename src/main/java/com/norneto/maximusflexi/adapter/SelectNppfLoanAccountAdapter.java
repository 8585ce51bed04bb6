/*
 * Backs a selection list of loan accounts, turning each SelectNppfAccount into a row with account
 * number, EMI amount, product type and due date. The adapter reads the caller's list directly, so
 * the row count and contents follow that list. getView asks the activity for a LayoutInflater,
 * inflates a new row only when nothing is recycled, and caches the four text views in a holder
 * tagged on the row.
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
import com.norneto.maximusflexi.getterandsetter.SelectNppfAccount;

import java.util.List;

public class SelectNppfLoanAccountAdapter extends BaseAdapter {
    Activity activity;
    /**
     * The caller's list itself, not a copy; it is treated as holding only SelectNppfAccount items.
     */
    List accounts;

    public SelectNppfLoanAccountAdapter(Activity activity, List<SelectNppfAccount> selectNppfAccount) {
        this.activity = activity;
        this.accounts = selectNppfAccount;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; selection handlers must work from the position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectNppfLoanAccountAdapter.ViewHolder holder = new SelectNppfLoanAccountAdapter.ViewHolder();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is built only when the list has no view to recycle; its holder is tagged so
        // later calls can take the other branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_nppf_loan_account_list_item, null);
            holder.accountNumberText = (TextView) convertView.findViewById(R.id.tv_account_number);
            holder.emiAmountText = (TextView) convertView.findViewById(R.id.tv_emi_amount);
            holder.productTypeText = (TextView) convertView.findViewById(R.id.tv_product_type);
            holder.dueDateText = (TextView) convertView.findViewById(R.id.tv_due_date);
            convertView.setTag(holder);
        } else {
            holder = (SelectNppfLoanAccountAdapter.ViewHolder) convertView.getTag();
        }
        // Each call rebinds all four fields, because a recycled row still shows the values of the
        // account it displayed before.
        SelectNppfAccount selectNppfAccount = (SelectNppfAccount) getItem(position);
        holder.accountNumberText.setText(selectNppfAccount.getAccountNumber());
        holder.emiAmountText.setText(selectNppfAccount.getEMIAmount());
        holder.productTypeText.setText(selectNppfAccount.getProductType());
        holder.dueDateText.setText(selectNppfAccount.getDueDate());
        return convertView;
    }

    private class ViewHolder {
        TextView accountNumberText, emiAmountText, productTypeText, dueDateText;
    }

}
