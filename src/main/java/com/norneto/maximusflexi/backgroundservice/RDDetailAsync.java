/*
 * Fetches recurring deposit details from "VIEWRECURRINGDETAILS" in the background while a progress
 * dialog that cannot be cancelled is shown. Code "00" passes the raw reply to the RDDetail screen.
 * Any other code, or any exception while reading the reply, shows a toast and finishes the calling
 * activity.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view.RDDetail;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class RDDetailAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;

    public RDDetailAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected String doInBackground(String... strings) {
                data = MakeServiceRequest.postRequest("VIEWRECURRINGDETAILS", jsonObject);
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
            String responseCode = jsonObject.getString("ResponseCode");
            if (responseCode.equalsIgnoreCase("00")) {
                Intent i= new Intent (activity, RDDetail.class);
                i.putExtra("data",data);
                // The calling activity stays open on success, so pressing back on RDDetail returns
                // to it.
                activity.startActivity(i);

            } else {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
               activity.finish();
            }
        } catch (Exception e) {
            // Because every exception is caught, a null or unparseable reply or a missing
            // "ResponseCode" also gives the generic toast and closes the activity.
            Toast.makeText(activity, "Error Occurred", Toast.LENGTH_LONG).show();
           activity.finish();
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
