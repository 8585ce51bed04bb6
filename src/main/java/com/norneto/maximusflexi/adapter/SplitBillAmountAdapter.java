/*
 * List adapter for splitting a bill: each row shows a contact's number, name and amount, and the
 * amount is formatted to at most two decimals. One constructor wires in a confirm button and a
 * list view. The other takes the bill total instead. textUpdated checks a row's entered amount and
 * turns the confirm button on or off, showing a toast when the amount is empty or zero.
 * amountFilter limits typed amounts to at most seven integer digits with no leading zero, plus up
 * to two decimals.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.ContactModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SplitBillAmountAdapter extends BaseAdapter {
    double amount = 0;
    Activity activity;
    /**
     * Raw list, expected to hold only ContactModel; every read below casts to that type.
     */
    ArrayList contacts;
    String totalAmount;
    Button confirmButton;
    ListView listView;

    public SplitBillAmountAdapter(Activity activity, ArrayList<ContactModel> contacts, Button confirm, ListView lv) {
        this.activity = activity;
        this.contacts = contacts;
        this.confirmButton = confirm;
        this.listView = lv;
    }

    /**
     * This constructor leaves confirmButton unset, while textUpdated needs it; only the
     * four-argument constructor sets the button.
     */
    public SplitBillAmountAdapter(String totalAmount, ArrayList<ContactModel> contacts, Activity activity) {
        this.activity = activity;
        this.contacts = contacts;
        this.totalAmount = totalAmount;
    }

    /**
     * Returns true only for a non-empty, non-zero amount, and enables the confirm button in that
     * case alone. For example, "0.00" parses to 0 and disables it.
     */
    private boolean textUpdated(int position, SplitBillAmountAdapter.ViewHolder holder) {
        boolean isValidAmount = true;
        if (!holder.amountEdit.getText().toString().equalsIgnoreCase("")) {
            // Text that is not a number makes parseDouble throw a NumberFormatException, which is
            // not caught here.
            double enteredAmount = Double.parseDouble(holder.amountEdit.getText().toString());
            if (enteredAmount != 0) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
                Toast.makeText(activity, "Amount cannot be 0", Toast.LENGTH_SHORT).show();
                isValidAmount = false;
            }

        } else {
            confirmButton.setEnabled(false);
            Toast.makeText(activity, "Amount cannot be empty", Toast.LENGTH_SHORT).show();
            isValidAmount = false;
        }
        return isValidAmount;

    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SplitBillAmountAdapter.ViewHolder holder = new SplitBillAmountAdapter.ViewHolder();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_split_amount, null);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_number);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.amountEdit = convertView.findViewById(R.id.et_amount);
            holder.editIcon = convertView.findViewById(R.id.iv_edit);
            convertView.setTag(holder);
        } else {
            holder = (SplitBillAmountAdapter.ViewHolder) convertView.getTag();
        }

        // "##.##" keeps up to two decimals and drops trailing zeros: "33.456" shows as "33.46" and
        // "33.0" as "33", while integer digits are never cut, so "1500" stays "1500".
        DecimalFormat format = new DecimalFormat("##.##");
        // The stored amount must parse as a double; a null or non-numeric amount throws here.
        holder.amountEdit.setText(format.format(Double.valueOf(((ContactModel) contacts.get(position)).getAmount())));
        holder.nameText.setText(((ContactModel) contacts.get(position)).getCustomerName());
        holder.numberText.setText(((ContactModel) contacts.get(position)).getNumber());

        return convertView;
    }

    /**
     * Input filter for amount fields: it checks the whole text as it would look after the edit,
     * not just the typed characters.
     */
    InputFilter amountFilter = new InputFilter() {
        final int maxLength = 7;
        final int decimalPlaces = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Build the text as it would look after this edit
            StringBuilder newVal = new StringBuilder(dest);
            newVal.replace(dstart, dend, source.subSequence(start, end).toString());
            // The first digit must be 1 to 9, followed by up to six more digits, then optionally a
            // dot and up to two digits. "1234567.89" and "12." pass, while "0.5" and "12345678"
            // fail.
            if (!newVal.toString().matches("(([1-9]{1})([0-9]{0,6})?)(\\.[0-9]{0,2})?")) {
                // Returning an empty string drops the inserted characters, while returning null
                // accepts the edit unchanged.
                return "";
            }
            return null;
        }

    };

    private class ViewHolder {
        TextView numberText;
        TextView nameText;
        EditText amountEdit;
        ImageView editIcon;
    }
}
