/*
 * Submits a request-money payment to "RequestMoneyPayment" and routes the caller according to the
 * outcome. The reply is parsed on the worker thread into object, so onPostExecute can tell a reply
 * that never parsed (object still null) from a server decline. A null object produces a warning
 * that the status is unknown. Code "00" opens TransactionResultDisplay with the raw reply and
 * comingFrom "RequestMoney", then closes the caller. Other codes show ResponseDesc, clearing the
 * PIN field first when the caller is RequestMoneyConfirmationNew.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.request_money.RequestMoneyConfirmationNew;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestMoneyPaymentAsync extends AsyncTask<String,String,String> {

    private String data;
    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    /**
     * Stays null until doInBackground parses the reply, and onPostExecute treats null as "outcome
     * unknown".
     */
    private JSONObject object;

    public RequestMoneyPaymentAsync(Activity activity1, JSONObject jsonObject) {
        activity = activity1;
        this.jsonObject = jsonObject;

    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... inputArguments) {
        data = MakeServiceRequest.postRequest("RequestMoneyPayment", jsonObject);
        // On a JSONException the stack trace is printed and object is left null.
        try {
            object = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Returning early keeps the reads below away from a reply that never parsed. The message
        // asks the user to check first because the payment may or may not have gone through.
        if (object == null) {
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String responseCode = object.getString("ResponseCode");
            // On a failure only RequestMoneyConfirmationNew has a PIN field to clear; the PIN
            // screens that also start this task keep theirs.
            if(responseCode.equalsIgnoreCase("00")){
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data",data);
                intent.putExtra("comingFrom","RequestMoney");
                activity.startActivity(intent);
                activity.finish();

            }else {
                // The instanceof check lets the other PIN screens start this task without a
                // ClassCastException on a decline.
                if (activity instanceof RequestMoneyConfirmationNew) {
                    ((RequestMoneyConfirmationNew)activity).resetEdittext();
                }
                Toast.makeText(activity, ""+object.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
