/*
 * Submits the quiz payment body to "SayaDakpoQuizPayment" behind a non-cancelable "Loading..."
 * dialog. The raw reply passes from doInBackground to onPostExecute through data. The dialog is
 * dismissed first, only if the activity is still alive, and then the reply is parsed so that its
 * ResponseCode picks the branch. A non-"00" code shows ResponseDesc and resets the caller's input
 * through a cast to SDAudienceQuizConfirmation. Parse failures, missing keys and a failed cast all
 * land in one catch that warns the payment status could not be confirmed.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.SayaDakpo.SDAudienceQuizConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

/**
 * Pays for the Saya Dakpo audience quiz. On "00" it shows the result screen tagged with comingFrom
 * and closes the confirmation.
 */
public class SayaDakpoQuizPaymentAsync extends AsyncTask <String,String,String>{

    private String data;
    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    /**
     * Never reassigned, so every result screen opened here receives this same comingFrom value.
     */
    private String comingFrom = "SAYO_DAKPO_QUIZPAYMENT";

    public SayaDakpoQuizPaymentAsync(Activity activity, JSONObject jsonObject) {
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

    @Override
    protected String doInBackground(String... inputArguments) {
        // The return value is unused, and the reply is read from data in onPostExecute.
        data = MakeServiceRequest.postRequest("SayaDakpoQuizPayment", jsonObject);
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
            JSONObject jObject = new JSONObject(data);
            String responseCode = jObject.getString("ResponseCode");
            if(responseCode.equalsIgnoreCase("00")){
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data",data);
                intent.putExtra("comingFrom",comingFrom);
                activity.startActivity(intent);
                // Finishing removes the confirmation screen, so pressing back on the result does
                // not return to it.
                activity.finish();
            }
            else {
                // On a decline the caller stays open, and the cast and reset on the next line
                // clear its input for a retry.
                Toast.makeText(activity,""+jObject.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                ((SDAudienceQuizConfirmation)activity).resetEdittext();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }
}
