/*
 * Opens a term deposit account in the background and shows the result. doInBackground keeps the
 * "CREATETERMDEPOSITDEPOSITACC" reply in the data field, since onPostExecute always receives null,
 * and onPostExecute parses it once the progress dialog is hidden. Code "00" opens
 * TransactionResultDisplay with the raw reply plus a "callRefer" flag and closes this screen;
 * other codes show ResponseDesc and call resetEdittext on the FixedDepositConfirmation host.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.FixedDepositConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ProcessCreateFixedAccount extends AsyncTask<String, String, String> {

    private Activity activity;
    private String data;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;

    public ProcessCreateFixedAccount(Activity activity, JSONObject jsonObject) {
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

    @Override
    protected String doInBackground(String... params) {

        data = MakeServiceRequest.postRequest("CREATETERMDEPOSITDEPOSITACC", jsonObject);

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

            JSONObject mJson = new JSONObject(data);

            if (mJson.getString("ResponseCode").equalsIgnoreCase("00")) {

                Intent callTransactionResult = new Intent(activity, TransactionResultDisplay.class);
                callTransactionResult.putExtra("data", data);
                // Besides the raw reply, the result screen gets "callRefer" set to true, an extra
                // that none of the other result-screen launches in these tasks set.
                callTransactionResult.putExtra("callRefer", true);
                activity.startActivity(callTransactionResult);
                // Finishing keeps Back from returning to this screen after the result is shown.
                activity.finish();

            } else {

                // The host must be a FixedDepositConfirmation; otherwise the cast after this toast
                // throws and the catch adds its own message.
                Toast.makeText(activity, "" + mJson.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((FixedDepositConfirmation) activity).resetEdittext();
            }

        } catch (Exception e) {

            e.printStackTrace();
            // Also reached for unparsable text or a missing ResponseCode or ResponseDesc.
            Toast.makeText(activity, "Unable to open the account. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
