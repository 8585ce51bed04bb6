/*
 * Posts a leased-line payment ("BTLEASELINEPAYMENT") in the background behind a non-cancelable
 * progress dialog. The reply is kept in the data field and parsed on the main thread. On "00" the
 * raw reply goes to TransactionResultDisplay and the calling activity is finished. On any other
 * code the server's ResponseDesc is shown and the caller's input is reset.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLeasedlineConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class BTLeasedLinePaymentAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;

    @Override
    protected String doInBackground(String... voids) {
        // The reply is stored for onPostExecute; the null returned here is not used.
        data = MakeServiceRequest.postRequest("BTLEASELINEPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // While the activity is finishing, the dialog is left alone, but the reply is still
        // handled.
        if (!(activity == null || activity.isFinishing())) {
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }

        try {
            // This local shadows the request field of the same name, so from here on jsonObject
            // means the parsed reply.
            JSONObject jsonObject = new JSONObject(data);
            // Only "00", compared ignoring case, counts as a completed payment.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data", data);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // The cast below requires the caller to be a BTLeasedlineConfirmation; any other
                // activity throws into the catch, which logs it and shows a generic message.
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((BTLeasedlineConfirmation) activity).resetEdittext();
            }
        } catch (Exception e) {
            // Failures are logged and the user is told the payment outcome is unknown.
            e.printStackTrace();
            // Unlike the dismissal check above, this ignores isFinishing, so the message is shown
            // even while the activity is closing.
            if (activity != null)
                Toast.makeText(activity, "Payment status unknown. Please check your transactions before retrying.", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The request object is kept until doInBackground posts it.
     */
    public BTLeasedLinePaymentAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is bound to the calling activity and cannot be dismissed with back.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
