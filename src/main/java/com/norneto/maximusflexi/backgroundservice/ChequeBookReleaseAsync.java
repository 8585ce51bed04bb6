/*
 * Releases a cheque book by posting the request object under the CHEQUEBOOKRELESE action behind a
 * blocking progress dialog. When the reply parses, its ResponseDesc is toasted and the activity
 * finishes, for any ResponseCode.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ChequeBookReleaseAsync extends AsyncTask<String, String, String>
{
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * Holds the raw reply, which doInBackground stores while returning null.
     */
    private String data;

    public ChequeBookReleaseAsync(Activity activity, JSONObject jsonObject)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute()
    {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings)
    {
        data = MakeServiceRequest.postRequest("CHEQUEBOOKRELESE", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // Only a live activity with a visible dialog has its dialog dismissed.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(data);

            // A 00 code and any other code both show ResponseDesc and finish the activity.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc")+"", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
            else
            {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc")+"", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
        catch (JSONException je)
        {
            // Only a JSONException is caught. A message is shown and the screen stays open.
            je.printStackTrace();
            Toast.makeText(activity, "Unable to release cheque book. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }
}
