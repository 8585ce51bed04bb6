/*
 * Submits a tax payment under "TAXPAYMENT" in the background while a progress dialog that cannot
 * be cancelled is shown. doInBackground posts the constructor's JSON and keeps the raw reply in
 * data. onPostExecute parses it: a "00" ResponseCode opens TransactionResultDisplay with the raw
 * reply and finishes this screen. Any other code shows ResponseDesc and resets the
 * TaxPaymentConfirmation form. Any exception produces a long toast asking the user to check the
 * payment status before trying again.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.confirmation.TaxPaymentConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class TaxPaymentAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * Payment request; it is used only as the body posted in doInBackground.
     */
    private JSONObject jsonObject;
    private String data;

    public TaxPaymentAsync(Activity activity, JSONObject jsonObject) {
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
        data = MakeServiceRequest.postRequest("TAXPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // The dialog is dismissed only while the activity is still alive.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                // On success the unparsed reply string is passed to the result screen as the data
                // extra.
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data", data);
                activity.startActivity(intent);
                // Closing this screen keeps Back from returning to a form whose payment has
                // already gone through.
                activity.finish();
            } else {
                // After the toast the fields are reset. That cast needs the activity to be
                // TaxPaymentConfirmation; a ClassCastException is caught below.
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((TaxPaymentConfirmation) activity).resetEdittext();
            }
        } catch (Exception e) {
            // The exception is logged and the user stays on this screen, warned that the outcome
            // is unknown.
            e.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }
}
