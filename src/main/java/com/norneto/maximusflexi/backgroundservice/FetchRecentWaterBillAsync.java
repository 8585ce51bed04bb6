/*
 * Fetches the recent transactions from the GetWaterRecentTransactionDetails service and shows them
 * as DrukComModel rows through RecentWaterBillAdapter. Unlike the sibling tasks, the rows are
 * parsed in doInBackground, and the outcome is recorded in accountList and parseFailed.
 * onPostExecute then parses data a second time, only to read ResponseCode and ResponseDesc.
 * Together with parseFailed, that code decides between setting the adapter and showing one of two
 * toasts.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RecentWaterBillAdapter;
import com.norneto.maximusflexi.getterandsetter.DrukComModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchRecentWaterBillAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private String data;
    private List<DrukComModel> accountList = new ArrayList<DrukComModel>();
    /**
     * Set only in doInBackground's catch block. onPostExecute reads it to tell a "00" reply whose
     * rows failed to parse apart from a clean one.
     */
    private boolean parseFailed;
    private ListView listView;

    public FetchRecentWaterBillAsync(Activity activity, JSONObject jsonObject, ListView listView) {

        this.activity = activity;
        this.jsonObject = jsonObject;
        this.listView = listView;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        // Parsing runs on this background thread right after the request, before onPostExecute is
        // called.
        data = MakeServiceRequest.postRequest("GetWaterRecentTransactionDetails", jsonObject);

        // For an empty reply, parsing is skipped, so parseFailed stays false and accountList stays
        // empty.
        if (!data.equalsIgnoreCase("")) {

            try {
                JSONObject jsonObject = new JSONObject(data);

                    // RecentTransactions is read without checking ResponseCode. A reply with
                    // another code and no such array therefore sets parseFailed, though
                    // onPostExecute still shows that reply's ResponseDesc.
                    JSONArray jsonArray = jsonObject.getJSONArray("RecentTransactions");
                    for (int i=0; i < jsonArray.length(); i++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // A missing NAME, PRIMARYNUMBER or ID in any element throws and lands in
                        // the catch.
                        DrukComModel drukComModel = new DrukComModel(
                                jsonObject1.getString("NAME"),
                                jsonObject1.getString("PRIMARYNUMBER"),
                                jsonObject1.getString("ID")
                        );
                        accountList.add(drukComModel);
                    }

            }catch (Exception e){
                // Partial rows are cleared so a failed parse leaves accountList empty, and the
                // flag is set for onPostExecute.
                accountList.clear();
                parseFailed = true;
                e.printStackTrace();
            }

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

        // data is parsed again here just to read the codes. An empty reply makes new JSONObject
        // throw, which is caught, so nothing at all is shown.
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Outcome table: a "00" code with a clean parse sets the adapter. A "00" code with a
            // failed parse shows a fixed toast. Any other code shows the server's ResponseDesc.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00") && !parseFailed) {
                RecentWaterBillAdapter adapter = new RecentWaterBillAdapter(activity, accountList);
                listView.setAdapter(adapter);
            } else if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Toast.makeText(activity, "Unable to load recent transactions.", Toast.LENGTH_SHORT).show();
            } else {
                // Example: a non-"00" reply with no ResponseDesc throws here. It is caught below,
                // and no message appears.
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
