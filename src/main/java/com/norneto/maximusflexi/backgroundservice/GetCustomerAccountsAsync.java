/*
 * Fetches the customer's accounts and, on success, opens the cheque deposit screen with the raw
 * reply. doInBackground posts the request to GetCustomerAccounts and keeps the body in data.
 * onPostExecute dismisses the progress dialog and branches on the reply.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Spinner;
import android.widget.Toast;

import com.norneto.maximusflexi.chequedeposit.ChequeDeposit;
import com.norneto.maximusflexi.getterandsetter.ProductList;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.List;

import org.json.JSONObject;

public class GetCustomerAccountsAsync extends AsyncTask<String, String, String> {


    private String data;
    private JSONObject param;
    private Activity activity;
    private ProgressDialog pDialog;
    private List<ProductList> product;
    private Spinner spProductType;


    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {


        // Runs off the UI thread; the result reaches onPostExecute through the data field, and the
        // returned null is ignored.
        data = MakeServiceRequest.postRequest("GetCustomerAccounts", param);

        return null;

    }

    @Override
    protected void onPostExecute(String result) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }


        // An empty body counts as no reply and is reported as a connection failure.
        if (!data.equalsIgnoreCase("")) {


            // Parse errors and missing keys show a generic message.
            try {
                JSONObject object = new JSONObject(data);

                // Only ResponseCode 00 navigates; beyond that check the whole reply goes to
                // ChequeDeposit unparsed.
                if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                    Intent intent = new Intent(activity, ChequeDeposit.class);
                    intent.putExtra("data", data);
                    // This activity is not finished, so it stays beneath ChequeDeposit in the back
                    // stack.
                    activity.startActivity(intent);
                } else {
                    // Other codes show the server's ResponseDesc and keep the user here.
                    Toast.makeText(activity, object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Unable to read server response", Toast.LENGTH_SHORT).show();
            }


        } else {
            Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
        }


    }

    public GetCustomerAccountsAsync(Activity activity, JSONObject param, Spinner spProductType) {

        this.activity = activity;
        this.param = param;
        this.spProductType = spProductType;
    }


}
