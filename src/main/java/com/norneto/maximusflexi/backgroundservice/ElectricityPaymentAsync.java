/*
 * Pays an electricity bill under BPCBILLPAYMENT in the background and routes on the reply. The
 * non-cancelable dialog covers the request. data carries the raw reply from doInBackground to
 * onPostExecute. A "00" code passes the reply to the result screen and closes this one; any other
 * code shows ResponseDesc and resets the ElectricityConfirmation fields.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.confirmation.ElectricityConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ElectricityPaymentAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;


    @Override
    protected String doInBackground(String... aurl) {
        data = MakeServiceRequest.postRequest("BPCBILLPAYMENT", jsonObject);
        // Runs on a worker thread; the reply goes into data, since the return value is null.
        return null;
    }

    @Override
    protected void onPostExecute(String unused)
    {
        // Skipping the dismiss once the activity is finishing avoids touching a dialog whose
        // window may be gone.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }
        try
        {
            JSONObject getResult = new JSONObject(data);
            // Only "00", in any case, counts as success; for example "00" opens the result screen,
            // and any other code keeps the user on the form.
            if(getResult.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data",data);
                activity.startActivity(intent);
                activity.finish();
            }
            else
            {
                // The following cast needs activity to be ElectricityConfirmation; a different
                // type throws into the catch below.
                Toast.makeText(activity,""+getResult.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                ((ElectricityConfirmation)activity).resetEdittext();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Unlike the other branches, this toast is shown only while the activity is alive, so
            // a screen that has already closed gets no message.
            if (activity != null && !activity.isFinishing())
            {
                Toast.makeText(activity, "Unable to confirm the payment status. Please check before trying again.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public ElectricityPaymentAsync(Activity activity, JSONObject jsonObject)
    {
        this.activity = activity;

        this.jsonObject = jsonObject;
    }
}
