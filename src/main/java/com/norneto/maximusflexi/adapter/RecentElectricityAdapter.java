package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.PaymentTransactionRemoveAsync;
import com.norneto.maximusflexi.getterandsetter.ElectricityModel;

import java.util.List;

import org.json.JSONObject;

/**
 * Recent electricity (BPC) consumers. A row shows the consumer number and name. Tapping a row is
 * left to Electricity's OnItemClickListener, which copies the consumer number into its input.
 */
public class RecentElectricityAdapter extends RecentBillerAdapter {

    public RecentElectricityAdapter(Activity activity, List<ElectricityModel> items, LinearLayout listLayout, LinearLayout emptyLayout) {
        super(activity, items, listLayout, emptyLayout);
    }

    @Override
    int layout() {
        return R.layout.recent_electricity_list_item;
    }

    @Override
    String customerId(Object item) {
        return ((ElectricityModel) item).getCustomer_id();
    }

    @Override
    String id(Object item) {
        return ((ElectricityModel) item).getID();
    }

    @Override
    String name(Object item) {
        return ((ElectricityModel) item).getName();
    }

    @Override
    void remove(JSONObject request, int position) {
        new PaymentTransactionRemoveAsync(activity, request, position, this).execute();
    }
}
