/*
 * Submits a mobile prepaid recharge and shows its outcome. doInBackground chooses the service from
 * the request's "operator" field and posts the request. onPostExecute parses the reply. On code
 * "00" it opens TransactionResultDisplay with the raw reply and closes this screen. On any other
 * code it shows the server's description and resets the RechargeConfirmation input.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.confirmation.RechargeConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;

    public RechargeAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected String doInBackground(String... strings) {

            try {
                // The operator is matched without regard to case, so "Bhutan Telecom" or "bhutan
                // telecom" goes to "BTRECHARGE". Every other operator name goes to
                // "TCELLPREPAIDRECHARGE".
                data=jsonObject.getString("operator").equalsIgnoreCase("Bhutan Telecom")?
                        MakeServiceRequest.postRequest("BTRECHARGE", jsonObject):
                        MakeServiceRequest.postRequest("TCELLPREPAIDRECHARGE",jsonObject);
            } catch (JSONException e) {
                // A missing "operator" key sends no request. The empty data then fails to parse
                // in onPostExecute.
                e.printStackTrace();
                data="";
            }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String responseCode = jsonObject.getString("ResponseCode");
            if (responseCode.equalsIgnoreCase("00")) {
                Intent i = new Intent(activity, TransactionResultDisplay.class);
                i.putExtra("data", data);
                activity.startActivity(i);
                activity.finish();
            } else {
                // The server's description is shown before the cast below. If the caller is not a
                // RechargeConfirmation, the user sees this message and then the catch's toast as
                // well.
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                (( RechargeConfirmation ) activity).resetEdittext();
            }
        } catch (Exception e) {
            // Every failure, including the empty data left by a missing operator, is reported as
            // an unconfirmed payment rather than a failed one, so the user checks before paying
            // again.
            e.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
