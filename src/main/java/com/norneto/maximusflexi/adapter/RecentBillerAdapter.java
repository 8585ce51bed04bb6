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
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

import org.json.JSONObject;

/**
 * Recent billers of one kind (electricity, DrukCom and EMTV, BT leased line, RICB credit and
 * investment). A row shows the customer number and name. Tapping a row is left to the host's
 * OnItemClickListener, which copies the number into its input, so the row itself gets no click
 * listener; only the remove icon does.
 */
public abstract class RecentBillerAdapter extends BaseAdapter {

    Activity activity;
    /**
     * The list is held by reference, not copied, so delete() also removes the row from the
     * caller's list. It is a raw List: each subclass reads its own model type.
     */
    List items;
    LinearLayout listLayout, emptyLayout;

    /**
     * listLayout holds the list and is hidden once the last row is removed; emptyLayout is the
     * "no recent transaction" view shown instead.
     */
    RecentBillerAdapter(Activity activity, List items, LinearLayout listLayout, LinearLayout emptyLayout) {
        this.activity = activity;
        this.items = items;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Asks the server to forget the saved biller at position. The row is removed only when the
     * server answers "00" (the subclass's remove task then calls delete and, if it was the
     * last row, deleteAll).
     */
    private void deleteBeneficiary(int position) {
        JSONObject inputObject = new JSONObject();
        Object inputModel = getItem(position);

        // If any step below throws, filling stops at that key, and the request is still sent with
        // the keys added before it.
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(activity);

            inputObject.put("DeviceID", Utility.getDeviceId(activity));
            inputObject.put("MobileNumber", databaseHelper.getPhoneNumber());
            inputObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
            inputObject.put("ReferenceNumber", Utility.generateReferenceId());
            inputObject.put("USERID", databaseHelper.getUserId());
            inputObject.put("CUSTOMERID", databaseHelper.getCustomerId());

            // Like the other recent-biller lists, the row's customer number travels under the
            // LeaseLineNumber key and the server's row id under ID.
            inputObject.put("LeaseLineNumber", customerId(inputModel));
            inputObject.put("ID", id(inputModel));
        } catch (Exception e) {
            e.printStackTrace();
        }

        remove(inputObject, position);
    }

    /**
     * Removes the row at position after the server confirmed the removal.
     */
    public void delete(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Called once the list is empty: clears what is left and swaps the list for the empty view.
     */
    public void deleteAll() {
        items.clear();
        notifyDataSetChanged();
        listLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the row's model itself, which the hosts' OnItemClickListener casts.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layout(), parent, false);

            viewHolder = new ViewHolder();
            viewHolder.customerIdView = (TextView) convertView.findViewById(R.id.tv_customer_id);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.removeButton = (ImageView) convertView.findViewById(R.id.iv_remove);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Object inputModel = getItem(position);

        viewHolder.customerIdView.setText(customerId(inputModel));
        viewHolder.nameView.setText(name(inputModel));
        // Set on every bind because rows are recycled and the listener must carry this position.
        viewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(position);
            }
        });
        return convertView;
    }

    /**
     * Yes/No dialog before the removal request; offline only shows a toast.
     */
    private void confirmDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Delete")
                .setMessage("Do you want to delete transaction history ?")
                .setCancelable(false);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (Utility.isNetworkConnected(activity)) {
                    deleteBeneficiary(position);
                } else {
                    Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /** The item layout: tv_customer_id, tv_name and iv_remove. */
    abstract int layout();

    abstract String customerId(Object item);

    abstract String id(Object item);

    abstract String name(Object item);

    /** Starts the remove task of this list with the request for the row at position. */
    abstract void remove(JSONObject request, int position);

    /**
     * Holds the views of a list item
     */
    private static class ViewHolder {
        TextView customerIdView, nameView;
        ImageView removeButton;
    }
}
