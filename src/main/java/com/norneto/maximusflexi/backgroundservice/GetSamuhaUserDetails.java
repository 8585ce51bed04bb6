/*
 * Fetches user details from the "GetSamuhaUserDetails" service and parses the reply in
 * doInBackground. On "00" it saves the user id and name with BaseApplication.writePref, keeps the
 * id in a public static field, and opens subscriptionModule with the whole raw reply. The progress
 * dialog is closed at the very end of onPostExecute, after the result has been handled and any new
 * screen has started.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.samuhModule.subscriptionModule;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSamuhaUserDetails extends AsyncTask<String, String, String> {

    private String data;
    private Activity activity;
    private JSONObject jsonObjectparam, jsonObject;
    private ProgressDialog pDialog;
    /**
     * Being static, the last fetched id can be read without an instance and outlives this task. It
     * is written only on a "00" reply.
     */
    public static String SamuhaUserID;

    public GetSamuhaUserDetails(Activity activity, JSONObject jsonObjectparam) {
        this.activity = activity;
        this.jsonObjectparam = jsonObjectparam;
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading....");
        pDialog.setCancelable(false);
        pDialog.show();

    }

    @Override
    protected String doInBackground(String... strings) {

        try {

            data = MakeServiceRequest.postRequest("GetSamuhaUserDetails", jsonObjectparam);
            // Parsing happens on the background thread. If it fails, jsonObject stays null and
            // onPostExecute's catch logs it and tells the user.
            jsonObject = new JSONObject(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }


    @Override
    protected void onPostExecute(String s) {

        try {
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                // Both keys are read before anything is written. If SamuhaUserName is missing,
                // getString throws first, and neither the static field nor the preferences change.
                String userID = jsonObject.getString("SamuhaUserID");
                String SamuhaUserName = jsonObject.getString("SamuhaUserName");
                SamuhaUserID = userID;
                BaseApplication.writePref("SamuhaUserID", SamuhaUserID);
                BaseApplication.writePref("SamuhaUserName", SamuhaUserName);

                // The full raw reply is passed on, so subscriptionModule gets every field, not
                // only the id and name.
                activity.startActivity(new Intent(activity, subscriptionModule.class)
                        .putExtra("responseData", data));

            } else {

                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to load user details", Toast.LENGTH_LONG).show();
        }

        // This runs after the try/catch, so the dialog closes on success and on failure alike.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

    }

}
