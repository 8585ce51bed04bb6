/*
 * Fetches cheque details through a CHEQUEBOOKBLOCKLIST call while a non-cancelable progress dialog
 * blocks the screen. On a 00 ResponseCode it opens BrowseChequeDetails with both the raw reply and
 * the original request. Any other code shows the service's ResponseDesc in a toast.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.chequedeposit.BrowseChequeDetails;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class BrowseChequeAsync extends AsyncTask<String, String, String>
{
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * Holds the raw reply, which doInBackground sets in place of a return value.
     */
    private String data;

    public BrowseChequeAsync(Activity activity, JSONObject jsonObject)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute()
    {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings)
    {
        data = MakeServiceRequest.postRequest("CHEQUEBOOKBLOCKLIST", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // The progress dialog is closed only if the activity has not finished and the dialog is
        // still showing.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        try
        {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(activity, BrowseChequeDetails.class);
                intent.putExtra("data", data);
                // this.jsonObject is the request object sent, not the local reply parsed above, so
                // the next screen gets both the request and the reply.
                intent.putExtra("previousData", this.jsonObject.toString());
                // The screen is started with request code 1, so the calling activity receives its
                // result through onActivityResult.
                activity.startActivityForResult(intent, 1);
            }
            else
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            // Any exception, including a missing key, is logged and a short message is shown.
            // No screen opens.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to load cheque details. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
