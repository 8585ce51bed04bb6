/*
 * Posts a postpaid bill payment ("BTPOSTPAIDPAYMENT") in the background while a non-cancelable
 * progress dialog is shown. The reply string is handed to onPostExecute through the data field. On
 * "00" the raw reply is forwarded to TransactionResultDisplay and the calling activity finishes.
 * On any other code ResponseDesc is shown and the caller's input fields are reset.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.BTBillPayment.BTConfirmationPostPaid;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class BTPostPaidPaymentAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;

    @Override
    protected String doInBackground(String... voids) {
        // The reply is stored in the field; the returned null is ignored by onPostExecute.
        data = MakeServiceRequest.postRequest("BTPOSTPAIDPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // A finishing activity keeps its dialog, but the reply is still processed.
        if (!(activity == null || activity.isFinishing())) {
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }

        try {
            // This local shadows the request field, so jsonObject below is the parsed reply, not
            // the request.
            JSONObject jsonObject = new JSONObject(data);
            // Success is only a ResponseCode equal to "00", compared ignoring case.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data", data);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // The cast below requires the caller to be a BTConfirmationPostPaid; any other
                // activity throws into the catch, which logs it and shows a message.
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((BTConfirmationPostPaid) activity).resetEdittext();
            }
        } catch (Exception e) {
            // Failures are logged and the user is told the payment outcome is unknown.
            e.printStackTrace();
            // Here the message is skipped when the activity is finishing, unlike the leased-line
            // payment task, which checks only for null.
            if (!(activity == null || activity.isFinishing())) {
                Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The request object is kept until doInBackground posts it.
     */
    public BTPostPaidPaymentAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        // The dialog cannot be cancelled by the user, so it stays up until onPostExecute.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
