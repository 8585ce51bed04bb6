/*
 * Runs the recurring deposit calculator on the server and writes its figures into the given root
 * view. doInBackground posts the request to "RecuringCalculator". onPostExecute parses the reply,
 * and on code "00" it finds the four result text views and the detail layout inside rootView,
 * makes the layout visible and fills in the values. Other codes show the server's description.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RecurringDepositAsync extends AsyncTask<String, String, String>{
    private Activity activity;
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    /**
     * The caller's view, which must contain tv_interest_rate, tv_total_deposit, tv_total_interest,
     * tv_maturity_amount and ll_detail; findViewById returns null for any id it cannot find.
     */
    View rootView;
    /**
     * The detail container is assigned only on the "00" path and is null until then.
     */
    private LinearLayout layout;

    public RecurringDepositAsync(Activity activity, JSONObject jsonObject, View rootView) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.rootView = rootView;
    }

    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("RecuringCalculator", jsonObject);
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
            JSONObject  jsonObject = new JSONObject(data);
            String responseCode = jsonObject.getString("ResponseCode");

            if (responseCode.equalsIgnoreCase("00")) {
                TextView tvInterestRate, tvTotalDeposit, tvTotalInterest, tvMaturityAmount;
                tvInterestRate=rootView.findViewById(R.id.tv_interest_rate);
                tvTotalDeposit=rootView.findViewById(R.id.tv_total_deposit);
                tvTotalInterest=rootView.findViewById(R.id.tv_total_interest);
                tvMaturityAmount=rootView.findViewById(R.id.tv_maturity_amount);
                layout = rootView.findViewById(R.id.ll_detail);
                layout.setVisibility(View.VISIBLE);
                // The rate gets a unit suffix, so "7.5" appears as "7.5 % per year". The other
                // three amounts are shown exactly as the server sent them.
                tvInterestRate.setText(jsonObject.getString("InterestRate")+" % per year");
                tvTotalDeposit.setText(jsonObject.getString("TotalDepositAmount"));
                tvMaturityAmount.setText(jsonObject.getString("MaturityAmount"));
                tvTotalInterest.setText(jsonObject.getString("InterestAmount"));

            } else {
                // The null check skips hiding when the layout has not been looked up. INVISIBLE
                // keeps the layout's space in its parent.
                if (layout != null) {
                    layout.setVisibility(View.INVISIBLE);
                }
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing key on the success path throws after the layout is already visible, so
            // some fields may be filled and others empty when this toast appears.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to read the deposit result", Toast.LENGTH_SHORT).show();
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
