/*
 * Removes a recent fixed-line payment entry by posting the request under
 * "BillPaymentRecentTransactionRemove" in the background, then updates the list that showed it.
 * The caller supplies the row position and the RecentTashiFixedLineAdapter. On a "00"
 * ResponseCode, the row at that position is deleted from the adapter and ResponseDesc is shown.
 * Any other code only shows ResponseDesc and leaves the list unchanged.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RecentTashiFixedLineAdapter;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class TashiFixedLinePaymentTransactionRemoveAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;
    /**
     * Adapter index of the row to drop. It is captured when the task is built and used as it is
     * when the reply arrives.
     */
    private int position;
    /**
     * The adapter whose rows are changed on the UI thread in onPostExecute, and only after a "00"
     * reply.
     */
    private RecentTashiFixedLineAdapter listAdapter;

    public TashiFixedLinePaymentTransactionRemoveAsync(Activity activity, JSONObject jsonObject, int position, RecentTashiFixedLineAdapter listAdapter) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.position = position;
        this.listAdapter = listAdapter;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("BillPaymentRecentTransactionRemove", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                // The row is removed only after the server reports success, so a rejected removal
                // keeps it visible.
                listAdapter.delete(position);
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                // Example: with one row left, delete(0) brings getCount() to 0, and deleteAll() is
                // then called.
                if (listAdapter.getCount() == 0) {
                    listAdapter.deleteAll();
                }
            } else {
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply leaves the list as it was and shows a generic toast.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to remove transaction. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
