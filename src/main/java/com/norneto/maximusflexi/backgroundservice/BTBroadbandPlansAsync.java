/*
 * Loads broadband plans for the request in jsonObject and opens the plan details screen for a
 * result, passing both the reply and the original request. A rejected lookup shows the server
 * message and closes the current screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.BTBillPayment.BroadbandPlanDetails;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class BTBroadbandPlansAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private String data;
    private final Activity activity;
    private JSONObject jsonObject;

    public BTBroadbandPlansAsync(Activity activity, JSONObject jsonObject) {

        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute(){
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... parameters) {
        data = MakeServiceRequest.postRequest("GET_BTBROADBANDPLANS",jsonObject);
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
            if (jsonObject1.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(this.activity, BroadbandPlanDetails.class);
                intent.putExtra("data", data);
                // The request goes along as a JSON string under previousData, so the details
                // screen receives the request fields as well as the reply.
                intent.putExtra("previousData",jsonObject.toString());
                // Request code 1 and no finish here: this screen stays on the stack to receive the
                // details screen's result in onActivityResult.
                this.activity.startActivityForResult(intent,1);
            } else {
                Toast.makeText(activity, jsonObject1.getString("ResponseDesc")+"",Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }catch (Exception e)
        {
            // Errors are only logged. The dialog is already dismissed, and the screen stays open
            // without any message.
            e.printStackTrace();
        }

    }
}
