/*
 * Deletes a saved beneficiary on the server and, once the server confirms, drops the matching row
 * from the list adapter. The constructor captures the activity, request JSON, row index and
 * adapter. onPreExecute shows a blocking dialog, doInBackground posts to DeleteBenificiary and
 * keeps the reply in data, and onPostExecute applies it on the UI thread.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.BeneficiaryListAdapter;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteBeneficiaryAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject param;
    private BeneficiaryListAdapter listAdapter;
    /**
     * Adapter index of the row to remove, fixed when the task is built.
     */
    private int position;
    public DeleteBeneficiaryAsync(Activity activity, JSONObject param,int position,BeneficiaryListAdapter listAdapter)
    {
        this.activity = activity;
        this.param = param;
        this.position = position;
        this.listAdapter = listAdapter;
    }

    @Override
    protected String doInBackground(String... aurl) {
        data = MakeServiceRequest.postRequest("DeleteBenificiary", param);
        return null;
    }

    @Override
    protected void onPostExecute(String unused)
    {
        if(activity!=null && !activity.isFinishing() && pDialog!=null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }
        try
        {
            JSONObject getResult = new JSONObject(data);

            // Only a "00" code changes the list; for any other code the row stays and no message
            // appears.
            if(getResult.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                // onPostExecute runs on the UI thread, so the adapter can be changed here
                // directly.
                listAdapter.delete(position);
                Toast.makeText(activity,getResult.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
            }
            getResult.getString("ResponseDesc");

        }
        catch(JSONException e)
        {
            // Only JSON errors are caught, such as a reply that is not JSON or has no
            // ResponseCode; these are logged and the user sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {

        // The dialog must exist before doInBackground starts, which is why it is built here on the
        // UI thread rather than in the constructor.
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();

    }
}
