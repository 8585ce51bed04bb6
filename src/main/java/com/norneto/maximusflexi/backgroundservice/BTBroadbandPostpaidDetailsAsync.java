/*
 * Looks up the outstanding amount for a broadband postpaid number and, on success, replaces the
 * current screen with the details screen, passing the reply and the original request. The number
 * field is handed in so it can be cleared when the server rejects the lookup.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBroadbandPostpaidDetails;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class BTBroadbandPostpaidDetailsAsync  extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private String data;
    private final Activity activity;
    private JSONObject jsonObject;
    private EditText etPostpaidNumber;

    public BTBroadbandPostpaidDetailsAsync(Activity activity, JSONObject jsonObject, EditText etPostpaidNumber) {

        this.activity = activity;
        this.jsonObject = jsonObject;
        this.etPostpaidNumber = etPostpaidNumber;
    }

    @Override
    protected void onPreExecute(){
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... parameters) {
        // The reply lands in data for onPostExecute, which AsyncTask runs on the UI thread after
        // this returns.
        data = MakeServiceRequest.postRequest("GET_BTBROADBANDOUTSTANDINGAMOUNT",jsonObject);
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
            // On "00" both extras are set before the details screen starts. On any other code the
            // number field is cleared, the description is shown and this screen is finished as
            // well, so both branches leave it.
            if (jsonObject1.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(activity, BTBroadbandPostpaidDetails.class);
                intent.putExtra("data", data);
                intent.putExtra("previousData",jsonObject.toString());
                activity.startActivity(intent);
                activity.finish();
            }
            else
            {
                etPostpaidNumber.getText().clear();
                Toast.makeText(activity, jsonObject1.getString("ResponseDesc")+"",Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (Exception e) {
            // Parse failures are only logged, leaving the screen open with the dialog gone and no
            // message.
            e.printStackTrace();
        }
    }
}
