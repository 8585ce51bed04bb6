/*
 * Fetches the outstanding amount of a postpaid bill from GET_BTPOSTPAIDOUTSTANDINGAMOUNT and moves
 * on to BTBillPaymentDetails. On "00" it starts that screen with the raw response as "data" and
 * the request JSON as "previousData", then finishes the current activity. Any other code, or a
 * response that cannot be parsed, shows a toast and also finishes it, so the calling screen closes
 * after each of these outcomes.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBillPaymentDetails;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class FetchBTPostpaidDetailsAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;

    public FetchBTPostpaidDetailsAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        data = MakeServiceRequest.postRequest("GET_BTPOSTPAIDOUTSTANDINGAMOUNT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // The dialog is dismissed before parsing, so it is already gone when a parse failure
        // reaches the catch.
        if(activity!= null && !activity.isFinishing()){
            if(pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }
        try{
            JSONObject object = new JSONObject(data);
            if (object.getString("ResponseCode").equalsIgnoreCase("00")){
                Intent intent = new Intent(activity, BTBillPaymentDetails.class);
                intent.putExtra("data", data);
                // The details screen receives both the original request and the reply, so the
                // inputs used for the lookup travel with the result.
                intent.putExtra("previousData", jsonObject.toString());
                activity.startActivity(intent);
                activity.finish();
            }
            else {
                Toast.makeText(activity, object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }catch (Exception ex){
            ex.printStackTrace();
            Toast.makeText(activity, "Unable to fetch details. Please try again.", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
