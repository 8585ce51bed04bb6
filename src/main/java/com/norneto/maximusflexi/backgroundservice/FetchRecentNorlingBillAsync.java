/*
 * Retrieves the recent transactions from the GetNorlingRecentTransactionDetails service and shows
 * them as NorlingModel rows. The work is split three ways. onPreExecute shows a non-cancelable
 * progress dialog. doInBackground posts the stored body and saves the reply in data.
 * onPostExecute, on the UI thread, dismisses the dialog and parses data, then either sets a
 * RecentNorlingAdapter on listView or shows llNoTransaction. Unlike the other branches, an empty
 * reply produces a short toast.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RecentNorlingAdapter;
import com.norneto.maximusflexi.getterandsetter.NorlingModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchRecentNorlingBillAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private String data;
    /**
     * Built up in onPostExecute from this task's single reply. A task instance runs only once, so
     * no rows carry over between fetches.
     */
    private List<NorlingModel> accountList = new ArrayList<NorlingModel>();
    private ListView listView;
    private LinearLayout llTransaction,llNoTransaction;

    public FetchRecentNorlingBillAsync(Activity activity, JSONObject jsonObject, ListView listView, LinearLayout llTransaction, LinearLayout llNoTransaction) {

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
        // The dialog blocks back-button cancel and relies on onPostExecute to dismiss it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        // Nothing is returned. onPostExecute reads the data field instead of its parameter, and
        // AsyncTask runs that callback only after this method has stored the reply.
        data = MakeServiceRequest.postRequest("GetNorlingRecentTransactionDetails", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // If the activity is finishing, the dialog is not dismissed, yet the views below are still
        // updated.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // An empty reply skips parsing and goes to the toast in the else branch.
        if (!data.equalsIgnoreCase("")) {

            try {
                JSONObject jsonObject = new JSONObject(data);
                // Any ResponseCode other than "00" (case ignored) shows llNoTransaction.
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("RecentTransactions");
                    // A zero-length array is treated like a failed code. For example,
                    // {"ResponseCode":"00","RecentTransactions":[]} hides llTransaction.
                    if (jsonArray.length() != 0) {
                        for (int i=0; i < jsonArray.length(); i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Each element must carry NAME, PRIMARYNUMBER and ID. A missing key
                            // throws out of the loop and into the catch.
                            NorlingModel norlingModel = new NorlingModel(
                                    jsonObject1.getString("NAME"),
                                    jsonObject1.getString("PRIMARYNUMBER"),
                                    jsonObject1.getString("ID")
                            );
                            accountList.add(norlingModel);
                        }

                        // The adapter is set only after the whole array has parsed.
                        RecentNorlingAdapter adapter = new RecentNorlingAdapter(activity, accountList, llTransaction, llNoTransaction);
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
                // On any parse error, the rows collected so far are dropped from view and the
                // no-transaction layout is shown.
                e.printStackTrace();
                llTransaction.setVisibility(View.GONE);
                llNoTransaction.setVisibility(View.VISIBLE);
            }


        }else {
            // This is the only path that gives feedback for an empty reply. The layouts are left
            // unchanged.
            Toast.makeText(activity, "No Data Available", Toast.LENGTH_SHORT).show();
        }

    }

}
