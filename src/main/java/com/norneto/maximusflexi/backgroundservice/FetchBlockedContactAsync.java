/*
 * Loads the blocked request-money contacts from GetRequestMoneyBlockHistory and lists them.
 * doInBackground only makes the call and stores the raw reply; all parsing happens in
 * onPostExecute on the UI thread. On ResponseCode "00" the history container is shown, and each
 * RequestmoneyBlockHistory entry becomes an UnblockContactGS in a BlockedContactAdapter. Any other
 * code hides the container.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norneto.maximusflexi.adapter.BlockedContactAdapter;
import com.norneto.maximusflexi.getterandsetter.UnblockContactGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchBlockedContactAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private String data;
    /**
     * Created together with the task. Since an AsyncTask can be executed only once, each run
     * starts from an empty list.
     */
    private List<UnblockContactGS> accountList = new ArrayList<>();
    private ListView listView;
    LinearLayout historyContainer;

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("GetRequestMoneyBlockHistory", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // An empty reply skips parsing altogether and leaves the container and the list as they
        // were.
        if (!data.equalsIgnoreCase("")) {
            try {
                JSONObject responseJson = new JSONObject(data);
                if (responseJson.getString("ResponseCode").equalsIgnoreCase("00")) {
                    historyContainer.setVisibility(View.VISIBLE);
                    JSONArray jsonArray = responseJson.getJSONArray("RequestmoneyBlockHistory");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Reads the keys with the service's own spelling. A missing key throws
                        // before the adapter is set, so no partial list is bound, although the
                        // container has already been made visible.
                        UnblockContactGS unblockContactGS = new UnblockContactGS(jsonObject1.getString("Benificiaryname"), jsonObject1.getString("BenificiaryNumber"), jsonObject1.getString("ReferenceNumber"));
                        accountList.add(unblockContactGS);
                    }
                    BlockedContactAdapter blockedContactAdapter = new BlockedContactAdapter(activity, accountList);
                    listView.setAdapter(blockedContactAdapter);
                } else {
                    // INVISIBLE, unlike GONE, keeps the container's space reserved in the layout.
                    historyContainer.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public FetchBlockedContactAsync(Activity activity, JSONObject jsonObject, ListView listView, LinearLayout historyContainer) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.listView = listView;
        this.historyContainer = historyContainer;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }
}
