/*
 * Deletes a saved recent transaction through "BillPaymentRecentTransactionRemove" and then reopens
 * the transfer screen it came from. onPreExecute shows a dialog that cannot be cancelled,
 * doInBackground posts the request, and onPostExecute reads the reply. On code "00" it starts a
 * new transfer screen chosen by comingFrom, finishes the current one and shows the server's
 * message. Any other code only shows that message.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.fundtransfer.OtherBankFundTransfer;
import com.norneto.maximusflexi.fundtransfer.WithInBnbFundTransfer;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.wallettransfer.WalletFundTransfer;

import org.json.JSONObject;

public class RecentTransactionDeleteAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    /**
     * A label for the calling flow, matched without regard to case: "within",
     * "within_wallet_transfer", or any other value for other banks.
     */
    private String comingFrom;

    public RecentTransactionDeleteAsync(Activity activity, JSONObject jsonObject, String comingFrom) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.comingFrom=comingFrom;

    }

    @Override
    protected String doInBackground(String... strings) {
       data = MakeServiceRequest.postRequest("BillPaymentRecentTransactionRemove", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String responseCode = jsonObject.getString("ResponseCode");
            if (responseCode.equalsIgnoreCase("00")) {
                // "within" opens WithInBnbFundTransfer and "within_wallet_transfer" opens
                // WalletFundTransfer. Any other value, including an unexpected label, opens
                // OtherBankFundTransfer.
                if (comingFrom.equalsIgnoreCase("within")){
                    activity.startActivity(new Intent(activity, WithInBnbFundTransfer.class));
                    activity.finish();
                }else if (comingFrom.equalsIgnoreCase("within_wallet_transfer")){
                    activity.startActivity(new Intent(activity, WalletFundTransfer.class));
                    activity.finish();
                }else {
                    activity.startActivity(new Intent(activity, OtherBankFundTransfer.class));
                    activity.finish();
                }
                Toast.makeText(activity, ""+jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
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
