/*
 * Pays a rural insurance bill through "RICBRURALINSURANCEPAYMENT" while a non-cancelable dialog
 * blocks the screen. The raw reply is held in data between doInBackground and onPostExecute. On
 * "00" the caller is replaced by TransactionResultDisplay carrying the reply. Otherwise
 * ResponseDesc is shown and the caller's input is reset through a cast to
 * RuralInsuranceConfirmation. Any exception while parsing or handling the reply ends in a single
 * warning that the payment status could not be confirmed.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.RICB.RuralInsuranceConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class RuralInsurancePaymentAsync extends AsyncTask <String,String,String>{
    private String data;
    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;

    public RuralInsurancePaymentAsync(Activity activity1, JSONObject jsonObject1) {
        activity = activity1;
        jsonObject = jsonObject1;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... inputArguments) {
        data = MakeServiceRequest.postRequest("RICBRURALINSURANCEPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        // Dismissal is skipped once the activity is finishing, since its window may already be
        // gone.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject object =new JSONObject(data);

            if(object.getString("ResponseCode").equalsIgnoreCase("00")){
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data",data);
                activity.startActivity(intent);
                activity.finish();

            }else {
                // The cast on the next line expects a RuralInsuranceConfirmation caller. Any other
                // activity throws ClassCastException, and the catch turns that into the
                // unconfirmed-status toast.
                Toast.makeText(activity, ""+object.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                ((RuralInsuranceConfirmation)activity).resetEdittext();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed replies, missing keys and the cast failure all land here, so the user sees
            // one cautious message rather than a decline.
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }
}
