/*
 * Looks up the outstanding post-paid amount under "TCELLPOSTPAIDOUTSTANDINGAMT" in the background
 * behind a progress dialog that cannot be cancelled. The constructor's request JSON is posted from
 * doInBackground, and the reply string is stored in data. On a "00" ResponseCode, onPostExecute
 * opens TashiCellConfirmationPostPaid with the raw reply as data and the request as previousData,
 * then closes this screen. Any other code shows ResponseDesc in a long toast and keeps the user
 * here.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.confirmation.TashiCellConfirmationPostPaid;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class TCellPostPaidOutStandingAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * Request body; it is sent to the server and later forwarded as the previousData string.
     */
    private JSONObject jsonObject;
    private String data;

    public TCellPostPaidOutStandingAsync(Activity activity, JSONObject jsonObject) {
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

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("TCELLPOSTPAIDOUTSTANDINGAMT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // Dismissal happens only while the activity is alive and not finishing.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Any exception, including a missing key, is shown to the user as a toast. The dialog is
        // already gone and the user stays on this screen.
        try {
            // This local reply object shadows the field; this.jsonObject below still refers to the
            // request.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TashiCellConfirmationPostPaid.class);
                // The reply is forwarded unparsed, as the same string that was received.
                intent.putExtra("data", data);
                intent.putExtra("previousData", this.jsonObject.toString());
                activity.startActivity(intent);
                // This screen is closed, so Back from the confirmation screen does not return to
                // it.
                activity.finish();
            } else {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to get the outstanding amount. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
