/*
 * Shows the bank name that the server returns for the given request JSON. doInBackground posts to
 * GetNQRCBankCodeDetails and keeps the raw reply in the data field rather than returning it.
 * onPostExecute dismisses the progress dialog, parses BankName and writes it out.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.TextView;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

/**
 * Looks up a bank name and writes it to tvBankName and to the static bankName.
 */
public class GetBankNameAsync extends AsyncTask<String, String, String> {

    private String data;
    /**
     * Static, so it holds the name from the latest successful lookup by any instance and can be
     * read elsewhere without this task.
     */
    public static String bankName;
    private final Activity activity;
    private TextView tvBankName;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;


    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {


        data = MakeServiceRequest.postRequest("GetNQRCBankCodeDetails", jsonObject);
        return null;

    }

    @Override
    protected void onPostExecute(String result) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }


        // An empty reply skips parsing; a parse error or a missing BankName is only printed,
        // leaving the text view and the static field unchanged.
        if (!data.equalsIgnoreCase("")) {

            try {

                JSONObject jobj = new JSONObject(data);

                bankName = jobj.getString("BankName");

                tvBankName.setText(bankName);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public GetBankNameAsync(Activity activity, JSONObject jsonObject, TextView tvBankName) {

        this.activity = activity;
        this.jsonObject = jsonObject;
        this.tvBankName = tvBankName;

    }

}
