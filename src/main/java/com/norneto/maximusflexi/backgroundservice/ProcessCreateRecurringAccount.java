/*
 * Runs one recurring deposit account creation request off the UI thread and routes the user by the
 * reply. onPreExecute shows a non-cancelable progress dialog. doInBackground posts the captured
 * JSON to the service operation and stores the raw reply in a field. onPostExecute closes the
 * dialog, parses that reply, and either opens the result screen or reports the error. The task
 * must be started from a RecurringDepositConfirmation, because the failure branch casts the
 * activity to that type.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.RecurringDepositConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ProcessCreateRecurringAccount extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * Raw service reply, written by doInBackground and read by onPostExecute. AsyncTask runs these
     * two methods in that order, so the unused task result parameter is not needed.
     */
    private String data;

    public ProcessCreateRecurringAccount(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        // Show Progress Dialog
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        // Non-cancelable so the back key cannot dismiss the dialog while the request is in flight.
        pDialog.setCancelable(false);
        pDialog.show();
    }


    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("CREATERECURRINGDEPOSITDEPOSITACC", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // Close Progress Dialog
        if (activity != null && !activity.isFinishing()) {
            if(pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject data_obj = new JSONObject(data);
            // Only "00" counts as success. A missing ResponseCode or unparseable data ends in the
            // catch, which shows a generic failure message.
            if (data_obj.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data", data);
                intent.putExtra("callRefer",true);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "" + data_obj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((RecurringDepositConfirmation) activity).resetEdittext();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to create recurring deposit account. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
