/*
 * Supplies country names to a spinner or list, inflating feedback_spinner_layout for each row and
 * reusing recycled rows through a holder that keeps the single label. Dropdown rows use the same
 * view, because BaseAdapter's getDropDownView falls back to getView. deleteAll empties the
 * caller's list in place and tells attached views to refresh.
 */
package com.norneto.maximusflexi.CardController.CustomAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.CardController.GetterSetter.CountryNameGS;
import com.norneto.maximusflexi.R;

import java.util.List;

public class CountrySpinnerAdapter extends BaseAdapter {
    List countries;
    Activity context;

    public CountrySpinnerAdapter(Activity context, List<CountryNameGS> countries) {
        this.context=context;
        this.countries=countries;
    }

    /**
     * Clears the list passed in by the caller, not a copy, so the caller's list is empty
     * afterwards. notifyDataSetChanged then makes views redraw with zero items.
     */
    public void deleteAll() {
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
        // Returns 0 for every country.
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder row;
        if (convertView == null) {
            row = new ViewHolder();
            LayoutInflater li = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.feedback_spinner_layout, null);

            row.labelView = (TextView) convertView.findViewById(R.id.tv_feedback_text);
            convertView.setTag(row);
        }
        else {
            row = (ViewHolder) convertView.getTag();
        }
        // Items are cast to CountryNameGS, so the list must hold only that type.
        final CountryNameGS country = (CountryNameGS) getItem(position);

        row.labelView.setText(country.getCountryName());
        return convertView;
    }

    private class ViewHolder {
        TextView labelView;
    }
}
