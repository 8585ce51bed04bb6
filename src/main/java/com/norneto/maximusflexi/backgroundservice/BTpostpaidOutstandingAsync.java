/*
 * Fetches the outstanding postpaid amount ("GET_BTPOSTPAIDOUTSTANDINGAMOUNT") in the background
 * while a non-cancelable progress dialog is shown. On "00" it opens BTBillPaymentDetails with the
 * raw reply as "data" and the request as "previousData", then finishes the caller. On any other
 * code it clears the mobile number field and shows ResponseDesc.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBillPaymentDetails;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class BTpostpaidOutstandingAsync extends AsyncTask<String, String, String> {
    private String data;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private Activity activity;
    /**
     * Supplied by the caller and used only to clear the entered number after a rejected lookup.
     */
    private EditText etMobileNumber;

    @Override
    protected String doInBackground(String... voids) {
        // The reply string reaches onPostExecute through this field.
        data = MakeServiceRequest.postRequest("GET_BTPOSTPAIDOUTSTANDINGAMOUNT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (!(activity == null || activity.isFinishing())) {
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }

        // Any failure here is reported with a short message; the dialog has already been dismissed.
        try {
            JSONObject object = new JSONObject(data);
            // Only "00", compared ignoring case, leads to the details screen.
            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, BTBillPaymentDetails.class);
                intent.putExtra("data", data);
                // The original request is passed on so the next screen can reuse what was sent.
                intent.putExtra("previousData", jsonObject.toString());
                activity.startActivity(intent);
                activity.finish();

            } else {
                // The field is cleared before the toast, so a null etMobileNumber sends control to
                // the catch and its generic text replaces ResponseDesc.
                etMobileNumber.getText().clear();
                Toast.makeText(activity, object.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // This checks only for null, so the message still shows while the activity is
            // finishing.
            if (activity != null)
                Toast.makeText(activity, "Unable to fetch outstanding amount", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * All three references are held until onPostExecute runs.
     */
    public BTpostpaidOutstandingAsync(Activity activity, JSONObject jsonObject, EditText etMobileNumber) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.etMobileNumber = etMobileNumber;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
