/*
 * Fetches the Samuha weekend cinema plan from "SamuhaGetCinemaPlan" and opens weekendMoviesModule
 * with whatever reply came back, under the "weekendMoviesData" extra. No response code is checked
 * here, so any failure or null reply is passed on to that screen unchanged. The progress dialog is
 * dismissed only after the new activity has been requested, and the caller is not finished.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.norneto.maximusflexi.samuhModule.weekendMoviesModule;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class SamuhaGetCinemaPlan extends AsyncTask<String,String,String> {
    private String data;
    private Activity activity;
    private JSONObject jsonObjectparam;
    private ProgressDialog pDialog;

    public SamuhaGetCinemaPlan(Activity activity1, JSONObject jsonObjectparam1) {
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
            // Any exception leaves data null, and that null is still sent on as the extra below.
            data= MakeServiceRequest.postRequest("SamuhaGetCinemaPlan",jsonObjectparam);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try {

            // The caller stays on the back stack, so leaving the movies screen returns to it.
            activity.startActivity(new Intent(activity,weekendMoviesModule.class).
                            putExtra("weekendMoviesData",data));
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
