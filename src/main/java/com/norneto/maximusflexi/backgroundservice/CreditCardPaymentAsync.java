/*
 * Sends a credit card bill payment in the background and sends the user on according to the reply.
 * onPreExecute shows a blocking dialog, doInBackground posts the caller's JSON under
 * CREDITCARDBILLPAYMENT and leaves the raw reply in data, and onPostExecute reads that reply back
 * on the UI thread. A ResponseCode of "00" opens the shared result screen and closes this one; any
 * other code shows ResponseDesc and lets the confirmation screen reset its input.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.confirmation.CreditCardConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class CreditCardPaymentAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;


    @Override
    protected String doInBackground(String... aurl) {
        // The reply travels through the data field, not the return value, so onPostExecute must
        // read data rather than its own argument.
        data = MakeServiceRequest.postRequest("CREDITCARDBILLPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String unused)
    {
        // The dialog is dismissed only while the activity is still alive, because dismissing a
        // dialog whose window is already gone can throw.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }
        try
        {
            JSONObject getResult = new JSONObject(data);
            // Only "00", in any letter case, counts as success; for example "00" leads to the
            // result screen, while "51" shows the server's description.
            if(getResult.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data",data);
                activity.startActivity(intent);
                activity.finish();
            }
            else
            {
                // The following cast needs activity to be a CreditCardConfirmation; any other type
                // throws ClassCastException into the catch below, and the user gets the
                // status-unknown message.
                Toast.makeText(activity,""+getResult.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                ((CreditCardConfirmation)activity).resetEdittext();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPreExecute() {

        // Runs on the UI thread before the request, so the activity must be live when the task
        // starts; since the dialog can't be cancelled, the back key cannot hide it mid-request.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public CreditCardPaymentAsync(Activity activity, JSONObject jsonObject)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }
}
