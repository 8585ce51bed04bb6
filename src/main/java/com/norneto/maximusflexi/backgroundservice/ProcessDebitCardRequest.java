/*
 * Sends a debit card request to the service in the background and, when the reply arrives, opens
 * the result screen or shows the service's error text. The progress dialog opened in onPreExecute
 * blocks input until onPostExecute. The reply travels between the two methods in the data field
 * rather than as the task result.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.offlineRequest.DebitCardSelectType;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ProcessDebitCardRequest extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    private String data;

    public ProcessDebitCardRequest(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        // Show Progress Dialog
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("DebitCardRequest", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // Close Progress Dialog
        if (activity != null && !activity.isFinishing()) {
            // The dismiss is skipped when the activity is finishing, since its window may already
            // be gone.
            if(pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject data_obj = new JSONObject(data);
            // Only code "00" leads to the result screen, which also finishes this activity. Any
            // other code shows ResponseDesc and resets the DebitCardSelectType inputs. A non-JSON
            // reply, a missing key or a different calling activity ends in the catch.
            if (data_obj.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data", data);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "" + data_obj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((DebitCardSelectType) activity).resetEdittext();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Request failed. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
