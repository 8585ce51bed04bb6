/*
 * Removes one recent bill-payment transaction on the server through
 * "BillPaymentRecentTransactionRemove", then removes the same row from the list adapter. The
 * caller passes the row position and the adapter. onPreExecute shows a blocking dialog,
 * doInBackground posts the request, and onPostExecute deletes the row only when the reply code is
 * "00". In both cases the server's "ResponseDesc" is shown.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RecentRICBAdapter;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RICBTransactionRemoveAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    private int position;
    private RecentRICBAdapter listAdapter;
    public RICBTransactionRemoveAsync(Activity activity, JSONObject jsonObject, int position, RecentRICBAdapter listAdapter) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.position=position;
        this.listAdapter=listAdapter;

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
            String responseCode = jsonObject.getString("ResponseCode");
            if (responseCode.equalsIgnoreCase("00")) {
               // The local row is removed only after the server confirms, so a failed request
               // leaves the list unchanged.
               listAdapter.delete(position);
                Toast.makeText(activity, ""+jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                // When the removal leaves the adapter empty, deleteAll is also called. For
                // example, deleting the only row at position 0 gives a count of 0 and triggers it.
                if (listAdapter.getCount()==0){
                    listAdapter.deleteAll();
                }
            } else {
                Toast.makeText(activity, ""+jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Only JSON errors are caught. A reply that fails to parse shows the retry toast.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to remove transaction. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
