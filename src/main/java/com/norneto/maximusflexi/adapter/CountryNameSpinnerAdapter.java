/*
 * Spinner adapter that lists country names from CountryDetailGS. BaseAdapter's getDropDownView
 * falls back to getView, so this getView renders both the closed spinner and its dropdown rows.
 * deleteAll empties the same list object the caller passed in and then refreshes the spinner.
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
import com.norneto.maximusflexi.getterandsetter.CountryDetailGS;

import java.util.List;

public class CountryNameSpinnerAdapter extends BaseAdapter {

    Activity activity;
    List countries;

    public CountryNameSpinnerAdapter(Activity activity, List<CountryDetailGS> countries) {
        this.activity = activity;
        this.countries = countries;
    }

    public void deleteAll(){
        // The field holds the caller's list, so the caller's list is emptied as well.
        countries.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The new holder is replaced by the stored tag when a recycled view is passed in.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.country_name_spinner, null);
            holder.countryView = (TextView) convertView.findViewById(R.id.tv_country_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CountryDetailGS gs = (CountryDetailGS) getItem(position);
        // Only the country name is shown; other CountryDetailGS fields are not read here.
        holder.countryView.setText(gs.getCountryName());

        return convertView;
    }

    private class ViewHolder {
        TextView countryView;
    }
}
