package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.DrukComModel;

import java.util.List;

/**
 * Recent water-bill customers (FetchRecentWaterBillAsync reuses DrukComModel for them). The row
 * has no remove icon, so this list is read-only. Tapping a row is handled by WaterBillPayment's
 * OnItemClickListener, which copies the customer id and name into its inputs.
 */
public class RecentWaterBillAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Held by reference; each row is cast to DrukComModel when read.
     */
    List items;

    public RecentWaterBillAdapter(Activity activity, List<DrukComModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the DrukComModel itself, which WaterBillPayment casts on a tap.
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.recent_water_bill_list_item, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.customerIdView = (TextView) convertView.findViewById(R.id.tv_customer_id);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DrukComModel model = (DrukComModel) getItem(position);

        viewHolder.customerIdView.setText(model.getCustomer_id());
        viewHolder.nameView.setText(model.getName());
        return convertView;
    }

    /**
     * Holds the views of a list item
     */
    private static class ViewHolder {
        TextView customerIdView, nameView;
    }
}
