/*
 * Runs one POST to the "ReferAndEarnLink_Code" service off the UI thread and shows a
 * non-cancelable progress dialog while it runs. It then parses the reply into a ReferNEarnModel
 * and hands it to the caller's OnReferNEarnLink listener. doInBackground stores the raw reply in
 * the data field and onPostExecute reads it back, so the two steps share that field instead of the
 * AsyncTask result. An empty reply shows an alert whose button closes the activity, and any parse
 * or listener failure is only logged.
 */
package com.norneto.maximusflexi.Reward.async;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.model.ReferNEarnModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ReferNEarnAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    ProgressDialog progressDialog;
    private String data;
    private JSONObject param;
    OnReferNEarnLink listener;
    public ReferNEarnAsync(Activity context, JSONObject param, OnReferNEarnLink listener) {
        this.activity = context;
        this.param = param;
        this.listener = listener;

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
        // The reply is kept in the field and null is returned, so the String passed to
        // onPostExecute is always null and is ignored there.
        data = MakeServiceRequest.postRequest("ReferAndEarnLink_Code", param);
        return null;
    }
    @Override
    protected void onPostExecute(String s) {
        // The dialog is only dismissed while the activity is still live, but parsing and the
        // listener call below run either way.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        try {
            if (!"".equalsIgnoreCase(data)) {
                // Fails into the catch block when the response is not valid JSON
                new JSONObject(data);
                Gson gson = new Gson();
                // ReferNEarnModel is not generic, so this TypeToken yields the same type as
                // ReferNEarnModel.class.
                Type type = new TypeToken<ReferNEarnModel>() {}.getType();
                ReferNEarnModel referNEarnModel = gson.fromJson(data, type);
                // onPostExecute runs on the UI thread, so the listener may touch views directly.
                listener.onReferNEarnLink(referNEarnModel);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setTitle("Server Issue").setMessage(R.string.no_respone_from_server).setCancelable(false);
                // Pressing Ok closes the dialog and also finishes the activity, so an empty server
                // reply always ends this screen.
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
        } catch (Exception exception) {
            // A reply that is not JSON, or an exception thrown by the listener, ends here: no
            // alert is shown and the listener is not called.
            exception.printStackTrace();
        }
    }
}
