/*
 * Sends a money request to the "RequestMoney" service and closes the calling activity afterwards.
 * On "00", an alert shows ResponseDesc and the activity finishes only when OK is pressed. Any
 * other code shows a toast and finishes at once, and a reply that cannot be parsed shows a retry
 * message and finishes.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestMoneyAsync extends AsyncTask<String, String, String> {

    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private Activity activity;



    /**
     * The request body is kept as given and posted unchanged by doInBackground.
     */
    public RequestMoneyAsync(Activity activity, JSONObject jsonObject) {
        this.activity        = activity;
        this.jsonObject      = jsonObject;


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
        data = MakeServiceRequest.postRequest("RequestMoney", jsonObject);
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

            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {



                // The alert is cancelable, so closing it with back or an outside touch skips the
                // OK handler and leaves the activity open.
                new AlertDialog.Builder(activity)
                        .setTitle("Alert")
                        .setMessage(jsonObject.getString("ResponseDesc"))
                        .setPositiveButton("OK", (dialog, which) -> {
                            activity.finish();

                            dialog.dismiss();
                        })
                        .setCancelable(true)
                        .show();


            } else {

                // The toast is shown before finish(); the activity closes whether or not the
                // request was accepted.
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Covers a reply that is not JSON or lacks ResponseCode or ResponseDesc.
            Toast.makeText(activity, "Unable to process the request. Please try again.", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }


}
