/*
 * Checks a forgot-password OTP with the VERIFYOTP service in the background. On a "00" code it
 * opens SetupPassword and finishes the OTP screen. On any other code it shows the server's
 * ResponseDesc as a toast.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.SetupPassword;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordOtpVerificationAsync extends
        AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;

    @Override
    protected String doInBackground(String... args) {

        // The reply is stored in data, and onPostExecute parses it on the UI thread.
        data = MakeServiceRequest.postRequest("VERIFYOTP", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if (activity != null && !activity.isFinishing())
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();

        try {

            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode")
                    .equalsIgnoreCase("00")) {
                // Finishing the OTP screen after the start means Back from SetupPassword does not
                // return to it.
                Intent intent = new Intent(activity, SetupPassword.class);
                activity.startActivity(intent);
                activity.finish();

            } else {
                Toast.makeText(activity, ""
                        + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A parse failure is only logged; the dialog is already gone and the user gets no
            // message.
            e.printStackTrace();
        }
    }

    /**
     * jsonObject is the request body, usually carrying the entered OTP.
     */
    public ForgotPasswordOtpVerificationAsync(Activity activity,
                                              JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

    }
}
