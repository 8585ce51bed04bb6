/*
 * Removes one entry from the recent Norling transactions on the server and, on success, from the
 * list adapter. The constructor takes the request JSON, the row position and the
 * RecentNorlingAdapter. doInBackground posts "BillPaymentRecentTransactionRemove" and keeps the
 * reply in the data field, which onPostExecute parses after hiding the dialog. The adapter is
 * changed only when ResponseCode is "00", so a refused removal leaves the list as it was.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RecentNorlingAdapter;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class NorlingTransactionRemoveAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    /**
     * Row index in listAdapter; delete uses it as given, so it must still point at the same entry
     * when the reply arrives.
     */
    private int position;
    private RecentNorlingAdapter listAdapter;
    private String data;

    public NorlingTransactionRemoveAsync(Activity activity, JSONObject jsonObject, int position, RecentNorlingAdapter recentTransectionAdapter) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.position = position;
        this.listAdapter = recentTransectionAdapter;
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

    }

    @Override
    protected String doInBackground(String... params) {

        data = MakeServiceRequest.postRequest("BillPaymentRecentTransactionRemove", jsonObject);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        // Dismissal is skipped once the host activity is finishing or the dialog is no longer up.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        try {
            JSONObject mJsonObject = new JSONObject(data);

            if (mJsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                listAdapter.delete(position);
                Toast.makeText(activity, "" + mJsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();

                // After the last row goes, deleteAll runs too: with one row, delete(0) leaves
                // getCount() at 0 and triggers it.
                if (listAdapter.getCount() == 0)
                    listAdapter.deleteAll();

            } else {

                Toast.makeText(activity, "" + mJsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {

            e.printStackTrace();
            // Only JSONException is caught here, which covers unparsable text or a missing
            // ResponseCode or ResponseDesc.
            Toast.makeText(activity, "Unable to remove transaction. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }
}
