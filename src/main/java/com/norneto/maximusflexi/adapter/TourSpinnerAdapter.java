/*
 * Binds a list of FCYAccount objects to a spinner, rendering both the closed view and each
 * drop-down row through one shared method that inflates custom_account_spinner_item and writes a
 * single line of text. The list given to the constructor also goes to ArrayAdapter, so the row
 * count comes from the superclass while row text is read from the kept reference.
 */
package com.norneto.maximusflexi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.fundtransfer.model.FCYAccount;

import java.util.ArrayList;
import java.util.List;

public class TourSpinnerAdapter extends ArrayAdapter<FCYAccount> {

    private Context context;
    private List<FCYAccount> accountList;

    public TourSpinnerAdapter(Context context, ArrayList<FCYAccount> ac_list) {
        super(context, R.layout.custom_account_spinner_item, ac_list);
        this.context = context;
        accountList = ac_list;
    }

    /**
     * Reuses convertView when one is given; otherwise inflates without attaching to parent, since
     * the spinner adds the row itself.
     */
    private View createCustomView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.custom_account_spinner_item, parent, false);
        }
        TextView accountNoTextView = convertView.findViewById(R.id.tv_account_number1);
        TextView currencyTypeTextView = convertView.findViewById(R.id.tv_currencyType1);

        String acNo, accountName, currencyType;

        acNo = accountList.get(position).getCUST_AC_NO();
        accountName = accountList.get(position).getAcc_Type();
        currencyType = accountList.get(position).getCCY();

        if (currencyType == null || currencyType.trim().isEmpty())
            currencyType = "";
        // The literal text "null", in any letter case, is blanked just like a missing account
        // type.
        if (accountName == null || accountName.trim().isEmpty() || "null".equalsIgnoreCase(accountName))
            accountName = "";

        acNo = (acNo == null || acNo.trim().isEmpty()) ? "" : acNo;

        // Parts are joined with single spaces and only the ends are trimmed, so account "123", no
        // type and currency "USD" give "123  USD" with two inner spaces.
        String finalText = acNo + " " + accountName + " " + currencyType;
        finalText = finalText.trim();
        accountNoTextView.setText(finalText);

        if (finalText.trim().isEmpty())
            accountNoTextView.setText("");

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
