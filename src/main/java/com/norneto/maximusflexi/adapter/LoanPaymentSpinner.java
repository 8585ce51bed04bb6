/*
 * Spinner adapter that shows each CustomerDetail's aCCOUNTNUMBER field in custom_spinner_layout.
 * createCustomView builds both the closed spinner view and the dropdown rows. The same list is
 * passed to the ArrayAdapter base, so the count and selection lookups come from there, while this
 * class reads its own reference to the list.
 */
package com.norneto.maximusflexi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.model.CustomerDetail;

import java.util.List;

public class LoanPaymentSpinner extends ArrayAdapter<CustomerDetail> {

    private Context context;
    List customers;

    public LoanPaymentSpinner(Context context, List<CustomerDetail> customers) {
        super(context, R.layout.custom_spinner_layout, customers);
        this.context = context;
        this.customers = customers;
    }

    private View createCustomView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A supplied convertView is reused; the TextView is looked up again on each call.
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_spinner_layout, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.tv_spinner_text);
        CustomerDetail detail = (CustomerDetail) customers.get(position);
        // Only the account number is shown, with no blank or null handling.
        textView.setText(detail.aCCOUNTNUMBER);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The dropdown rows use the same layout and text as the closed spinner.
        return createCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createCustomView(position, convertView, parent);
    }
}
