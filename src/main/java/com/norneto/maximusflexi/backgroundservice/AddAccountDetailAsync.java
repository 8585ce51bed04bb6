/*
 * Fetches details for an account being added and, on success, hands the raw reply to the
 * confirmation screen; on failure the current screen stays open with a message. A non-cancelable
 * progress dialog covers the request, and the reply travels from doInBackground to onPostExecute
 * through the data field.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.accountAddition.AddAccountConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAccountDetailAsync extends AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private String data;
    private final Activity activity;
    /**
     * This initial empty object is always overwritten by the constructor, which stores the
     * caller's object as the request body.
     */
    private JSONObject jsonObject = new JSONObject();


    public AddAccountDetailAsync(Activity activity, JSONObject jsonObject) {

        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute(){
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... parameters) {
        data = MakeServiceRequest.postRequest("GET_ADDACCDETAILS",jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if(this.activity!=null && !activity.isFinishing()) {
            if (this.pDialog != null && this.pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        try {
            JSONObject jsonObject1 = new JSONObject(data);
            // Code "00", compared with case ignored, opens the confirmation screen with the
            // unparsed reply string under "data" and finishes this screen. Any other code shows
            // ResponseDesc and keeps the user here.
            if (jsonObject1.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(this.activity, AddAccountConfirmation.class);
                intent.putExtra("data", data);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
            else
            {
                Toast.makeText(activity, jsonObject1.getString("ResponseDesc")+"",Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to fetch account details. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
