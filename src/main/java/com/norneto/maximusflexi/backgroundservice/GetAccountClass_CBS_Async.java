/*
 * Fetches the customer's account class from the GetAccountClass service in the background and
 * saves it through Utility.saveAccountClass. A "null" value in the reply is saved as an empty
 * string. Any other response code shows the server's ResponseDesc as a toast. The progress dialog
 * is shown in onPreExecute and dismissed in onPostExecute.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class GetAccountClass_CBS_Async extends
        AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;

    /**
     * Holds the last value saved by this task and starts as an empty string; it is an instance
     * field, apart from FingerprintLoginAsync's static Accountclass.
     */
    private String Accountclass = "";

    @Override
    protected String doInBackground(String... args) {

        // The reply is stored in data, and onPostExecute parses it on the UI thread.
        data = MakeServiceRequest.postRequest("GetAccountClass", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if (activity != null && !activity.isFinishing())
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();

        try {

            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode")
                    .equalsIgnoreCase("00")) {

                // Both branches save a value, so a stale account class is replaced even when the
                // server sends "null".
                if (jsonObject.getString("CBSAccountClass").equalsIgnoreCase("null")) {
                    Accountclass = "";
                    Utility.saveAccountClass(activity, Accountclass);
                } else {
                    Accountclass = jsonObject.getString("CBSAccountClass");
                    Utility.saveAccountClass(activity, Accountclass);
                }

            } else {
                // A failure code only shows a message; the saved account class is left as it was.
                Toast.makeText(activity, ""
                        + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Every Exception is caught here, so any error in parsing or saving is logged only and
            // the user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * jsonObject is the request body, posted unchanged in doInBackground.
     */
    public GetAccountClass_CBS_Async(Activity activity,
                                     JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
