/*
 * Posts a school fee payment to the "EduPayment" service on a background thread and routes the
 * user by the result. The constructor copies display fields out of the request JSON. onPreExecute
 * blocks the screen with a non-cancelable progress dialog, doInBackground keeps the raw reply in
 * data, and onPostExecute parses it on the UI thread. A "00" response code opens the result
 * screen, passing the reply and payment details as extras, and closes this activity. Any other
 * code shows the server's description and clears the confirmation screen's input.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay_EduPay;
import com.norneto.maximusflexi.eduPay.EduPay_FeePayment_Confirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolPaymentFeeAsync extends AsyncTask<String, String, String> {//1.)String= pass value type; 2.)String=progress type; 3.)String= return value type;

    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;
    private String comingFrom;


    public String Remark, schoolname, studentName, studentID;

    /**
     * Remark, SchoolName and StudentName are read with getString, so a request missing any of them
     * throws JSONException here and the task is never built.
     */
    public SchoolPaymentFeeAsync(Activity activity, JSONObject jsonObject,String comingFrom) throws JSONException {
        this.Remark = jsonObject.getString("Remark");
        this.schoolname = jsonObject.getString("SchoolName");
        this.studentName = jsonObject.getString("StudentName");
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.comingFrom = comingFrom;

    }

    @Override
    protected void onPreExecute() {
        //before Service call for display progress dialog
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        //Service call
        data = MakeServiceRequest.postRequest("EduPayment", jsonObject);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        //After Service call for dismiss progressdialog
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject object = new JSONObject(data);
            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {

                Intent intent = new Intent(activity, TransactionResultDisplay_EduPay.class);
                intent.putExtra("data", data);
                intent.putExtra("Remark", Remark);
                intent.putExtra("schoolname", schoolname);
                intent.putExtra("studId", studentID);
                intent.putExtra("studName", studentName);
                intent.putExtra("ComingFrom", comingFrom);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "" + object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();

                // The cast needs the caller to be the fee confirmation screen. This inner catch
                // stops a ClassCastException from any other caller from reaching the outer handler
                // and showing a second toast.
                try {

                    ((EduPay_FeePayment_Confirmation)activity).resetEdittext();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // A reply that does not parse, or that lacks ResponseCode or ResponseDesc, ends up
            // here. At this point the payment outcome is unknown, which is why the message asks
            // the user to check before retrying.
            e.printStackTrace();
            Toast.makeText(activity, "Payment status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }


    }
}
