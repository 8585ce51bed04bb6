/*
 * Posts an MPIN setup request to the "SETMPIN" service and closes the calling screen whatever the
 * server answers. A progress dialog covers the background post, and the reply is kept in data and
 * parsed in onPostExecute. When the reply parses, both branches toast the server's description and
 * finish. Only a reply that cannot be parsed keeps the activity open, with a generic retry toast.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SetMpinAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;

    public SetMpinAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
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
        data = MakeServiceRequest.postRequest("SETMPIN", jsonObject);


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
        try {
            JSONObject object = new JSONObject(data);

            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                Toast.makeText(activity, "" + object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();

                activity.finish();

            } else {

                Toast.makeText(activity, "" + object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();

                activity.finish();

            }

        } catch (JSONException e) {
            // The activity is not finished on this path, so the user stays on the form and can
            // submit again.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to process request. Please try again.", Toast.LENGTH_SHORT).show();
        }


    }
}
