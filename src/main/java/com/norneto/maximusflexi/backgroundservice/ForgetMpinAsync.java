/*
 * Sends a forgot-MPIN request to the FORGOTMPIN service in the background. On a "00" code it opens
 * SetForgetMpin with comingFrom set to "withAtm" and finishes the current screen. Any other code
 * shows the server's ResponseDesc as a toast and leaves the user where they are.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.passwordmanagement.SetForgetMpin;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetMpinAsync extends
        AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;

    @Override
    protected String doInBackground(String... args) {

        // The reply is kept in data for onPostExecute; the returned value is not used.
        data = MakeServiceRequest.postRequest("FORGOTMPIN", jsonObject);
        return null;

    }

    @Override
    protected void onPostExecute(String result) {

        if (activity != null && !activity.isFinishing())
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();

        try {

            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                // The current activity is finished after the start, so Back does not return to the
                // request form.
                Intent intent = new Intent(activity, SetForgetMpin.class);
                intent.putExtra("comingFrom", "withAtm");
                activity.startActivity(intent);
                activity.finish();

            } else {
                Toast.makeText(activity, ""
                        + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A parse failure is logged and reported to the user, who stays on this screen.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to process request. Please try again.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * jsonObject is the request body posted in doInBackground.
     */
    public ForgetMpinAsync(Activity activity,
                           JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    /**
     * Blocks the screen with a progress dialog that cannot be cancelled until onPostExecute
     * dismisses it.
     */
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

}
