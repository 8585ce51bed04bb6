/*
 * Submits a cheque book request in the background and routes the user on the reply. doInBackground
 * keeps the "ChequeBookRequest" reply in the data field, since onPostExecute always receives null,
 * and onPostExecute parses it once the progress dialog is hidden. Code "00" opens
 * TransactionResultDisplay with the raw reply and closes this screen; other codes show
 * ResponseDesc and call resetEdittext on the BranchForChequeBook host.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.offlineRequest.BranchForChequeBook;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ProcessChequeBookRequest extends AsyncTask<String, String, String> {

    private Activity activity;
    private String data;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;

    public ProcessChequeBookRequest(Activity activity, JSONObject jsonObject) {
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

        data = MakeServiceRequest.postRequest("ChequeBookRequest", jsonObject);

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
                activity.startActivity(callTransactionResult);
                // Finishing keeps Back from returning to this screen after the result is shown.
                activity.finish();

            } else {

                // The host must be a BranchForChequeBook; otherwise the cast after this toast
                // throws and the catch adds its own message.
                Toast.makeText(activity, mJson.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((BranchForChequeBook) activity).resetEdittext();
            }

        } catch (Exception e) {

            e.printStackTrace();
            // Also reached for unparsable text or a missing ResponseCode or ResponseDesc.
            Toast.makeText(activity, "Request failed. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
