/*
 * Sends a wild card entry payment in the background and routes the user by the reply. A progress
 * dialog that cannot be cancelled covers the post to "WildCardEntryPayment", and the raw reply is
 * kept in the data field. onPostExecute parses it, then either opens the shared result screen
 * tagged with this flow or shows the server's message and resets the entry screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.SayaDakpo.WildCardEntryConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class WildCardEntryAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;
    /**
     * Sent as the "comingFrom" extra on success and fixed for the life of the task.
     */
    private String comingFrom = "WILDCARDENTRY";

    @Override
    protected String doInBackground(String... arg) {
        // The return value is unused; onPostExecute reads the reply from data.
        data = MakeServiceRequest.postRequest("WildCardEntryPayment", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // For example, "00" or any other letter case of it goes to the result screen and
            // closes this activity, while "12" falls to the else branch.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent transactionResultDisplay = new Intent(activity, TransactionResultDisplay.class);
                transactionResultDisplay.putExtra("data", data);
                transactionResultDisplay.putExtra("comingFrom", comingFrom);
                activity.startActivity(transactionResultDisplay);
                activity.finish();
            } else {
                // The next cast requires the activity to be a WildCardEntryConfirmation; a
                // mismatch throws ClassCastException, which is caught below.
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((WildCardEntryConfirmation) activity).resetEdittext();
            }
        } catch (Exception exception) {
            // Parse errors, missing keys and a failed cast all end in this long toast, and the
            // activity stays open.
            exception.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }

    public WildCardEntryAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
