/*
 * Pays for a Samuha cinema item through "SamuhaCinemaPayment" while a "Please wait..." dialog that
 * cannot be cancelled is shown. The reply passes from doInBackground to onPostExecute through
 * data. On "00" TransactionResultDisplay opens with the raw reply and the caller is finished. Any
 * other code shows ResponseDesc and resets the caller's input through a cast to
 * samuhaPaymentConfirmation. Exceptions from parsing, missing keys or that cast all end in the
 * unconfirmed-payment toast.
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

public class SamuhaCinemaPayment extends AsyncTask<String,String,String> {
    private String data;
    private Activity activity;
    private JSONObject jsonObjectparam;
    private ProgressDialog pDialog;

    public SamuhaCinemaPayment(Activity activity1, JSONObject jsonObjectparam1) {
         activity= activity1;
       jsonObjectparam= jsonObjectparam1;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... inputArguments) {
        // The result is returned as null and onPostExecute reads data instead.
        data = MakeServiceRequest.postRequest("SamuhaCinemaPayment", jsonObjectparam);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
       super.onPostExecute(result);
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jObject = new JSONObject(data);
            String responseCode = jObject.getString("ResponseCode");
            if(responseCode.equalsIgnoreCase("00")){
             activity.startActivity(new Intent(activity,TransactionResultDisplay.class)
                        .putExtra("data",data));
                activity.finish();
            }
            else {

                // A caller that is not a samuhaPaymentConfirmation makes the cast below throw
                // ClassCastException, which is caught as an unconfirmed payment.
                Toast.makeText(activity,""+jObject.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                ((samuhaPaymentConfirmation)activity).resetEdittext();

            }

        } catch (Exception e) {
            e.printStackTrace();
            // The warning is shown only while the activity is alive. A closing screen gets no
            // message, and the failure is only printed as a stack trace.
            if (activity != null && !activity.isFinishing()) {
                Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
