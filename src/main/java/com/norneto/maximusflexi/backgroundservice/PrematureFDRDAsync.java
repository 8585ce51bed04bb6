/*
 * Sends an "FDRDPreapprovedRequest" in the background and shows its outcome. doInBackground keeps
 * the reply in responseData, because the value passed on to onPostExecute is always null, and
 * onPostExecute parses it after hiding the progress dialog. The decision turns on ResponseCode
 * "55" alone: that code shows ResponseDesc and keeps the user on this screen, while every other
 * code opens TransactionResultDisplay and closes this screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class PrematureFDRDAsync extends AsyncTask<String, String, String> {

    Activity activity;
    private ProgressDialog pDialog;
    JSONObject requestJson;
    String responseData;

    public PrematureFDRDAsync(Activity activity, JSONObject requestJson) {
        this.activity = activity;
        this.requestJson = requestJson;
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        // Not cancellable, so the screen stays blocked until onPostExecute runs.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {

        responseData = MakeServiceRequest.postRequest("FDRDPreapprovedRequest", requestJson);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
             }
          }

        try {

            JSONObject mJson = new JSONObject(responseData);

            // Example: "55" shows the description, while "00" and "12" both open the result screen
            // with the raw reply.
            if (mJson.getString("ResponseCode").equalsIgnoreCase("55")) {

                Toast.makeText(activity, "" + mJson.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();

            } else {

                Intent callTransactionResult = new Intent(activity, TransactionResultDisplay.class);
                callTransactionResult.putExtra("data", responseData);
                activity.startActivity(callTransactionResult);
                // Finishing after starting the result screen keeps Back from returning here.
                activity.finish();
            }

        } catch (Exception e) {

            e.printStackTrace();
            // Reached when the reply is not JSON, lacks ResponseCode, or lacks ResponseDesc on a
            // "55".
            Toast.makeText(activity, "Request could not be completed. Please try again.", Toast.LENGTH_SHORT).show();

        }

    }
}
