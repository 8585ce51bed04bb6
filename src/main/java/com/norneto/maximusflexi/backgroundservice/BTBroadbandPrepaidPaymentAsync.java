/*
 * Submits a broadband prepaid payment. An approved reply opens the shared transaction result
 * screen and closes this one, while a declined reply shows the server's description and resets the
 * BroadbandPrepaidConfirmation screen's input. There is no separate empty-reply check: a null or
 * empty reply fails parsing and is reported by the catch.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.BTBillPayment.BroadbandPrepaidConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class BTBroadbandPrepaidPaymentAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private String data;
    private final Activity activity;
    private JSONObject jsonObject;

    public BTBroadbandPrepaidPaymentAsync(Activity activity, JSONObject jsonObject) {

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
        data = MakeServiceRequest.postRequest("BTBROADBANDPREPAID",jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if(this.activity!=null && !activity.isFinishing()) {
            if (this.pDialog != null && this.pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        try{
            JSONObject jsonObject1 = new JSONObject(data);
            // Success requires ResponseCode "00". A missing ResponseCode throws and is handled as
            // an unconfirmed status rather than a decline.
            if (jsonObject1.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(this.activity, TransactionResultDisplay.class);
                intent.putExtra("data", data);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
            else
            {
                // The reset below casts the activity to BroadbandPrepaidConfirmation, so the task
                // must be launched from that screen.
                Toast.makeText(activity, jsonObject1.getString("ResponseDesc")+"",Toast.LENGTH_SHORT).show();
                ((BroadbandPrepaidConfirmation) activity).resetEdittext();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            // Reached for any parse error or failed cast, so the message treats the outcome as
            // unknown.
            Toast.makeText(this.activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }
}
