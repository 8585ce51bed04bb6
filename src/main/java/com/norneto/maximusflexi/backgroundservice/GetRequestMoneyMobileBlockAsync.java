/*
 * Sends a request to the "Get_RequestMoneyMobileBlock" service and reports the outcome with a
 * toast. A blocking dialog is shown first. doInBackground stores the raw reply in data, and
 * onPostExecute dismisses the dialog before parsing it. The user sees the server's ResponseDesc,
 * or a generic failure message if the reply cannot be read.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class GetRequestMoneyMobileBlockAsync extends AsyncTask<String, String, String> {

    private String data;
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;



    public GetRequestMoneyMobileBlockAsync(Activity activity, JSONObject jsonObject) {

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

        // Runs off the UI thread. The reply is passed through the data field, not the return
        // value.
        data = MakeServiceRequest.postRequest("Get_RequestMoneyMobileBlock", jsonObject);
        return null;
    }


    @Override
    protected void onPostExecute(String s) {

        if(activity != null && ! activity.isFinishing())
        {
            if(pDialog !=null && pDialog.isShowing())
            {
                pDialog.dismiss();
            }
        }

        // If the reply fails to parse or lacks a key, a generic failure message is shown.
        try {

            // This local shadows the request field, so the request body is not replaced.
            JSONObject jsonObject = new JSONObject(data);
            // Both branches show the same ResponseDesc toast, so the response code makes no
            // visible difference. A reply without ResponseDesc falls through to the catch.
            if(jsonObject.getString("ResponseCode").equalsIgnoreCase("00")){

                Toast.makeText(activity,""+jsonObject.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
            }
            else
            {
                Toast.makeText(activity,""+jsonObject.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity,"Request failed. Please try again.",Toast.LENGTH_LONG).show();
        }



    }
}
