/*
 * Backs a selection list of rent dues, showing month, rent amount, year and due date for each
 * SelectNppfRentAccount. The row count and the items come straight from the caller's list. Rows
 * are inflated only when none is recycled, and the looked-up text views travel with each row as a
 * tagged holder, so rebinding only sets text.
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
import com.norneto.maximusflexi.getterandsetter.SelectNppfRentAccount;

import java.util.List;

public class SelectNppfRentAccountAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Caller's list held by reference; the view shows its current state whenever it asks for the
     * count or an item.
     */
    List accounts;

    public SelectNppfRentAccountAdapter(Activity activity, List<SelectNppfRentAccount> selectNppfRentAccount) {
        this.activity = activity;
        this.accounts = selectNppfRentAccount;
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
        // All rows report id 0, so the position is the only way to identify a row.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectNppfRentAccountAdapter.ViewHolder holder = new SelectNppfRentAccountAdapter.ViewHolder();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Views are looked up once per inflated row; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_nppf_rent_account_list_item, null);
            holder.monthText = (TextView) convertView.findViewById(R.id.tv_month);
            holder.rentAmountText = (TextView) convertView.findViewById(R.id.tv_rent_amount);
            holder.yearText = (TextView) convertView.findViewById(R.id.tv_year);
            holder.dueDateText = (TextView) convertView.findViewById(R.id.tv_due_date);
            convertView.setTag(holder);
        } else {
            holder = (SelectNppfRentAccountAdapter.ViewHolder) convertView.getTag();
        }
        // Every field is set again here, because a recycled row still shows the values of the rent
        // entry it displayed before.
        SelectNppfRentAccount selectNppfAccount = (SelectNppfRentAccount) getItem(position);
        holder.monthText.setText(selectNppfAccount.getMonth());
        holder.rentAmountText.setText(selectNppfAccount.getRentAmount());
        holder.yearText.setText(selectNppfAccount.getYear());
        holder.dueDateText.setText(selectNppfAccount.getDueDate());
        return convertView;
    }

    private class ViewHolder {
        TextView monthText, yearText, rentAmountText, dueDateText;
    }
}
