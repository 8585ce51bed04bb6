/*
 * Fetches dashboard data off the UI thread and opens CustomerInformationDashBoard with it.
 * onPreExecute shows a progress dialog, doInBackground stores the reply in the data field, and
 * onPostExecute reads that field, because the value handed to onPostExecute is always null. Only
 * ResponseCode "00" opens the dashboard; other codes show ResponseDesc in a toast.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.graphicaldashboard.CustomerInformationDashBoard;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class NewDashboardAsync extends AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject param;

    public NewDashboardAsync(Activity activity, JSONObject param) {
        this.activity = activity;
        this.param = param;
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        // Not cancellable, so the screen stays blocked until onPostExecute dismisses the dialog.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {

        // The reply goes into the field rather than the return value; AsyncTask runs onPostExecute
        // after this method, so the field is set by then.
        data = MakeServiceRequest.postRequest("MpayDashboard", param);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if (pDialog != null) {
            pDialog.dismiss();

        }
        // An empty reply is reported as a connection failure; anything else is parsed as JSON.
        if (!data.equalsIgnoreCase("")) {

            try {

                JSONObject mJsonObject = new JSONObject(data);
                if (mJsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                    Intent createdIntent = new Intent(activity, CustomerInformationDashBoard.class);

                    // The whole reply text, not the parsed object, travels in the extra named
                    // "data".
                    createdIntent.putExtra("data", data);
                    activity.startActivity(createdIntent);

                } else {

                    Toast.makeText(activity, mJsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception ignored) {
                // Non-JSON text or a missing ResponseCode or ResponseDesc key ends up here.
                Toast.makeText(activity, "Invalid response from server", Toast.LENGTH_SHORT).show();
            }

        } else {

            Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
        }
    }
}
