/*
 * Makes an ETHOMETHOPAYMENT payment in the background and routes the user on the reply.
 * onPreExecute puts up a non-cancelable dialog. doInBackground stores the server reply in data,
 * and onPostExecute parses it on the UI thread. On a "00" code the reply is handed to the result
 * screen and this activity finishes; otherwise ResponseDesc is shown and EMTVConfirmation clears
 * its input for another try.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.confirmation.EMTVConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class EMTVAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;


    @Override
    protected String doInBackground(String... aurl) {
        // The reply is kept in data, not returned, so onPostExecute depends on this field being
        // set first.
        data = MakeServiceRequest.postRequest("ETHOMETHOPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String unused)
    {
        // The dismiss is skipped for a finishing activity, whose dialog window may no longer
        // exist.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }
        try
        {
            JSONObject getResult = new JSONObject(data);
            // Success means exactly "00", ignoring case; every other value, including an empty
            // string, counts as refusal.
            if(getResult.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data",data);
                activity.startActivity(intent);
                activity.finish();
            }
            else
            {
                // The cast on the next statement needs activity to be an EMTVConfirmation, or the
                // catch below takes over.
                Toast.makeText(activity,""+getResult.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                ((EMTVConfirmation)activity).resetEdittext();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // A parse failure or missing key leaves the outcome unknown, so the longer toast asks
            // the user to check before paying again.
            Toast.makeText(activity, "Unable to confirm the payment status. Please check before retrying.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public EMTVAsync(Activity activity, JSONObject jsonObject)
    {
        this.activity = activity;

        this.jsonObject = jsonObject;
    }
}
