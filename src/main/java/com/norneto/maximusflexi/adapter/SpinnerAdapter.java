/*
 * Renders each BankNameGS in a spinner as one label line that joins the bank name, account type
 * and currency code. Missing values, including the literal text "null" for type and currency, are
 * blanked first, so they never appear in the label. The adapter reads the caller's list by
 * reference. deleteAll clears that list and notifies the view. Rows are inflated only when none is
 * recycled, and the text views are cached in a tagged holder.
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

public class SpinnerAdapter extends BaseAdapter {
    Activity activity;
    List banks;

    public SpinnerAdapter(Activity activity, List<BankNameGS> banks) {
        this.activity = activity;
        this.banks = banks;
    }

    /**
     * Empties the shared list the caller passed in and refreshes the spinner, which then has no
     * entries.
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // inflate the layout
            convertView = inflater.inflate(R.layout.custom_account_spinner_item, null);
            holder.labelText = (TextView) convertView.findViewById(R.id.tv_account_number1);
            holder.currencyText = (TextView) convertView.findViewById(R.id.tv_currencyType1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BankNameGS bankNameGS = (BankNameGS) getItem(position);

        String accountBankName = bankNameGS.getBankName();
        String accountType = bankNameGS.getAccType();
        String currencyType = bankNameGS.getCurrencyCode();
        // The currency may arrive as the string "null" as well as a real null, and both are
        // blanked.
        if (currencyType == null || currencyType.equalsIgnoreCase("null")) {
            currencyType = "";
        }
        // Blank or "null" account types become empty so they add nothing but a separator space.
        if (accountType == null || accountType.trim().isEmpty() || accountType.equalsIgnoreCase("null")) {
            accountType = "";
        }

        if (accountBankName == null || accountBankName.trim().isEmpty()) {
            accountBankName = "";
        }
        // For example, bank "ABC", type "Savings" and currency "null" give "ABC Savings " before
        // trimming, and "ABC Savings" on screen.
        String accountNoState = accountBankName + " " + accountType + " " + currencyType;

        holder.labelText.setText(accountNoState.trim());

        // When all three parts are empty, the joined text is only spaces, and the label is left
        // empty.
        if (accountNoState.trim().isEmpty()) {
            holder.labelText.setText("");

        }
        return convertView;
    }

    private class ViewHolder {
        TextView labelText, currencyText;
    }
}
