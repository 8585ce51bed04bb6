/*
 * Loads loan details through VIEWLOANDETAILS in the background and shows them in
 * DisplayLoanDetail. On success the calling activity is not finished, so pressing back from the
 * detail screen returns to it. An error code shows ResponseDesc, and an unreadable reply shows a
 * generic message. Both failure paths close the calling activity.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.loananddeposit.Loan.DisplayLoanDetail;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class LoanDetailAsync extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    private Activity activity;

    public LoanDetailAsync(Activity activity, JSONObject object){
        this.activity = activity;
        this.jsonObject=object;
    }
    @Override

    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
    @Override
    protected String doInBackground(String... aurl) {

        // The reply is kept in data for onPostExecute to parse.
        data =MakeServiceRequest.postRequest("VIEWLOANDETAILS",this.jsonObject);

        return null;
    }

    @Override

    protected void onPostExecute(String unused) {
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.pDialog != null && this.pDialog.isShowing()) {
                this.pDialog.dismiss();
            }
        }

        JSONObject object;
        try {
            object = new JSONObject(data);

            if(object.getString("ResponseCode").equalsIgnoreCase("00")){

                Intent intent = new Intent(activity, DisplayLoanDetail.class);
                // Only the reply is passed on; the request JSON is not forwarded.
                intent.putExtra("data" , data);
                activity.startActivity(intent);

            }else{
                Toast.makeText(activity, ""+object.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                activity.finish();
            }

        } catch (Exception e) {
            Toast.makeText(activity, "Error Occurred", Toast.LENGTH_LONG).show();
            // A failed parse closes the screen as well, so every failure path leaves it.
            activity.finish();
        }

    }
}
