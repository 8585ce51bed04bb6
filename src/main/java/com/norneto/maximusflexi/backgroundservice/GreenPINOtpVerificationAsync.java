/*
 * Posts the Green PIN OTP check in the background and routes the reply. onPreExecute shows a
 * progress dialog that the back key can't dismiss. doInBackground stores the raw reply in data,
 * and onPostExecute parses it. A ResponseCode equal to "00" (case ignored) opens SetGreenPIN with
 * both the sent request and the reply. Any other code shows ResponseDesc. Both outcomes finish the
 * calling activity. If the reply can't be parsed or lacks a field, only a toast is shown and the
 * screen stays open.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.more.greenpin.SetGreenPIN;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class GreenPINOtpVerificationAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private String data;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;

    @Override
    protected String doInBackground(String... strings) {
        // The reply is kept in a field instead of being returned, so onPostExecute reads data and
        // its own s parameter goes unused.
        data = MakeServiceRequest.postRequest("SETGREENPINOTPVERIFICATION", jsonObject);

        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // Dismissal is attempted only while the activity is still alive and the dialog is actually
        // showing.
        if (activity != null && !activity.isFinishing()) {

            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        try {
            JSONObject jsonObject1 = new JSONObject(data);

            if (jsonObject1.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, SetGreenPIN.class);
                // previousData carries the request JSON as text, so SetGreenPIN gets the inputs
                // that produced this reply.
                intent.putExtra("previousData", jsonObject.toString());
                intent.putExtra("data", data);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, jsonObject1.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }
            activity.finish();

        } catch (Exception e) {
            Toast.makeText(activity, "Unable to verify OTP. Please try again.", Toast.LENGTH_LONG).show();
        }
    }



    public GreenPINOtpVerificationAsync(Activity activity, JSONObject jsonobject) {
        this.activity = activity;
        this.jsonObject = jsonobject;
    }


    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }
}
