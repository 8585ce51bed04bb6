/*
 * Looks up the outstanding electricity amount for the request the caller built, then hands both
 * the reply and that request to the confirmation screen. onPreExecute blocks input with a dialog.
 * doInBackground posts under GET_BPCOUTSTANDINGAMOUNT and leaves the reply in data. onPostExecute
 * opens ElectricityConfirmation when the code is "00" and otherwise shows the server's reason in a
 * long toast, keeping the user on the lookup screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.confirmation.ElectricityConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ElectricityOutStandingAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;


    @Override
    protected String doInBackground(String... aurl) {
        // The reply lands in data for onPostExecute; the null return is not used.
        data = MakeServiceRequest.postRequest("GET_BPCOUTSTANDINGAMOUNT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String unused)
    {
        // The dismiss only happens while the activity is alive, because a dialog on a finishing
        // activity may already be detached.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }
        // Any exception from here, including a reply without ResponseCode, is logged and reported
        // to the user, who stays on this screen.
        try
        {
            JSONObject getResult = new JSONObject(data);
            // "00" in any letter case is the only code that moves on to confirmation.
            if(getResult.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(activity, ElectricityConfirmation.class);
                intent.putExtra("data",data);
                // Passes the original request along, so the confirmation screen gets both the
                // amount and the inputs that produced it.
                intent.putExtra("previousData",jsonObject.toString());
                activity.startActivity(intent);
                // The lookup screen closes, so back navigation from confirmation does not return
                // here.
                activity.finish();
            }
            else
            {
                Toast.makeText(activity,getResult.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception e)
        {
            Log.e("ElectricityOutStanding", "Outstanding amount lookup failed", e);
            Toast.makeText(activity,"Unable to get outstanding amount. Please try again.",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public ElectricityOutStandingAsync(Activity activity, JSONObject jsonObject)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }
}
