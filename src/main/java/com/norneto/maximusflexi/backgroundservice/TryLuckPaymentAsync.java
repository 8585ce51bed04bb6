/*
 * Sends a try-your-luck payment request off the UI thread and routes the user by the server's
 * reply. onPreExecute shows a progress dialog that cannot be cancelled. doInBackground posts the
 * request JSON to the "TryLuckPayment" service and keeps the raw reply in a field. onPostExecute
 * then dismisses the dialog, parses the reply, and either opens the shared result screen or
 * reports the failure.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.SayaDakpo.TryYourLuckConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class TryLuckPaymentAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;
    /**
     * Sent as the "comingFrom" extra on success and never changed.
     */
    private String comingFrom = "TRYLUCKPAYMENT";

    @Override
    protected String doInBackground(String... arg) {
        // The return value is unused, so the reply reaches onPostExecute through the data field
        // instead.
        data = MakeServiceRequest.postRequest("TryLuckPayment", jsonObject);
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
            JSONObject jsonObject = new JSONObject(data);
            // A code of "00", in any letter case, opens the result screen with the raw reply and
            // closes this activity. Any other code, such as "05", shows ResponseDesc and calls
            // resetEdittext.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent transactionResultDisplay = new Intent(activity, TransactionResultDisplay.class);
                transactionResultDisplay.putExtra("data", data);
                transactionResultDisplay.putExtra("comingFrom", comingFrom);
                activity.startActivity(transactionResultDisplay);
                activity.finish();
            } else {
                // The next cast requires the launching activity to be a TryYourLuckConfirmation;
                // otherwise the ClassCastException lands in the catch below.
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((TryYourLuckConfirmation) activity).resetEdittext();
            }
        } catch (Exception e) {
            // Any exception here, including an unparsable reply, a missing key or the cast, ends
            // in the long toast and leaves the activity open.
            e.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }

    public TryLuckPaymentAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        // Created on the UI thread before the post; setCancelable(false) keeps the back key from
        // closing it, so it stays up until onPostExecute dismisses it.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
