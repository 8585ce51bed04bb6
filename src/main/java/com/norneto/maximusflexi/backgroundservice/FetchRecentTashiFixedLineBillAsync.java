/*
 * Fetches the recent transactions from the GetLeasedLineRecentTransactionDetails service and lists
 * them as TashiFixedLineModel rows through RecentTashiFixedLineAdapter. onPreExecute shows a
 * blocking progress dialog, and doInBackground posts the stored body and saves the raw reply in
 * data. onPostExecute runs on the UI thread: it dismisses the dialog, parses data, and sets the
 * adapter or shows llNoTransaction. A toast appears only for an empty reply.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RecentTashiFixedLineAdapter;
import com.norneto.maximusflexi.getterandsetter.TashiFixedLineModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchRecentTashiFixedLineBillAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private String data;
    /**
     * Filled once per task from the single reply. Since an AsyncTask instance cannot be
     * re-executed, old rows never remain.
     */
    private List<TashiFixedLineModel> accountList = new ArrayList<TashiFixedLineModel>();
    private ListView listView;
    private LinearLayout llTransaction,llNoTransaction;

    public FetchRecentTashiFixedLineBillAsync(Activity activity, JSONObject jsonObject, ListView listView, LinearLayout llTransaction, LinearLayout llNoTransaction) {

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
        // Back-button cancel is disabled, so the dialog lasts until onPostExecute.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        // The result goes into the data field, not the return value. onPostExecute reads that
        // field after AsyncTask finishes this method.
        data = MakeServiceRequest.postRequest("GetLeasedLineRecentTransactionDetails", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // The dismiss happens only while the activity is alive, and the view updates below happen
        // regardless.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // An empty reply bypasses parsing and ends in the toast at the bottom.
        if (!data.equalsIgnoreCase("")) {

            try {
                JSONObject jsonObject = new JSONObject(data);
                // Only a ResponseCode of "00" (case ignored) gets this far. Other codes show the
                // no-transaction layout.
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("RecentTransactions");
                    // A "00" reply with an empty RecentTransactions array is shown the same way as
                    // a failed code.
                    if (jsonArray.length() != 0) {
                        for (int i=0; i < jsonArray.length(); i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Unlike the sibling tasks, the first value here comes from AMOUNT,
                            // not NAME. Each element still needs AMOUNT, PRIMARYNUMBER and ID, or
                            // getString throws.
                            TashiFixedLineModel tashiFixedLineModel = new TashiFixedLineModel(
                                    jsonObject1.getString("AMOUNT"),
                                    jsonObject1.getString("PRIMARYNUMBER"),
                                    jsonObject1.getString("ID")
                            );
                            accountList.add(tashiFixedLineModel);
                        }

                        RecentTashiFixedLineAdapter adapter = new RecentTashiFixedLineAdapter(activity, accountList, llTransaction, llNoTransaction);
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
                // Any parse error ends with llNoTransaction visible, and none of the rows built so
                // far are shown.
                e.printStackTrace();
                llTransaction.setVisibility(View.GONE);
                llNoTransaction.setVisibility(View.VISIBLE);
            }


        }else {
            // The toast is shown only when the reply is empty, and the layouts stay as they were.
            Toast.makeText(activity, "No Data Available", Toast.LENGTH_SHORT).show();
        }

    }

}
