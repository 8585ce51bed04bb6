/*
 * Performs a transfer between the user's own accounts off the UI thread and presents the result.
 * The constructor takes Remark and the target account from the request JSON, and doInBackground
 * keeps the reply in the data field. On code "00", onPostExecute sends all of them, with the fixed
 * OWN_ACCOUNT_TRANSFER tag, to TransactionResultDisplayNew.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplayNew;
import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationOwnAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessOwnAccountTransfer extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    private String data;
    /**
     * comingFROM is never reassigned, so the result screen always receives OWN_ACCOUNT_TRANSFER as
     * ComingFrom.
     */
    public String Remark,toAccount,comingFROM="OWN_ACCOUNT_TRANSFER";

    public ProcessOwnAccountTransfer(Activity activity, JSONObject jsonObject) {
        // A missing key is printed, not thrown, and construction goes on. Any field not yet read
        // stays null, so if Remark is absent, toAccount is left null too.
        try {
            Remark = jsonObject.getString("Remark");
            toAccount = jsonObject.getString("BENIFICIARYACC");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        // Show Progress Dialog
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("IntraFundTransfer", jsonObject);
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
        // A reply that is not JSON, or that lacks ResponseCode or ResponseDesc, gets the long
        // could-not-confirm toast. Other exceptions, such as the cast when the activity is not
        // FundTransferConfirmationOwnAccount, are only printed.
        try {
            JSONObject data_obj = new JSONObject(data);
            if (data_obj.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TransactionResultDisplayNew.class);
                intent.putExtra("data", data);
                intent.putExtra("Remark", Remark);
                intent.putExtra("toAccount", toAccount);
                intent.putExtra("ComingFrom", comingFROM);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "" + data_obj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((FundTransferConfirmationOwnAccount) activity).resetEdittext();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Transfer status could not be confirmed. Please check your account before retrying.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
