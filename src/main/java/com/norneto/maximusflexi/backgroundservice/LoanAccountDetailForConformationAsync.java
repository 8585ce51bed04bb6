/*
 * Fetches details for a loan payment through the GetBenificiaryDetails service in the background.
 * The details go to a confirmation screen. ResponseCode "00" opens LoanPaymentConfirmation with
 * the reply and, as previousData, the request JSON. Any other code shows ResponseDesc. Both
 * outcomes finish the calling activity, returning the user to the screen below it. Only
 * JSONException is caught; it shows a toast and leaves the activity open.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.loananddeposit.Loan.LoanPaymentConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanAccountDetailForConformationAsync extends AsyncTask<String, String, String> {
    private ProgressDialog pDialog;
    private String data;
    private JSONObject param;
    private Activity activity;

    public LoanAccountDetailForConformationAsync(Activity activity, JSONObject object) {
        this.activity = activity;
        this.param = object;

    }

    @Override
    protected String doInBackground(String... strings) {
        // The reply string is kept in data for onPostExecute.
        data = MakeServiceRequest.postRequest("GetBenificiaryDetails", this.param);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.pDialog != null && this.pDialog.isShowing()) {
                this.pDialog.dismiss();
            }
        }
        final JSONObject object;
        try {
            object = new JSONObject(data);
            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, LoanPaymentConfirmation.class);
                intent.putExtra("data", data);
                // The confirmation screen gets the request it was built from, alongside the
                // fetched details.
                intent.putExtra("previousData", param.toString());
                activity.startActivity(intent);
                activity.finish();

            }else{
                Toast.makeText(activity,""+object.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
                // The screen is closed on rejection too, so a retry starts from the caller.
                activity.finish();

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to read the reply. Please try again.", Toast.LENGTH_LONG).show();
        }


    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }
}
