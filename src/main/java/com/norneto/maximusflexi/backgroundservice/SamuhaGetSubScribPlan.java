/*
 * Fetches Samuha subscription plans from "SamuhaGetSubScribPlan" and opens subscribePlan with the
 * raw reply under the "subscribePlan" extra, without reading any response code. Request exceptions
 * are caught in doInBackground, so in that case the next screen receives null. The dialog is
 * dismissed after startActivity, and the caller remains open underneath.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.norneto.maximusflexi.samuhModule.subscribePlan;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class SamuhaGetSubScribPlan extends AsyncTask<String,String,String> {
    private String data;
    private Activity activity;
    private JSONObject jsonObjectparam;
    private ProgressDialog pDialog;

    public SamuhaGetSubScribPlan(Activity activity1, JSONObject jsonObjectparam1) {
          activity= activity1;
          jsonObjectparam=jsonObjectparam1;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please Wait....");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... inputArguments) {
        try {
            // The reply reaches onPostExecute through the data field; the returned value is always
            // null.
            data= MakeServiceRequest.postRequest("SamuhaGetSubScribPlan",jsonObjectparam);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {

            activity.startActivity(new Intent(activity,subscribePlan.class).
                    putExtra("subscribePlan",data));
            // Dismissal follows startActivity, so the dialog stays up until the next screen has
            // been requested.
            if (activity != null && !activity.isFinishing()) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
