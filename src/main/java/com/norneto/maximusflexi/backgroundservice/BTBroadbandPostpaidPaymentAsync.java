/*
 * Submits a broadband postpaid payment and routes the result: success opens the shared transaction
 * result screen and closes this one, while a decline stays on the BTBroadbandPostpaidConfirmation
 * screen and resets its input. An empty reply is reported as an unknown payment status.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBroadbandPostpaidConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class BTBroadbandPostpaidPaymentAsync extends AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private String data;
    private final Activity activity;
    private JSONObject jsonObject;

    public BTBroadbandPostpaidPaymentAsync(Activity activity, JSONObject jsonObject) {

        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute(){
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... parameters) {
        data = MakeServiceRequest.postRequest("BTBROADBANDPOSTPAIDPAYMENT",jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if(this.activity!=null && !activity.isFinishing()) {
            if (this.pDialog != null && this.pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // A null, empty or whitespace-only reply is stopped here before JSON parsing, telling the
        // user the payment status is unknown; the screen stays open.
        if (data == null || data.trim().isEmpty()) {
            Toast.makeText(this.activity, "No response received. Payment status is unknown, please check before trying again.", Toast.LENGTH_LONG).show();
            return;
        }
        try{
            JSONObject jsonObject1 = new JSONObject(data);
            if (jsonObject1.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(this.activity, TransactionResultDisplay.class);
                intent.putExtra("data", data);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
            else
            {
                // The cast below assumes this task was started from
                // BTBroadbandPostpaidConfirmation; otherwise ClassCastException lands in the
                // catch.
                Toast.makeText(this.activity, jsonObject1.getString("ResponseDesc")+"",Toast.LENGTH_LONG).show();
                ((BTBroadbandPostpaidConfirmation) activity).resetEdittext();
            }
        }catch (Exception e)
        {
            // A malformed reply or a failed cast is only logged, so the user sees no message after
            // the dialog closes.
            e.printStackTrace();
        }
    }
}
