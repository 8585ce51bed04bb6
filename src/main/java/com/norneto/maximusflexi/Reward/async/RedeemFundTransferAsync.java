/*
 * Posts the given parameters to the RedeemFundTransfer service behind a non-cancelable progress
 * dialog. A response code of "00" opens RedemptionSuccessActivity with the service's description
 * and finishes the current activity. Any other code shows that description in a toast. A null or
 * unreadable reply shows the generic no-response toast.
 */
package com.norneto.maximusflexi.Reward.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.activity.RedemptionSuccessActivity;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class RedeemFundTransferAsync extends AsyncTask<String, String, String> {
    Activity activity;
    JSONObject requestParams;
    String responseData;
    private ProgressDialog pDialog;

    public RedeemFundTransferAsync(Activity activity, JSONObject requestParams) {
        this.activity = activity;
        this.requestParams = requestParams;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        responseData = MakeServiceRequest.postRequest("RedeemFundTransfer", requestParams);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (pDialog != null)
            pDialog.dismiss();
        try {
            // An empty response, a failed or timed-out call, is reported like an unreadable one.
            if (!responseData.equalsIgnoreCase("")) {
                JSONObject jsonObject1 = new JSONObject(responseData);

                // The code comparison ignores case. A reply without ResponseCode or ResponseDesc
                // throws JSONException and falls through to the toast in the catch.
                if (jsonObject1.getString("ResponseCode").equalsIgnoreCase("00")) {
                    // The success screen receives ResponseDesc under the extra key "data";
                    // finishing afterwards removes this activity from the back stack, so Back does
                    // not return to it.
                    activity.startActivity(new Intent(activity, RedemptionSuccessActivity.class).putExtra("data", jsonObject1.getString("ResponseDesc")));
                    activity.finish();
                } else {
                    Toast.makeText(activity, jsonObject1.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, R.string.no_respone_from_server, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Also covers a null reply, whose equalsIgnoreCase call throws before any JSON is
            // read.
            Toast.makeText(activity, R.string.no_respone_from_server, Toast.LENGTH_SHORT).show();
        }
    }
}
