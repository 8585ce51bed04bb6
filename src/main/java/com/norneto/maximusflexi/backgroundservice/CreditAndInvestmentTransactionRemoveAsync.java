/*
 * Removes one recent credit and investment transaction. It posts a
 * BillPaymentRecentTransactionRemove call, then updates the RecentCreditAndInvestmentAdapter
 * passed in by the caller. The row is removed from the adapter only after the service returns a 00
 * ResponseCode. The list stays unchanged on any other code or on a reply that does not parse.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RecentCreditAndInvestmentAdapter;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditAndInvestmentTransactionRemoveAsync extends AsyncTask<String, String, String>
{
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * Holds the raw reply set by doInBackground, which returns null.
     */
    private String data;
    /**
     * Index of the row to remove, captured when the task is built. It is used as-is after the
     * reply, so the adapter must still hold that row at that index.
     */
    private int position;
    private RecentCreditAndInvestmentAdapter listAdapter;

    public CreditAndInvestmentTransactionRemoveAsync(Activity activity, JSONObject jsonObject, int position, RecentCreditAndInvestmentAdapter listAdapter)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.position = position;
        this.listAdapter = listAdapter;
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
        data = MakeServiceRequest.postRequest("BillPaymentRecentTransactionRemove", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // Only dismissed while the activity is alive and the dialog is showing.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        try
        {
            JSONObject jsonObject = new JSONObject(data);

            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                // The row is deleted before the toast and before the empty check, so getCount
                // below already reflects the removal.
                listAdapter.delete(position);
                Toast.makeText(activity, jsonObject.getString("ResponseDesc")+"", Toast.LENGTH_SHORT).show();

                // When the last row goes, for example when a list of 1 becomes 0, deleteAll is
                // called as well.
                if(listAdapter.getCount() == 0)
                    listAdapter.deleteAll();
            }
            else
                Toast.makeText(activity, jsonObject.getString("ResponseDesc")+"", Toast.LENGTH_SHORT).show();
        } catch (JSONException je) {
            // A malformed response is logged and reported, and the list is not changed.
            je.printStackTrace();
            Toast.makeText(activity, "Unable to remove transaction. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
