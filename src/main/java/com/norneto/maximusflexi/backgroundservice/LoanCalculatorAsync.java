/*
 * Runs a loan calculation in the background and shows the repayment schedule on the caller's
 * views. doInBackground does both the request and the parsing. It reads MonthlyPayment and turns
 * each DtBrekegofloan entry into an EmiGS row, so onPostExecute only has to bind views.
 * onPostExecute parses the reply again for ResponseCode. On "00" it shows the schedule layout,
 * binds an EmiAdapter over the rows and writes the monthly amount into etMonthly. Any other code
 * hides the layout and shows ResponseDesc.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.EmiAdapter;
import com.norneto.maximusflexi.getterandsetter.EmiGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanCalculatorAsync extends AsyncTask<String, String, String> {
    ProgressDialog progressDialog;
    /**
     * monthlyInstallment starts empty, so etMonthly gets an empty string if MonthlyPayment is
     * never read.
     */
    private String data, monthlyInstallment = "";
    private JSONObject param;
    private Activity activity;
    /**
     * Raw List of EmiGS rows, filled in doInBackground and read in onPostExecute.
     */
    List emiList;
    ListView emiListView;
    private EditText etMonthly;
    LinearLayout emiLayout;

    public LoanCalculatorAsync(Activity activity, JSONObject object, ListView listView, EditText editText, LinearLayout emiLayout) {
        this.activity = activity;
        this.param = object;
        emiListView = listView;
        etMonthly = editText;
        this.emiLayout = emiLayout;
    }

    @Override
    protected String doInBackground(String... aurl) {
        data = MakeServiceRequest.postRequest("LoanCalculator", this.param);

        try {
            // If parsing stops early, the values read so far are kept. emiList is null when the
            // failure comes before it is created. Otherwise it holds only the rows added before
            // the failure.
            JSONObject object = new JSONObject(data);
            monthlyInstallment = object.getString("MonthlyPayment");
            emiList = new ArrayList();
            JSONArray array = object.getJSONArray("DtBrekegofloan");
            // Each array element becomes one EmiGS row from its Month, Balance, InterestPaid,
            // PrincipalPaid and Payment strings, in array order. For example, a 12-element array
            // yields a 12-row schedule.
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                EmiGS emiGS = new EmiGS(jsonObject.getString("Month"), jsonObject.getString("Balance"),
                        jsonObject.getString("InterestPaid"), jsonObject.getString("PrincipalPaid"),
                        jsonObject.getString("Payment"));
                emiList.add(emiGS);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }


        final JSONObject object;
        try {
            // The reply is parsed a second time because doInBackground kept only the derived
            // values, not the ResponseCode.
            object = new JSONObject(data);

            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                emiLayout.setVisibility(View.VISIBLE);
                EmiAdapter emiAdapter = new EmiAdapter(activity, emiList);
                emiListView.setAdapter(emiAdapter);
                etMonthly.setText(monthlyInstallment);

            } else {
                // INVISIBLE hides the schedule but keeps its space in the layout, unlike GONE.
                emiLayout.setVisibility(View.INVISIBLE);
                Toast.makeText(activity, ""+object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception here, including a failed parse or a missing field, ends in this
            // generic toast; the layout's visibility is left unchanged.
            Toast.makeText(activity, "Unable to calculate the loan schedule. Please try again.", Toast.LENGTH_SHORT).show();


        }

    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }
}
