/*
 * Removes one recent transaction on the server and mirrors the removal in a list adapter. The
 * constructor records the activity, request JSON, row index and adapter. doInBackground posts
 * under BillPaymentRecentTransactionRemove and stores the reply in data, and onPostExecute reads
 * it on the UI thread after closing the dialog. On "00" the row is removed and the server's
 * description shown, and an emptied adapter is also passed to deleteAll.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RecentDrukComAdapter;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DrukComTransactionRemoveAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;
    private RecentDrukComAdapter listAdapter;
    /**
     * Adapter index of the row to remove, captured when the task was created.
     */
    private int position;

    public DrukComTransactionRemoveAsync(Activity activity, JSONObject jsonObject,int position,RecentDrukComAdapter listAdapter)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.position = position;
        this.listAdapter = listAdapter;
    }

    @Override
    protected String doInBackground(String... aurl) {
        data = MakeServiceRequest.postRequest("BillPaymentRecentTransactionRemove", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String unused)
    {
        if(activity!=null && !activity.isFinishing() && pDialog!=null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }
        try
        {
            JSONObject getResult = new JSONObject(data);
            // Only "00", in any case, changes the adapter; other codes leave the list as it was.
            if(getResult.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                listAdapter.delete(position);
                Toast.makeText(activity, "" + getResult.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();

                // Checked after the single delete, so deleting the last remaining row (count going
                // from 1 to 0) also triggers deleteAll.
                if(listAdapter.getCount() ==0){

                    listAdapter.deleteAll();
                }
            }
            else
            {
                // On refusal the server's own description is shown, and the list is left
                // untouched.
                Toast.makeText(activity, "" + getResult.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        }
        catch(JSONException e)
        {
            // Only JSON errors land here, such as an unparseable reply or a missing ResponseCode
            // or ResponseDesc; the user is asked to retry.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to remove transaction. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
