/*
 * Fetches subscription details under "GetSubcriptionDetails" in the background behind a progress
 * dialog that cannot be cancelled. On a "00" ResponseCode, onPostExecute passes the reply's
 * DashboardDetails string to the Subscription activity as the subscriptionData extra. This screen
 * is not finished, so Back returns to it. Any other code shows ResponseDesc.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.subscription.Subscription;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class SubscriptionModuleAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;

    public SubscriptionModuleAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        // The operation name is passed exactly as written. The result reaches onPostExecute
        // through data, not through the return value.
        data = MakeServiceRequest.postRequest("GetSubcriptionDetails", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, Subscription.class);
                // DashboardDetails is read with getString, so a missing key throws and
                // startActivity is skipped.
                intent.putExtra("subscriptionData", jsonObject.getString("DashboardDetails"));
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Exceptions are only printed; the user sees no message and stays on this screen.
            e.printStackTrace();
        }
    }
}
