/*
 * Submits a stop-cheque request under "STOPCHEQUEPAYMENT" in the background while a progress
 * dialog that cannot be cancelled is shown. onPostExecute dismisses the dialog and acts only when
 * ResponseCode is not "00": it then shows ResponseDesc and closes the screen. With "00", nothing
 * happens beyond dismissing the dialog, and the activity stays open.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class StopChequeAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    /**
     * Reply string set by doInBackground and parsed in onPostExecute.
     */
    private String data;

    public StopChequeAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("STOPCHEQUEPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // Dismissal is skipped while the activity is finishing, so a window that is being torn
        // down is left alone.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // "00" contains no letters, so the case-insensitive match accepts exactly those two
            // digits; for example, "0" or "000" both take this branch.
            if (!jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (Exception e) {
            // Any exception, including a missing key, is logged and reported to the user; the screen
            // is left as it is.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to process request. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
