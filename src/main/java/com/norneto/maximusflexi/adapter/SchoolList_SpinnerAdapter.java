package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.SchoolName;

import java.util.List;

/**
 * School (fee recipient) spinner of the EduPay screen. Row 0 is the "Select Recipient"
 * placeholder the caller puts first. It uses the same row layout as SpinnerAdapter, which shows
 * that placeholder before the list arrives, so the spinner looks the same before and after.
 * EduPay_FeePayment_Main reads the chosen SchoolName back through getSelectedItem().
 */
public class SchoolList_SpinnerAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Held by reference; each row is cast to SchoolName when read.
     */
    List schools;

    public SchoolList_SpinnerAdapter(Activity activity, List<SchoolName> schools) {
        this.activity = activity;
        this.schools = schools;
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
    }

    /**
     * The school's server id (0 for the placeholder).
     */
    @Override
    public long getItemId(int position) {
        return ((SchoolName) schools.get(position)).getID();
    }

    /**
     * Serves both the closed spinner and its drop-down rows (BaseAdapter.getDropDownView calls
     * this).
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.custom_account_spinner_item, parent, false);

            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_account_number1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolName school = (SchoolName) getItem(position);

        String name = school.getNAME();
        holder.nameText.setText(name == null ? "" : name);
        return convertView;
    }

    /**
     * Holds the views of a spinner row
     */
    private static class ViewHolder {
        TextView nameText;
    }
}
