/*
 * Sends the request body to the "RequestMoneyPayment" service off the UI thread and blocks input
 * with a non-cancelable progress dialog meanwhile. The constructor stores the calling activity and
 * the body. onPreExecute shows the dialog, doInBackground keeps the raw reply in data, and
 * onPostExecute dismisses the dialog and parses that reply. On code "00" it shows ResponseDesc,
 * sets the shared MyInstanceIDListenerService.TYPE to "*AT", opens NotificationActivity with that
 * type and closes the caller. Any other code gives the user no message.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.firebase.MyInstanceIDListenerService;
import com.norneto.maximusflexi.request_money.notification.NotificationActivity;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestMoneyDeclineAsync extends AsyncTask<String,String,String> {

    private String data;
    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;



    @Override
    protected String doInBackground(String... inputArguments) {
        // The reply is passed through the data field, not returned, so onPostExecute ignores its
        // result argument, which is always null.
        data = MakeServiceRequest.postRequest("RequestMoneyPayment", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // The dialog is only touched while the activity is alive, because a finishing activity's
        // window is being torn down.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jObject = new JSONObject(data);
            String responseCode = jObject.getString("ResponseCode");
            if(responseCode.equalsIgnoreCase("00")){
                Toast.makeText(activity,""+jObject.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                // TYPE is reached through the class name, so it is static state that other code
                // reading it will also see, not only the intent below.
                MyInstanceIDListenerService.TYPE ="*AT";
                Intent intent = new Intent(activity, NotificationActivity.class);
                intent.putExtra("type",MyInstanceIDListenerService.TYPE);
                activity.startActivity(intent);
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public RequestMoneyDeclineAsync(Activity activity1, JSONObject jsonObject) {
        activity = activity1;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

}
