/*
 * Asks the server to convert an entered amount between currencies, then opens the payment details
 * screen with the result. The constructor keeps the request and the values the user picked on the
 * calling screen. onPreExecute shows a blocking progress dialog, doInBackground posts under
 * "RSEBCurrencyBTN", and onPostExecute reads the reply. On "00" the picked values travel unchanged
 * to Mcams_Payment_Details beside the server's converted amount.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.add_fund.Mcams_Payment_Details;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

 public class Mcams_amountConversion extends AsyncTask<String, String, String> {

    private Activity activity;
    private ProgressDialog pDialog;
    private String data;
    private JSONObject jsonObject;
    /**
     * These values are not sent to the server by this class; they are only forwarded as extras on
     * success.
     */
    private String cd_Code, currency_txt,cust_name,c_id,enter_amount,selcted_McamsAccountnumber,enter_remark;

    @Override
    protected String doInBackground(String... params) {

        data = MakeServiceRequest.postRequest("RSEBCurrencyBTN", jsonObject);
        return null;
    }


    public Mcams_amountConversion(final Activity active, final JSONObject jsonObject, final String cust_Name, final String c_id,
                                  final String cd_Code, final String currency_txt, final String selcted_McamsAccountnumber,
                                  final String enter_txt, final String remark) {
        this.activity = active;
        this.jsonObject = jsonObject;
        cust_name = cust_Name;
        this.c_id = c_id;
        this.cd_Code = cd_Code;
        this.currency_txt=currency_txt;
        this.selcted_McamsAccountnumber = selcted_McamsAccountnumber;
        this.enter_amount = enter_txt;
        enter_remark=remark;



        System.out.println("prinr request=="+jsonObject);
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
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
            // An empty body, or one that fails to parse or lacks a key, gets a toast and leaves the
            // user on this screen.
            if (!data.equalsIgnoreCase("")) {
                final JSONObject jObj = new JSONObject(data);
                if (jObj.getString("ResponseCode") != null)
                    if (!jObj.getString("ResponseCode").equalsIgnoreCase("null")) {
                        if (jObj.getString("ResponseCode").equalsIgnoreCase("00")) {
                            // The reply's Amount is the converted figure and goes out as
                            // ConvertedAmount, while the user's own figure goes as
                            // txt_enter_Amount.
                            final String amount = jObj.getString("Amount");
                            final Intent intent = new Intent(activity, Mcams_Payment_Details.class);
                            intent.putExtra("custName", cust_name);
                            intent.putExtra("cid", c_id);
                            intent.putExtra("cdCode", cd_Code);
                            intent.putExtra("txt_enter_Amount", enter_amount);
                            intent.putExtra("currency_txt", currency_txt);
                            intent.putExtra("ConvertedAmount", amount);
                            intent.putExtra("SelectedMcamsAccount", selcted_McamsAccountnumber);
                            intent.putExtra("remark",enter_remark);
                            // This activity is not finished on success, so back returns to it with
                            // its inputs.
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(activity, jObj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                            // A rejected conversion closes the calling screen after showing the
                            // server's reason.
                            activity.finish();
                        }
                    }


            } else {
                Toast.makeText(activity, "Unable to convert amount. Please try again.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to convert amount. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

}
