/*
 * Loads the user's recent transaction types from "RecentTransactionDetails" and offers them in a
 * dialog. doInBackground posts the request and logs any failure, which leaves data null.
 * onPostExecute dismisses the progress dialog and collects the "TranTypes" value of each entry in
 * "RecentTransactions" into transactionTypes. It then passes the list to Utility.mostUsedDialog,
 * or shows "No Recent Transactions" if the list is empty.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecentActionAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    /**
     * A raw list of type strings in the order of the reply; duplicates are kept as they arrive.
     */
    ArrayList transactionTypes=new ArrayList();
    RecyclerView recyclerView;

    public RecentActionAsync(Activity activity, JSONObject jsonObject, RecyclerView recyclerView) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.recyclerView=recyclerView;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            data = MakeServiceRequest.postRequest("RecentTransactionDetails", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The list is emptied before it is filled, so it holds only this reply's types.
            transactionTypes.clear();
            String responseCode = jsonObject.getString("ResponseCode");
            if (responseCode.equalsIgnoreCase("00")) {
                JSONArray jsonArray = jsonObject.getJSONArray("RecentTransactions");
                // If any entry lacks "TranTypes", the read throws and stops the loop, so no dialog
                // appears even for entries already read.
                for (int i=0; i<jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String TranTypeShortForm = jsonObject1.getString("TranTypes");
                    transactionTypes.add(TranTypeShortForm);
                }
                if (transactionTypes.size()>0) {
                   Utility.mostUsedDialog(activity,transactionTypes);
                }else {
                    Toast.makeText(activity, "No Recent Transactions", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
