/*
 * Sends a transfer to another bank in the background and shows the outcome. The constructor reads
 * BankName, Remark and BENIFICIARYACC from the request JSON up front. Once the reply is "00",
 * these are passed to TransactionResultDisplayNew together with the caller tag comingFrom. On
 * other codes, the comingFrom tag decides which confirmation screen's inputs get reset.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.InstantPayConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplayNew;
import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationForOtherBank;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessOtherBankAccountTransfer extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    private String data;
    public String BankName, Remark,toAccountNo;
    /**
     * Caller tag, passed on as the ComingFrom extra and matched in onPostExecute to pick the
     * activity type to reset.
     */
    public String comingFrom;

    /**
     * Throws JSONException if any of the three keys is missing, so no task is created and the
     * caller must handle the exception.
     */
    public ProcessOtherBankAccountTransfer(Activity activity, JSONObject jsonObject,String comingFrom) throws JSONException {
        BankName = jsonObject.getString("BankName");
        Remark = jsonObject.getString("Remark");
        toAccountNo = jsonObject.getString("BENIFICIARYACC");
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.comingFrom = comingFrom;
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
        data = MakeServiceRequest.postRequest("OutwardFundTransfer", jsonObject);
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
            if (data_obj.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TransactionResultDisplayNew.class);
                intent.putExtra("data", data);
                intent.putExtra("BankName", BankName);
                intent.putExtra("Remark", Remark);
                intent.putExtra("toAccount", toAccountNo);
                intent.putExtra("ComingFrom", comingFrom);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "" + data_obj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                // The match ignores case: for example "instant_pay" matches INSTANT_PAY and resets
                // InstantPayConfirmation, while any other tag casts to
                // FundTransferConfirmationForOtherBank. A null tag or a mismatched activity type
                // throws into the generic catch.
                if (comingFrom.equalsIgnoreCase("INSTANT_PAY_WITHIN") || comingFrom.equalsIgnoreCase("INSTANT_PAY") || comingFrom.equalsIgnoreCase("instantPay")) {
                    ((InstantPayConfirmation) activity).resetEdittext();
                } else {
                    ((FundTransferConfirmationForOtherBank) activity).resetEdittext();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Transfer status could not be confirmed. Please check your account before retrying.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
