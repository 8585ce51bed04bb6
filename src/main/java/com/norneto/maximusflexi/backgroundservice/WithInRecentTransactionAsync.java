/*
 * Loads a list of recent transfers for one transfer type and shows them in a RecyclerView. The
 * constructor fixes the type, the list view and an input field. doInBackground picks the service
 * by that type, posts the request and parses the reply into responseJson. On a "00" code,
 * onPostExecute turns each RecentTransactions entry into a RecentTransaction and attaches a new
 * RecentTransactionAdapter. The input field is passed through to the adapter untouched. Any
 * failure along the way is only printed, leaving the view without a new adapter.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.adapter.RecentTransactionAdapter;
import com.norneto.maximusflexi.getterandsetter.RecentTransaction;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WithInRecentTransactionAsync extends AsyncTask<String, String, String> {
    Activity activity;
    ProgressDialog progressDialog;
    JSONObject requestJson;
    JSONObject responseJson;
    String responseText;
    RecyclerView recyclerView;
    RecentTransactionAdapter transactionAdapter;
    /**
     * Accumulates entries during the loop; it starts empty for each task instance and is handed to
     * the adapter as is.
     */
    ArrayList transactions = new ArrayList();
    /**
     * Ends up holding the last entry built, or null if the array is empty or the loop never runs.
     */
    RecentTransaction lastTransaction;
    String transferType;
    EditText  inputField;

    public WithInRecentTransactionAsync(Activity activity, JSONObject requestJson, RecyclerView recyclerView, String transferType, EditText  inputField)
    {
        this.activity = activity;
        this.requestJson = requestJson;
        this.recyclerView = recyclerView;
        this.transferType = transferType;
        this.inputField = inputField;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {

            // Matching ignores case. "within" or "WITHIN" picks the intra service,
            // "within_wallet_transfer" picks the top-up service, and any other value, such as
            // "outward", picks the outward service. A null type throws here.
            if (transferType.equalsIgnoreCase("within"))
                responseText = MakeServiceRequest.postRequest("GetIntraFTRecentTransactionDetails", requestJson);
            else if (transferType.equalsIgnoreCase("within_wallet_transfer"))
                responseText = MakeServiceRequest.postRequest("GetTOPUPFTRecentTransactionDetails", requestJson);
            else
                responseText = MakeServiceRequest.postRequest("GetOutwardFTRecentTransactionDetails", requestJson);

            // If the post or the parse throws, responseJson stays null, and the getString call in
            // onPostExecute then throws a NullPointerException that its catch prints.
            responseJson = new JSONObject(responseText);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        try {
            // The dialog is dismissed first, inside the try, so it closes even when the checks on
            // the reply below fail.
            if (activity != null && !activity.isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // Any code other than "00" leaves the view untouched and shows no message.
            if (responseJson.getString("ResponseCode").equalsIgnoreCase("00")) {
                // Wallet transfers read MobileNumber as the third value; other types read BAccount
                // there.
                if (transferType.equalsIgnoreCase("within_wallet_transfer"))
                {
                    JSONArray transactionsArray = responseJson.getJSONArray("RecentTransactions");
                    for (int i = 0; i < transactionsArray.length(); i++) {
                        // Each value goes through toString, so a numeric id such as 42 becomes
                        // "42". A missing key throws JSONException, which stops the loop and skips
                        // the adapter while earlier entries stay in transactions.
                        RecentTransaction recentTransaction = new RecentTransaction(
                                transactionsArray.getJSONObject(i).get("Name").toString(),
                                transactionsArray.getJSONObject(i).get("BName").toString(),
                                transactionsArray.getJSONObject(i).get("MobileNumber").toString(),
                                transactionsArray.getJSONObject(i).get("id").toString()
                        );

                        lastTransaction=recentTransaction;
                        transactions.add(recentTransaction);
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.hasFixedSize();
                    // The adapter receives the accumulated list, the activity, the input field and
                    // the transfer type.
                    transactionAdapter = new RecentTransactionAdapter(transactions, activity, inputField,transferType);
                    recyclerView.setAdapter(transactionAdapter);

                }
                else
                {
                    JSONArray transactionsArray = responseJson.getJSONArray("RecentTransactions");
                    for (int i = 0; i < transactionsArray.length(); i++) {
                        // This is the same mapping as the wallet branch, except that the third
                        // value comes from BAccount.
                        RecentTransaction recentTransaction = new RecentTransaction(
                                transactionsArray.getJSONObject(i).get("Name").toString(),
                                transactionsArray.getJSONObject(i).get("BName").toString(),
                                transactionsArray.getJSONObject(i).get("BAccount").toString(),
                                transactionsArray.getJSONObject(i).get("id").toString()
                        );

                        lastTransaction=recentTransaction;
                        transactions.add(recentTransaction);
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.hasFixedSize();
                    transactionAdapter = new RecentTransactionAdapter(transactions, activity, inputField,transferType);
                    recyclerView.setAdapter(transactionAdapter);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onPostExecute(s);
    }

    @Override
    protected void onPreExecute() {
        // Created on the UI thread before the background work; setCancelable(false) keeps it
        // showing until onPostExecute dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }
}
