/*
 * Pays a bill under DRUKCOMPAYMENT in the background and routes the user by the reply. The
 * non-cancelable dialog is shown before the request and dismissed after it. The raw reply passes
 * from doInBackground to onPostExecute through the data field. A "00" code forwards the reply to
 * the shared result screen and closes the current one; any other code shows the server's
 * description and resets the DrukComConfirmation form.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.confirmation.DrukComConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class DrukComAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;


    @Override
    protected String doInBackground(String... aurl) {
        // Blocks the worker thread until the post returns; the null return is ignored, and data
        // carries the reply.
        data = MakeServiceRequest.postRequest("DRUKCOMPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String unused)
    {
        // Each condition must hold before dismissing, because a finishing activity's dialog may
        // already be detached.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }
        try
        {
            JSONObject getResult = new JSONObject(data);
            // "00" compared without regard to case is the sole success code.
            if(getResult.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data",data);
                activity.startActivity(intent);
                // Closing this screen after the result screen starts keeps the user from going
                // back and paying twice from the same form.
                activity.finish();
            }
            else
            {
                // The cast that follows assumes activity is a DrukComConfirmation; any other type
                // ends in the catch below.
                Toast.makeText(activity,""+getResult.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                ((DrukComConfirmation)activity).resetEdittext();
            }
        }
        catch(Exception e)
        {
            // Any failure to read the reply, including a missing ResponseCode, is logged and the
            // user is told the payment status is unknown.
            e.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPreExecute() {

        // Runs on the UI thread before the request starts, so the activity given to the
        // constructor must still be showing.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public DrukComAsync(Activity activity, JSONObject jsonObject)
    {
        this.activity = activity;

        this.jsonObject = jsonObject;
    }
}
