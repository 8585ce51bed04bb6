/*
 * Blocks one card through the "BLOCKCARD" service and shows the outcome in the card list's
 * expandable adapter. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground posts the request off the UI thread and stores the raw reply in the data field.
 * onPostExecute closes the dialog and parses that reply on the UI thread. The group's switch value
 * becomes "false" only when ResponseCode is "00"; every other outcome sets it to "true".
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

public class BlockCardAdapterAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject requestParam;
    private ProgressDialog pDialog;
    private String data;
    private int groupPosition;
    private CardListExpandableAdapter expandableAdapter;

    @Override
    protected String doInBackground(String... params) {
        // The reply reaches onPostExecute through the data field, not through the return value, so
        // null is returned and the onPostExecute argument is ignored.
        data = MakeServiceRequest.postRequest("BLOCKCARD", requestParam);
        return null;
    }

    @Override
    protected void onPostExecute(String aVoid) {
        if (pDialog != null) {
            pDialog.dismiss();
        }
        // A null or empty reply is reported as no connectivity, not as a server rejection.
        if (data != null && !data.equalsIgnoreCase("")) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(data);
                String responseCode = jsonObject.getString("ResponseCode");
                // A reply that is not JSON, or that has no ResponseCode, throws JSONException and
                // is handled by the catch below.
                if (responseCode.equalsIgnoreCase("00")) {
                    expandableAdapter.setSwitchValue("false", groupPosition);
                    // Only an open group is passed to expandAndCollapse, so a group that is
                    // already closed is left as it is.
                    if (expandableAdapter.isGroupOpen(groupPosition)) {
                        expandableAdapter.expandAndCollapse(groupPosition);
                    }
                    Toast.makeText(activity, "Card blocked successfully", Toast.LENGTH_SHORT).show();
                } else {
                    // If ResponseDesc is missing, getString throws before either toast shows. The
                    // catch then shows the generic failure message and sets the switch to "true"
                    // instead.
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    Toast.makeText(activity, "Failed to block card", Toast.LENGTH_SHORT).show();
                    expandableAdapter.setSwitchValue("true", groupPosition);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Failed to block card", Toast.LENGTH_SHORT).show();
                expandableAdapter.setSwitchValue("true", groupPosition);
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT).show();
            expandableAdapter.setSwitchValue("true", groupPosition);
        }
    }

    public BlockCardAdapterAsync(Activity activity, JSONObject requestParam, int groupPosition,
                                 CardListExpandableAdapter expandableAdapter) {
        this.activity = activity;
        this.requestParam = requestParam;
        this.groupPosition = groupPosition;
        this.expandableAdapter = expandableAdapter;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);

        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
