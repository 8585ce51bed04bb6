/*
 * Fetches one customer's accounts from the server and fills a spinner with only the recurring and
 * term deposit ones. The constructor takes the request JSON, the list of customer IDs and which
 * one to use. onPreExecute shows a blocking progress dialog, and doInBackground adds that customer
 * ID and posts GetAllCustomerAccounts. onPostExecute then parses the stored reply and hands the
 * labels and account objects to Utility.setCustomSpinner.
 */
package com.norneto.maximusflexi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Spinner;

import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class getAllAcounts extends AsyncTask<String, String, String> {
    ArrayList customerIds = new ArrayList();
    int customerIndex;
    Spinner accountSpinner;
    private ProgressDialog pDialog;
    ArrayList spinnerLabels = new ArrayList();
    private List<SelectAccount> accountList = new ArrayList<>();
    Activity activity;
    JSONObject requestParams;
    /**
     * Raw server reply, saved by doInBackground for onPostExecute; the task's own result value is
     * always null.
     */
    private String data;


    @Override
    protected String doInBackground(String... arg0) {
        try {
            // Writes CUSTOMERID into the caller's own JSON object, so the caller sees that key
            // afterwards.
            requestParams.put("CUSTOMERID", customerIds.get(customerIndex));
            data = MakeServiceRequest.postRequest("GetAllCustomerAccounts", requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // The dialog is dismissed only while the activity is still alive, so a window that is
        // going away is not touched.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject;
            JSONArray jsonArray;
            // A missing or malformed reply throws here and is only printed, leaving the spinner
            // unchanged. Any ResponseCode other than "00" is ignored without a message.
            jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                spinnerLabels.clear();
                // Index 0 of both lists is the placeholder, and each later account goes into both
                // lists under the same filter. So label i and accountList entry i describe the
                // same account.
                spinnerLabels.add("Select Account");
                accountList.add(new SelectAccount("Select Account", "", "", "", "", ""));
                jsonArray = jsonObject.getJSONArray("CustomerDetails");
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).getString("ACCOUNTTYPE").contains("RECURRING") || jsonArray.getJSONObject(i).getString("ACCOUNTTYPE").contains("TERM DEPOSIT")) {
                        spinnerLabels.add(jsonArray.getJSONObject(i).getString("ACCOUNTNUMBER"));
                    }

                    JSONObject accountJson = jsonArray.getJSONObject(i);
                    if (jsonArray.getJSONObject(i).getString("ACCOUNTTYPE").contains("RECURRING") || jsonArray.getJSONObject(i).getString("ACCOUNTTYPE").contains("TERM DEPOSIT")) {
                        // MOBILENUMBER is optional and defaults to an empty string. The other
                        // fields must exist, or getString throws and the whole parse is abandoned.
                        SelectAccount account = new SelectAccount(accountJson.getString("ACCOUNTNUMBER"), accountJson.getString("STATUS"), accountJson.getString("ACCOUNTTYPE"), accountJson.getString("CCY"), accountJson.getString("ACC_TYPE"), accountJson.optString("MOBILENUMBER",""));
                        accountList.add(account);
                    }
                }
                Utility.setCustomSpinner(activity, accountSpinner, spinnerLabels, accountList);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public getAllAcounts(Activity activity, JSONObject requestParams, ArrayList<String> customerIds, int customerIndex, Spinner spinner) {
        this.activity = activity;
        this.requestParams = requestParams;
        this.customerIds = customerIds;
        this.customerIndex = customerIndex;
        this.accountSpinner = spinner;
    }

    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }
}
