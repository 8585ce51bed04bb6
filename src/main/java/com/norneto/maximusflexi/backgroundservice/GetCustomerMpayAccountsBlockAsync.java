/*
 * Loads the customer's accounts into a list view. Unlike the other lookups, doInBackground both
 * posts to GetCustomerMpayAccountsBlock and parses the CustomerDetails array into removeAccount
 * items on the worker thread. onPostExecute parses the reply again only to read ResponseCode. It
 * then either sets a RemoveBankAccountAdapter over the prepared list or shows ResponseDesc and
 * finishes.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RemoveBankAccountAdapter;
import com.norneto.maximusflexi.getterandsetter.removeAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCustomerMpayAccountsBlockAsync extends AsyncTask<String, String, String> {

    private String data;

    private JSONObject jsonObject;
    private final Activity activity;
    private ProgressDialog pDialog;
    private ListView listView;
    /**
     * Written on the worker thread and read on the UI thread in onPostExecute, which AsyncTask
     * runs after doInBackground completes.
     */
    private List<removeAccount> accountList = new ArrayList<>();


    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {

        data = MakeServiceRequest.postRequest("GetCustomerMpayAccountsBlock", jsonObject);

        // An empty reply leaves accountList empty; onPostExecute then fails to parse it and shows
        // the load error.
        if (!data.equalsIgnoreCase("")) {

            try {

                JSONObject object = new JSONObject(data);
                JSONArray array = object.getJSONArray("CustomerDetails");

                // A bad entry stops the loop but keeps what was added before it. Example: of three
                // accounts, if the second lacks STATUS, only the first is in the list.
                for (int i = 0; i < array.length(); i++) {

                    JSONObject account = array.getJSONObject(i);
                    removeAccount removeAccount = new removeAccount(account.getString("CUSTOMERID"), account.getString("ACCOUNTNUMBER"), account.getString("STATUS"),
                            account.getString("ACCOUNTTYPE"), account.getString("CCY"),account.getString("Active_Deactive"));
                    accountList.add(removeAccount);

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

            // The response is parsed again for ResponseCode. An empty response throws here, and a
            // load error toast appears.
            JSONObject jsonObject = new JSONObject(data);

                            // Success sets the adapter even when the list is empty or partial, for
                            // instance when CustomerDetails was missing.
                            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                                RemoveBankAccountAdapter contactListBlockAdapter = new RemoveBankAccountAdapter(activity, accountList);
                                listView.setAdapter(contactListBlockAdapter);
                            } else {
                                // A non-00 code shows the server's ResponseDesc and closes the
                                // screen.
                                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                                activity.finish();
                            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to load accounts", Toast.LENGTH_SHORT).show();
        }


    }

    public GetCustomerMpayAccountsBlockAsync(Activity activity, JSONObject jsonObject, ListView listView) {

        this.activity = activity;
        this.jsonObject = jsonObject;
        this.listView = listView;

    }


}
