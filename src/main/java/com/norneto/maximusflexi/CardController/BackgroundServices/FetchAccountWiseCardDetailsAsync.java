/*
 * Fetches the card details of an account and, on success, opens the AccountWiseCard screen with
 * the raw reply. onPreExecute shows a modal progress dialog, doInBackground posts the caller's
 * JSON to the "ACCOUNTWISECARDDETAILS" service and stores the reply in data, and onPostExecute
 * parses it on the UI thread.
 */
package com.norneto.maximusflexi.CardController.BackgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.CardController.AccountWiseCard;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class FetchAccountWiseCardDetailsAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private String data;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;

    public FetchAccountWiseCardDetailsAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected String doInBackground(String... strings) {

        // The reply goes into the field, not the return value, and onPostExecute reads it from
        // there.
        data = MakeServiceRequest.postRequest("ACCOUNTWISECARDDETAILS", jsonObject);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if (pDialog != null) {
            pDialog.dismiss();
        }

        // A null or malformed response throws here and is reported to the user below.
        try {
            JSONObject object = new JSONObject(data);
            String responseCode = object.getString("ResponseCode");
            if (responseCode.equalsIgnoreCase("00")) {

                // The next screen gets the unparsed reply as "data" and the original request as
                // "previousData", so it can read the cards and reuse the request fields itself.
                Intent intent = new Intent(activity, AccountWiseCard.class);
                intent.putExtra("data", data);
                intent.putExtra("previousData", jsonObject.toString());
                activity.startActivity(intent);
            } else {
                // Any code other than "00" shows the service's ResponseDesc and stays on this
                // screen.
                Toast.makeText(activity, object.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            Toast.makeText(activity, "Unable to fetch card details. Please try again.", Toast.LENGTH_LONG).show();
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
