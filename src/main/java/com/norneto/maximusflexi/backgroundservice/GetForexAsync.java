/*
 * Fetches foreign exchange rates from the "FxRate" service and shows them in a ListView.
 * onPreExecute shows a progress dialog the user cannot cancel. doInBackground posts the
 * constructor's request body and keeps the raw reply in the data field. onPostExecute then runs on
 * the UI thread: it dismisses the dialog, parses the reply and sets a ForexAdapter on the list.
 * The reply reaches the UI thread only through the data field.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.ForexAdapter;
import com.norneto.maximusflexi.getterandsetter.ForexGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetForexAsync extends AsyncTask<String, String, String> {

    private JSONObject param;
    private String data;
    private Activity activity;

    ProgressDialog progressDialog;
    ListView listView;


    @Override
    protected String doInBackground(String... strings) {

        // The reply is stored in a field instead of being returned, so onPostExecute reads data
        // rather than its s argument, which is always null.
        data = MakeServiceRequest.postRequest("FxRate", param);
        return null;

    }

    @Override
    protected void onPostExecute(String s) {

        // Dismissing a dialog whose activity is finishing can throw, so the dialog is only closed
        // while the activity is still alive.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        try {

            JSONObject jsonObject = new JSONObject(data);
            // "00" is the only success code; any other code shows ResponseDesc and closes the
            // screen.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                List<ForexGS> forexGSList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("FxRate");
                // One ForexGS is built per array entry, in reply order. An empty array gives an
                // empty list, so the ListView shows no rows.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject rate = jsonArray.getJSONObject(i);
                    // Every rate field is read as a string. A missing key throws JSONException and
                    // lands in the catch below.
                    ForexGS forexGS = new ForexGS(rate.getString("CURRENCY"), rate.getString("BUY"), rate.getString("SELL"), rate.getString("TT_BUY"));
                    forexGSList.add(forexGS);
                }

                ForexAdapter myAdapter = new ForexAdapter(activity, forexGSList);
                listView.setAdapter(myAdapter);
            } else {
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                activity.finish();
            }
        } catch (Exception e) {
            // A malformed reply or a missing key is logged and the user is told, and the list gets no adapter.
            e.printStackTrace();
            if (activity != null && !activity.isFinishing()) {
                Toast.makeText(activity, "Unable to load rates. Please try again.", Toast.LENGTH_LONG).show();
            }
        }

    }

    public GetForexAsync(Activity activity, JSONObject jsonObject, ListView forex) {
        this.activity = activity;
        this.param = jsonObject;
        this.listView = forex;
    }

    @Override
    protected void onPreExecute() {

        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

    }

}
