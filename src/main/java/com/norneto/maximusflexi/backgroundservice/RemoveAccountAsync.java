/*
 * Blocks a bank account through "GetMpayAccountsBlock" and, on success, removes its row from a
 * RemoveBankAccountAdapter. The request, row position and adapter are given to the constructor.
 * doInBackground keeps the raw reply in data, and onPostExecute closes the dialog and then parses
 * the reply on the UI thread. ResponseDesc is shown as a toast for both success and failure.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.RemoveBankAccountAdapter;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveAccountAsync  extends AsyncTask<String, String, String> {

    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private Activity activity;
    private int position;
    private  RemoveBankAccountAdapter listAdapter;

    /**
     * position is the adapter row that is removed on success, so it must still point at this
     * account when the reply arrives.
     */
    public RemoveAccountAsync(Activity activity, JSONObject jsonObject, int position,  RemoveBankAccountAdapter listAdapter) {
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
        data = MakeServiceRequest.postRequest("GetMpayAccountsBlock", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // The dialog is closed only while the activity is not finishing, but the reply is handled
        // either way.
        if (activity != null && !activity.isFinishing()) {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        }
        try {
            // This local variable shadows the request field. A reply that cannot be parsed only
            // prints the exception, so the user sees no message.
            JSONObject jsonObject = new JSONObject(data);
            Toast toast;
            if(jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                listAdapter.delete(position);
                // When the last row is removed, ResponseDesc is shown here and then again by the
                // toast below, so it appears twice.
                if(listAdapter.getCount() == 0 )
                {
                    Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    listAdapter.deleteAll();
                }
                toast = Toast.makeText(this.activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT);
            }else{
                toast = Toast.makeText(this.activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
