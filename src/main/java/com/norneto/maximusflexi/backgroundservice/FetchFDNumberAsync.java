/*
 * Requests the customer's accounts from GetCustomerAccounts and, on success, opens the
 * FDAccountNumber screen. Instead of using intent extras, it stores the raw reply and the request
 * JSON in the DataHolder singleton before that screen starts. Any code other than "00" shows
 * ResponseDesc and closes the current activity.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view.FDAccountNumber;
import com.norneto.maximusflexi.utility.DataHolder;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class FetchFDNumberAsync extends AsyncTask<String, String, String> {

    private Activity activity;

    private JSONObject jsonObject;

    private ProgressDialog pDialog;

    private String data;

    public FetchFDNumberAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }


    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Only the raw reply is kept here; parsing is left to onPostExecute on the UI thread.
        data = MakeServiceRequest.postRequest("GetCustomerAccounts", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject responseJson = new JSONObject(data);
            if (responseJson.getString("ResponseCode").equalsIgnoreCase("00")) {
                // The holder must be filled before startActivity so the new screen finds the data
                // when it is created. The request is stored in its string form.
                DataHolder dataHolder = DataHolder.getInstance();
                dataHolder.setData(data);
                dataHolder.setPreviousData(jsonObject.toString());
                Intent intent = new Intent(activity, FDAccountNumber.class);
                activity.startActivity(intent);
                // Finishing removes the current screen, so going back from the FD screen skips it.
                activity.finish();
            } else {
                Toast.makeText(activity, responseJson.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (Exception e) {
            // A malformed or empty response is logged, a message is shown and the current activity
            // stays open.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to fetch accounts. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
