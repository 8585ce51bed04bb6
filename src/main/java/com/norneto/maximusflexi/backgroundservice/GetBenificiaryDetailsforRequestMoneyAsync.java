/*
 * Looks up beneficiary details and, for a request-money flow, moves on to confirmation.
 * doInBackground posts the caller's JSON to GetBenificiaryDetails and stores the reply in data.
 * onPostExecute dismisses the dialog and checks ResponseCode; on 00 it opens
 * RequestMoneyConfirmation with both the reply and the original request, then finishes.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.request_money.RequestMoneyConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class GetBenificiaryDetailsforRequestMoneyAsync extends AsyncTask<String, String, String> {

    private String data, transtype;
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;


    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {

        // Runs off the UI thread; the reply reaches onPostExecute through the data field, and the
        // returned null is ignored.
        data = MakeServiceRequest.postRequest("GetBenificiaryDetails", jsonObject);

        return null;

    }

    @Override
    protected void onPostExecute(String result) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        // Any JSON error, including one from an empty response, is reported with a message and the
        // user stays on this screen.
        try {

            JSONObject object = new JSONObject(data);

            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                // The Text value comes from the request this task was given, not from the reply;
                // only RequestMoney (in any case) navigates, and any other value leaves the user
                // here with nothing shown.
                transtype = jsonObject.getString("Text");
                if (transtype.equalsIgnoreCase("RequestMoney")) {
                    Intent intent = new Intent(activity, RequestMoneyConfirmation.class);
                    intent.putExtra("data", data);
                    // Both the raw reply and the original request JSON go to the next screen as
                    // strings.
                    intent.putExtra("previousData", jsonObject.toString());
                    activity.startActivity(intent);
                    activity.finish();
                }

            } else {
                // A non-00 reply shows the server's ResponseDesc and, unlike success, keeps this
                // activity open.
                Toast.makeText(activity, object.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            Toast.makeText(activity, "Unable to load details. Please try again.", Toast.LENGTH_LONG).show();

        }


    }

    public GetBenificiaryDetailsforRequestMoneyAsync(Activity activity, JSONObject jsonObject) {

        this.activity = activity;
        this.jsonObject = jsonObject;

    }


}
