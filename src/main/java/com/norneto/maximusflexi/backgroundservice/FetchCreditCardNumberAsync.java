/*
 * Loads the customer's account numbers from GetCustomerAccounts and fills a spinner with them.
 * doInBackground turns each CustomerDetails entry into a BankNameGS that holds the ACCOUNTNUMBER
 * and -1. onPostExecute parses the reply a second time to read ResponseCode. On "00" the spinner
 * gets a SpinnerAdapter over the list; otherwise ResponseDesc is shown and the activity is closed.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Spinner;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.SpinnerAdapter;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchCreditCardNumberAsync extends AsyncTask<String, String, String> {

    private Activity activity;

    private JSONObject jsonObject;

    private ProgressDialog pDialog;

    private String data;

    /**
     * Filled on the background thread and read in onPostExecute. AsyncTask orders these two steps,
     * so no locking is needed.
     */
    private List<BankNameGS> accountList = new ArrayList<>();

    private Spinner spinner;

    public FetchCreditCardNumberAsync(Activity activity, JSONObject jsonObject, Spinner spinner) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.spinner = spinner;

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
        data = MakeServiceRequest.postRequest("GetCustomerAccounts", jsonObject);
        // An empty reply leaves the list empty. onPostExecute then fails to parse it, and its
        // catch leaves the spinner untouched.
        if (!data.equalsIgnoreCase("")) {
            try {
                JSONObject responseJson = new JSONObject(data);
                JSONArray jsonArray = responseJson.getJSONArray("CustomerDetails");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // Only the account number is taken from each entry; the second constructor
                    // argument is always -1 here.
                    BankNameGS account = new BankNameGS(jsonObject1.getString("ACCOUNTNUMBER"), -1);
                    accountList.add(account);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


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
            JSONObject responseJson = new JSONObject(data);
            if (responseJson.getString("ResponseCode").equalsIgnoreCase("00")) {
                SpinnerAdapter spinnerAdapter = new SpinnerAdapter(activity, accountList);
                spinner.setAdapter(spinnerAdapter);
            } else {
                // LENGTH_LONG keeps the message visible after finish() closes the screen.
                Toast.makeText(activity, responseJson.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
