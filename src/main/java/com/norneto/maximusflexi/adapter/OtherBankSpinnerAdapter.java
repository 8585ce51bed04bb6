/*
 * Shows bank names in a spinner. getView and getDropDownView both call createCustomView, so the
 * closed spinner and its drop-down list use the same custom_spinner_layout row. That helper
 * inflates the layout only when no recycled view is passed in. It then writes the bank name of the
 * entry at the position into the row's text view.
 */
package com.norneto.maximusflexi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.OtherBankNameGS;

import java.util.List;

public class OtherBankSpinnerAdapter extends ArrayAdapter<OtherBankNameGS> {

    private Context context;
    List bankNames;

    public OtherBankSpinnerAdapter(Context context, List<OtherBankNameGS> bankNames) {
        super(context, R.layout.custom_spinner_layout, bankNames);
        this.context = context;
        this.bankNames = bankNames;
    }

    private View createCustomView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing parent with attachToRoot false applies the layout parameters without adding
            // the row to the parent; the spinner attaches it itself.
            convertView = inflater.inflate(R.layout.custom_spinner_layout, parent, false);
        }

        TextView bankName = (TextView) convertView.findViewById(R.id.tv_spinner_text);
        // bankNames is a raw List, so the element is cast back to OtherBankNameGS to reach
        // getBankName.
        bankName.setText(((OtherBankNameGS) bankNames.get(position)).getBankName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createCustomView(position, convertView, parent);
    }
}
