package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.RemoveRecentBTLeasedLineAsync;
import com.norneto.maximusflexi.getterandsetter.BTLeasedLineModel;

import java.util.List;

import org.json.JSONObject;

/**
 * Recent BT leased-line numbers. A row shows the number and name. Tapping a row is left to
 * BTLeasedLine's OnItemClickListener, which copies the number into its input.
 */
public class RecentBTLeasedLineAdapter extends RecentBillerAdapter {

    public RecentBTLeasedLineAdapter(Activity activity, List<BTLeasedLineModel> items, LinearLayout listLayout, LinearLayout emptyLayout) {
        super(activity, items, listLayout, emptyLayout);
    }

    @Override
    int layout() {
        return R.layout.recent_bt_leasedline_list_item;
    }

    @Override
    String customerId(Object item) {
        return ((BTLeasedLineModel) item).getCustomer_id();
    }

    @Override
    String id(Object item) {
        return ((BTLeasedLineModel) item).getID();
    }

    @Override
    String name(Object item) {
        return ((BTLeasedLineModel) item).getName();
    }

    @Override
    void remove(JSONObject request, int position) {
        new RemoveRecentBTLeasedLineAsync(activity, request, position, this).execute();
    }
}
