/*
 * Requests a QR value from the server in the background and opens the QR code screen with it when
 * ResponseCode is "00". How that screen is opened depends on the calling activity. From the
 * dashboard it is simply pushed. From an existing QR screen it is reordered to the front. From any
 * other activity, the caller is finished after launching. An empty reply or any other code shows a
 * connection toast.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.qrcode.QRCodeGeneration;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class FetchQRCardNumberAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    /**
     * Request body posted unchanged to the QR generation operation.
     */
    private JSONObject param;
    private String data;
    private ProgressDialog pDialog;

    public FetchQRCardNumberAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        param = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Runs on the worker thread; the reply is kept in data because the returned result is
        // null.
        data = MakeServiceRequest.postRequest("SelfNQRCGeneration", param);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            // The dialog is dismissed only while the activity is alive, because a dialog whose
            // window is gone can throw on dismiss.
            if (activity != null && !activity.isFinishing()) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
            // An empty reply is treated as no connection, and the return skips JSON parsing.
            if (data.equalsIgnoreCase("")) {
                Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The success code "00" is compared case-insensitively.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, QRCodeGeneration.class);
                intent.putExtra("QRValue", jsonObject.getString("QRValue"));
                if (activity instanceof MainDashBoard) {
                    activity.startActivity(intent);
                } else if (activity instanceof QRCodeGeneration) {
                    // REORDER_TO_FRONT brings an existing QRCodeGeneration instance forward
                    // instead of stacking a second one; a reused instance receives this intent
                    // through onNewIntent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(intent);
                    // The caller is finished after the launch, so it leaves the back stack.
                    activity.finish();
                }
            } else {
                // Any code other than "00" gets the same message as an empty reply.
                Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }
}
