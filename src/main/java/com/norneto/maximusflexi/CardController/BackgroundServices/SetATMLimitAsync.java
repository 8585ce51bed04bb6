/*
 * Sends a new ATM limit for a card and, on success, updates the limit shown in one row of the card
 * list. doInBackground posts the request to "SET_ATMLIMIT". onPostExecute parses the reply and, on
 * the success code, passes the returned ATMLIMIT and AmountAvailable to the
 * CardListExpandableAdapter at the group and child positions given to the constructor.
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

public class SetATMLimitAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private String data;
    private JSONObject requestParam;
    private ProgressDialog pDialog;
    /**
     * These identify the row the reply is written to. They are captured when the task is created
     * and used unchanged once the reply arrives.
     */
    private int groupPosition, childPosition;
    private CardListExpandableAdapter expandableAdapter;

    public SetATMLimitAsync(Activity activity, JSONObject jsonObject, int groupPosition, int childPosition, CardListExpandableAdapter expandableAdapter) {
        this.activity = activity;
        this.requestParam = jsonObject;
        this.groupPosition = groupPosition;
        this.expandableAdapter = expandableAdapter;
        this.childPosition = childPosition;
    }

    @Override
    protected String doInBackground(String... strings) {

        data = MakeServiceRequest.postRequest("SET_ATMLIMIT", requestParam);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if (pDialog != null) {
            pDialog.dismiss();
        }

        if (data != null && !data.equals("")) {

            try {
                JSONObject object = new JSONObject(data);
                String responseCode = object.getString("ResponseCode");
                if (responseCode.equalsIgnoreCase("00")) {
                    // The success toast is shown before the row update, so it still appears if the
                    // reply lacks ATMLIMIT or AmountAvailable and the update below throws.
                    Toast.makeText(activity, "Limit Updated Successfully", Toast.LENGTH_SHORT).show();

                    try {
                        // The "ATM" argument tells the adapter which channel's limit the two
                        // returned values belong to.
                        expandableAdapter.updateCurrentandAvailableLimit(groupPosition, childPosition, "ATM", object.getString("ATMLIMIT"),
                                object.getString("AmountAvailable"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure, two toasts are queued: first the service message, then the
                    // generic one.
                    Toast.makeText(activity, object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    Toast.makeText(activity, "Failed to set channel limit", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Failed to set channel limit", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null or empty reply is reported as no internet connection.
            Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
