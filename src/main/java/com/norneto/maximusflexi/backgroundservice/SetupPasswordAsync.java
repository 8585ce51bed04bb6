/*
 * Sends a new password to the "CREATEPASSWORD" service. On success it stores the signed-in session
 * locally and then sends the user to the login screen. The constructor opens the "MyPrefs" shared
 * preferences, onPreExecute shows a blocking dialog, and doInBackground keeps the raw reply. In
 * onPostExecute, any code other than "00" shows an alert whose OK button finishes the activity,
 * and the method stops there. Otherwise it handles, in order, the referral details, the customer
 * and user ids, the customer name and an FCM token request. It then starts ApplicationLogin in a
 * new task.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norneto.maximusflexi.ApplicationLogin;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

public class SetupPasswordAsync extends AsyncTask<String, String, String> {//1.)String= pass value type; 2.)String=progress type; 3.)String= return value type;

    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;

    SharedPreferences preferences;

    public SetupPasswordAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        // Preferences are opened in the constructor, so the task must be built with a live
        // activity; the editor in onPostExecute writes to this same file.
        preferences = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @Override
    protected void onPreExecute() {
        //before Service call for display progress dialog
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        //Service call
        data = MakeServiceRequest.postRequest("CREATEPASSWORD", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        //After Service call for dismiss progressdialog
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        JSONObject object;
        try {

        object = new JSONObject(data);

            if (!object.getString("ResponseCode").equalsIgnoreCase("00")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(object.getString("ResponseDesc"));
                builder.setTitle("Alert !");
                builder.setCancelable(false);
                builder.setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Returning here skips every local write below, so a rejected password setup
                // changes neither preferences nor the database.
                return;
            }

            DatabaseHelper helper = new DatabaseHelper(activity);

        SharedPreferences.Editor editor = preferences.edit();
            // Process referral info from the response
                      boolean isReferCalled = object.has("Isrefere") && "1".equalsIgnoreCase(object.optString("Isrefere", "0"));

                       String referralInfo = "";
                       if (isReferCalled) {
                               String refRef = object.optString("RefereReferenceNumber", "").trim();
                                String refAcc = object.optString("RefereAccountNumber", "").trim();
                                String refMob = object.optString("RefereMobileNumber", "").trim();

                               // All three parts must be non-empty after trimming. For example,
                               // account "123", mobile "555" and reference "R9" give "123_555_R9",
                               // while an empty reference drops the whole value.
                               if (!refAcc.isEmpty() && !refMob.isEmpty() && !refRef.isEmpty()) {
                                        referralInfo = refAcc + "_" + refMob + "_" + refRef;
                                     }
                           }

                       // isReferrerSaved is written on both paths and is true only when a joined
                       // value exists; when it is false, referrerUrl is neither written nor
                       // cleared.
                       if (!referralInfo.trim().isEmpty()) {
                               editor.putString("referrerUrl", referralInfo);
                   editor.putBoolean("isReferrerSaved", true);
                   } else {
                   editor.putBoolean("isReferrerSaved", false);
                       }
                editor.apply();


            // optString returns the fallback "null" for an absent key, and a JSON null also reads
            // as "null". Both ids must therefore hold a real value before the user is marked
            // signed in and the ids are saved.
            if (!object.optString("CustomerID", "null").equalsIgnoreCase("null") && !object.optString("UserID", "null").equalsIgnoreCase("null")) {

                helper.setIsUerSignedIn(1);

                helper.setCustomerAndUserId(object.getString("CustomerID"), object.getString("UserID"));

            }
            // The name is saved in its own try, so a missing CustomerName does not stop the token
            // request or the move to the login screen.
            try{
                Utility.saveName(activity, object.getString("CustomerName"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Without a configured FirebaseApp (no Firebase project in this build) getInstance throws
            // IllegalStateException; the token is only logged here, so registration goes on.
            try {
            FirebaseMessaging.getInstance().getToken().
                    addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (task.isSuccessful()) {
                                Log.d("FCM Token", "Token retrieved");
                            }
                        }
                    });
            } catch (IllegalStateException e) {
                Log.w("FCM Token", "Firebase is not configured: " + e.getMessage());
            }

            Intent intent = new Intent(activity, ApplicationLogin.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();

        } catch (JSONException e) {
            // Only parsing the reply or reading ResponseCode or ResponseDesc can throw here, and
            // all of those come before any local write, so this path stores nothing and leaves the
            // screen open.
            e.printStackTrace();
        }


    }
}
