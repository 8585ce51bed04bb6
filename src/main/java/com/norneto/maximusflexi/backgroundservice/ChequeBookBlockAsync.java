/*
 * Blocks a cheque book through a CHEQUEBOOKBLOCK call while a non-cancelable progress dialog is
 * shown. Once the reply parses, the service's ResponseDesc is shown as a toast. The activity then
 * finishes, whether the ResponseCode is 00 or not.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ChequeBookBlockAsync extends AsyncTask<String, String, String>
{
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * Holds the raw reply set in doInBackground, which returns null instead.
     */
    private String data;

    public ChequeBookBlockAsync(Activity activity, JSONObject jsonObject)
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
        data = MakeServiceRequest.postRequest("CHEQUEBOOKBLOCK", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // The dialog is dismissed only when the activity is still alive and the dialog is visible.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(data);
            // Both branches act the same way, showing ResponseDesc and closing the screen, so the
            // ResponseCode does not change what the user sees next.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
            else
            {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
        catch(Exception e){
            // Any exception here, including a missing key, is logged, a message is shown and the
            // screen stays open.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to block cheque book. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
