/*
 * Runs the sign-up request on a background thread while a progress dialog that cannot be cancelled
 * blocks the screen, then routes the user based on the reply. onPreExecute shows the dialog.
 * doInBackground passes the caller's JSON to MakeServiceRequest.postRequest under "SIGNUP" and
 * stores the reply string in data. onPostExecute dismisses the dialog and parses that reply. A
 * "00" ResponseCode saves the returned mobile and account numbers through DatabaseHelper and opens
 * SignUpOtp; any other code resets the SignUp form and shows ResponseDesc.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.signup.SignUp;
import com.norneto.maximusflexi.signup.SignUpOtp;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * Request body, read twice: once as the body sent to the server, and again after the reply to
     * copy the IsEmailContact and IsMobileContact flags forward.
     */
    private JSONObject jsonObject;
    /**
     * Raw reply string, written on the worker thread and read in onPostExecute, which AsyncTask
     * runs only after doInBackground returns.
     */
    private String data;

    public SignUpAsync(Activity activity, JSONObject jsonObject) {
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
        data = MakeServiceRequest.postRequest("SIGNUP", jsonObject);
        // The reply travels through the data field, so onPostExecute receives this null as s and
        // never uses it.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // The dialog is dismissed only while the activity is still alive, so the window of a
        // finishing screen is not touched.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            // This local reply object shadows the request field: this.jsonObject below means the
            // request, and plain jsonObject means the reply.
            JSONObject jsonObject = new JSONObject(data);
            // On any code other than "00" the activity is cast to SignUp to reset its fields, so
            // this task has to be started from a SignUp activity.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                String accountNumber = jsonObject.getString("AccountNumber");
                //set phoneNumber
                String phoneNumber = jsonObject.getString("MobileNumber");
                DatabaseHelper db = new DatabaseHelper(activity);
                // The phone number and account number stored here come from the reply, not from
                // the request.
                db.setPhoneNumber(phoneNumber, accountNumber);
                Intent intent = new Intent(activity, SignUpOtp.class);
                intent.putExtra("IsEmailContact", this.jsonObject.getString("IsEmailContact"));
                intent.putExtra("IsMobileContact", this.jsonObject.getString("IsMobileContact"));
                intent.putExtra("OTP", jsonObject.getString("OTP"));
                activity.startActivity(intent);
                // finish() removes the sign-up screen from the back stack, so pressing Back on the
                // OTP screen does not return to it.
                activity.finish();
            } else {
                ((SignUp) activity).resetEdittext();
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to complete sign-up. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
