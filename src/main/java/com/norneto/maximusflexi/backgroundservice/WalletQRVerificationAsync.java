/*
 * Verifies scanned QR data with the "ValidateMyPayQR" service before payment. onPreExecute shows a
 * blocking progress dialog, doInBackground posts the request JSON, and onPostExecute parses the
 * reply. On a "00" code, the wallet holder's name, account number, mobile number and ID are stored
 * in static fields of NewQrActivity. WalletScanAndPay is then opened with the original QR data and
 * origin tag. All three branches of onPostExecute finish the current activity.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.NewQrActivity;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.wallettransfer.WalletScanAndPay;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletQRVerificationAsync extends AsyncTask<String ,String, String> {

    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    /**
     * qrData and comingfrom are not sent to the service; they are only forwarded as extras on
     * success.
     */
    private String data,qrData,comingfrom;

    @Override
    protected String doInBackground(String... arg) {
        data = MakeServiceRequest.postRequest("ValidateMyPayQR",jsonObject);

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
                // All four fields are written before the next screen starts; a missing key throws
                // partway through and leaves the earlier fields set.
                NewQrActivity.QrWalletHolderName = jsonObject.getString("WalletHolderName").toString();
                NewQrActivity.QrWalletAccountNumber = jsonObject.getString("WalletAccountNumber").toString();
                NewQrActivity.QrWalletMobileNumber = jsonObject.getString("WalletMobileNumber").toString();
                NewQrActivity.walletId = jsonObject.getString("WalletID").toString();

                Intent intent = new Intent(activity,WalletScanAndPay.class);
                intent.putExtra("data",qrData);
                intent.putExtra("comingFrom",comingfrom);
                activity.startActivity(intent);
                activity.finish();
            }else {
                // Any code other than "00" shows ResponseDesc and then closes this activity rather
                // than staying for a retry.
                Toast.makeText(activity, ""+jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Only JSONException is handled here; it shows a toast and finishes the activity, as
            // the failure branch does.
            Toast.makeText(activity, "Unable to verify QR code. Please try again.", Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    public WalletQRVerificationAsync(Activity activity, JSONObject jsonObject,String qrData,String comingfrom) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.qrData = qrData;
        this.comingfrom = comingfrom;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
