/*
 * Sends a payment request to the BILLIFEINSURANCEPAYMENT service off the UI thread, while a
 * progress dialog that cannot be cancelled covers the screen. The constructor's activity must be
 * set before execute(), because onPreExecute builds the dialog on it. doInBackground stores the
 * raw reply in a field, and onPostExecute parses it on the UI thread. A ResponseCode of "00" opens
 * FinalReceiptActivity with the reply and finishes the caller. Any other code shows ResponseDesc
 * and empties the PIN field.
 */
package com.norneto.maximusflexi.bil.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.bil.Screen.loanpayment.FinalReceiptActivity;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class BilLineInsurencePayment extends AsyncTask<String, String, String> {
    private ProgressDialog pDialog;
    private String data;
    private Activity activity;
    private JSONObject jsonObject;
    private PinView pinview;

    @Override
    protected String doInBackground(String... strings) {
        // The reply is kept in the field instead of being returned; onPostExecute reads data, not
        // its own parameter.
        data = MakeServiceRequest.postRequest("BILLIFEINSURANCEPAYMENT",jsonObject);
        return null;
    }

    @Override
    protected void onPreExecute() {
        this.pDialog = new ProgressDialog(activity);
        this.pDialog.setMessage("Loading...");
        this.pDialog.setCancelable(false);
        this.pDialog.show();
    }

    @Override
    protected void onPostExecute(String s) {
        // Dismissing a dialog whose activity is already finishing can throw, so the dialog is only
        // closed while the activity is still running.
        if (this.activity != null && !this.activity.isFinishing() && this.pDialog != null && this.pDialog.isShowing()) {
            this.pDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")){
                Intent intent = new Intent(activity,FinalReceiptActivity.class);
                intent.putExtra("data",data);
                activity.startActivity(intent);
                activity.finish();
            }else {
                Toast.makeText(activity,jsonObject.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
                // Clearing the PIN makes the user enter it again before retrying.
                pinview.setText("");
            }
        }catch (Exception e){
            e.printStackTrace();
            // A null or unparsable reply, or a missing key, ends up here; no receipt screen is
            // opened.
            Toast.makeText(activity,"Unable to confirm the payment. Please check your transactions before retrying.",Toast.LENGTH_LONG).show();
        }
    }

    public BilLineInsurencePayment(Activity activity, JSONObject jsonObject, PinView pinview) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.pinview = pinview;
    }
}
