/*
 * Sends an account statement request in the background and always hands the reply to the result
 * screen. Unlike the payment tasks, onPostExecute neither parses the reply nor checks a response
 * code. The raw string stored by doInBackground is passed on as the data extra, and the calling
 * activity is finished.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ProcessStatementRequest extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    private String data;

    public ProcessStatementRequest(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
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
        data = MakeServiceRequest.postRequest("AccountStatementRequest", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // Close Progress Dialog
        if (activity != null && !activity.isFinishing()) {
            if(pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // There is no success check here: an error reply is passed on as-is, and the activity
        // closes in every case.
        Intent intent = new Intent(activity, TransactionResultDisplay.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
        activity.finish();
    }
}
