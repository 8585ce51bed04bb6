/*
 * Blocks the POS channel of one card through the "SET_POSSTATUS" service and records the result on
 * a child row of the card list's expandable adapter. onPreExecute raises a progress dialog that
 * cannot be cancelled. doInBackground posts requestParam and stores the raw reply in data.
 * onPostExecute dismisses the dialog and interprets the reply on the UI thread. The child switch
 * becomes "POS_FALSE" only for a ResponseCode of "00". A rejection, a JSON parse failure and an
 * empty reply all set it to "POS_TRUE".
 */
package com.norneto.maximusflexi.CardController.BackgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.CardController.CustomAdapter.CardListExpandableAdapter;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockChannelPOSAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject requestParam;
    private ProgressDialog pDialog;
    private String data;
    /**
     * The group and child positions identify which row's POS switch is changed. They are set once
     * in the constructor.
     */
    private int groupPosition, childPosition;
    private CardListExpandableAdapter expandableAdapter;

    @Override
    protected String doInBackground(String... params) {
        // The reply is passed on through this field, which is why doInBackground returns null.
        data = MakeServiceRequest.postRequest("SET_POSSTATUS", requestParam);
        return null;
    }

    @Override
    protected void onPostExecute(String aVoid) {
        if (pDialog != null) {
            pDialog.dismiss();
        }
        // An empty or null reply is shown as a connectivity failure with the no-internet string
        // resource.
        if (data != null && !data.equalsIgnoreCase("")) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(data);
                String responseCode = jsonObject.getString("ResponseCode");
                // ResponseCode is compared case-insensitively. A missing ResponseCode throws
                // JSONException, and the catch sets "POS_TRUE".
                if (responseCode.equalsIgnoreCase("00")) {
                    Toast.makeText(activity, "Channel blocked successfully", Toast.LENGTH_SHORT).show();
                    expandableAdapter.setSwitchChildValue("POS_FALSE", groupPosition, childPosition, "POS");
                } else {
                    // Both toasts are queued for a rejection. A missing ResponseDesc throws first,
                    // so neither shows and the catch's generic toast appears instead.
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    Toast.makeText(activity, "Failed to block channel", Toast.LENGTH_SHORT).show();
                    expandableAdapter.setSwitchChildValue("POS_TRUE", groupPosition, childPosition, "POS");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Failed to block channel", Toast.LENGTH_SHORT).show();
                expandableAdapter.setSwitchChildValue("POS_TRUE", groupPosition, childPosition, "POS");
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT).show();
            expandableAdapter.setSwitchChildValue("POS_TRUE", groupPosition, childPosition, "POS");
        }
    }

    public BlockChannelPOSAsync(Activity activity, JSONObject requestParam, int groupPosition, int childPosition,
                                CardListExpandableAdapter expandableAdapter) {
        this.activity = activity;
        this.requestParam = requestParam;
        this.groupPosition = groupPosition;
        this.expandableAdapter = expandableAdapter;
        this.childPosition = childPosition;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);

        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
