/*
 * Posts the given JSON to the GetCustomerAccounts service on a background thread while a
 * non-cancelable progress dialog is shown. On the UI thread it parses the reply with Gson into
 * AccountNumberModel and passes the customer details to the listener. The raw reply is kept in a
 * field because doInBackground returns null.
 */
package com.norneto.maximusflexi.Reward.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.norneto.maximusflexi.Reward.model.AccountNumberModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class AllAccountNumberAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    OnAllAccountNumberReceived listener;
    String requestTag;

    public AllAccountNumberAsync(Activity activity, JSONObject jsonObject, OnAllAccountNumberReceived listener, String requestTag) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.listener = listener;
        this.requestTag = requestTag;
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
        // Runs off the UI thread and leaves the reply in data; onPostExecute ignores its own
        // argument and reads that field.
        data = MakeServiceRequest.postRequest("GetCustomerAccounts", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        if (pDialog != null)
            pDialog.dismiss();

        try {
            // An empty reply skips the listener silently. For a null reply, a Gson failure or a
            // null model, a call in this block throws, and the catch only logs it, so the listener
            // is not called.
            if (!data.equalsIgnoreCase("")) {
                Gson gson = new Gson();
                Type type = new TypeToken<AccountNumberModel>() {
                }.getType();
                AccountNumberModel model = gson.fromJson(data, type);
                listener.onAccountNumberReceived(model.getCustomerDetails());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
