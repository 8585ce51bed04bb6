/*
 * Loads recent annuity transactions for the request in jsonObject and shows them in the caller's
 * ListView. doInBackground stores the raw reply in data for onPostExecute, which parses it on the
 * UI thread. ResponseCode "00" with a non-empty RecentTransactions array produces RICBModel rows
 * in a RecentRICBAdapter. Other parsed outcomes show the empty-state layout. Unlike the other
 * recent-list fetchers here, an empty reply shows no toast, and only the dialog is dismissed.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norneto.maximusflexi.adapter.RecentRICBAdapter;
import com.norneto.maximusflexi.getterandsetter.RICBModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchRecentLifeAnnuityDetailsAsync extends AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private Activity activity;
    private String data;
    /**
     * Filled in onPostExecute; because an AsyncTask instance executes once, it begins empty each
     * time.
     */
    private List<RICBModel> accountList = new ArrayList<>();
    private LinearLayout llNoTransaction, llTransaction;
    private ListView listView;

    /**
     * The layouts are taken as llTransaction then llNoTransaction, the opposite of the declaration
     * order.
     */
    public FetchRecentLifeAnnuityDetailsAsync(Activity activity, JSONObject jsonObject, ListView listView, LinearLayout llTransaction, LinearLayout llNoTransaction) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.listView = listView;
        this.llTransaction = llTransaction;
        this.llNoTransaction = llNoTransaction;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        // Non-cancelable: the dialog stays until onPostExecute.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("GetAnnuityRecentTransactionDetails", jsonObject);
        // The reply reaches onPostExecute through data, not through the null result.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // The activity is checked first because dismissing a dialog whose window is gone can
        // throw.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // With an empty reply the whole block is skipped, so both layouts keep their current state
        // and no message appears.
        if (!data.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    JSONArray recentTransactions = jsonObject.getJSONArray("RecentTransactions");
                    // An empty array leads to the empty-state layout; for example, three entries
                    // become three rows in array order.
                    if (recentTransactions.length() != 0) {
                        // Each entry needs NAME, PRIMARYNUMBER and ID. A missing key throws, no
                        // adapter is set, and the empty-state layout is shown.
                        for (int i = 0; i < recentTransactions.length(); i++) {
                            JSONObject jsonObject1 = recentTransactions.getJSONObject(i);
                            RICBModel ricbModel =
                                    new RICBModel(jsonObject1.getString("NAME"),
                                            jsonObject1.getString("PRIMARYNUMBER"),
                                            jsonObject1.getString("ID"));
                            accountList.add(ricbModel);
                        }

                        // The adapter gets both layouts as well as the rows.
                        RecentRICBAdapter recentRICBAdapter = new RecentRICBAdapter(activity,
                                accountList, llTransaction, llNoTransaction);
                        listView.setAdapter(recentRICBAdapter);

                    } else {
                        llTransaction.setVisibility(View.GONE);
                        llNoTransaction.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A code other than "00" looks the same to the user as no transactions.
                    llTransaction.setVisibility(View.GONE);
                    llNoTransaction.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Malformed JSON or a missing ResponseCode or RecentTransactions key also falls
                // back to the empty state.
                e.printStackTrace();
                llTransaction.setVisibility(View.GONE);
                llNoTransaction.setVisibility(View.VISIBLE);
            }
        }
    }
}
