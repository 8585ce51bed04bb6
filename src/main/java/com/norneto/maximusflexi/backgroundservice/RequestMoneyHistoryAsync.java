/*
 * Fetches request-money history from "RequestMoneyDashBoardHistory" off the UI thread while a
 * non-cancelable dialog blocks input. doInBackground stores the raw reply in data. onPostExecute
 * dismisses the dialog, parses data and, on code "00", opens TransactionHistory with three extras:
 * the raw reply, the code and the original request. Any other code shows the server's
 * ResponseDesc. The calling activity is not finished in either case, so going back returns to it.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.request_money.TransactionHistory;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class RequestMoneyHistoryAsync extends AsyncTask<String, String, String> {
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private String ResponseCode;
    private JSONObject jsonObject;


    public RequestMoneyHistoryAsync(Activity activity1, JSONObject requestJson) {
        activity = activity1;
        jsonObject=requestJson;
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
        // The return value is unused. The reply reaches onPostExecute through the data field.
        data = MakeServiceRequest.postRequest("RequestMoneyDashBoardHistory", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Parse errors and missing keys are caught below and reported to the user with a short
        // message.
        try {
            JSONObject resDataObj = new JSONObject(data);
            String resCode = resDataObj.getString("ResponseCode");
            if (resCode.equalsIgnoreCase("00") ) {
                Intent intent= new Intent(activity, TransactionHistory.class);
                intent.putExtra("data",data);
                intent.putExtra("ResponseCode",resDataObj.getString("ResponseCode"));
                // The request is sent as a string under previousData, alongside the reply it
                // produced.
                intent.putExtra("previousData", jsonObject.toString());
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, resDataObj.getString("ResponseDesc"), Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to load history. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

}
