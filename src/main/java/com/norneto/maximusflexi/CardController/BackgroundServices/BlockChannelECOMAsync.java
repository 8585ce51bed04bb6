/*
 * Sends a request for one card to the "SET_CHANNELSTATUS_ECM" service while a progress dialog that
 * cannot be cancelled is shown. doInBackground stores the raw reply in the data field.
 * onPostExecute only dismisses the dialog, so unlike the ATM and POS tasks, no toast or adapter
 * switch shows the result here.
 */
package com.norneto.maximusflexi.CardController.BackgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.norneto.maximusflexi.CardController.CustomAdapter.CardListExpandableAdapter;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class BlockChannelECOMAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject requestParam;
    private ProgressDialog pDialog;
    private String data;
    private int groupPosition, childPosition;
    private CardListExpandableAdapter expandableAdapter;

    @Override
    protected String doInBackground(String... params) {
        // The returned null is ignored by onPostExecute; the reply is kept only in data.
        data = MakeServiceRequest.postRequest("SET_CHANNELSTATUS_ECM", requestParam);
        return null;
    }

    @Override
    protected void onPostExecute(String aVoid) {
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    public BlockChannelECOMAsync(Activity activity, JSONObject requestParam, int groupPosition, int childPosition,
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
