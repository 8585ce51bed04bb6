/*
 * Verifies an OTP for the PIN reset without an ATM card. A non-cancelable progress dialog is
 * shown, and the request JSON is posted to the COMMANVERIFYOTP service in the background. The
 * reply then decides the next screen. The raw reply is kept in the data field because
 * doInBackground returns null.
 */
package com.norneto.maximusflexi.passwordmanagement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetMpinVerifyOTPAsync extends AsyncTask<String,String,String> {
    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;

    private String data;

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("COMMANVERIFYOTP",jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // The dialog is dismissed only when the activity exists and is not finishing.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // ResponseCode "00" opens SetForgetMpin with comingFrom set to withoutAtm and finishes
            // the calling activity; any other code shows ResponseDesc as a toast.
            if(jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity,SetForgetMpin.class);
                intent.putExtra("comingFrom","withoutAtm");
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity,""+jsonObject.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity,"No response from server",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public ForgetMpinVerifyOTPAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }
}
