/*
 * Asks the FixDepositCalculator service for a fixed-deposit calculation and shows the result in a
 * view passed in by the caller. onPreExecute shows a progress dialog that cannot be cancelled,
 * doInBackground stores the raw reply, and onPostExecute parses it on the UI thread. On a "00"
 * code the four figures fill the result rows; otherwise the server's message is shown as a toast.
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

public class FixedDepositAysnc extends
        AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    private Activity activity;
    private String data;
    private JSONObject jsonObject;
    LinearLayout detailLayout;
    /**
     * Must contain the result text views and ll_detail, which are looked up only when the reply
     * succeeds.
     */
    View containerView;

    @Override
    protected String doInBackground(String... args) {

        data = MakeServiceRequest.postRequest("FixDepositCalculator", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        // Only the dialog dismissal depends on the activity being alive; parsing and view updates
        // below run either way.
        if (activity != null && !activity.isFinishing())
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();

        try {

            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode")
                    .equalsIgnoreCase("00")) {
                TextView tv_interest_rate = containerView.findViewById(R.id.tv_interest_rate);
                TextView tv_total_deposit = containerView.findViewById(R.id.tv_total_deposit);
                TextView tv_total_interest = containerView.findViewById(R.id.tv_total_interest);
                TextView tv_maturity_amount = containerView.findViewById(R.id.tv_maturity_amount);
                detailLayout = containerView.findViewById(R.id.ll_detail);
                // The detail block becomes visible before the values are set, so a missing key
                // leaves it shown with only the earlier rows filled.
                detailLayout.setVisibility(View.VISIBLE);

                // The rate gets a fixed suffix, e.g. "7.5" becomes "7.5 % per year"; the three
                // amounts are shown exactly as received.
                tv_interest_rate.setText(jsonObject.getString("InterestRate") + " % per year");
                tv_total_deposit.setText(jsonObject.getString("TotalDepositAmount"));
                tv_maturity_amount.setText(jsonObject.getString("MaturityAmount"));
                tv_total_interest.setText(jsonObject.getString("InterestAmount"));

            } else {
                if (detailLayout != null)
                    detailLayout.setVisibility(View.INVISIBLE);
                Toast.makeText(activity, ""
                        + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A parse failure is logged and the user is shown a short message.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to read the deposit result", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * containerView is kept for onPostExecute, where the result rows are found inside it.
     */
    public FixedDepositAysnc(Activity activity,
                             JSONObject jsonObject, View containerView) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.containerView = containerView;
    }

    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

}
