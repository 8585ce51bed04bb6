/*
 * Sends a loan payment request to the BILLOANPAYMENT service off the UI thread behind a progress
 * dialog that cannot be cancelled. It follows the same steps as the other payment task here: the
 * constructor's activity must exist before execute(), because onPreExecute shows the dialog on it.
 * doInBackground writes the raw reply into a field, and onPostExecute reads it on the UI thread.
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

public class BilLoanPaymentAsync extends AsyncTask<String, String, String> {
    private ProgressDialog pDialog;
    private String data;
    private Activity activity;
    private JSONObject jsonObject;
    private PinView pinView;



    @Override
    protected String doInBackground(String... strings) {
        // Only the field carries the reply; doInBackground's return value is always null.
        data = MakeServiceRequest.postRequest("BILLOANPAYMENT",jsonObject);
        return null;
    }

    @Override
    protected void onPreExecute() {
        this.pDialog=new ProgressDialog(this.activity);
        this.pDialog.setMessage("Loading...");
        this.pDialog.setCancelable(false);
        this.pDialog.show();
    }

    @Override
    protected void onPostExecute(String s) {
        // The dialog is closed only while its activity is still running, because dismissing one
        // whose activity is finishing can throw.
        if (this.activity != null && !this.activity.isFinishing() && this.pDialog != null && this.pDialog.isShowing()) {
            this.pDialog.dismiss();
        }
        try {
            // Null or malformed replies, or missing keys, throw here. They are logged and the user
            // is told the payment could not be confirmed.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")){
                // The whole raw reply string is passed on unchanged as the "data" extra for the
                // receipt screen to read.
                Intent intent = new Intent(activity,FinalReceiptActivity.class);
                intent.putExtra("data",data);
                activity.startActivity(intent);
                // Finishing the caller removes the payment screen from the back stack, so pressing
                // back after the receipt cannot return to it.
                activity.finish();
            }else {
                Toast.makeText(activity,jsonObject.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
                // A rejected payment empties the PIN field, so it has to be re-entered.
                pinView.setText("");
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(activity,"Unable to confirm the payment. Please check your transaction history before trying again.",Toast.LENGTH_LONG).show();
        }
    }

    public BilLoanPaymentAsync(Activity activity, JSONObject jsonObject, PinView pinView) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.pinView = pinView;

    }
}
