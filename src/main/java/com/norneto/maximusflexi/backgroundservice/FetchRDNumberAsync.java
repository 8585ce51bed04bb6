/*
 * Fetches the customer's accounts for the recurring-deposit flow. On ResponseCode "00" it stores
 * the raw reply and the original request in the DataHolder singleton, then opens the
 * account-number screen, which reads them from there rather than from intent extras. Any other
 * code shows the server's ResponseDesc. In both cases the calling activity is finished once a
 * reply parses.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view.RDAccountNumber;
import com.norneto.maximusflexi.utility.DataHolder;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class FetchRDNumberAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private String data;

    public FetchRDNumberAsync(Activity activity, JSONObject jsonObject) {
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
        // The reply is handed to onPostExecute through data, since the task returns null.
        data = MakeServiceRequest.postRequest("GetCustomerAccounts", jsonObject);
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
            // There is no empty check here: an empty reply fails to parse and takes the catch
            // branch with the retry toast.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                DataHolder dataHolder = DataHolder.getInstance();
                // Both values are stored before startActivity so the new screen finds them when it
                // starts.
                dataHolder.setData(data);
                // this. is required because the local jsonObject shadows the field; the request
                // sent, not the reply, is saved.
                dataHolder.setPreviousData(this.jsonObject.toString());
                Intent intent = new Intent(activity, RDAccountNumber.class);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
            // Runs after either branch, but not after an exception, so a parse failure keeps the
            // caller open.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to fetch accounts. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
