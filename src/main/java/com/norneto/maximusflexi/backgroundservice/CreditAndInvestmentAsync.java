/*
 * Looks up credit and investment details for a loan account through a
 * GET_RICBCREDITINVESTMENTEDETAILS call behind a blocking progress dialog. On a 00 ResponseCode it
 * opens CreditAndInvestmentConfirmation with the raw reply and the original request, and closes
 * this screen. Any other code clears the loan account field and shows ResponseDesc.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.RICB.CreditAndInvestmentConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class CreditAndInvestmentAsync extends AsyncTask<String, String, String>
{
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * Holds the raw reply, written in doInBackground because that method returns null.
     */
    private String data;
    /**
     * Holds the caller's loan account field, which is cleared when the service rejects the lookup.
     */
    private EditText etLoanAccountNumber;

    public CreditAndInvestmentAsync(Activity activity, JSONObject jsonObject, EditText etLoanAccountNumber)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.etLoanAccountNumber = etLoanAccountNumber;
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
        data = MakeServiceRequest.postRequest("GET_RICBCREDITINVESTMENTEDETAILS", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // The dialog is dismissed only while the activity is not finishing and the dialog is
        // shown.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        // Every exception in this block is logged and reported to the user. The screen and fields stay
        // as they are.
        try
        {
            JSONObject jsonObject = new JSONObject(data);

            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(activity, CreditAndInvestmentConfirmation.class);
                intent.putExtra("data", data);
                // this.jsonObject is the request sent, not the local reply, so the confirmation
                // screen receives both.
                intent.putExtra("previousData", this.jsonObject.toString());
                activity.startActivity(intent);
                activity.finish();
            }
            else
            {
                // Clearing the account number on failure makes the user enter it again before
                // another lookup.
                etLoanAccountNumber.getText().clear();
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }

        }
        catch (Exception e)
        {
            Log.e("CreditAndInvestmentAsync", "Failed to process credit and investment details", e);
            if (activity != null && !activity.isFinishing())
                Toast.makeText(activity, "Unable to fetch details. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
