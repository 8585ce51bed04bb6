/*
 * Registers a token ID with the server by posting to "RegisterTokenID" while a progress dialog
 * that cannot be cancelled is shown. onPostExecute dismisses the dialog if the activity is still
 * alive, then parses the reply and reads "ResponseCode". No branch acts on that code, so success
 * and failure look the same to the user.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterTokenIDAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;

    public RegisterTokenIDAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected String doInBackground(String... strings) {
       // The raw reply is kept only for the parse in onPostExecute.
       data = MakeServiceRequest.postRequest("RegisterTokenID", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String responseCode = jsonObject.getString("ResponseCode");
            responseCode.equalsIgnoreCase("00");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
