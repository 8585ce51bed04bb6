/*
 * Fetches a WhatsApp number from the "GetWhatsappMobileDetails" service and stores it in a public
 * static field for other code to read. A blocking dialog is shown while the request runs in the
 * background. onPostExecute handles the reply only if the activity is still alive.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class GetWhatsappMobileDetailsAsync extends AsyncTask<String, String, String> {

    private String data;
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;

    /**
     * Set only on a "00" reply. It stays null until the first success, and a later failed call
     * keeps the previous value.
     */
    public static String whatsappNumber;


    @Override
    protected String doInBackground(String... strings) {

        // The reply is passed to onPostExecute through data, not through the return value.
        data = MakeServiceRequest.postRequest("GetWhatsappMobileDetails",jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // Parsing sits inside this check, so if the activity is finishing the reply is ignored and
        // whatsappNumber is not updated.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

            try {

                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                    whatsappNumber = jsonObject.getString("WhatsappNumber");

                } else {

                    Toast.makeText(activity, ""+jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }


    public GetWhatsappMobileDetailsAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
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
