/*
 * Fetches the outstanding amount for a landline number and, on success, replaces the current
 * screen with the landline details screen, carrying the reply and the original request. When the
 * server rejects the lookup, the number field is cleared and the user stays to enter another.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLandlineDetails;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class BTLandlineOutstandingAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private String data;
    private final Activity activity;
    private JSONObject jsonObject;
    private EditText etMobileNumber;

    public BTLandlineOutstandingAsync(Activity activity, JSONObject jsonObject, EditText etMobileNumber)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.etMobileNumber = etMobileNumber;
    }

    @Override
    protected void onPreExecute(){
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... parameters) {
        // The reply is held in data; onPostExecute ignores the null return value.
        data = MakeServiceRequest.postRequest("GET_BTLANDLINEOUTSTANDINGAMOUNT",jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if(this.activity!=null && !activity.isFinishing()) {
            if (this.pDialog != null && this.pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject1 = new JSONObject(data);
            // Unlike the broadband postpaid lookup, a rejection here clears the field but does not
            // finish the activity.
            if (jsonObject1.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(activity, BTLandlineDetails.class);
                intent.putExtra("data", data);
                // The request is passed on as a JSON string under previousData, alongside the
                // reply under data.
                intent.putExtra("previousData",jsonObject.toString());
                activity.startActivity(intent);
                activity.finish();
            }
            else
            {
                etMobileNumber.getText().clear();
                Toast.makeText(activity, jsonObject1.getString("ResponseDesc")+"",Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Failures are logged with the exception under this tag and reported with a toast,
            // leaving the screen open.
            Log.e("BTLandlineOutstanding", "Outstanding amount lookup failed", e);
            Toast.makeText(activity, "Unable to fetch the outstanding amount. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
