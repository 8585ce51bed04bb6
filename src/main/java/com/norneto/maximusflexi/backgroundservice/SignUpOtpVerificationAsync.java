/*
 * Sends the OTP verification request under "VERIFYOTP" on a background thread behind a progress
 * dialog that cannot be cancelled, then acts on the reply in onPostExecute. A "00" ResponseCode
 * opens SetupPassword, carrying the IsEmailContact and IsMobileContact flags taken from the
 * request, and closes this screen. Any other code shows ResponseDesc and also closes this screen.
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

public class SignUpOtpVerificationAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;

    public SignUpOtpVerificationAsync(Activity activity, JSONObject jsonObject) {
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
    protected String doInBackground(String... strings) {
        // The reply is kept in the data field for onPostExecute; the null returned here is
        // ignored.
        data = MakeServiceRequest.postRequest("VERIFYOTP", jsonObject);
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
            // This local reply object shadows the request field; the contact flags below are read
            // from this.jsonObject, which is the request.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, SetupPassword.class);
                intent.putExtra("IsEmailContact", this.jsonObject.getString("IsEmailContact"));
                intent.putExtra("IsMobileContact", this.jsonObject.getString("IsMobileContact"));
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                // A rejected code also finishes the activity, so the user leaves the OTP screen
                // instead of retrying on it.
                activity.finish();
            }
        } catch (JSONException e) {
            // A malformed reply or a missing key leaves the screen open and shows a generic toast.
            e.printStackTrace();
            Toast.makeText(activity, "Verification failed. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
