/*
 * Submits a payment request built by the caller and, when the server accepts it, opens a result
 * screen. The constructor copies Remark, REMITTERACC and Amount out of the request so they can be
 * passed on. onPreExecute shows a blocking progress dialog, doInBackground posts under
 * "RSEBPayment", and onPostExecute reads the reply. On "00" it opens
 * TransactionResultDisplay_mCaMs with the raw reply and finishes; other codes show the description
 * and clear the inputs of a Mcams_Payment_Details caller.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.add_fund.Mcams_Payment_Details;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay_mCaMs;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
 public class Mcams_Payment_transfer_Async extends AsyncTask<String, String, String> {

    private Activity activity;
    private ProgressDialog pDialog;
    private String data, Remark = "",remitterAccount="";
    private JSONObject jsonObject;
    private String converted_amount = "",comingFrom;


    @Override
    protected String doInBackground(String... params) {
        // Any failure leaves data null, so the parse in onPostExecute fails and is caught there,
        // where a toast tells the user.
        try {
            data = MakeServiceRequest.postRequest("RSEBPayment", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Throws JSONException if the request lacks Remark, REMITTERACC or Amount, before the task
     * exists, so no request is sent.
     */
    public Mcams_Payment_transfer_Async(final Activity activity, final JSONObject jsonObject, final String comingFrom) throws JSONException {

        Remark = jsonObject.getString("Remark");
        remitterAccount = jsonObject.getString("REMITTERACC");
        converted_amount = jsonObject.getString("Amount");
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.comingFrom = comingFrom;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity != null && !activity.isFinishing())
            if (pDialog != null)
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
        try {
            final JSONObject jObj = new JSONObject(data);
            // A ResponseCode holding the literal text "null" matches neither branch, so the dialog
            // closes with no message and no navigation.
            if (jObj.getString("ResponseCode") != null)
                if (!jObj.getString("ResponseCode").equalsIgnoreCase("null")) {
                    if (jObj.getString("ResponseCode").equalsIgnoreCase("00")) {

                        final Intent intent = new Intent(activity, TransactionResultDisplay_mCaMs.class);
                        // The whole reply string is forwarded so the result screen can read its
                        // own fields from it.
                        intent.putExtra("data", data);
                        intent.putExtra("Remark", Remark);
                        intent.putExtra("RemiiterAccount", remitterAccount);
                        intent.putExtra("convertedAmount", converted_amount);
                        activity.startActivity(intent);
                        activity.finish();


                    } else {
                        Toast.makeText(activity, "" + jObj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();

                        // If the caller is not a Mcams_Payment_Details, the cast throws and is
                        // only printed, so the toast stays the only feedback.
                        try {
                            Mcams_Payment_Details paymentDetails = (Mcams_Payment_Details) activity;
                            paymentDetails.resetEdittext();
                        }
                        catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_SHORT).show();
        }
    }
}
