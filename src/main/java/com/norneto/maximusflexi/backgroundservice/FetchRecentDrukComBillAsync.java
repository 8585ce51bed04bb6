/*
 * Loads recent bill-payment transactions for the request in jsonObject and lists them in the
 * caller's ListView. doInBackground posts the request and stores the raw reply in data, then
 * onPostExecute parses it on the UI thread. With ResponseCode "00" and at least one entry in
 * RecentTransactions, each entry becomes a DrukComModel and a RecentDrukComAdapter is set. Any
 * other parsed outcome swaps to the empty-state layout. An empty reply only shows a toast.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RecentDrukComAdapter;
import com.norneto.maximusflexi.getterandsetter.DrukComModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchRecentDrukComBillAsync extends AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private Activity activity;
    private String data;
    /**
     * Built only in onPostExecute; because an AsyncTask instance can execute once, it is empty at
     * the start of each fetch.
     */
    private List<DrukComModel> accountList = new ArrayList<>();
    private LinearLayout llNoTransaction, llTransaction;
    private ListView listView;

    /**
     * Note the argument order: llTransaction comes before llNoTransaction, the reverse of the
     * field declaration.
     */
    public FetchRecentDrukComBillAsync(Activity activity, JSONObject jsonObject, ListView listView, LinearLayout llTransaction, LinearLayout llNoTransaction) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.listView = listView;
        this.llTransaction = llTransaction;
        this.llNoTransaction = llNoTransaction;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        // The user cannot dismiss the dialog; it closes only in onPostExecute.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("GetDrukComRecentTransactionDetails", jsonObject);
        // The result is always null, so the reply is read from data afterwards.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // The activity is checked first, because dismissing a dialog of a finishing activity can
        // throw.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // An empty reply leaves the layouts unchanged and only shows "No Data Available".
        if (!data.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    JSONArray recentTransactions = jsonObject.getJSONArray("RecentTransactions");
                    // An array of length 0 goes to the empty state; for length 3, three rows are
                    // added in array order.
                    if (recentTransactions.length() != 0) {
                        // Each entry needs NAME, PRIMARYNUMBER and ID. A missing key throws, the
                        // empty-state layout is shown, and no adapter is set, not even for rows
                        // already read.
                        for (int i = 0; i < recentTransactions.length(); i++) {
                            JSONObject jsonObject1 = recentTransactions.getJSONObject(i);
                            DrukComModel drukComModel =
                                    new DrukComModel(jsonObject1.getString("NAME"),
                                            jsonObject1.getString("PRIMARYNUMBER"),
                                            jsonObject1.getString("ID"));
                            accountList.add(drukComModel);
                        }

                        // The same two layouts are also handed to the adapter.
                        RecentDrukComAdapter recentDrukComAdapter = new RecentDrukComAdapter(activity,
                                accountList, llTransaction, llNoTransaction);
                        listView.setAdapter(recentDrukComAdapter);

                    } else {
                        llTransaction.setVisibility(View.GONE);
                        llNoTransaction.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-"00" code is displayed the same as an empty list.
                    llTransaction.setVisibility(View.GONE);
                    llNoTransaction.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Also catches malformed JSON and a missing top-level key, and falls back to the
                // empty state.
                e.printStackTrace();
                llTransaction.setVisibility(View.GONE);
                llNoTransaction.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(activity, "No Data Available", Toast.LENGTH_SHORT).show();
        }
    }
}
