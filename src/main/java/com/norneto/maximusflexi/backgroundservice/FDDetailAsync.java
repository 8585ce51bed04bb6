/*
 * Fetches details of a term deposit under VIEWTERMDETAILS and opens the detail screen with them. A
 * blocking dialog is shown while the request runs, and the reply passes from doInBackground to
 * onPostExecute through data. On "00" the FDDetail screen opens over the current one. Any other
 * code, or any error reading the reply, shows a message and closes the current activity.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view.FDDetail;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class FDDetailAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;


    @Override
    protected String doInBackground(String... aurl) {
        // Stores the reply for onPostExecute; the return value is not used.
        data = MakeServiceRequest.postRequest("VIEWTERMDETAILS", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String unused)
    {
        // The dismiss is guarded because a finishing activity's dialog may already be detached.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }
        try
        {
            JSONObject getResult = new JSONObject(data);
            if(getResult.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent fdDetail = new Intent(activity,FDDetail.class);
                fdDetail.putExtra("data",data);
                // The current activity is not finished here, so back navigation from the detail
                // screen returns to it.
                activity.startActivity(fdDetail);
            }
            else
            {
                Toast.makeText(activity,getResult.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
                // Closing on refusal leaves nothing on this screen to retry from; the user sees
                // the server's reason first.
                activity.finish();
            }
        }
        catch(Exception e)
        {
            // Covers an unparseable reply or a missing ResponseCode or ResponseDesc, and handles
            // them like a refusal by closing the screen.
            Toast.makeText(activity,"Error Occurred",Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public FDDetailAsync(Activity activity, JSONObject jsonObject)
    {
        this.activity = activity;

        this.jsonObject = jsonObject;
    }
}
