/*
 * Loads the list of cheques waiting for release from "RELESECHEQUEPAYMENTLIST" and hands control
 * back to the ReleaseCheque screen. On code "00" it calls that screen's init(). On any other code
 * it shows the server's description and finishes the screen. If the reply cannot be read, it shows
 * a retry toast and keeps the screen open.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.chequedeposit.ReleaseCheque;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ReleaseChequeListAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    /**
     * Because this field is static, building a new task replaces the request for every instance. A
     * task that has not yet reached doInBackground sends the latest request.
     */
    public  static  JSONObject jsonObject1;
    private ProgressDialog pDialog;
    /**
     * Because this field is public and static, the latest reply can still be read from outside
     * after the task ends, and the next run overwrites it.
     */
    public static String data;

    public ReleaseChequeListAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        ReleaseChequeListAsync.jsonObject1 = jsonObject;
    }

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("RELESECHEQUEPAYMENTLIST", jsonObject1);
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
            JSONObject jsonObject = new JSONObject(data);
            String responseCode = jsonObject.getString("ResponseCode");
            if (responseCode.equalsIgnoreCase("00")) {
                ((ReleaseCheque) activity).init();
            } else {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to load cheque details. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }
}
