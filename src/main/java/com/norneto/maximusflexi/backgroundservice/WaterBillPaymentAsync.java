/*
 * Submits a water bill payment and hands the reply straight to the shared result screen. A
 * blocking progress dialog covers the post to "WATERBILLPAY". Once the post returns, onPostExecute
 * dismisses the dialog, opens TransactionResultDisplay and finishes this activity.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class WaterBillPaymentAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;

    @Override
    protected String doInBackground(String... arg) {
        // The reply is kept in data because doInBackground returns null.
        data = MakeServiceRequest.postRequest("WATERBILLPAY", jsonObject);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        // No response code is checked and nothing is parsed here. The raw reply, whatever it
        // holds, goes out as the only "data" extra, so every outcome leaves this screen.
        Intent transactionResultDisplay = new Intent(activity, TransactionResultDisplay.class);
        transactionResultDisplay.putExtra("data", data);
        activity.startActivity(transactionResultDisplay);
        activity.finish();

    }

    public WaterBillPaymentAsync(Activity activity, JSONObject jsonObject) {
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
