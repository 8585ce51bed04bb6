/*
 * Renders SelectAccount entries in a spinner, with the closed view and the dropdown rows both
 * built by createCustomView. The label joins account number, account type and currency code with
 * single spaces. Each part is blanked first when it is null, the text "null" in any case, or only
 * whitespace. The same list goes to the ArrayAdapter base, so the count and getItem come from
 * there.
 */
package com.norneto.maximusflexi.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<SelectAccount> {

    private List<SelectAccount> accountList;
    private Context context;

    public CustomSpinnerAdapter(Context context, List<SelectAccount> accountList) {
        super(context, R.layout.custom_account_spinner_item, accountList);
        this.context = context;
        this.accountList = accountList;
    }

    /**
     * A supplied convertView is reused as is, and the TextViews are looked up again on each call
     * instead of being cached.
     */
    private View createCustomView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_account_spinner_item, parent, false);
        }

        TextView accountNumberTextView = convertView.findViewById(R.id.tv_account_number1);
        TextView currencyTypeTextView = convertView.findViewById(R.id.tv_currencyType1);
        SelectAccount account = accountList.get(position);
        Log.d("AccountType+Number", account.getAccountNumber() + "-" + account.getAccountType());

        // Safe null checks for all account fields
        String accountNumber = account.getAccountNumber();
        // Example: number "12345", type "null" and currency "USD" produce "12345 USD", because the
        // type is treated as missing.
        accountNumber = (accountNumber == null || accountNumber.equalsIgnoreCase("null") || accountNumber.trim().isEmpty())
                ? ""
                : accountNumber;

        String accountType = account.getAccType();
        accountType = (accountType == null || accountType.equalsIgnoreCase("null") || accountType.trim().isEmpty())
                ? ""
                : accountType;

        String currencyType = account.getCurrencyCode();
        currencyType = (currencyType == null || currencyType.equalsIgnoreCase("null") || currencyType.trim().isEmpty())
                ? ""
                : currencyType;

        // Build the display text
        StringBuilder displayText = new StringBuilder();
        displayText.append(accountNumber);
        
        // Only add space and account type if account type exists
        if (!accountType.isEmpty()) {
            displayText.append(" ").append(accountType);
        }
        
        // Only add space and currency type if currency type exists
        if (!currencyType.isEmpty()) {
            displayText.append(" ").append(currencyType);
        }

        // The trim removes the leading space left when the number is blank. For example, "" plus "
        // SAVINGS" becomes "SAVINGS".
        accountNumberTextView.setText(displayText.toString().trim());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The dropdown rows use the same layout and label as the closed spinner.
        return createCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createCustomView(position, convertView, parent);
    }
}
