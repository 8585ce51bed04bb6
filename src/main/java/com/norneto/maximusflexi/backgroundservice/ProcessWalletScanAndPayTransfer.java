/*
 * Makes a wallet transfer from a scanned QR code in the background and shows the outcome. The
 * constructor reads the remark and the beneficiary's name and mobile from the request JSON, and
 * the reply posted by doInBackground is kept in the data field. onPostExecute picks the return
 * target from the ScanPayComingFrom preference. It then opens TransactionResultDisplayNew on code
 * "00" or resets the WalletScanAndPay inputs.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplayNew;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.norneto.maximusflexi.wallettransfer.WalletScanAndPay;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessWalletScanAndPayTransfer extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    private String data;
    String remark;
    /**
     * Two fixed labels: BankName is sent as the toAccount extra and bankName as the bankName
     * extra.
     */
    public String BankName = "BNB MyPay", bankName = "BNB MyPay";
    String beneficiaryName, beneficiaryMobile, comingFrom;

    public ProcessWalletScanAndPayTransfer(Activity activity, JSONObject jsonObject) {
        // A missing key is printed and leaves that field and those read after it null. In that
        // case the MerchantName extra carries the text "null" from the string concatenation.
        try {
            remark = jsonObject.getString("Remark");
            beneficiaryName = jsonObject.getString("BENIFICIARYNAME");
            beneficiaryMobile = jsonObject.getString("BENIFICIARYMOBILE");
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
        data = MakeServiceRequest.postRequest("WalletQRFundTransfer", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // Close Progress Dialog
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject data_obj = new JSONObject(data);
            String scanPayComingFrom = Utility.readPref("ScanPayComingFrom", activity);
            // The preference value is dereferenced directly, so a null value would throw into the
            // catch below and show the could-not-confirm toast instead of either result.
            if (scanPayComingFrom.equalsIgnoreCase("login")) {
                comingFrom = "login";
            } else {
                comingFrom = "dashBoard";
            }
            if (data_obj.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TransactionResultDisplayNew.class);
                // The raw reply string goes to the result screen unchanged. MerchantName joins
                // name and mobile with a space, so a name X and mobile 123 give "X 123".
                intent.putExtra("data", data);
                intent.putExtra("ComingFrom", comingFrom);
                intent.putExtra("BankName", GetBankNameAsync.bankName);
                intent.putExtra("Remark", remark);
                intent.putExtra("toAccount", BankName);
                intent.putExtra("MerchantName", beneficiaryName + " " + beneficiaryMobile);
                intent.putExtra("bankName", bankName);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "" + data_obj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((WalletScanAndPay) activity).resetEdittext();
            }
        } catch (Exception e) {
            // Every failure gets the long toast, including a cast when the activity is not
            // WalletScanAndPay, but only while the activity is not finishing.
            e.printStackTrace();
            if (activity != null && !activity.isFinishing()) {
                Toast.makeText(activity, "Transaction status could not be confirmed. Please check your transaction history before trying again.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
