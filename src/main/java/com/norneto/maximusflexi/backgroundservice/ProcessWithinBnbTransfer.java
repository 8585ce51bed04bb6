/*
 * Sends an intra-bank fund transfer to "IntraFundTransfer" in the background and handles the reply
 * on the UI thread for several different confirmation screens. The constructor takes the remark
 * from the request JSON, onPreExecute shows a progress dialog that cannot be cancelled,
 * doInBackground stores the raw reply in data, and onPostExecute parses it. Code "00" opens the
 * result screen and finishes this one. Any other code shows the server's description and resets
 * the screen that started the transfer, which comingFrom selects.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.InstantPayConfirmation;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplayNew;
import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationForBnb;
import com.norneto.maximusflexi.fundtransfer.ViaBeneficiaryActivity;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessWithinBnbTransfer extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    public String comingFrom;
    public String Remark;
    public String whitinBnb="WITHIN_BNB";
    /**
     * A missing "Remark" key is not caught here and passes out as a JSONException, so the task is
     * never built and the caller must handle the error.
     */
    public ProcessWithinBnbTransfer(Activity activity, JSONObject jsonObject, String comingFrom) throws JSONException {

        this.Remark=jsonObject.getString("Remark");
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.comingFrom=comingFrom;
    }

    @Override
    protected String doInBackground(String... strings) {
       data = MakeServiceRequest.postRequest("IntraFundTransfer", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String responseCode = jsonObject.getString("ResponseCode");
            if (responseCode.equalsIgnoreCase("00")) {
                Intent i = new Intent(activity, TransactionResultDisplayNew.class);
                i.putExtra("Remark", Remark);
                i.putExtra("data", data);
                // No beneficiary text is passed, so the result screen receives an empty
                // destination.
                i.putExtra("toAccount", "");
                i.putExtra("ComingFrom", comingFrom);
                activity.startActivity(i);
                activity.finish();
            } else {
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();

                // comingFrom is matched without regard to case. Any of the three instant-pay
                // labels resets InstantPayConfirmation, "VIA_BENEFICIARY" resets
                // ViaBeneficiaryActivity, and every other value is cast to
                // FundTransferConfirmationForBnb. An activity of the wrong type fails the cast,
                // and the last catch only logs it.
                if (comingFrom.equalsIgnoreCase("INSTANT_PAY_WITHIN") || comingFrom.equalsIgnoreCase("INSTANT_PAY")|| comingFrom.equalsIgnoreCase("instantPayWithIn")){
                    (( InstantPayConfirmation ) activity).resetEdittext();
                }else if (comingFrom.equalsIgnoreCase("VIA_BENEFICIARY")){
                    (( ViaBeneficiaryActivity ) activity).resetTextViews();
                }else {
                    (( FundTransferConfirmationForBnb ) activity).resetEdittext();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Could not confirm the transfer status. Please check your account before trying again.", Toast.LENGTH_LONG).show();
            // This path checks the activity's actual type instead of using comingFrom, so no cast
            // can fail. An activity of any other type is left unchanged.
            if (activity instanceof InstantPayConfirmation) {
                (( InstantPayConfirmation ) activity).resetEdittext();
            } else if (activity instanceof ViaBeneficiaryActivity) {
                (( ViaBeneficiaryActivity ) activity).resetTextViews();
            } else if (activity instanceof FundTransferConfirmationForBnb) {
                (( FundTransferConfirmationForBnb ) activity).resetEdittext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
