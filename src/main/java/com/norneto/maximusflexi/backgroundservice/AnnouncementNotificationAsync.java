/*
 * Posts to a caller-chosen service name and hands the reply, mapped by Gson onto
 * NotificationModel, to a NotificationInterface listener on the UI thread. An empty reply, or any
 * failure while mapping or delivering, leads to a blocking server-issue alert whose Ok button
 * closes the activity. The progress dialog opened before the request is dismissed first whenever
 * the activity is still alive.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.request_money.notification.NotificationInterface;
import com.norneto.maximusflexi.request_money.notification.model.NotificationModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.google.gson.Gson;

import org.json.JSONObject;

public class AnnouncementNotificationAsync extends AsyncTask<String, String, String> {

    ProgressDialog progressDialog;
    private final Activity activity;
    private JSONObject jsonObject;
    NotificationInterface notificationListener;
    private String data;
    String serviceName;

    public AnnouncementNotificationAsync(Activity activity, String serviceName, JSONObject jsonObject, NotificationInterface notificationListener) {

        this.activity = activity;
        this.jsonObject = jsonObject;
        this.notificationListener = notificationListener;
        this.serviceName = serviceName;
    }

    @Override
    protected void onPreExecute(){
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... parameters) {
        // serviceName selects the endpoint, so one task class serves any request whose reply has
        // the notification shape.
        data = MakeServiceRequest.postRequest(serviceName, jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        if(this.activity!=null && !activity.isFinishing()) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        try {
            // Only an empty string is routed to the alert here; a null reply passes this check and
            // goes on to Gson.
            if(!"".equalsIgnoreCase(data)) {
                Gson gson = new Gson();
                NotificationModel notification = gson.fromJson(data, NotificationModel.class);
                notificationListener.onNotificationReceived(notification);
            }
            else
            {
                showServerIssue();
            }


        }catch (Exception e)
        {
            // Parse or listener failures are logged and reported with the same server alert.
            e.printStackTrace();
            // The alert is skipped when the activity is gone or finishing, unlike the empty-reply
            // path above, which shows it without this guard.
            if (this.activity != null && !activity.isFinishing()) {
                showServerIssue();
            }
        }
    }

    /**
     * Non-cancelable, so the user must press Ok, which both dismisses the dialog and finishes the
     * activity.
     */
    private void showServerIssue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Server Issue")
                .setMessage(R.string.no_respone_from_server)
                .setCancelable(false);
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
}
