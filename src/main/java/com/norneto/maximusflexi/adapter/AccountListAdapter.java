/*
 * Spinner adapter that shows each SelectAccount's account number in custom_spinner_layout. The
 * closed spinner and its drop-down rows both go through createCustomView, which reuses a recycled
 * view when one is passed in.
 */
package com.norneto.maximusflexi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;

import java.util.List;

public class AccountListAdapter extends ArrayAdapter<SelectAccount> {
    private Context context;
    /**
     * Holds the same list that was handed to the superclass as a raw List. Items are cast back to
     * SelectAccount when a row is bound.
     */
    List accounts;

    public AccountListAdapter(Context context, List<SelectAccount> accounts) {
        super(context, R.layout.custom_spinner_layout, accounts);
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * Inflating with the parent but attachToRoot false picks up the parent's layout params without
     * adding the view to it. A recycled view only has its text replaced.
     */
    private View createCustomView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.custom_spinner_layout, parent, false);
        }

        TextView title = convertView.findViewById(R.id.tv_spinner_text);
        title.setText(((SelectAccount) accounts.get(position)).getAccountNumber());

        return convertView;
    }

    //this will create the spinner's drop-down items
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createCustomView(position, convertView, parent);
    }

    //this will display the selected item
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createCustomView(position, convertView, parent);
    }
}
