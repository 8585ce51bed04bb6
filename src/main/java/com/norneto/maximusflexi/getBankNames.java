/*
 * Loads the list of banks from the server and shows it in a spinner. onPreExecute shows a blocking
 * progress dialog, and doInBackground posts the request body to GetBankDetails and keeps the
 * reply. onPostExecute parses each bank's name, code and account-number length into
 * OtherBankNameGS objects, then passes them to Utility.setBankNameSpinner.
 */
package com.norneto.maximusflexi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Spinner;
import android.widget.Toast;

import com.norneto.maximusflexi.getterandsetter.OtherBankNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class  getBankNames extends AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    /**
     * Static, so every instance shares one list, which a successful load clears and refills.
     */
    static ArrayList bankList = new ArrayList();
    Activity activity;
    JSONObject requestBody;
    String responseBody;
    Spinner bankSpinner;
    OtherBankNameGS lastParsedBank = null;



    @Override
    protected String doInBackground(String... arg0) {
        try {
            responseBody = MakeServiceRequest.postRequest("GetBankDetails", requestBody);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (pDialog != null && pDialog.isShowing() && !activity.isFinishing()) {
            pDialog.dismiss();
        }
        // A null or empty reply, including one left by a failed request, ends with a retry toast.
        if (responseBody == null || responseBody.isEmpty()) {
            Toast.makeText(activity, "Unable to load bank list. Please try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(responseBody);
            JSONArray jsonArray;
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                jsonArray = jsonObject.getJSONArray("BankDetails");
                bankList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // BANKCODE and AccountNoDigitLen arrive as strings and are parsed to int. A
                    // non-numeric value throws, which stops the loop with bankList holding only
                    // the banks parsed so far and the spinner not updated.
                    lastParsedBank = new OtherBankNameGS(jsonArray.getJSONObject(i).getString("BANKNAME"), Integer.parseInt(jsonArray.getJSONObject(i).getString("BANKCODE")), Integer.parseInt(jsonArray.getJSONObject(i).getString("AccountNoDigitLen")));
                    bankList.add(lastParsedBank);
                }
                Utility.setBankNameSpinner(activity, bankSpinner, bankList);
            } else {
                // Any response code other than "00" shows the server's ResponseDesc text.
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    public getBankNames(Activity activity, JSONObject requestBody, Spinner bankSpinner) {
        this.activity = activity;
        this.requestBody = requestBody;
        this.bankSpinner = bankSpinner;
    }

    /**
     * Leaves the activity, request body and spinner null.
     */
    public getBankNames() {
    }

    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
