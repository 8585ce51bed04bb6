/*
 * Sends a forgot-password request to the FORGOTPASSWORD service in the background. On a "00" code
 * it opens ForgotPasswordOtp and keeps the current screen underneath. On any other code it clears
 * the input field and shows the server's ResponseDesc; that path casts the activity to
 * ApplicationLogin, so the task must be started from that screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.ApplicationLogin;
import com.norneto.maximusflexi.ForgotPasswordOtp;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordAsync extends
        AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;

    @Override
    protected String doInBackground(String... args) {

        // The reply is kept in data, and onPostExecute parses it.
        data = MakeServiceRequest.postRequest("FORGOTPASSWORD", jsonObject);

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
                // The calling activity is not finished, so Back from the OTP screen returns to it.
                Intent intent = new Intent(activity, ForgotPasswordOtp.class);
                activity.startActivity(intent);
            } else {

                ((ApplicationLogin) activity).resetEdittext();
                Toast.makeText(activity ,""
                        + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An unreadable reply shows a generic retry message and leaves the input field as it
            // was.
            Toast.makeText(activity, "Unable to process request. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * jsonObject is the request body posted unchanged.
     */
    public ForgotPasswordAsync(Activity activity,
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
