/*
 * Checks a wallet account number with the "ValidateMyPayAccount" service and fills the transfer
 * screen from the answer. A progress dialog covers the background post, and onPostExecute then
 * parses the reply. On success it stores the holder's details in shared preferences, in static
 * fields of WalletFundTransfer and in the beneficiary name box. On failure it clears the name and
 * account inputs and marks the account as unvalidated. The static isvalidateaccount flag, set to
 * the string "true" or "false", is the state this task hands back to WalletFundTransfer.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.wallettransfer.WalletFundTransfer;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateMyPayAccountAsync extends AsyncTask<String, String, String> {
    private final Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;
    /**
     * Receives the validated holder name on success and is emptied on failure.
     */
    private EditText beneficiaryNameInput;

    @Override
    protected String doInBackground(String... arg) {
        data = MakeServiceRequest.postRequest("ValidateMyPayAccount", jsonObject);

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
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                // Keys are read in order, so a missing one throws after the flag and any earlier
                // preferences or fields are already written, and the remaining writes are skipped.
                WalletFundTransfer.isvalidateaccount = "true";
                BaseApplication.writePref("WalletAccountNumber", jsonObject.getString("WalletAccountNumber"));
                BaseApplication.writePref("WalletMobileNumber", jsonObject.getString("WalletMobileNumber"));
                BaseApplication.writePref("WalletHolderName", jsonObject.getString("WalletHolderName"));

                WalletFundTransfer.WalletAccountNumber = jsonObject.getString("WalletAccountNumber");
                WalletFundTransfer.WalletHolderName = jsonObject.getString("WalletHolderName");
                WalletFundTransfer.WalletMobileNumber = jsonObject.getString("WalletMobileNumber");
                // WalletID is kept only in the static field, not in preferences.
                WalletFundTransfer.WalletID = jsonObject.getString("WalletID");
                beneficiaryNameInput.setText(jsonObject.getString("WalletHolderName"));

            } else {
                beneficiaryNameInput.setText("");
                WalletFundTransfer.isvalidateaccount = "false";
                // The activity's layout must contain et_to_account_number; otherwise findViewById
                // gives null and setText throws outside the JSONException catch.
                EditText accountnumbertext = activity.findViewById(R.id.et_to_account_number);
                accountnumbertext.setText("");
                WalletFundTransfer.isvalidateaccount = "false";
                Toast.makeText(activity, ""+jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException exception) {
            // Only JSONException is caught here; it is printed and no message reaches the user.
            exception.printStackTrace();
        }
    }

    public ValidateMyPayAccountAsync(Activity activity, JSONObject jsonObject, EditText beneficiaryNameInput) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.beneficiaryNameInput = beneficiaryNameInput;

    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the request; it cannot be cancelled, so input stays
        // blocked until onPostExecute dismisses it.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

}
