/*
 * Deletes a recent BT leased-line transaction through "GetBTLeaseLineRecentTransactionDelete" and,
 * on success, removes its row from a RecentBTLeasedLineAdapter. onPreExecute shows the dialog,
 * doInBackground stores the raw reply in data, and onPostExecute closes the dialog before parsing.
 * A reply that cannot be parsed gets a fixed retry message.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RecentBTLeasedLineAdapter;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveRecentBTLeasedLineAsync  extends AsyncTask<String, String, String> {

    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private Activity activity;
    private int position;
    private RecentBTLeasedLineAdapter listAdapter;

    /**
     * position is the row removed on success and must still match this transaction when the reply
     * arrives.
     */
    public RemoveRecentBTLeasedLineAsync(Activity activity, JSONObject jsonObject, int position,  RecentBTLeasedLineAdapter listAdapter) {
        this.activity        = activity;
        this.jsonObject      = jsonObject;
        this.position        = position;
        this.listAdapter = listAdapter;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

    }

    private String data;

    @Override
    protected String doInBackground(String... params) {
        data = MakeServiceRequest.postRequest("GetBTLeaseLineRecentTransactionDelete", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity != null && !activity.isFinishing()) {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);

            if(jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                // The row is removed before the toast. With one row left, delete brings getCount
                // to 0, and deleteAll then runs as well.
                listAdapter.delete(position);

                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                if(listAdapter.getCount()==0)
                {
                    listAdapter.deleteAll();
                }
            }else{
                // Any code other than "00" shows the server's ResponseDesc and leaves the list
                // unchanged.
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed, or one missing ResponseCode or ResponseDesc, lands
            // here and gets the fixed message instead.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to remove the entry. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
