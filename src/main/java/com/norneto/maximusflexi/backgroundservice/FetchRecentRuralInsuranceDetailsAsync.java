/*
 * Requests the recent transactions from the GetRuralInsuranceRecentTransactionDetails service and
 * fills a list with RICBModel rows through RecentRICBAdapter. A non-cancelable progress dialog is
 * shown in onPreExecute, and the background step posts the stored body and keeps the reply in
 * data. onPostExecute, back on the UI thread, dismisses the dialog, then parses data and either
 * sets the adapter or swaps llTransaction for llNoTransaction.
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

public class FetchRecentRuralInsuranceDetailsAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private String data;
    /**
     * Holds only the rows parsed from this task's reply. An AsyncTask can run once, so the list
     * starts empty.
     */
    private List<RICBModel> accountList = new ArrayList<RICBModel>();
    private ListView listView;
    private LinearLayout llTransaction,llNoTransaction;

    public FetchRecentRuralInsuranceDetailsAsync(Activity activity, JSONObject jsonObject, ListView listView, LinearLayout llTransaction, LinearLayout llNoTransaction) {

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
        // The dialog cannot be cancelled by the user; only onPostExecute closes it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        // The reply is handed over through the data field. AsyncTask runs onPostExecute after this
        // method returns, and that callback reads the field and ignores its parameter.
        data = MakeServiceRequest.postRequest("GetRuralInsuranceRecentTransactionDetails", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // If the activity is finishing, the dismiss is skipped, but the parsing still goes on.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // An empty reply does nothing further. No layout changes and no message follow.
        if (!data.equalsIgnoreCase("")) {

            try {
                JSONObject jsonObject = new JSONObject(data);
                // A ResponseCode other than "00", compared ignoring case, leads straight to the
                // no-transaction layout.
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("RecentTransactions");
                    // Example: a "00" reply whose RecentTransactions is [] has length 0, so
                    // llNoTransaction is shown instead of an empty list.
                    if (jsonArray.length() != 0) {
                        for (int i=0; i < jsonArray.length(); i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // NAME, PRIMARYNUMBER and ID are all required per element. getString
                            // throws on a missing key, which abandons the loop.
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
                // Malformed JSON or a missing key shows llNoTransaction. Any rows parsed so far
                // are not displayed, since the adapter was never set.
                e.printStackTrace();
                llTransaction.setVisibility(View.GONE);
                llNoTransaction.setVisibility(View.VISIBLE);
            }


        }

    }

}
