/*
 * Fetches a water bill's outstanding details and, on success, moves to the confirmation screen.
 * The request JSON is posted to "GetWaterOutstandingDetails" in the background behind a dialog
 * that cannot be cancelled. A "00" reply code opens WaterBillConfirmation with both the reply and
 * the original request as strings. Any other code shows ResponseDesc and keeps the user on this
 * screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.confirmation.WaterBillConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class WaterBillOutStandingAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    /**
     * Raw reply from the service, written in doInBackground and parsed in onPostExecute.
     */
    private String data;

    @Override
    protected String doInBackground(String... arg) {
        data = MakeServiceRequest.postRequest("GetWaterOutstandingDetails", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Every exception, including an unparsable response, is reported with a toast once the
        // dialog has been dismissed.
        try {
            // This local shadows the request field; the reply is read through it, while
            // this.jsonObject below still refers to the original request.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent waterBillConfirmation = new Intent(activity, WaterBillConfirmation.class);
                waterBillConfirmation.putExtra("data", data);
                // previousData carries the request serialised by toString, so the next screen
                // receives both what was sent and what came back.
                waterBillConfirmation.putExtra("previousData", this.jsonObject.toString());
                activity.startActivity(waterBillConfirmation);
                activity.finish();
            } else {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception exception) {
            // The user sees only this fixed message; the exception itself is not printed.
            Toast.makeText(activity, "Unable to fetch outstanding details. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    public WaterBillOutStandingAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
