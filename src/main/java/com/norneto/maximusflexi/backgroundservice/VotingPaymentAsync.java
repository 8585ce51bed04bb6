/*
 * Posts a voting fund transfer in the background and handles the reply on the UI thread. The
 * request JSON goes to the "VotingFundTransfer" service behind a progress dialog that cannot be
 * cancelled. The reply is held in the data field and parsed once the dialog is dismissed. Success
 * opens the shared result screen with the raw reply and closes this activity.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.more.voting.VotingConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class VotingPaymentAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;

    @Override
    protected String doInBackground(String... arg) {
        // The reply is stored in the field rather than returned, because onPostExecute reads data,
        // not its result parameter.
        data = MakeServiceRequest.postRequest("VotingFundTransfer", jsonObject);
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
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent transactionResultDisplay = new Intent(activity, TransactionResultDisplay.class);
                // Only the "data" extra is set; unlike some other payment flows, no comingFrom tag
                // is sent.
                transactionResultDisplay.putExtra("data", data);
                activity.startActivity(transactionResultDisplay);
                activity.finish();
            } else {
                // The failure path next casts the activity to VotingConfirmation to clear its
                // inputs, so this task must be started from that screen; a mismatched cast is
                // caught below.
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((VotingConfirmation) activity).resetEdittext();
            }
        } catch (Exception exception) {
            // This covers parse errors, missing keys and the cast; after the toast the activity
            // stays open.
            exception.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }

    public VotingPaymentAsync(Activity activity, JSONObject jsonObject) {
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
