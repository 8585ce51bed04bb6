/*
 * Backs a ListView of recent RICB records kept in a List shared with the caller, each row showing
 * a customer id and name with a remove icon. A tap on the icon opens a Yes/No dialog, and Yes
 * checks the network first. deleteBeneficiary then fills a JSON request from the stored user
 * details and the row's customer id and ID. It hands that request, the row position and this
 * adapter to RICBTransactionRemoveAsync. delete removes one row and deleteAll swaps to the empty
 * layout; both are public, and this class calls neither itself.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.RICBTransactionRemoveAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.RICBModel;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

import org.json.JSONObject;

/**
 * Adapter class of recent beneficiary list
 */
public class RecentRICBAdapter extends BaseAdapter {

    /**
     * The Context for inflating rows, opening the database helper and showing dialogs and toasts.
     */
    Activity activity;
    /**
     * The caller's own list object, not a copy; delete removes from it directly, and getCount and
     * getItem read it.
     */
    List items;
    /**
     * The two layouts that deleteAll hides and shows.
     */
    LinearLayout listLayout, emptyLayout;

    /**
     * Parameterized constructor
     */
    public RecentRICBAdapter(Activity activity, List<RICBModel> items, LinearLayout listLayout, LinearLayout emptyLayout) {
        this.activity = activity;
        this.items = items;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Delete beneficiary at a specific position in recent beneficiary list
     */
    private void deleteBeneficiary(int position) {
        JSONObject inputObject = new JSONObject();
        // Fetched outside the try, so a bad position throws here instead of reaching the catch.
        RICBModel inputModel = (RICBModel) getItem(position);

        // If any step below throws, filling stops at that key, and no request is sent.
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(activity);

            inputObject.put("DeviceID", Utility.getDeviceId(activity));
            inputObject.put("MobileNumber", databaseHelper.getPhoneNumber());
            // Only the first stored account is used; if there are none, get(0) throws into the
            // catch below.
            inputObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
            inputObject.put("ReferenceNumber", Utility.generateReferenceId());
            inputObject.put("USERID", databaseHelper.getUserId());
            inputObject.put("CUSTOMERID", databaseHelper.getCustomerId());

            // The row's customer id goes under LeaseLineNumber, and its ID says which record to
            // remove.
            inputObject.put("LeaseLineNumber", inputModel.getCustomer_id());
            inputObject.put("ID", inputModel.getID());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to delete transaction history", Toast.LENGTH_SHORT).show();
            return;
        }

        // The task gets the request, the position and this adapter. Nothing is removed from items
        // at this point.
        RICBTransactionRemoveAsync ricbTransactionRemoveAsync = new RICBTransactionRemoveAsync(activity, inputObject, position, this);
        ricbTransactionRemoveAsync.execute();
    }

    /*
     * Delete single record in beneficiary list
     * @param position Delete record position
     */
    public void delete(int position) {
        // Rows after the removed index move up one place: delete(0) on [A, B] leaves [B], and
        // notifyDataSetChanged redraws the list with a count of 1. An index out of range throws.
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Hide the list and show the empty view once all records are deleted
     */
    public void deleteAll() {
        // Only visibility changes; items keeps whatever it holds.
        listLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        // Replaced by the tagged holder whenever the ListView passes in a recycled view.
        ViewHolder viewHolder = new ViewHolder();

        // Inflation and view lookup happen once per new row; reused rows get their views back
        // through the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.recent_ricb_list_item, null);

            viewHolder.customerIdView = (TextView) convertView.findViewById(R.id.tv_customer_id);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.removeButton = (ImageView) convertView.findViewById(R.id.iv_remove);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The cast requires every element of items to be a RICBModel.
        final RICBModel inputModel = (RICBModel) getItem(position);

        viewHolder.customerIdView.setText(inputModel.getCustomer_id());
        viewHolder.nameView.setText(inputModel.getName());
        // The click listener is reset on each bind, so a recycled row's icon deletes the row it
        // now shows, not the one it showed before.
        viewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Delete")
                        .setMessage("Do you want to delete transaction history ?")
                        .setCancelable(false);

                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // The network is checked after confirmation; offline, only a toast
                                // appears and no request starts.
                                if (Utility.isNetworkConnected(activity)) {
                                    deleteBeneficiary(position);
                                } else {
                                    Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.create();
                builder.show();
            }
        });
        return convertView;
    }

    /**
     * Holds the views of a list item
     */
    private class ViewHolder {
        /**
         * A row's child views, looked up once and kept in the row's tag.
         */
        TextView customerIdView, nameView;
        ImageView removeButton;
    }
}
