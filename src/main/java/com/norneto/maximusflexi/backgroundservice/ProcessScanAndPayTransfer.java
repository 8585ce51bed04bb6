/*
 * Pays a merchant from a scanned QR code in the background and shows the outcome. The constructor
 * takes the remark and the merchant's name and bank from the request JSON, and doInBackground
 * posts it and stores the raw reply. onPostExecute parses the reply and picks the return target
 * from the ScanPayComingFrom preference. On code "00" it opens TransactionResultDisplayNew with an
 * amended copy of the reply; otherwise it resets the ScanAndPay inputs.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplayNew;
import com.norneto.maximusflexi.qrcode.ScanAndPay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessScanAndPayTransfer extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    private String data;
    String remark;
    /**
     * Fixed value sent as the toAccount extra, not as the BankName extra.
     */
    public String BankName = "NQRC";
    String merchantName, merchantBankName,comingFrom;

    public ProcessScanAndPayTransfer(Activity activity, JSONObject jsonObject) {
        // Any missing key is printed and leaves that field and the ones after it null;
        // construction still completes.
        try {
            remark = jsonObject.getString("Remark");
            merchantName = jsonObject.getString("MerchantName");
            merchantBankName = jsonObject.getString("BankName");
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
        data = MakeServiceRequest.postRequest("NQRCIntraFundTransfer", jsonObject);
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
            // Read before the response code is checked, so both branches know the return target.
            // The literal comes first in the comparison, so a null preference falls to dashBoard.
            String scanPayComingFrom = Utility.readPref("ScanPayComingFrom", activity);
            if ("login".equalsIgnoreCase(scanPayComingFrom)) {
                comingFrom = "login";
            } else {
                comingFrom = "dashBoard";
            }
            if (data_obj.getString("ResponseCode").equalsIgnoreCase("00")) {
                try {
                    // The Time value gets a suffix before display. If Time is absent, the inner
                    // catch leaves the object unchanged and the result screen still opens.
                    String trdt = (data_obj.getString("Time")) + " (via MPay NQRC)";
                    data_obj.put("Time", trdt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(activity, TransactionResultDisplayNew.class);
                // The modified object is serialized here instead of the raw data string, so the
                // suffix reaches the result screen.
                intent.putExtra("data", data_obj.toString());
                intent.putExtra("ComingFrom", comingFrom);
                // The BankName extra comes from the static GetBankNameAsync.bankName, while the
                // merchant's bank goes in the lower-case bankName extra.
                intent.putExtra("BankName", GetBankNameAsync.bankName);
                intent.putExtra("Remark", remark);
                intent.putExtra("toAccount", BankName);
                intent.putExtra("MerchantName", merchantName);
                intent.putExtra("bankName", merchantBankName);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "" + data_obj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((ScanAndPay) activity).resetEdittext();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (activity != null && !activity.isFinishing()) {
                Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
