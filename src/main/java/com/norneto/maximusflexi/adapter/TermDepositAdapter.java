/*
 * Provides spinner rows that show the bank name of each TermDepositGS, reusing the
 * custom_spinner_layout layout. The adapter reads the caller's list directly. deleteAll empties
 * that list and refreshes the spinner. Rows are inflated only when no recycled view is given, and
 * the single text view is cached in a tagged holder.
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
import com.norneto.maximusflexi.getterandsetter.TermDepositGS;

import java.util.List;

public class TermDepositAdapter extends BaseAdapter {
    Activity activity;
    List deposits;

    public TermDepositAdapter(Activity activity, List<TermDepositGS> deposits) {
        this.activity = activity;
        this.deposits = deposits;
    }

    /**
     * Clears the list the caller passed in, as it is shared by reference, then notifies the
     * spinner so it shows no entries.
     */
    public void deleteAll() {
        deposits.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return deposits.size();
    }

    @Override
    public Object getItem(int position) {
        return deposits.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so only the position identifies a selection.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_spinner_layout, null);
            holder.bankNameText = (TextView) convertView.findViewById(R.id.tv_spinner_text);
            convertView.setTag(holder);
        } else {
            // A recycled row's tag holds the holder set when it was inflated, so the text view
            // lookup is skipped.
            holder = (ViewHolder) convertView.getTag();
        }
        TermDepositGS termDepositGS = (TermDepositGS) getItem(position);
        holder.bankNameText.setText(termDepositGS.getBankName());
        return convertView;
    }

    private class ViewHolder {
        TextView bankNameText;
    }
}
