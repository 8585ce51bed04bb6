/*
 * Fetches life insurance policy details in the background from the request JSON supplied by the
 * caller. If ResponseCode is "00", it opens LifeInsuranceConfirmation with the reply and the
 * original request, then finishes this screen. Any other code clears the policy number field and
 * shows ResponseDesc, keeping the screen open for a new entry. If the reply can't be parsed or
 * lacks a field, only a generic toast appears and the field keeps its text.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.RICB.LifeInsuranceConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class LifeInsuranceAsync extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    private Activity activity;
    private EditText etPolicyNumber;

    @Override
    protected String doInBackground(String... aurl) {

        // The reply is held in data for onPostExecute; the task's result value stays null.
        data = MakeServiceRequest.postRequest("GET_RICBLIFEINSURANCEDETAILS", this.jsonObject);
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
                Intent in = new Intent(activity, LifeInsuranceConfirmation.class);
                in.putExtra("data", data);
                // The request is passed on as previousData, which the confirmation screen can use
                // together with the fetched details.
                in.putExtra("previousData", jsonObject.toString());
                activity.startActivity(in);
                activity.finish();
            } else {
                // Rejection wipes the typed policy number so the next attempt needs a fresh entry.
                etPolicyNumber.getText().clear();
                Toast.makeText(this.activity ,object.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.activity, "Unable to fetch insurance details. Please try again.", Toast.LENGTH_LONG).show();
        }


    }

    public LifeInsuranceAsync(Activity activity, JSONObject jsonobject, EditText editText) {
        this.activity = activity;
        jsonObject = jsonobject;
        etPolicyNumber = editText;
    }


    @Override
    protected void onPreExecute() {
        // The dialog can't be dismissed by the user; only onPostExecute closes it.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
