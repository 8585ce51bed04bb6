/*
 * Asks the GenerateOTP service for an OTP in the background and reports success to a
 * ForgotMpinWithoutAtmInterface callback. Unlike ForgetMpinWithoutAtmCardAsync, a failure here
 * only shows a toast and keeps the calling screen open. The progress dialog is shown in
 * onPreExecute and dismissed in onPostExecute.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.passwordmanagement.ForgotMpinWithoutAtmInterface;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class GenerateOtpWithoutATMAsync extends
        AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;
    /**
     * Must be non-null when the reply code is "00", since it is called without a check.
     */
    ForgotMpinWithoutAtmInterface callback;

    @Override
    protected String doInBackground(String... args) {

        // The reply is kept in data for onPostExecute; the AsyncTask result is always null.
        data = MakeServiceRequest.postRequest("GenerateOTP", jsonObject);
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
                // Passes 1, while ForgetMpinWithoutAtmCardAsync passes 2 to the same interface, so
                // a shared listener can tell the two steps apart.
                callback.onSuccess(1);
            } else {
                // On any code other than "00", the server's ResponseDesc is shown and the screen
                // stays open for another try.
                Toast.makeText(activity, ""
                        + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A parse failure is logged and reported; the callback is not called.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to process the request. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * callback is stored for onPostExecute; activity is used for the dialog and toasts.
     */
    public GenerateOtpWithoutATMAsync(Activity activity,
                                      JSONObject jsonObject, ForgotMpinWithoutAtmInterface callback) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.callback = callback;
    }

    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
