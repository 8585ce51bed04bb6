/*
 * Submits an NPPF rent payment in the background and routes the user by the service reply. The
 * request body is the JSON given to the constructor. The reply is kept in the data field between
 * doInBackground and onPostExecute, which opens the result screen on code "00" or shows
 * ResponseDesc and resets the NppfRentConfirmation form.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.nppf.NppfRentConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ProcessNPPFRentPayment extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    private String data;
    public ProcessNPPFRentPayment(Activity activity, JSONObject jsonObject) {
        super();
        this.activity = activity;
        this.jsonObject = jsonObject;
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
        data = MakeServiceRequest.postRequest("NPPFRENTPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // The dialog is dismissed whenever it exists, with no check of the activity state or of
        // whether it is still showing.
        if (pDialog != null) {
            pDialog.dismiss();
        }
        try {
            JSONObject data_obj = new JSONObject(data);
            if (data_obj.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data", data);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // Only "00" passes the equalsIgnoreCase above, so every other code reaches this
                // toast. The activity is then cast to NppfRentConfirmation, and a different caller
                // throws into the catch.
                Toast.makeText(activity, "" + data_obj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((NppfRentConfirmation) activity).resetEdittext();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_SHORT).show();
        }
    }
}
