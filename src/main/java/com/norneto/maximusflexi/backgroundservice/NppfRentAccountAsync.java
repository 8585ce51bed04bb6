/*
 * Looks up NPPF rent accounts in the background and opens NppRentAccount with them. doInBackground
 * stores the "GET_LISTOFNPPFRENTACC" reply in the data field, since the value passed to
 * onPostExecute is always null, and onPostExecute parses it after hiding the progress dialog. On
 * "00" the next screen gets both the reply and the original request, and this screen closes;
 * otherwise ResponseDesc is shown and the user stays here.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.nppf.NppRentAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class NppfRentAccountAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private String data;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;

    public NppfRentAccountAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        // Not cancellable, so the screen stays blocked until onPostExecute runs.
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {

        data = MakeServiceRequest.postRequest("GET_LISTOFNPPFRENTACC", jsonObject);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if (activity != null && !activity.isFinishing()) {

            if (pDialog != null && pDialog.isShowing()) {

                pDialog.dismiss();
            }
        }

        try {

            JSONObject mJson = new JSONObject(data);

            if (mJson.getString("ResponseCode").equalsIgnoreCase("00")) {

                Intent callDepositAccount = new Intent(activity, NppRentAccount.class);
                callDepositAccount.putExtra("data", data);
                // The request JSON is forwarded as a string under "previousData", so the next
                // screen has the inputs that produced this list.
                callDepositAccount.putExtra("previousData", jsonObject.toString());
                activity.startActivity(callDepositAccount);
                activity.finish();

            } else {

                Toast.makeText(activity, mJson.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {

            // Unparsable text or a missing ResponseCode or ResponseDesc ends here, leaving the
            // current screen open.
            Toast.makeText(activity, "Unable to process the request. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
