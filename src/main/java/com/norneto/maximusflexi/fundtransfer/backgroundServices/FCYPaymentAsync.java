/*
 * Submits a foreign-currency payment to the FCYPayment service and, on success, opens
 * FCYPaymentConfirmation with the receipt details. A non-cancelable progress dialog is shown
 * before the post, the raw reply is kept in data, and onPostExecute parses it on the UI thread.
 * The confirmation extras come from three sources: the service reply (amount, references,
 * accounts), the original request (currency, beneficiary name, remark, source account name) and
 * Utility.getName for the remitter name. Any other response code only shows the reply's
 * description as a toast and leaves the user on the current screen.
 */
package com.norneto.maximusflexi.fundtransfer.backgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.fundtransfer.FCYPaymentConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class FCYPaymentAsync extends AsyncTask<String, String, String> {
    private ProgressDialog pDialog;
    Activity activity;
    JSONObject request;
    private String data;
    ArrayList accounts = new ArrayList();

    @Override
    protected String doInBackground(String... args) {
        data = MakeServiceRequest.postRequest("FCYPayment", request);

        accounts.clear();

        return data;
    }


    @Override
    protected void onPostExecute(String result) {
        try {
            if (pDialog != null || pDialog.isShowing()) {
                pDialog.dismiss();
            }




            try {
                // There is no empty-reply check here, so an empty or non-JSON reply throws and is
                // caught below without a toast.
                JSONObject json = new JSONObject(data);

                String ResponseDesc = json.getString("ResponseDesc");
                String ResponseCode = json.getString("ResponseCode");



                if (ResponseCode.equalsIgnoreCase("00")) {

                    String TXNAMT = json.getString("TXNAMT");
                    String desc = json.getString("ResponseDesc");
                    // These reads use the request object, so the caller must have put Currency,
                    // BENIFICIARYNAME, Remark and fromAccountName into it; a missing key throws
                    // and the confirmation screen is not opened.
                    String Currency = request.getString("Currency");
                    // TXREFID is later passed as referenceNumber and ReferenceNumber as RRR, so
                    // the extra names do not match the reply keys one to one.
                    String TXREFID = json.getString("TXREFID");
                    String ReferenceNumber = json.getString("ReferenceNumber");
                    String REMITTERACC = json.getString("REMITTERACC");
                    String REMITTERNAME = Utility.getName(activity);
                    String BENIFICIARYACC = json.getString("BENIFICIARYACC");
                    String BeneficiaryName = request.getString("BENIFICIARYNAME");
                    String Remark = request.getString("Remark");

                    Intent intent = new Intent(activity, FCYPaymentConfirmation.class);
                    // The whole raw reply is forwarded as well, alongside the individual extras.
                    intent.putExtra("data",data);
                    intent.putExtra("amount", TXNAMT);
                    intent.putExtra("desc", desc);
                    intent.putExtra("currencyType",Currency);
                    intent.putExtra("referenceNumber", TXREFID);
                    intent.putExtra("RRR", ReferenceNumber);
                    intent.putExtra("fromAccount", REMITTERACC);
                    intent.putExtra("remeterName", REMITTERNAME);
                    intent.putExtra("toAccount", BENIFICIARYACC);
                    intent.putExtra("beneficiaryName", BeneficiaryName);
                    intent.putExtra("remarks", Remark);
                    intent.putExtra("fromAccountName", request.getString("fromAccountName"));
                    activity.startActivity(intent);
                    // Finishing after starting the confirmation removes the payment form from the
                    // back stack.
                    activity.finish();
                }
                else {
                    Toast.makeText(activity, ""+ResponseDesc, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    public FCYPaymentAsync(Activity act, JSONObject req){
        this.activity=act;
        this.request=req;
    }
    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

}
