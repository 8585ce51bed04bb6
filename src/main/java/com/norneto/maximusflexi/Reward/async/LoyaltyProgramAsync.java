/*
 * Posts the given parameters to the LoyaltyProgram service in the background while a modal
 * progress dialog is up. When the call returns, the dialog is removed and the reply must parse as
 * a JSON object. Gson then maps it to LayaltyProgram, which goes to the callback's
 * onLoyaltyPragramReceive. Any other reply shows a server-issue alert whose Ok button finishes the
 * activity.
 */
package com.norneto.maximusflexi.Reward.async;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.model.LayaltyProgram;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class LoyaltyProgramAsync extends AsyncTask<String, String, String> {

    ProgressDialog progressDialog;
    private Activity activity;
    private JSONObject param;
    OnLayaltyProgramReceive callback;
    private String data;

    public LoyaltyProgramAsync(Activity activity, JSONObject param, OnLayaltyProgramReceive callback) {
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
        // The background thread stores the reply in data; because null is returned,
        // onPostExecute's parameter s is always null and is not read.
        data = MakeServiceRequest.postRequest("LoyaltyProgram", param);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // No dismiss is tried while the activity is finishing or after the dialog is already
        // hidden.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }

        // A null or non-JSON response is treated as empty so that it reaches the alert.
        try {
            // Used only as a form check; the result is thrown away.
            new JSONObject(data);
        } catch (Exception e) {
            data = "";
        }

        try {
            if (!"".equalsIgnoreCase(data)) {
                Gson gson = new Gson();
                Type type = new TypeToken<LayaltyProgram>() {
                }.getType();
                LayaltyProgram response = gson.fromJson(data, type);
                // The callback runs on the UI thread, so it can update views directly; if it
                // throws, the catch below only logs it.
                callback.onLoyaltyPragramReceive(response);
            } else {
                // This alert is reached for an empty, null or non-JSON response. Ok dismisses it
                // and finishes the activity too.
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
            e.printStackTrace();
        }
    }
}
