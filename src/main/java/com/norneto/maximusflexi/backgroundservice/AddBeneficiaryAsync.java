/*
 * Posts a new beneficiary in the background behind a non-cancelable progress dialog, then shows
 * the server's description and returns to the caller.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBeneficiaryAsync extends AsyncTask<String, String, String> {
    ProgressDialog progressDialog;
    private Activity activity;
    private JSONObject param;
    private String data;

    @Override
    protected String doInBackground(String... strings) {
        // Stored in data for onPostExecute; the null return value is unused.
        data = MakeServiceRequest.postRequest("AddBenificiary", param);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (this.activity != null && !activity.isFinishing()) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // Whatever the response code, a reply with ResponseDesc is shown and the screen closes.
        // Only unparsable JSON or a missing ResponseDesc keeps it open.
        try {
            JSONObject object = new JSONObject(data);
            Toast.makeText(this.activity, "" + object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            // Result code 101 is set before finish so the calling activity's onActivityResult
            // receives it.
            this.activity.setResult(101);
            this.activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Could not add beneficiary. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    public AddBeneficiaryAsync(Activity activity, JSONObject param) {
        this.activity = activity;
        this.param = param;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }
}
