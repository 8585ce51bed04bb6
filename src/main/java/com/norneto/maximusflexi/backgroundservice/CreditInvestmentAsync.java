/*
 * Pays a credit or investment bill in the background and chooses the next screen from the reply. A
 * non-cancelable dialog covers the request. doInBackground posts the caller's JSON under
 * RICBCREDITINVESTMENTEPAYMENT and stores the reply in data, which onPostExecute parses on the UI
 * thread. On success the reply goes to the result screen and this screen closes; otherwise the
 * server's description is shown and CreditAndInvestmentConfirmation resets its fields.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.RICB.CreditAndInvestmentConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class CreditInvestmentAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;


    @Override
    protected String doInBackground(String... aurl) {
        // Nothing is returned; onPostExecute picks the reply up from data.
        data = MakeServiceRequest.postRequest("RICBCREDITINVESTMENTEPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String unused)
    {
        // Skipping the dismiss on a finishing activity avoids touching a dialog whose window may
        // already be gone.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }
        try
        {
            JSONObject getResult = new JSONObject(data);
            // A code of "00", compared without regard to case, is the only success value; anything
            // else goes to the else branch.
            if(getResult.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data",data);
                activity.startActivity(intent);
                // Finishing after the result screen starts means back navigation cannot return to
                // a payment form that has already been used.
                activity.finish();
            }
            else
            {
                // The cast that follows requires the launching activity to be
                // CreditAndInvestmentConfirmation, or the catch below handles the
                // ClassCastException.
                Toast.makeText(activity,""+getResult.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                ((CreditAndInvestmentConfirmation)activity).resetEdittext();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Covers an unparseable reply and a missing ResponseCode or ResponseDesc; in each case
            // the outcome is reported as unknown, not failed.
            Toast.makeText(activity,"Unable to confirm payment status. Please check before retrying.",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public CreditInvestmentAsync(Activity activity, JSONObject jsonObject)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }
}
