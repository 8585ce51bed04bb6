/*
 * Sends a request to the FORGOTMPINWITHOUTATM service in the background and reports success
 * through a ForgotMpinWithoutAtmInterface callback instead of opening a screen. A failure code or
 * an unreadable reply closes the calling activity and shows a toast. The progress dialog is shown
 * in onPreExecute and dismissed in onPostExecute.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.passwordmanagement.ForgotMpinWithoutAtmInterface;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetMpinWithoutAtmCardAsync extends
        AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;
    /**
     * Gets the success notice; it must be non-null when the reply code is "00".
     */
    ForgotMpinWithoutAtmInterface callback;

    @Override
    protected String doInBackground(String... args) {

        data = MakeServiceRequest.postRequest("FORGOTMPINWITHOUTATM", jsonObject);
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
                // Passes 2, while GenerateOtpWithoutATMAsync passes 1 to the same interface, so
                // one listener can tell which request finished.
                callback.onSuccess(2);
            } else {
                // The screen is closed first, and the toast is then made with that same activity
                // as its context.
                activity.finish();
                Toast.makeText(activity, ""
                        + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A parse failure is logged and, as on failure, the screen is closed with a message.
            e.printStackTrace();
            activity.finish();
            Toast.makeText(activity, "Unable to process the request. Please try again.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * callback is stored for onPostExecute and called only on a "00" reply.
     */
    public ForgetMpinWithoutAtmCardAsync(Activity activity,
                                         JSONObject jsonObject, ForgotMpinWithoutAtmInterface callback) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.callback = callback;
    }

    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

}
