/*
 * Sends a wallet fund transfer request on a background thread and sends the user on according to
 * the server's reply. The constructor copies the remark, beneficiary name and beneficiary mobile
 * from the request JSON. onPreExecute shows a progress dialog that cannot be cancelled,
 * doInBackground posts the request to "WalletAccountFundTransfer" and keeps the raw reply in data,
 * and onPostExecute parses that reply. Response code "00" opens the result screen and closes this
 * one; any other code shows the server's description and resets the WalletTransferConfirmation
 * input.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplayNew;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.wallettransfer.WalletTransferConfirmation;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessWalletTransfer extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    public String beneficiaryName="",beneficiaryMobileNumber="",comingFrom;
    public String Remark;
    public String whitinBnb="WITHIN_BNB";
    public ProcessWalletTransfer(Activity activity, JSONObject jsonObject,String comingFrom) {
        // The three keys are read in order, and a missing key ends the reading there: a missing
        // "Remark" leaves Remark null and both beneficiary fields at "".
        try {
            this.Remark = jsonObject.getString("Remark");
            this.beneficiaryName=jsonObject.getString("BENIFICIARYNAME");
            this.beneficiaryMobileNumber=jsonObject.getString("BENIFICIARYMOBILE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.comingFrom=comingFrom;
    }

    @Override
    protected String doInBackground(String... strings) {
       data = MakeServiceRequest.postRequest("WalletAccountFundTransfer", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // The dialog is dismissed only while the activity is alive, because dismissing a dialog
        // whose window is being torn down can throw.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String responseCode = jsonObject.getString("ResponseCode");
            if (responseCode.equalsIgnoreCase("00")) {
                Intent i = new Intent(activity, TransactionResultDisplayNew.class);
                i.putExtra("Remark", Remark);
                i.putExtra("data", data);
                // The destination text joins name and mobile with one space, so "Name" and
                // "17123456" become "Name 17123456".
                i.putExtra("toAccount", beneficiaryName+" "+beneficiaryMobileNumber);
                i.putExtra("ComingFrom", comingFrom);
                activity.startActivity(i);
                // Finishing removes the confirmation screen, so pressing back on the result screen
                // does not return to it.
                activity.finish();
            } else {
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                (( WalletTransferConfirmation ) activity).resetEdittext();
            }
        } catch (JSONException | NullPointerException e) {
            // This branch handles a reply that fails to parse or has no "ResponseCode". The toast
            // calls the outcome unknown rather than failed, because the request was already sent.
            e.printStackTrace();
            if (activity != null && !activity.isFinishing()) {
                Toast.makeText(activity, "Transfer status unknown. Please check your transactions before trying again.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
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
