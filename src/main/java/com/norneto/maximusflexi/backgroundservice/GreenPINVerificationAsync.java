/*
 * Runs the card-check step of Green PIN setup in the background. On success it unlocks the OTP
 * step on the same screen instead of opening a new one. The caller passes the OTP layout, the card
 * number and expiry fields, and the submit button. onPostExecute reveals the OTP layout and
 * freezes those inputs when ResponseCode is "00". Any other code shows ResponseDesc and finishes
 * the activity. An unreadable reply only shows a toast, which leaves the form usable for a retry.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class GreenPINVerificationAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private String data;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private LinearLayout llOtp;
    private EditText etCardNumber, etExpiryDate;
    private Button btnSubmit;

    @Override
    protected String doInBackground(String... strings) {
        // The raw reply goes into data for onPostExecute; the returned null is not read.
        data = MakeServiceRequest.postRequest("SETGREENPINVERIFICATION", jsonObject);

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
            JSONObject jsonObject1 = new JSONObject(data);

            if (jsonObject1.getString("ResponseCode").equalsIgnoreCase("00")) {

                // Making the card fields non-focusable and disabling submit keeps the checked card
                // details from being edited or sent again while the OTP is entered.
                llOtp.setVisibility(View.VISIBLE);
                etCardNumber.setFocusable(false);
                etExpiryDate.setFocusable(false);
                btnSubmit.setEnabled(false);
            } else {
                Toast.makeText(activity, jsonObject1.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                // Unlike success, rejection closes the whole screen, so a retry starts over from
                // the caller.
                activity.finish();

            }


        } catch (Exception e) {
            Toast.makeText(activity, "Unable to verify the card. Please try again.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The view references are stored unchecked and are touched only on the success path of
     * onPostExecute.
     */
    public GreenPINVerificationAsync(Activity activity, JSONObject jsonobject, LinearLayout linearLayout, EditText etCardNumber, EditText etExpiryDate, Button btnSubmit) {
        this.activity = activity;
        jsonObject = jsonobject;
        llOtp = linearLayout;
        this.etCardNumber = etCardNumber;
        this.etExpiryDate = etExpiryDate;
        this.btnSubmit = btnSubmit;
    }


    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }
}
