/*
 * Loads the bank list for the transfer screen. It calls GetBankDetails in the background, builds
 * OtherBankNameGS entries and binds them to a spinner through OtherBankSpinnerAdapter. A "Select
 * Bank" placeholder, with code and digit length of -1, is put first, so real banks start at
 * position 1. The progress dialog opened in onPreExecute is closed in onPostExecute before the
 * adapter is set.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Spinner;

import com.norneto.maximusflexi.adapter.OtherBankSpinnerAdapter;
import com.norneto.maximusflexi.getterandsetter.OtherBankNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchBankNameForTransferAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject param;
    private ProgressDialog pDialog;
    private List<OtherBankNameGS> bankNameGS;
    private String data;
    private Spinner spBankName;


    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("GetBankDetails", param);
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("BankDetails");
            // The list is created and the placeholder added before the loop. So any reply that
            // holds a BankDetails array yields at least one item, even when the array is empty.
            bankNameGS = new ArrayList<>();
            OtherBankNameGS otherBankNameGS = new OtherBankNameGS("Select Bank", -1, -1);
            bankNameGS.add(otherBankNameGS);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // The argument order differs from BankNameGS: name, then BANKCODE, then
                // AccountNoDigitLen, with both numbers read as ints. A value that is not numeric
                // throws JSONException and ends the loop, keeping the banks already added.
                OtherBankNameGS bank = new OtherBankNameGS(jsonObject1.getString("BANKNAME"), jsonObject1.getInt("BANKCODE"), jsonObject1.getInt("AccountNoDigitLen"));
                bankNameGS.add(bank);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Each run sets a new adapter, which replaces any adapter the spinner had before.
        OtherBankSpinnerAdapter addAccountAdapter = new OtherBankSpinnerAdapter(activity, bankNameGS);
        spBankName.setAdapter(addAccountAdapter);
    }

    public FetchBankNameForTransferAsync(Activity activity, JSONObject param, Spinner spBankName) {
        this.activity = activity;
        this.param = param;
        this.spBankName = spBankName;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
