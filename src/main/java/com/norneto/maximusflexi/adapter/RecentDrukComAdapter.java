package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.DrukComTransactionRemoveAsync;
import com.norneto.maximusflexi.getterandsetter.DrukComModel;

import java.util.List;

import org.json.JSONObject;

/**
 * Recent DrukCom (and EMTV, which reuses DrukComModel) billers. A row shows the customer number
 * and name. Tapping a row is left to the host's OnItemClickListener (DrukCom and EMTV copy the
 * row into their customer id and name fields).
 */
public class RecentDrukComAdapter extends RecentBillerAdapter {

    public RecentDrukComAdapter(Activity activity, List<DrukComModel> items, LinearLayout listLayout, LinearLayout emptyLayout) {
        super(activity, items, listLayout, emptyLayout);
    }

    @Override
    int layout() {
        return R.layout.recent_druk_com_list_item;
    }

    @Override
    String customerId(Object item) {
        return ((DrukComModel) item).getCustomer_id();
    }

    @Override
    String id(Object item) {
        return ((DrukComModel) item).getID();
    }

    @Override
    String name(Object item) {
        return ((DrukComModel) item).getName();
    }

    @Override
    void remove(JSONObject request, int position) {
        new DrukComTransactionRemoveAsync(activity, request, position, this).execute();
    }
}
