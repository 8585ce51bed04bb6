/*
 * Submits an NPPF loan payment off the UI thread and handles the service reply on it.
 * doInBackground stores the raw reply in the data field. onPostExecute closes the progress dialog
 * shown in onPreExecute, then either opens TransactionResultDisplay and finishes the activity on
 * code "00", or shows ResponseDesc and resets the NppfConfirmation form.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.nppf.NppfConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ProcessNPPFLoanPayment extends AsyncTask<String, String, String> {

    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    private String data;
    public ProcessNPPFLoanPayment(Activity activity, JSONObject jsonObject) {
        super();
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        // Non-cancelable, so the user cannot leave the dialog while the payment is pending.
        pDialog.setCancelable(false);
        pDialog.show();
    }


    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("NPPFLOANPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (activity != null && !activity.isFinishing()) {
            if(pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Any of these ends in the catch, which leaves the form untouched and only shows the
        // could-not-confirm message: a parse error, a missing ResponseCode or ResponseDesc, or a
        // calling activity that is not NppfConfirmation.
        try {
            JSONObject data_obj = new JSONObject(data);
            if (data_obj.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data", data);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "" + data_obj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((NppfConfirmation) activity).resetEdittext();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_SHORT).show();
        }
    }
}
