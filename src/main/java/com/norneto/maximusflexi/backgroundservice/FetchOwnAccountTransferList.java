/*
 * Fetches the customer's accounts in the background and opens the own-account transfer screen only
 * when the reply lists more than one account; with fewer it shows a toast instead. A
 * non-cancelable progress dialog is shown in onPreExecute and dismissed in onPostExecute. Because
 * doInBackground returns null, the raw reply reaches the UI thread through the data field, and the
 * transfer screen gets that same string as an extra.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.fundtransfer.ToOwnAccountTransfer;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchOwnAccountTransferList extends AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private Activity activity;
    private String data;
    private List<BankNameGS> toAccountList = new ArrayList<>();
    private List<BankNameGS> fromAccountList = new ArrayList<>();

    public FetchOwnAccountTransferList(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("GetCustomerAccounts", jsonObject);
        // Each list is seeded with one prompt entry carrying -1 before the reply is looked at.
        BankNameGS bankNameGS = new BankNameGS("Select To Account", -1);
        toAccountList.add(bankNameGS);
        BankNameGS bankNameGS1 = new BankNameGS("From Account", -1);
        fromAccountList.add(bankNameGS1);
        if (!data.equalsIgnoreCase("")) {

        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Dismiss only while the activity is alive, since dismissing a dialog whose window is gone
        // can throw.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            // An empty reply ends here silently, with no toast and no new screen.
            if (!data.equalsIgnoreCase("")) {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray customerDetails = jsonObject.getJSONArray("CustomerDetails");
                // For example, two entries in CustomerDetails open the transfer screen, while one
                // or zero entries give the "only one account" toast.
                if (customerDetails.length() > 1) {
                    Intent intent = new Intent(activity, ToOwnAccountTransfer.class);
                    // The whole raw reply is passed on, so the next screen parses the account list
                    // itself.
                    intent.putExtra("data", data);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "You only have one account", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Malformed JSON or a missing CustomerDetails array lands here and asks the user to
            // retry.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to fetch accounts. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
