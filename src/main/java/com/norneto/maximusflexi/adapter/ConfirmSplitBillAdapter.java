/*
 * Shows split-bill participants for confirmation, one row per ContactModel with name, number and
 * amount. getView inflates the row layout only when no recycled view is supplied and caches its
 * three TextViews in a ViewHolder stored as the view's tag. Recycled rows take their holder back
 * from the tag. The amount arrives as a string and is parsed and reformatted on every bind.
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
import com.norneto.maximusflexi.getterandsetter.ContactModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ConfirmSplitBillAdapter extends BaseAdapter{
    Activity activity;
    ArrayList contacts;

    public ConfirmSplitBillAdapter(Activity activity, ArrayList<ContactModel> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public int getCount()
    {
        // The caller's list is held directly, so changes the caller makes appear after the list is
        // redrawn.
        return contacts.size();
    }

    @Override
    public Object getItem(int position)
    {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // This new holder is replaced by the stored tag when a recycled view is passed in.
        ViewHolder holder = new ViewHolder();
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the row root's layout parameters are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.layout_splitbill_confirmation, null);
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactModel model = (ContactModel) getItem(position);
        holder.nameView.setText(model.getCustomerName());
        holder.numberView.setText(model.getNumber());
        // The amount must be a parseable decimal string; otherwise Double.parseDouble throws and
        // the row is not drawn.
        double amount = Double.parseDouble(model.getAmount());
        // The "##.##" pattern keeps at most two decimals and drops trailing zeros. For example,
        // 12.50 shows "12.5", 7.0 shows "7" and 3.456 shows "3.46".
        DecimalFormat format = new DecimalFormat("##.##");
        holder.amountView.setText(format.format(amount));

        return convertView;
    }

    private class ViewHolder
    {
        TextView numberView, nameView, amountView;
    }
}
