/*
 * Runs one "GET_BTLEASELINEOUTSTANDINGAMOUNT" request off the main thread, with a non-cancelable
 * progress dialog shown from onPreExecute until onPostExecute. The reply string passes from
 * doInBackground to onPostExecute through the data field, not through the AsyncTask result. On
 * response code "00" it opens BTLeasedlineDetails, passing the raw reply as "data" and the request
 * JSON as "previousData", then finishes the calling activity. Any other code shows the server's
 * ResponseDesc in a toast.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLeasedlineDetails;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class BTLeasedLineOutstandingAsync extends AsyncTask<String, String, String> {
    private String data;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private Activity activity;

    @Override
    protected String doInBackground(String... voids) {
        data = MakeServiceRequest.postRequest("GET_BTLEASELINEOUTSTANDINGAMOUNT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // While the activity is finishing, the dialog is left alone, but the reply is still
        // handled below.
        if (!(activity == null || activity.isFinishing())) {
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }

        try {
            JSONObject object = new JSONObject(data);

            // A reply without a ResponseCode key makes getString throw, so it is handled by the
            // catch below.
            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, BTLeasedlineDetails.class);
                intent.putExtra("data", data);
                intent.putExtra("previousData", jsonObject.toString());
                activity.startActivity(intent);
                activity.finish();
            } else {
                // getString throws on a missing ResponseDesc, so that case reaches the catch
                // below, which shows the same fallback text.
                Toast toast = object.getString("ResponseDesc") != null ?
                        Toast.makeText(activity, object.getString("ResponseDesc"), Toast.LENGTH_LONG) :
                        Toast.makeText(activity, "No response from server", Toast.LENGTH_LONG);
                toast.show();

            }
        } catch (Exception e) {
            // Any exception ends here, including a reply that cannot be parsed as a JSON object.
            Toast.makeText(activity, "No response from server", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * The same request object is both the posted body and the "previousData" extra passed on.
     */
    public BTLeasedLineOutstandingAsync(Activity activity, JSONObject jsonObject) {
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
