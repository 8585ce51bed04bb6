/*
 * Pays for a Samuha subscription through "SamuhaSubscribedPayment" while a non-cancelable dialog
 * is shown. Its fields are package-private, unlike the other tasks here, and the reply moves from
 * doInBackground to onPostExecute through responseData. On "00" TransactionResultDisplay gets the
 * raw reply and the caller finishes. Any other code shows ResponseDesc and resets the caller's
 * input through a cast to samuhaPaymentConfirmation. Any exception, including that cast failing,
 * ends in the unconfirmed-status toast.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.samuhModule.samuhaPaymentConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class SamuhaSubcribedPayment extends AsyncTask<String,String,String> {
    Activity activity;
    JSONObject jsonObject;
    ProgressDialog progressDialog;
    String responseData;

    public SamuhaSubcribedPayment(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        // The return value is unused; onPostExecute reads responseData instead.
        responseData = MakeServiceRequest.postRequest("SamuhaSubscribedPayment",jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        try {
            JSONObject object =new JSONObject(responseData);

            if(object.getString("ResponseCode").equalsIgnoreCase("00")){

                activity.startActivity(new Intent(activity,TransactionResultDisplay.class)
                       .putExtra("data",responseData));
                activity.finish();

            }else {
                // The server's decline reason is shown before the reset on the next line, and the
                // caller stays open for another attempt.
                Toast.makeText(activity, ""+object.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                ((samuhaPaymentConfirmation)activity).resetEdittext();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The outcome is unknown here, so the longer duration gives the warning against paying
            // twice more time on screen than the short decline toast gets.
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }
}
