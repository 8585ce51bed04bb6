/*
 * Fetches a credit card's outstanding amount through a GET_CREDITCARDOUTSTANDINGAMOUNT call behind
 * a non-cancelable progress dialog. It then always opens CreditCardConfirmation with the raw reply
 * and the original request, and finishes the current screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.norneto.maximusflexi.billpayment.confirmation.CreditCardConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class CreditCardOutStandingAsync extends AsyncTask<String, String, String>
{
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * Holds the raw reply, which doInBackground sets while returning null.
     */
    private String data;

    public CreditCardOutStandingAsync(Activity activity, JSONObject jsonObject)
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
        data = MakeServiceRequest.postRequest("GET_CREDITCARDOUTSTANDINGAMOUNT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // The dialog is closed only if the activity is still running and the dialog is showing.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        // The reply is not parsed or checked here. It is passed on as-is, so
        // CreditCardConfirmation receives error replies as well as successful ones.
        Intent intent = new Intent(activity, CreditCardConfirmation.class);
        intent.putExtra("data", data);
        intent.putExtra("previousData", this.jsonObject.toString());
        activity.startActivity(intent);
        activity.finish();
    }
}
