/*
 * Fetches the recent transactions returned by the GetLifeInsuranceRecentTransactionDetails service
 * and shows them as RICBModel rows in a list. onPreExecute puts up a blocking progress dialog.
 * doInBackground posts the stored request body and keeps the raw reply in the data field.
 * onPostExecute, on the UI thread, dismisses the dialog, parses data, and then either sets a
 * RecentRICBAdapter on listView or hides llTransaction and shows llNoTransaction.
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

public class FetchRecentLifeInsuranceDetailsAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private String data;
    /**
     * Filled only in onPostExecute. An AsyncTask instance can run once, so this list starts empty
     * for every fetch.
     */
    private List<RICBModel> accountList = new ArrayList<RICBModel>();
    private ListView listView;
    private LinearLayout llTransaction,llNoTransaction;

    public FetchRecentLifeInsuranceDetailsAsync(Activity activity, JSONObject jsonObject, ListView listView, LinearLayout llTransaction, LinearLayout llNoTransaction) {

        this.activity = activity;
        this.jsonObject = jsonObject;
        this.listView = listView;
        this.llTransaction = llTransaction;
        this.llNoTransaction = llNoTransaction;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog = new ProgressDialog(activity);
        // Not cancelable, so the user cannot back out of the dialog; it stays up until
        // onPostExecute dismisses it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        // The reply is kept in the field instead of being returned. onPostExecute ignores its
        // argument and reads data, which AsyncTask always sets before it calls the UI-thread
        // callback.
        data = MakeServiceRequest.postRequest("GetLifeInsuranceRecentTransactionDetails", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // Dismissal is skipped when the activity is missing or finishing, but the parsing below
        // still runs and still touches the views.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // An empty reply leaves both layouts and the list exactly as they were, and no message is
        // shown.
        if (!data.equalsIgnoreCase("")) {

            try {
                JSONObject jsonObject = new JSONObject(data);
                // Only a ResponseCode of "00", compared ignoring case, leads to the list. Any
                // other code shows the no-transaction layout.
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("RecentTransactions");
                    // Example: {"ResponseCode":"00","RecentTransactions":[]} has length 0, so it
                    // takes the else branch and llNoTransaction becomes visible.
                    if (jsonArray.length() != 0) {
                        for (int i=0; i < jsonArray.length(); i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Each element needs NAME, PRIMARYNUMBER and ID. If any one is
                            // missing, getString throws and control jumps to the catch below.
                            RICBModel ricbModel = new RICBModel(
                                    jsonObject1.getString("NAME"),
                                    jsonObject1.getString("PRIMARYNUMBER"),
                                    jsonObject1.getString("ID")
                            );
                            accountList.add(ricbModel);
                        }

                        RecentRICBAdapter adapter = new RecentRICBAdapter(activity, accountList, llTransaction, llNoTransaction);
                        listView.setAdapter(adapter);

                    }else {
                        llTransaction.setVisibility(View.GONE);
                        llNoTransaction.setVisibility(View.VISIBLE);
                    }

                }else {
                    llTransaction.setVisibility(View.GONE);
                    llNoTransaction.setVisibility(View.VISIBLE);
                }

            }catch (Exception e){
                // Any parse error, including one bad element late in the array, ends here. Rows
                // already added to accountList are never shown, because the adapter is set only
                // after the loop.
                e.printStackTrace();
                llTransaction.setVisibility(View.GONE);
                llNoTransaction.setVisibility(View.VISIBLE);
            }


        }

    }

}
