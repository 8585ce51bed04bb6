/*
 * Posts the given parameters to the ReferAndEarnFundTransfer service with no progress UI. When the
 * reply's ResponseCode is "00", it records isReferAndEarnFundTransfer as true in the private
 * "MyPrefs" preferences.
 */
package com.norneto.maximusflexi.Reward.async;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ReferAndEarnFundTransferAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject jsonObject;
    SharedPreferences preferences;
    private String data;

    public ReferAndEarnFundTransferAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        // The preferences are opened in the constructor, so the activity must be non-null when the
        // task is created.
        preferences = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("ReferAndEarnFundTransfer", jsonObject);
        return data;
    }

    @Override
    protected void onPostExecute(String s) {
        try {
            JSONObject object = new JSONObject(data);
            // Any other code, or a null or unreadable reply, leaves the flag untouched; nothing
            // here sets it back to false, and apply writes it asynchronously.
            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isReferAndEarnFundTransfer", true);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
