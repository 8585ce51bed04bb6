/*
 * Posts the given parameters to the LoyaltyNotification service on a worker thread while a
 * progress dialog blocks the screen. Back on the UI thread the dialog is closed, and the reply is
 * accepted only if it parses as a JSON object. Gson then turns it into a LoyaltyNotificationModel,
 * which is passed to the callback. Any other reply brings up a non-cancelable server-issue alert
 * whose button ends the activity.
 */
package com.norneto.maximusflexi.Reward.async;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.model.LoyaltyNotificationModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class LoyaltyNotificationAsync extends AsyncTask<String, String, String> {

    ProgressDialog progressDialog;
    private Activity activity;
    private JSONObject param;
    OnLoyaltyNotificationReceived callback;
    private String data;

    public LoyaltyNotificationAsync(Activity activity, JSONObject param, OnLoyaltyNotificationReceived callback) {
        this.activity = activity;
        this.param = param;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        // Not cancelable, so Back and outside touches cannot close the dialog; it stays until
        // onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Only the background thread writes data, and AsyncTask makes that write visible to
        // onPostExecute; the null that is returned is never used.
        data = MakeServiceRequest.postRequest("LoyaltyNotification", param);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // The dismiss is skipped on a finishing activity so a window that is going away is not
        // touched; isShowing prevents a second dismiss.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }

        // A null or non-JSON response is treated as empty so that it reaches the alert.
        try {
            // Built only to test the text, so a top-level array or plain text fails this check.
            new JSONObject(data);
        } catch (Exception e) {
            data = "";
        }

        try {
            if (!"".equalsIgnoreCase(data)) {
                Gson gson = new Gson();
                Type type = new TypeToken<LoyaltyNotificationModel>() {
                }.getType();
                LoyaltyNotificationModel response = gson.fromJson(data, type);
                callback.onLoyaltyNotificationReceived(response);
            } else {
                // This alert appears for a missing, empty or non-JSON response. Its Ok button finishes the
                // activity, leaving the screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Server Issue").setMessage(R.string.no_respone_from_server).setCancelable(false);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });
                builder.create();
                builder.show();
            }
        } catch (Exception e) {
            // Gson errors or an exception from the callback end here; they are logged, and no
            // alert follows.
            e.printStackTrace();
        }
    }
}
