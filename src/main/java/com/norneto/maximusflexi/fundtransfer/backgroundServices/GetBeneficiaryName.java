/*
 * Looks up an account holder's name through the GetNameOfcustomer service and passes it to
 * AccountNumberCallback.onNameVerified. The reply is parsed into the response field in
 * doInBackground, so onPostExecute only reads fields, and the task's result value is always null.
 */
package com.norneto.maximusflexi.fundtransfer.backgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.fundtransfer.AccountNumberCallback;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class GetBeneficiaryName extends AsyncTask<String, String, String> {
    private ProgressDialog pDialog;
    Activity activity;
    JSONObject request,response;
    AccountNumberCallback callback;
    private String data;
    ArrayList accounts = new ArrayList();

    @Override
    protected String doInBackground(String... args) {
        try {
            data = MakeServiceRequest.postRequest("GetNameOfcustomer", request);

            response = new JSONObject(data);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // The outcome travels through the response field, not the return value.
        return null;
    }


    @Override
    protected void onPostExecute(String result) {
        pDialog.dismiss();

        try {
            // If the post or parsing failed, response stays null, so the exception raised here is
            // caught below and neither the callback nor a toast runs.
            if (response.getString("ResponseCode").equalsIgnoreCase("00")) {
                // A success code without REMITTERNAME is handled like a failure and shows
                // ResponseDesc.
                if (response.has("REMITTERNAME")) {
                    callback.onNameVerified(response.getString("REMITTERNAME"));
                }
                else
                {
                    Toast.makeText(activity, "" + response.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(activity, "" + response.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }



        super.onPostExecute(result);
    }
    public GetBeneficiaryName(Activity act, JSONObject req, AccountNumberCallback callback){
        this.activity=act;
        this.request=req;
        this.callback=callback;
    }
    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }


}
