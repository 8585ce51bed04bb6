/*
 * Makes a donation or miscellaneous payment in the background and acts on the reply.
 * doInBackground posts the caller's JSON under DONATIONPAYMENT and leaves the reply in data, and
 * onPostExecute parses it once the non-cancelable dialog is dismissed. On "00" the reply goes to
 * the result screen and this one closes. On any other code, comingFrom decides which confirmation
 * screen is told to reset its input, so one task can serve both screens.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.billpayment.confirmation.DonationPaymentConfirmation;
import com.norneto.maximusflexi.billpayment.confirmation.MiscellaneousConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class DonationPaymentAsync extends AsyncTask<String, String, String>
{
    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;
    /**
     * Tag from the caller that decides which screen type activity is cast to when the payment is
     * refused.
     */
    private String comingFrom;


    @Override
    protected String doInBackground(String... aurl) {
        data = MakeServiceRequest.postRequest("DONATIONPAYMENT", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String unused)
    {
        // Dismissing only while the activity is alive avoids working on a dialog whose window is
        // already gone.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }
        try
        {
            JSONObject getResult = new JSONObject(data);
            // Success is "00" in any letter case; for example "00" opens the result screen, and
            // any other code shows ResponseDesc.
            if(getResult.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data",data);
                activity.startActivity(intent);
                activity.finish();
            }
            else
            {
                Toast.makeText(activity,""+getResult.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                // This inner try means a failed reset, such as a cast to the wrong screen type or
                // a null comingFrom, is only logged; it never reaches the outer catch and its
                // status-unknown message.
                try {

                    // For example, "Miscellaneous" or "MISCELLANEOUS" selects
                    // MiscellaneousConfirmation, and any other value, "DONATION" included, is
                    // treated as DonationPaymentConfirmation.
                    if(comingFrom.equalsIgnoreCase("MISCELLANEOUS")){
                        ((MiscellaneousConfirmation) activity).resetEdittext();
                    }
                    else
                        ((DonationPaymentConfirmation) activity).resetEdittext();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Reached when the reply cannot be parsed or lacks ResponseCode, or, on the failure
            // path, lacks ResponseDesc; the user is told the outcome is unknown.
            Toast.makeText(activity,"Payment status could not be confirmed. Please check before trying again.",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Must be built and executed on the UI thread with a live activity, because onPreExecute
     * builds the dialog from it.
     */
    public DonationPaymentAsync(Activity activity, JSONObject jsonObject, String comingFrom)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.comingFrom = comingFrom;
    }
}
