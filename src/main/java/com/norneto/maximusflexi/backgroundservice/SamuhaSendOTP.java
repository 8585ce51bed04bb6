/*
 * Asks the "SamuhaSendOTP" service to send a one-time password. When the reply code is "00" it
 * opens otpVerification with no extras; any other code shows ResponseDesc and the caller stays
 * put. The reply is parsed on the worker thread into jsonObject, so onPostExecute only reads
 * fields. Unlike most sibling tasks, the outcome is handled first and the dialog is dismissed
 * afterwards.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.samuhModule.otpVerification;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class SamuhaSendOTP extends AsyncTask<String,String,String> {
    private String data;
    private Activity activity;
    private JSONObject jsonObjectparam;
    private ProgressDialog pDialog;
    /**
     * Holds the parsed reply. It is never checked for null directly; its use inside the try stands
     * in for that check.
     */
    private JSONObject jsonObject;

    public SamuhaSendOTP(Activity activity1, JSONObject jsonObjectparam1) {
      activity= activity1;
      jsonObjectparam=jsonObjectparam1;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
        // AsyncTask's own onPreExecute does nothing, so calling super after show has no effect on
        // ordering.
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... inputArguments) {
        try {
            data= MakeServiceRequest.postRequest("SamuhaSendOTP",jsonObjectparam);
            // Parsing runs on the worker thread. If the request or parsing fails, jsonObject stays
            // null and onPostExecute's catch shows an error message to the user.
            jsonObject=new JSONObject(data);

        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {

       try {
           if(jsonObject.getString("ResponseCode").equalsIgnoreCase("00")){
               activity.startActivity(new Intent(activity, otpVerification.class));
           }
           else {
               Toast.makeText(activity,jsonObject.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
           }
        }catch (Exception e){
           e.printStackTrace();
           Toast.makeText(activity,"Unable to send OTP. Please try again.",Toast.LENGTH_LONG).show();
       }
        // This runs after the try in every branch, including the error toast, so the dialog always
        // comes down once handling is done.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        super.onPostExecute(result);
    }
}
