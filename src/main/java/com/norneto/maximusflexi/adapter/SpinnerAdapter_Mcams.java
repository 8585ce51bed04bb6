/*
 * Shows a plain list of strings in a spinner, one text row per item, using the
 * custom_spinner_layout layout. The list is shared with the caller. deleteAll clears it and
 * refreshes the spinner. Row views are inflated once and reused through a tagged holder.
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

import java.util.List;

public class SpinnerAdapter_Mcams extends BaseAdapter {
    Activity activity;
    List items;

    public SpinnerAdapter_Mcams(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Clears the caller's own list, since it is held by reference, and tells the spinner to redraw
     * empty.
     */
    public void deleteAll() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_spinner_layout, null);
            holder.spinnerText = (TextView) convertView.findViewById(R.id.tv_spinner_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each item is cast to CharSequence, which every String is.
        holder.spinnerText.setText((CharSequence) items.get(position));
        return convertView;
    }

    private class ViewHolder {
        TextView spinnerText;
    }
}
