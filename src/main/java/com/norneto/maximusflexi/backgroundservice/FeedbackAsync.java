/*
 * Sends user feedback under FeedBackRequest in the background and shows the server's reply text.
 * onPreExecute puts up a non-cancelable dialog, doInBackground stores the reply in data, and
 * onPostExecute closes the dialog and reads data on the UI thread.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject param;
    public FeedbackAsync(Activity activity, JSONObject param)
    {
        this.activity = activity;
        this.param = param;
    }

    @Override
    protected String doInBackground(String... aurl) {
        data = MakeServiceRequest.postRequest("FeedBackRequest", param);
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
            // ResponseDesc is shown whatever the ResponseCode, so the server's text is the only
            // sign of success or failure.
            Toast.makeText(activity, "" + getResult.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            // The screen closes after any parsed reply, success or not.
            activity.finish();
        }
        catch(JSONException e)
        {
            // Only JSON errors are caught; the activity stays open and the user gets no message.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {

        // Created on the UI thread before the request, so the activity must still be showing when
        // the task is executed.
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();

    }
}
