/*
 * Looks up life annuity policy details in the background, using the request JSON supplied by the
 * caller. On success it opens LifeAnnuityConfirmation with the reply and the original request,
 * then finishes the current screen. On a ResponseCode other than "00" it clears the policy number
 * field and shows ResponseDesc. The screen stays open so the user can try again. A reply that
 * fails to parse shows a generic toast and leaves the entered number in place.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.RICB.LifeAnnuityConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class LifeAnnuityAsync extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    private Activity activity;
    private EditText etPolicyNumber;

    @Override
    protected String doInBackground(String... aurl) {

        // The reply string is stored in data for onPostExecute; nothing is returned.
        data = MakeServiceRequest.postRequest("GET_RICBLIFEANNUITYDETAILS", this.jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String unused) {
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.pDialog != null && this.pDialog.isShowing()) {
                this.pDialog.dismiss();
            }
        }

        JSONObject object;
        try {
            object = new JSONObject(data);

            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent in = new Intent(activity, LifeAnnuityConfirmation.class);
                in.putExtra("data", data);
                // previousData lets the confirmation screen see which policy request produced
                // these details.
                in.putExtra("previousData", jsonObject.toString());
                activity.startActivity(in);
                activity.finish();
            } else {
                // Clearing the entered policy number on rejection makes the user type it again
                // instead of resending the same value.
                etPolicyNumber.getText().clear();
                Toast.makeText(this.activity ,object.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.activity, "Unable to fetch annuity details. Please try again.", Toast.LENGTH_LONG).show();
        }


    }

    public LifeAnnuityAsync(Activity activity, JSONObject jsonobject, EditText etpolicyNumber) {
        this.activity = activity;
        jsonObject = jsonobject;
        etPolicyNumber = etpolicyNumber;
    }


    @Override
    protected void onPreExecute() {
        // A non-cancelable dialog can't be closed with the back key, so it stays until
        // onPostExecute dismisses it.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
