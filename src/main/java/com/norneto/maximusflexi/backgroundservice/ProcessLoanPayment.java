/*
 * Posts a loan payment in the background. On response code "00" it sends the user to the result
 * screen; otherwise it returns them to the LoanPaymentConfirmation inputs. The progress dialog
 * from onPreExecute stays until onPostExecute, which reads the reply that doInBackground stored in
 * the data field.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanPaymentConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class ProcessLoanPayment extends AsyncTask<String, String, String> {

    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    private String data;

    public ProcessLoanPayment(Activity activity, JSONObject jsonObject) {
        super();
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        // Show Progress Dialog
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }


    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("PAYMENTLOAN", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // Close Progress Dialog
        if (activity != null && !activity.isFinishing()) {
            if(pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject data_obj = new JSONObject(data);
            // On any other code the ResponseDesc is shown and the form is reset through an
            // unchecked cast. If the activity is another type, that cast throws into the catch
            // below.
            if (data_obj.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intent = new Intent(activity, TransactionResultDisplay.class);
                intent.putExtra("data", data);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "" + data_obj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((LoanPaymentConfirmation) activity).resetEdittext();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Here the reply could not be read, so the outcome of the payment is unknown and the
            // message asks the user to check first.
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_SHORT).show();
            // The instanceof check keeps the reset from throwing again inside the catch when the
            // activity is another type.
            if (activity instanceof LoanPaymentConfirmation) {
                ((LoanPaymentConfirmation) activity).resetEdittext();
            }
        }
    }
}
