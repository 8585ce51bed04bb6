/*
 * Supplies rows of bank names for a bank picker in the limit-setting screen, one row per
 * BankNameGS, using the limit_for_bank layout. The adapter reads the caller's list directly.
 * deleteAll empties that list and refreshes the view. Rows are inflated only when none can be
 * recycled, with the text view cached in a tagged holder.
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
import com.norneto.maximusflexi.getterandsetter.BankNameGS;

import java.util.List;

public class SetLimitBankAdapter extends BaseAdapter {
    Activity activity;
    List banks;

    public SetLimitBankAdapter(Activity activity, List<BankNameGS> banks) {
        this.activity = activity;
        this.banks = banks;
    }

    /**
     * Clears the caller's own list, which the adapter shares by reference, then notifies the view
     * so it redraws with zero rows.
     */
    public void deleteAll() {
        banks.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banks.size();
    }

    @Override
    public Object getItem(int position) {
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // inflate the layout
            convertView = inflater.inflate(R.layout.limit_for_bank, null);
            holder.spinnerText = (TextView) convertView.findViewById(R.id.tv_spinner_text);
            convertView.setTag(holder);
        } else {
            // A recycled row already has its holder in the tag, so no lookup is repeated.
            holder = (SetLimitBankAdapter.ViewHolder) convertView.getTag();
        }
        BankNameGS bankTypeGS = (BankNameGS) getItem(position);
        // show the bank name of this row
        holder.spinnerText.setText(bankTypeGS.getBankName());
        return convertView;
    }

    private class ViewHolder {
        TextView spinnerText;
    }
}
