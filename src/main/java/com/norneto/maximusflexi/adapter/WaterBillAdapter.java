/*
 * Feeds a list of WaterBillGS entries to a list view, one row per entry showing bill month, sewer
 * charges and water charges. Row views are recycled with a ViewHolder stored as the view's tag, so
 * findViewById runs only when a row is first inflated.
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
import com.norneto.maximusflexi.getterandsetter.WaterBillGS;

import java.util.List;

public class WaterBillAdapter extends BaseAdapter {

	private Activity activity;
	private List<WaterBillGS> waterBillGS;

	public WaterBillAdapter(Activity activity,
			List<WaterBillGS> list) {
		this.activity = activity;
		this.waterBillGS = list;
	}

	@Override
	public int getCount() {
		return waterBillGS.size();
	}

	@Override
	public Object getItem(int position) {
		return waterBillGS.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	private class ViewHolder {
		TextView billMonthView;
		TextView waterChargesView;
		TextView sewerChargesView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This fresh holder is replaced by the tagged one whenever a recycled view arrives.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent means layout parameters on the row's root element are
			// not applied.
			convertView = inflater.inflate(R.layout.water_bill_confirmation_item,
					null);
			holder.billMonthView = (TextView) convertView
					.findViewById(R.id.tv_bill_month);
			holder.sewerChargesView = (TextView) convertView
					.findViewById(R.id.tv_sewer_charges);
			holder.waterChargesView = (TextView) convertView
					.findViewById(R.id.tv_water_charges);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		WaterBillGS gs = (WaterBillGS) getItem(position);

		holder.billMonthView.setText(gs.getBillMonth());
		holder.sewerChargesView.setText(gs.getSewerAmount());
		holder.waterChargesView.setText(gs.getWaterAmount());

		return convertView;
	}

}
