/*
 * Pays a life insurance premium in the background and routes the reply. The flow is progress
 * dialog, then the request, then parsing of data in onPostExecute. "00" opens
 * TransactionResultDisplay with the reply and finishes the current screen. Any other code shows
 * ResponseDesc and calls resetEdittext on the host. That call requires the activity to be a
 * LifeInsuranceConfirmation; otherwise the cast fails into the catch. A failed parse leaves the
 * outcome unknown, and a toast is shown only while the activity is still alive.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.RICB.LifeInsuranceConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class LifeInsurancePaymentAsync extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    private Activity activity;

    public LifeInsurancePaymentAsync(Activity activity, JSONObject object){
        this.activity = activity;
        this.jsonObject=object;
    }
    @Override

    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
    @Override
    protected String doInBackground(String... aurl) {

        // The reply string is stored in data; the returned null is ignored.
        data = MakeServiceRequest.postRequest( "RICBLIFEINSURANCEPAYMENT", this.jsonObject);
        return null;
    }

    @Override

    protected void onPostExecute(String unused) {
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.pDialog != null && this.pDialog.isShowing()) {
                this.pDialog.dismiss();
            }
        }

        JSONObject object;
        try {
            object = new JSONObject(data);

            if(object.getString("ResponseCode").equalsIgnoreCase("00")){
                // Success passes only the reply to the result screen, then closes the confirmation
                // screen so back doesn't return to it.
                Intent intent = new Intent(activity , TransactionResultDisplay.class);
                intent.putExtra("data" , data);
                activity.startActivity(intent);
                activity.finish();

            }else{
                Toast.makeText(activity, ""+object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((LifeInsuranceConfirmation)activity).resetEdittext();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The activity check keeps the toast from being raised for a screen that is already
            // closing.
            if (activity != null && !activity.isFinishing()) {
                Toast.makeText(activity, "Unable to confirm the payment status. Please check before trying again.", Toast.LENGTH_LONG).show();
            }
        }




    }
}
