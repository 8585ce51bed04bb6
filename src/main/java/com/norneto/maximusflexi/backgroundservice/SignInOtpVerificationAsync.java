/*
 * Sends an entered OTP to the "VERIFYOTP" service and moves on to password setup when it is
 * accepted. A progress dialog covers the background post, and the stored reply is parsed in
 * onPostExecute. On "00" SetupPassword is started with the two contact flags copied from the
 * request; otherwise the server's description is shown as a toast. Both outcomes finish this
 * activity, while a reply that cannot be parsed leaves it open with a retry message.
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

public class SignInOtpVerificationAsync extends AsyncTask<String, String, String> {//1.)String= pass value type; 2.)String=progress type; 3.)String= return value type;

    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;

    public SignInOtpVerificationAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        //before Service call for display progress dialog
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        //Service call
        data = MakeServiceRequest.postRequest("VERIFYOTP", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        //After Service call for dismiss progressdialog
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject object = new JSONObject(data);

            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {

                Intent intent = new Intent(activity, SetupPassword.class);
                // The flags are read from the request JSON, so the caller must include both keys;
                // SignInAsync passes the same pair on to the OTP screen.
                intent.putExtra("IsEmailContact", jsonObject.getString("IsEmailContact"));
                intent.putExtra("IsMobileContact", jsonObject.getString("IsMobileContact"));
                activity.startActivity(intent);

                activity.finish();

            } else {
                Toast.makeText(activity, "" + object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();

                // A rejected OTP also closes this screen, so the user cannot simply re-enter the
                // code here.
                activity.finish();

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to verify OTP. Please try again.", Toast.LENGTH_SHORT).show();
        }


    }
}
