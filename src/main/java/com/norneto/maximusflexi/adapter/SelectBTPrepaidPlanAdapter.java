package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.BTPrepaidPlans;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

/**
 * BT broadband prepaid packages: name and price per row. Choosing one is handled by
 * BroadbandPlanDetails' OnItemClickListener, which reads the BTPrepaidPlans from getItem and
 * returns its amount to BTBroadband.
 */
public class SelectBTPrepaidPlanAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Held by reference; each row is cast to BTPrepaidPlans when read.
     */
    List plans;

    public SelectBTPrepaidPlanAdapter(Activity activity, List plans) {
        this.activity = activity;
        this.plans = plans;
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object getItem(int position) {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.select_bt_broadband_plan_details, parent, false);

            holder = new ViewHolder();
            holder.descriptionText = (TextView) convertView.findViewById(R.id.tv_plan_description);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_prepaid_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BTPrepaidPlans plan = (BTPrepaidPlans) getItem(position);

        holder.descriptionText.setText(plan.getPackageName());
        // The server sends no validity per package, so the layout's tv_validity keeps its own
        // text.
        holder.amountText.setText("Nu. " + Utility.rupeeFormat(plan.getPackageAmount()));
        return convertView;
    }

    /**
     * Holds the views of a list item
     */
    private static class ViewHolder {
        TextView descriptionText, amountText;
    }
}
