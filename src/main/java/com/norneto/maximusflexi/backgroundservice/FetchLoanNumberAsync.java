/*
 * Requests the customer's loan accounts from GET_LISTOFLOANACCOUNTS and moves to the LoanAccount
 * screen on success. The background step only posts the request JSON and stores the raw reply.
 * onPostExecute parses the reply and checks ResponseCode. On "00" it passes the reply and the
 * request as the data and previousData string extras and finishes the current activity; any other
 * code shows ResponseDesc and also closes the activity.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.loananddeposit.Loan.LoanAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class FetchLoanNumberAsync extends AsyncTask<String, String, String> {

    private Activity activity;

    private JSONObject jsonObject;

    private ProgressDialog pDialog;

    private String data;

    public FetchLoanNumberAsync(Activity activity, JSONObject jsonObject) {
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
        // Runs off the UI thread; data is read only once onPostExecute starts.
        data = MakeServiceRequest.postRequest("GET_LISTOFLOANACCOUNTS", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // An empty or malformed response throws into the catch, so there is no screen change and
        // a generic toast is shown.
        try {
            JSONObject responseJson = new JSONObject(data);
            if (responseJson.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, LoanAccount.class);
                // The whole reply is sent as a string extra, so the receiving screen has to parse
                // it again. previousData carries the request that produced the reply.
                intent.putExtra("data",data);
                intent.putExtra("previousData", jsonObject.toString());
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, responseJson.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                // A failure code from the service closes this screen as well.
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to fetch accounts. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
