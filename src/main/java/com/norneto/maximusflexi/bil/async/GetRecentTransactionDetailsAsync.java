/*
 * Requests recent transactions from the GetBILRecentTransactionDetails service off the UI thread,
 * behind a progress dialog that cannot be cancelled. It hands the resulting list to the caller's
 * OnRecentTransactionReceived callback. The callback runs only on ResponseCode "00". Other codes
 * show ResponseDesc, and parse errors are only logged.
 */
package com.norneto.maximusflexi.bil.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.bil.OnRecentTransactionReceived;
import com.norneto.maximusflexi.bil.model.RecentTransaction;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetRecentTransactionDetailsAsync extends AsyncTask<String,String ,String > {
    private String data;
    private ProgressDialog pDialog;
    private Activity activity;
    private JSONObject jsonObject;

    /**
     * Invoked on the UI thread from onPostExecute, at most once per execution.
     */
    OnRecentTransactionReceived callback;

    @Override
    protected String doInBackground(String... strings) {
        // The result goes into the data field; the value returned to onPostExecute is always null.
        data = MakeServiceRequest.postRequest("GetBILRecentTransactionDetails", jsonObject);
        return null;
    }

    @Override
    protected void onPreExecute() {
        this.pDialog = new ProgressDialog(activity);
        this.pDialog.setMessage("Loading...");
        this.pDialog.setCancelable(false);
        this.pDialog.show();
    }

    @Override
    protected void onPostExecute(String s) {
        if (this.activity != null && !this.activity.isFinishing() && this.pDialog != null && this.pDialog.isShowing()) {
            this.pDialog.dismiss();
        }
        try {
            JSONObject json = new JSONObject(data);
            if (json.getString("ResponseCode").equalsIgnoreCase("00")) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds RecentTransaction objects rather than plain maps.
                Type listType = new TypeToken<List<RecentTransaction>>() {}.getType();
                // Gson creates an ArrayList for a List type, which makes the assignment work. If
                // the key is absent, get throws and the callback is skipped. A JSON null value
                // becomes the string "null", which Gson turns into a null list.
                ArrayList<RecentTransaction> recentTransactions = gson.fromJson(json.get("RecentTransactions").toString(), listType);
                callback.onRecentTransactionReceived(recentTransactions);
            } else {
                Toast.makeText(activity, json.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // No message is shown here, so a failure leaves the screen unchanged apart from the
            // closed dialog.
            e.printStackTrace();
        }
    }


    public GetRecentTransactionDetailsAsync(Activity activity, JSONObject jsonObject, OnRecentTransactionReceived callback) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.callback = callback;
    }
}
