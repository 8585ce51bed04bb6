/*
 * Fetches outstanding tax details under "GetTaxOutstandingDetails" in the background behind a
 * progress dialog that cannot be cancelled. doInBackground posts the constructor's JSON and stores
 * the reply string in data. On a "00" ResponseCode, onPostExecute forwards the raw reply as data
 * and the request as previousData to TaxPaymentConfirmation, then finishes this screen. Otherwise
 * it clears the voucher field passed to the constructor and shows ResponseDesc in a long toast.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.confirmation.TaxPaymentConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class TaxPaymentOutStandingAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;
    /**
     * Input field owned by the calling screen. It is cleared only on a reply other than "00", and
     * only inside onPostExecute, on the UI thread.
     */
    private EditText etVoucher;

    public TaxPaymentOutStandingAsync(Activity activity, JSONObject jsonObject, EditText etVoucher) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.etVoucher = etVoucher;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("GetTaxOutstandingDetails", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // Dismissal is skipped when the activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Any exception, including a missing key, is logged and reported to the user, who stays
        // on this screen.
        try {
            // This local reply object shadows the field; this.jsonObject below is still the
            // request.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TaxPaymentConfirmation.class);
                intent.putExtra("data", data);
                // The request is forwarded as previousData next to the raw reply, so the
                // confirmation screen receives both.
                intent.putExtra("previousData", this.jsonObject.toString());
                activity.startActivity(intent);
                activity.finish();
            } else {
                // etVoucher is dereferenced here; if it is null, this throws and ends in the catch
                // below with its generic toast instead of ResponseDesc.
                etVoucher.getText().clear();
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // The exception is passed to Log.e, so the stack trace is logged under this tag.
            Log.e("TaxPaymentOutStanding", "Failed to process outstanding tax details", e);
            Toast.makeText(activity, "Unable to fetch tax details. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
