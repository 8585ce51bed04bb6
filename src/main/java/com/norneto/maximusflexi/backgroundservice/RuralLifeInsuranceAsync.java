/*
 * Looks up rural insurance policy details through "GET_RURALINSURANCEDETAILS" using the caller's
 * request JSON. The policy-number EditText is passed in so it can be cleared when the lookup is
 * rejected. doInBackground keeps the raw reply in data, and onPostExecute dismisses the dialog
 * before parsing it. Code "00" hands the reply, plus the original request as previousData, to
 * RuralInsuranceConfirmation and closes the caller. Other codes clear the policy field and show
 * ResponseDesc. Parse failures and missing keys end in a generic retry toast.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.RICB.RuralInsuranceConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class RuralLifeInsuranceAsync extends AsyncTask<String,String,String> {
    private String data;
    private Activity activity;
    /**
     * Belongs to the calling screen. Only its text is touched, and only after a non-"00" reply.
     */
    private EditText etPolicyNumber;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;

    public RuralLifeInsuranceAsync(Activity activity, JSONObject jsonObject, EditText etPolicyNumber) {
        this.activity = activity;
        this.jsonObject =jsonObject;
        this.etPolicyNumber = etPolicyNumber;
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
        data = MakeServiceRequest.postRequest("GET_RURALINSURANCEDETAILS", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Parse errors and missing keys are caught below and reported to the user with a toast.
        try {
            JSONObject jObject = new JSONObject(data);
            String responseCode = jObject.getString("ResponseCode");
            if(responseCode.equalsIgnoreCase("00")){
                Intent intent = new Intent(activity, RuralInsuranceConfirmation.class);
                intent.putExtra("data",data);
                // The next screen gets both the looked-up details and the request that produced
                // them.
                intent.putExtra("previousData",jsonObject.toString());
                activity.startActivity(intent);
                activity.finish();
            }else {
                // The policy number is wiped before the server's reason is shown, so the field is
                // empty for the next attempt.
                etPolicyNumber.getText().clear();
                Toast.makeText(activity, jObject.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to get policy details. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

}
