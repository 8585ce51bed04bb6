/*
 * Posts the given parameters to the LoyaltyDefinition service off the UI thread, with a
 * non-cancelable progress dialog shown for the whole call. Back on the UI thread, the reply must
 * parse as a JSON object. If it does, Gson maps it to ProgramResponse for the callback; otherwise
 * a blocking server-issue alert is shown. The dialog that onPreExecute creates is dismissed in
 * onPostExecute, and AsyncTask runs these two in that order.
 */
package com.norneto.maximusflexi.Reward.async;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.model.ProgramResponse;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class LoyaltyDefinitionAsync extends AsyncTask<String, String, String> {

    ProgressDialog progressDialog;
    private Activity activity;
    private JSONObject param;
    OnLoyaltyDefintionReceived callback;
    private String data;

    public LoyaltyDefinitionAsync(Activity activity, JSONObject param, OnLoyaltyDefintionReceived callback) {
        this.activity = activity;
        this.param = param;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        // The reply is kept in the data field and null is returned, so onPostExecute reads the
        // field, not its argument.
        data = MakeServiceRequest.postRequest("LoyaltyDefinition", param);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // The dialog is dismissed only while the activity is not finishing and the dialog is still
        // showing, so a window that is being torn down is not touched.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }

        // A null or non-JSON response is treated as empty so that it reaches the alert.
        try {
            // The parsed object is discarded because this only checks the form; a top-level JSON
            // array also fails here and becomes empty.
            new JSONObject(data);
        } catch (Exception e) {
            data = "";
        }

        try {
            if (!"".equalsIgnoreCase(data)) {
                Gson gson = new Gson();
                Type type = new TypeToken<ProgramResponse>() {
                }.getType();
                ProgramResponse response = gson.fromJson(data, type);
                callback.onLoyaltyDefintionReceived(response);
            } else {
                // A missing or unreadable response shows this alert. Pressing Ok also closes the
                // calling activity.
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
            // Gson mapping errors or an exception thrown by the callback end here; they are only
            // logged, and no alert is shown.
            e.printStackTrace();
        }
    }
}
