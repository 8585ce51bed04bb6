/*
 * Submits a life annuity payment in the background and shows the outcome. onPreExecute raises a
 * non-cancelable progress dialog. doInBackground keeps the raw reply in data. onPostExecute parses
 * the reply: "00" opens TransactionResultDisplay with it and finishes the current screen. Any
 * other code shows ResponseDesc and calls resetEdittext on the host. That cast requires the
 * supplied activity to be a LifeAnnuityConfirmation; otherwise the ClassCastException lands in the
 * catch.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.RICB.LifeAnnuityConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class LifeAnnuityPaymentAsync extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    private Activity activity;

    public LifeAnnuityPaymentAsync(Activity activity, JSONObject object){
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

        // The request JSON is sent as given; any checks on it happen before this task is built.
        data = MakeServiceRequest.postRequest( "RICBLIFEANNUITYPAYMENT", this.jsonObject);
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
                // Only the reply is forwarded; the result screen receives no copy of the request.
                Intent intent = new Intent(activity , TransactionResultDisplay.class);
                intent.putExtra("data" , data);
                activity.startActivity(intent);
                activity.finish();

            }else{
                Toast.makeText(activity, ""+object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
               ((LifeAnnuityConfirmation)activity).resetEdittext();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the reply can't be read, so the payment outcome is unknown and the
            // message asks the user to check before paying again.
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_SHORT).show();
        }




    }
}
