/*
 * Checks a scanned QR code with the server and, if it is accepted, hands it to ScanAndPay. The
 * constructor keeps the request JSON plus the raw QR text and a comingfrom tag. doInBackground
 * stores the "QRCodeVerification" reply in the data field, and onPostExecute reads it after hiding
 * the dialog. Every outcome, whether accepted, refused or unparsable, finishes the current
 * activity, so the user never comes back to it from here.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.qrcode.ScanAndPay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class NqrcVerificationAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private String data;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    /**
     * Raw scanned text; on success this, not the server reply, is what ScanAndPay receives.
     */
    private String qrData;
    private String comingfrom;


    public NqrcVerificationAsync(Activity activity, JSONObject jsonObject, String qrData, String comingfrom) {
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

    @Override
    protected String doInBackground(String... params) {

        data = MakeServiceRequest.postRequest("QRCodeVerification", jsonObject);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        // Dismissal is skipped once the host activity is finishing or the dialog is no longer up.
        if (activity != null && !activity.isFinishing()) {

            if (pDialog != null && pDialog.isShowing()) {

                pDialog.dismiss();
            }
        }

        try {

            JSONObject mJsonObject = new JSONObject(data);

            if (mJsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                Intent qrcode = new Intent(activity, ScanAndPay.class);
                qrcode.putExtra("data", qrData);
                // Passed through unchanged under the key "comingFrom".
                qrcode.putExtra("comingFrom", comingfrom);
                activity.startActivity(qrcode);
                activity.finish();

            } else {

                Toast.makeText(activity, ""+mJsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();

                // A refused code closes the screen as well, after the toast.
                activity.finish();
            }

        } catch (JSONException e) {

            e.printStackTrace();

            // Unparsable text or a missing key ends here; as in the refused case, the screen still
            // closes.
            Toast.makeText(activity, "Unable to verify the QR code", Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }
}
